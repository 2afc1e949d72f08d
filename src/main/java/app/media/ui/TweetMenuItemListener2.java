/*
 * Handles the popup menu for a downloads-grid item, switching on the menu id to confirm a delete,
 * share or start a download, toggle a favorite, open the tweet, share a stored file, show the
 * caption or open the author's profile. The download record and favorite info are looked up when
 * the menu opens and passed in, so they describe that moment rather than click time. Handled ids
 * return true and any other id returns false.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.videodownloader.twitter.bulk.R;

import app.model.DatedMediaItem;
import app.model.MediaDraft;
import app.model.MediaItem;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class TweetMenuItemListener2 implements PopupMenu.OnMenuItemClickListener {
    public final DownloadsAdapter parent;
    public final MediaDraft mediaItem;
    public final int position;
    /**
     * Download record found by id when the menu opened, or null; a non-null value makes
     * action_download share instead of download.
     */
    public final DatedMediaItem mediaFile;
    /**
     * Favorite record found when the menu opened, or null; it only picks the toast wording after a
     * toggle.
     */
    public final MediaItem favoriteInfo;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Nothing is deleted here: the Yes button passes the work to DeleteFileListener.
            case R.id.action_delete: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.context);
                builder.setMessage(R.string.text_delete_confirmation_downloads_item);
                builder.setPositiveButton("Yes", new DeleteFileListener(this.parent, this.mediaItem, this.position))
                        .setNegativeButton("Cancel", new CancelDialogListener(this.parent)).show();
                return true;
            }
            case R.id.action_download:
                // With a record, the file at the item's dated source path is shared through
                // DownloadsAdapter.shareMedia; with null, a download is requested.
                if (this.mediaFile != null) {
                    Context context = this.parent.context;
                    DownloadsAdapter.shareMedia(this.parent, context, this.mediaItem.toDatedMediaItem(context).getSource());
                } else {
                    // The request goes out as a broadcast for DownloadService.startDownloadAction,
                    // carrying the whole MediaDraft under extraFileUrl.
                    Intent intent = new Intent(DownloadService.startDownloadAction);
                    intent.putExtra(DownloadService.extraFileUrl, this.mediaItem);
                    this.parent.context.sendBroadcast(intent);
                }
                return true;
            case R.id.action_favorite:
                // AppUtils.toggleFavorite is called for both adding and removing. The toast wording depends only on
                // favoriteInfo from menu-open time.
                AppUtils.toggleFavorite(this.mediaItem);
                if (this.favoriteInfo != null) {
                    Toast.makeText(this.parent.context, "Removed from favorite", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.parent.context, "Added to favorite", Toast.LENGTH_SHORT).show();
                }
                // Rebinds every row of the adapter after the toggle.
                this.parent.notifyDataSetChanged();
                return true;
            case R.id.action_open_twitter: {
                Toast.makeText(this.parent.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
                Context context = this.parent.context;
                Intent intent;
                // open the tweet in the Twitter app if installed, otherwise in the browser
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent; the
                    // catch takes any exception and falls back to the tweet URL.
                    context.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://status?status_id=" + this.mediaItem.getId()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.mediaItem.getTweetUrl()));
                }
                context.startActivity(intent);
                return true;
            }
            case R.id.action_share:
                // Unlike action_download, which relies on the record passed in, this branch asks
                // DeleteDialog at click time whether a file exists for the item's URL.
                if (DeleteDialog.fileExists(this.parent.context, this.mediaItem.getUrl())) {
                    Context context = this.parent.context;
                    DownloadsAdapter.shareMedia(this.parent, context, DeleteDialog.getFilePath(context, this.mediaItem.getUrl()));
                } else {
                    Toast.makeText(this.parent.context, "Please download first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_show_caption: {
                String text = this.mediaItem.getText();
                // The dialog's single Copy button gets the same caption text through
                // CaptionCopyListener2.
                new AlertDialog.Builder(this.parent.context).setMessage(text).setPositiveButton("Copy", new CaptionCopyListener2(this.parent, text)).show();
                return true;
            }
            case R.id.action_show_profile: {
                // Opens the author's media screen with mediaItem.toUser() under "username", as the
                // profile click listeners do.
                Intent intent = new Intent(this.parent.context, UsermediaActivity.class);
                intent.putExtra("username", this.mediaItem.toUser());
                this.parent.context.startActivity(intent);
                return true;
            }
            // Returning false leaves any other menu id to other handlers.
            default:
                return false;
        }
    }

    public TweetMenuItemListener2(final DownloadsAdapter parent, final MediaDraft mediaItem, final int position, final DatedMediaItem mediaFile, final MediaItem favoriteInfo) {
        this.parent = parent;
        this.mediaItem = mediaItem;
        this.position = position;
        this.mediaFile = mediaFile;
        this.favoriteInfo = favoriteInfo;
    }
}
