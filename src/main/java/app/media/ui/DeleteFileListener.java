package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

/**
 * Confirm handler for deleting a download from the grid. It updates the adapter's list after the
 * file step.
 */
public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final DownloadsAdapter parent;
    public final MediaDraft mediaItem;
    public final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // AppUtils.deleteDownload runs first. The file is then deleted only if its path is a regular file, and the
        // result of delete is ignored.
        AppUtils.deleteDownload(mediaItem);
        File f = new File(mediaItem.toDatedMediaItem(parent.context).getSource());
        if (f.isFile()) {
            f.delete();
        }
        // The toast shows even when no file existed.
        Toast.makeText(parent.context, "File deleted", Toast.LENGTH_SHORT).show();
        // The row is removed at the item's current index: earlier deletes may have shifted it.
        int index = parent.mediaItems.indexOf(mediaItem);
        parent.mediaItems.remove(index);
        parent.notifyItemRemoved(index);
    }

    public DeleteFileListener(final DownloadsAdapter parent, final MediaDraft mediaItem, final int position) {
        this.parent = parent;
        this.mediaItem = mediaItem;
        this.position = position;
    }
}
