/*
 * Shares a history item only after DeleteDialog.fileExists confirms a file for the item URL;
 * otherwise a toast asks the user to download it first.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;

public class ShareIfDownloadedListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;

    public ShareIfDownloadedListener(HistoryAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        if (DeleteDialog.fileExists(owner.context, item.getUrl())) {
            HistoryAdapter.shareMedia(owner, owner.context, DeleteDialog.getFilePath(owner.context, item.getUrl()));
            // Returning here keeps the "download first" toast from also showing after a share.
            return;
        }
        Toast.makeText(owner.context, "Please download first.", Toast.LENGTH_SHORT).show();
    }
}
