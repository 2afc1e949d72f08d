/*
 * Runs when a deletion is confirmed in the downloads tweet list. It deletes the item's local file
 * and drops its download record through AppUtils. It then removes the row from the adapter's list
 * and from the view.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import app.model.MediaDraft;

public class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    public final DownloadsTweetAdapter owner;
    public final MediaDraft item;
    public final int position;

    public DeleteFileDialogListener(DownloadsTweetAdapter owner, MediaDraft item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        File fileToDelete = new File(item.toDatedMediaItem(owner.context).source);
        // isFile is false for a missing path or a directory; in that case only the record and the
        // row are removed.
        if (fileToDelete.isFile()) {
            fileToDelete.delete();
        }
        AppUtils.deleteDownload(item);
        Toast.makeText(owner.context, "File deleted", Toast.LENGTH_SHORT).show();
        // The row is removed at the item's current index: earlier deletes may have shifted it.
        int index = owner.items.indexOf(item);
        owner.items.remove(index);
        // The list entry is removed before the adapter is notified, so the adapter's item count
        // already matches.
        owner.notifyItemRemoved(index);
    }
}
