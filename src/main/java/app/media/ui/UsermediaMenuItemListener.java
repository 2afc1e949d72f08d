/*
 * Handles the item menu for DownloadsTweetAdapter rows: opening the post externally, toggling the
 * favorite, showing the caption with a copy button, and sharing the stored file. Handled ids
 * return true, and any other id returns false so the menu's default handling continues.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import app.model.MediaDraft;
import app.model.MediaItem;
import app.ui2.DeleteDialog;
import androidx.appcompat.widget.PopupMenu;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class UsermediaMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final DownloadsTweetAdapter owner;
    public final MediaDraft mediaItem;
    public final MediaItem entry;

    public UsermediaMenuItemListener(DownloadsTweetAdapter owner, MediaDraft mediaItem, MediaItem entry) {
        this.owner = owner;
        this.mediaItem = mediaItem;
        this.entry = entry;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_open_twitter:
                Toast.makeText(owner.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
                Intent intent;
                try {
                    // getPackageInfo throws NameNotFoundException when the app's package is
                    // missing, and the catch switches to a view intent on getTweetUrl().
                    owner.context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://status?status_id=" + mediaItem.getStatusId()));
                    // Only the app-scheme intent adds FLAG_ACTIVITY_NEW_TASK, so the fallback
                    // needs owner.context to be able to start activities without that flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mediaItem.getTweetUrl()));
                }
                owner.context.startActivity(intent);
                return true;
            case R.id.action_favorite:
                AppUtils.toggleFavorite(mediaItem);

                String message;
                // entry was looked up when the menu opened, so the toast reports the state from
                // before AppUtils.toggleFavorite ran.
                if (entry != null) {
                    message = "Removed from favorite";
                } else {
                    message = "Added to favorite";
                }
                Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
                // notifyDataSetChanged rebinds every visible row after the toggle.
                owner.notifyDataSetChanged();
                return true;
            case R.id.action_show_caption:
                String caption = mediaItem.getCaption();
                // CopyFavoriteCaptionListener receives the caption read here, not a later re-read
                // of mediaItem.
                new AlertDialog.Builder(owner.context).setMessage(caption).setPositiveButton("Copy", new CopyFavoriteCaptionListener(owner, caption)).show();
                return true;
            case R.id.action_share:
                // Sharing requires a stored file. The local path comes from
                // DeleteDialog.getFilePath for the same URL and is handed to
                // DownloadsTweetAdapter.shareMedia.
                if (DeleteDialog.fileExists(owner.context, mediaItem.getUrl())) {
                    DownloadsTweetAdapter.shareMedia(owner, owner.context, DeleteDialog.getFilePath(owner.context, mediaItem.getUrl()));
                } else {
                    Toast.makeText(owner.context, "Please download first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return false;
        }
    }
}
