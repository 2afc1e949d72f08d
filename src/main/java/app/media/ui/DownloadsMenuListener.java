/*
 * Reacts to the popup menu of a favorites row with four actions: share the downloaded file, open
 * the tweet, toggle favorite, or show the caption with a Copy button. Share and open work from the
 * MediaDraft's URL, id and tweet URL. The favorite message depends on favoriteInfo, which was
 * passed in when the menu was built.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.model.MediaDraft;
import app.model.MediaItem;
import app.ui2.DeleteDialog;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

// handles the popup menu actions of a favorite item
public class DownloadsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;
    public final MediaItem favoriteInfo;

    public DownloadsMenuListener(FavoriteAdapter owner, MediaDraft item, MediaItem favoriteInfo) {
        this.owner = owner;
        this.item = item;
        this.favoriteInfo = favoriteInfo;
    }

    @Override
    public boolean onMenuItemClick(MenuItem itemMenu) {
        switch (itemMenu.getItemId()) {
            case R.id.action_share:
                // Sharing needs the file on the device. Both fileExists and getFilePath work from
                // the remote URL, so an item that was not downloaded only gets a toast. Both
                // outcomes return true, marking the click handled.
                if (DeleteDialog.fileExists(this.owner.context, this.item.getUrl())) {
                    Context context = this.owner.context;
                    String filePath = DeleteDialog.getFilePath(context, this.item.getUrl());
                    FavoriteAdapter.shareMedia(this.owner, context, filePath);
                    return true;
                }
                Toast.makeText(this.owner.context, "Please download first.", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_open_twitter:
                Toast.makeText(this.owner.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
                // opens the tweet in the Twitter app when it is installed, otherwise its web url
                Context twitterContext = this.owner.context;
                Intent intent;
                try {
                    twitterContext.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://status?status_id=" + this.item.getId()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.getTweetUrl()));
                }
                twitterContext.startActivity(intent);
                return true;
            case R.id.action_favorite:
                // favoriteInfo is the state before the toggle, so non-null means the item was a
                // favorite and is now removed. notifyDataSetChanged rebinds every row so the list
                // shows the change.
                AppUtils.toggleFavorite(this.item);
                Toast.makeText(owner.context, this.favoriteInfo != null ? "Removed from favorite" : "Added to favorite", Toast.LENGTH_SHORT).show();
                owner.notifyDataSetChanged();
                return true;
            case R.id.action_show_caption:
                String caption = this.item.getText();
                new AlertDialog.Builder(this.owner.context)
                        .setMessage(caption)
                        .setPositiveButton("Copy", new CopyCaptionListener(this.owner, caption))
                        .show();
                return true;
            default:
                // Unknown menu ids return false, leaving the click to other handlers.
                return false;
        }
    }
}
