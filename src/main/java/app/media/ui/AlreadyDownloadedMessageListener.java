/*
 * Shows a short toast that names the already downloaded file of an item, for a click in the
 * favorites list.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;

public class AlreadyDownloadedMessageListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;

    public AlreadyDownloadedMessageListener(FavoriteAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        // The local URL comes from the item's dated media form and is then reduced to a file name.
        Toast.makeText(owner.context, "File " + DeleteDialog.getFileName(owner.context, item.toDatedMediaItem(owner.context).getLocalUrl()) + " already downloaded.", Toast.LENGTH_SHORT).show();
    }
}
