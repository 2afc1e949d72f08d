/*
 * Removes one media item from the history when a delete dialog is confirmed. The stored history
 * entry is deleted first, then the item leaves the adapter's list and its row is removed on
 * screen.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class DeleteHistoryListener implements DialogInterface.OnClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;
    public final int position;

    public DeleteHistoryListener(HistoryAdapter owner, MediaDraft item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.deleteHistory(this.item);
        Toast.makeText(this.owner.context, "History item deleted", Toast.LENGTH_SHORT).show();
        // The item's current index, not the bind-time position: earlier deletes may have shifted it.
        int index = this.owner.items.indexOf(this.item);
        // The item must still be in the list, since indexOf gives -1 otherwise. Removing it before
        // notifyItemRemoved keeps the adapter's count in step with the row change.
        this.owner.items.remove(index);
        this.owner.notifyItemRemoved(index);
    }
}
