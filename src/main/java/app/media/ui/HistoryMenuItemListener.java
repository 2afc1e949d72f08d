/*
 * Carries out the grid menu actions for one history item: download broadcast, caption dialog,
 * opening the post in an external app, confirmed delete, sharing the stored file, opening the
 * user's media screen, and toggling the favorite. Each handled id returns true and any other id
 * returns false, leaving the menu's default handling to run. entry is the favorite lookup made
 * when the menu opened and is never refreshed here.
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
import androidx.core.content.FileProvider;
import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.io.File;

public class HistoryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final HistoryMediaAdapter owner;
    public final MediaDraft mediaItem;
    public final int position;
    public final MediaItem entry;

    public HistoryMenuItemListener(HistoryMediaAdapter owner, MediaDraft mediaItem, int position, MediaItem entry) {
        this.owner = owner;
        this.mediaItem = mediaItem;
        this.position = position;
        this.entry = entry;

    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_download:
                // intent is declared in this case but reused by action_show_profile below, since
                // all switch cases share one scope; that case assigns it before use.
                Intent intent = new Intent(DownloadService.startDownloadAction);
                intent.putExtra(DownloadService.extraFileUrl, mediaItem);
                owner.context.sendBroadcast(intent);
                return true;
            case R.id.action_show_caption:
                String caption = mediaItem.getCaption();
                // The caption dialog offers only a Copy button, handled by CaptionCopyListener
                // with the caption text read here.
                new AlertDialog.Builder(owner.context).setMessage(caption).setPositiveButton("Copy", new CaptionCopyListener(owner, caption)).show();
                return true;
            case R.id.action_open_twitter:
                openTwitter();
                return true;
            case R.id.action_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
                builder.setMessage(R.string.text_delete_confirmation_history_item);
                // Deletion runs only from the Yes button; position is the index from when the menu
                // was built.
                builder.setPositiveButton("Yes", new DeleteHistoryClickListener(owner, mediaItem, position))
                        .setNegativeButton("Cancel", new DismissDialogListener(owner)).show();
                return true;
            case R.id.action_share:
                // Sharing needs the media already stored locally. DeleteDialog.fileExists checks
                // by the item URL and getFilePath derives the local path from that same URL;
                // otherwise a toast asks for a download first.
                if (DeleteDialog.fileExists(owner.context, mediaItem.getUrl())) {
                    String filePath = DeleteDialog.getFilePath(owner.context, mediaItem.getUrl());
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    Uri uri = FileProvider.getUriForFile(owner.context, owner.context.getPackageName() + ".fileprovider", new File(filePath));
                    if (filePath.endsWith(".jpg")) {
                        shareIntent.setType("image/jpg");
                    } else if (filePath.endsWith(".png")) {
                        shareIntent.setType("image/png");
                    } else {
                        shareIntent.setType(filePath.endsWith(".mp4") ? "video/mp4" : "image/*");
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    owner.context.startActivity(Intent.createChooser(shareIntent, "Share media using.."));
                } else {
                    Toast.makeText(owner.context, "Please download first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_show_profile:
                intent = new Intent(owner.context, UsermediaActivity.class);
                intent.putExtra("username", mediaItem.toUser());
                owner.context.startActivity(intent);

                return true;
            case R.id.action_favorite:
                AppUtils.toggleFavorite(mediaItem);

                String message;
                // The toast reflects entry from menu-open time, the state from before AppUtils.toggleFavorite ran.
                if (entry != null) {
                    message = "Removed from favorite";
                } else {
                    message = "Added to favorite";
                }
                Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
                // notifyDataSetChanged rebinds all visible rows after the toggle.
                owner.notifyDataSetChanged();
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the post in the installed app when its package is found, and otherwise views
     * getTweetUrl(). getPackageInfo throws NameNotFoundException for a missing package, and the
     * catch turns that into the fallback. Only the app intent gets FLAG_ACTIVITY_NEW_TASK, so the
     * fallback needs a context that can start activities without that flag.
     */
    private void openTwitter() {
        Toast.makeText(owner.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
        Intent intent;
        try {
            owner.context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("twitter://status?status_id=" + mediaItem.getStatusId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mediaItem.getTweetUrl()));
        }
        owner.context.startActivity(intent);
    }

}
