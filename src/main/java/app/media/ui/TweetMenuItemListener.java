/*
 * Handles the tweet row's overflow menu: opening the post in the native app or a browser, sharing
 * the downloaded file, toggling favorite, and showing the caption with a copy button. The favorite
 * state is the lookup made when the menu opened, so the toast describes what the toggle just did.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;
import app.model.MediaItem;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class TweetMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final TweetAdapter adapter;
    public final MediaDraft item;
    public final MediaItem favoriteInfo;

    public TweetMenuItemListener(TweetAdapter adapter, MediaDraft item, MediaItem favoriteInfo) {
        this.adapter = adapter;
        this.item = item;
        this.favoriteInfo = favoriteInfo;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent;
        Context context = adapter.context;

        switch (menuItem.getItemId()) {
            case R.id.action_open_twitter:
                Toast.makeText(adapter.context, "Open twitter action..", Toast.LENGTH_SHORT).show();

                //Open twitter app to this tweet
                //check for twitter app
                try {
                    // getPackageInfo throws when the package is not installed, sending control to
                    // the catch, which opens the expanded url in any viewer instead.
                    context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://status?status_id=" + item.getId()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getExpandedUrl()));
                }

                context.startActivity(intent);
                break;

            case R.id.action_share:
                // Share needs the file on disk; its path comes from the same url-based helper used
                // for the existence check.
                if (!DeleteDialog.fileExists(adapter.context, this.item.getUrl())) {
                    Toast.makeText(adapter.context, "Please download first.", Toast.LENGTH_SHORT).show();
                } else {

                    TweetAdapter.shareMedia(adapter, adapter.context, DeleteDialog.getFilePath(adapter.context, this.item.getUrl()));
                }
                break;

            case R.id.action_favorite:
                //toggle favorite state
                AppUtils.toggleFavorite(this.item);

                // favoriteInfo was read before the toggle, so non-null means the item has just
                // been removed.
                if (this.favoriteInfo != null) {
                    Toast.makeText(adapter.context, "Removed from favorite", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(adapter.context, "Added to favorite", Toast.LENGTH_SHORT).show();
                }

                //refresh list
                adapter.notifyDataSetChanged();
                break;

            case R.id.action_show_caption:
                final String text = this.item.getText();
                // The caption is shown as the dialog message; tapping Copy hands the same text to
                // the copy listener and closes the dialog.
                new AlertDialog.Builder(adapter.context).setMessage(text).setPositiveButton("Copy", new ProfileCopyCaptionListener(adapter, text)).show();

                break;

            default:
                // Unknown ids return false, so the menu reports the click as not handled.
                return false;
        }
        return true;
    }
}
