/*
 * Shows a short toast that names an already downloaded item's local file, for a click in the
 * history list. HistoryAdapter sets it on the download button when a download record exists.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;

public class AlreadyDownloadedToastListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;

    public AlreadyDownloadedToastListener(HistoryAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        // Builds the name from the item's local URL through DeleteDialog.getFileName.
        Toast.makeText(owner.context, "File " + DeleteDialog.getFileName(owner.context, item.toDatedMediaItem(owner.context).getLocalUrl()) + " already downloaded.", Toast.LENGTH_SHORT).show();
    }
}
