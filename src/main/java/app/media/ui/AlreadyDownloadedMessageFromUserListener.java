/*
 * Shows a short toast that names an item's local file, for a click in the search tweet list on an
 * item that is already downloaded.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;

public class AlreadyDownloadedMessageFromUserListener implements View.OnClickListener {
    public final SearchTweetAdapter owner;
    public final MediaDraft item;

    public AlreadyDownloadedMessageFromUserListener(SearchTweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        // The name comes from the item's dated local URL, resolved through
        // DeleteDialog.getFileName.
        Toast.makeText(owner.context, "File " + DeleteDialog.getFileName(owner.context, item.toDatedMediaItem(owner.context).getLocalUrl()) + " already downloaded.", Toast.LENGTH_SHORT).show();
    }
}
