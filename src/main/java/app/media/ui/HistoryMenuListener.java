/*
 * Handles the popup menu of a history row: show the caption with a Copy button, open the tweet,
 * toggle favorite, or share the downloaded file. The caption dialog copies through
 * CaptionCopyDialogListener. Sharing goes through HistoryAdapter.shareMedia, but only once the
 * file is found on the device.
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

public class HistoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;
    public final MediaItem favoriteInfo;

    public HistoryMenuListener(HistoryAdapter adapter, MediaDraft item, MediaItem favoriteInfo) {
        this.owner = adapter;
        this.item = item;
        this.favoriteInfo = favoriteInfo;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Set only in the share case, to the local path of the downloaded file.
        String fileUrl;
        switch (menuItem.getItemId()) {
            case R.id.action_show_caption:
                String caption = this.item.getText();
                new AlertDialog.Builder(owner.context)
                        .setMessage(caption)
                        .setPositiveButton("Copy", new CaptionCopyDialogListener(owner, caption))
                        .show();
                return true;
            case R.id.action_open_twitter:
                Toast.makeText(owner.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
                // opens the tweet in the Twitter app when it is installed, otherwise its web url
                Context context = owner.context;
                Intent intent;
                try {
                    // Looking up the Twitter app's package throws if the app is not installed, and
                    // the catch then falls back to the tweet's web URL. NEW_TASK is added only to
                    // the app link.
                    context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://status?status_id=" + this.item.getId()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.getTweetUrl()));
                }
                context.startActivity(intent);
                return true;
            case R.id.action_favorite:
                AppUtils.toggleFavorite(this.item);
                // favoriteInfo reflects the item before the toggle, so a non-null value yields
                // "Removed from favorite". notifyDataSetChanged then rebinds all rows.
                String message = this.favoriteInfo != null ? "Removed from favorite" : "Added to favorite";
                Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
                owner.notifyDataSetChanged();
                return true;
            case R.id.action_share:
                // Without a downloaded file there is nothing to share, so the user is told to
                // download first. Either way the click counts as handled.
                if (DeleteDialog.fileExists(owner.context, this.item.getUrl())) {
                    fileUrl = DeleteDialog.getFilePath(owner.context, this.item.getUrl());
                    HistoryAdapter.shareMedia(owner, owner.context, fileUrl);
                } else {
                    Toast.makeText(owner.context, "Please download first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                // Unknown menu ids return false so other handlers can take the click.
                return false;
        }
    }
}
