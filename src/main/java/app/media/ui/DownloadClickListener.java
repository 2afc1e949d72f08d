/*
 * Handles a tap on a downloads-list row control. When a DatedMediaItem entry is present, it asks
 * for confirmation before deleting; otherwise it broadcasts a request to download the MediaDraft.
 * The dialog buttons delegate to DeleteFileDialogListener and ConfirmDialogListener, which receive
 * the owning adapter.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.model.DatedMediaItem;
import app.model.MediaDraft;

import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.videodownloader.twitter.bulk.R;

public class DownloadClickListener implements View.OnClickListener {
    public final DownloadsTweetAdapter owner;
    public final DatedMediaItem entry;
    public final MediaDraft mediaItem;
    public final int position;

    public DownloadClickListener(DownloadsTweetAdapter owner, DatedMediaItem entry, MediaDraft mediaItem, int position) {
        this.owner = owner;
        this.entry = entry;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With a null entry, the tap skips the delete dialog and goes to the download broadcast
        // below.
        if (entry != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
            builder.setMessage(R.string.text_delete_confirmation_downloads_item);
            builder.setPositiveButton("Yes", new DeleteFileDialogListener(owner, mediaItem, position))
                    .setNegativeButton("Cancel", new ConfirmDialogListener(owner)).show();
        } else {
            // The request goes out as a broadcast carrying the MediaDraft as an extra, so
            // something must be registered for startDownloadAction to act on it.
            Intent intent = new Intent(DownloadService.startDownloadAction);
            intent.putExtra(DownloadService.extraFileUrl, mediaItem);
            owner.context.sendBroadcast(intent);
        }
    }
}
