/*
 * Shows a short toast telling the user that a tweet's media file is already on the device. The
 * file name in the message is taken from the item's dated media path, resolved with the owning
 * adapter's context.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;

public class AlreadyDownloadedClickListener implements View.OnClickListener {
    public final TweetAdapter owner;
    public final MediaDraft item;

    public AlreadyDownloadedClickListener(TweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String message = "File " + DeleteDialog.getFileName(
                this.owner.context,
                this.item.toDatedMediaItem(this.owner.context).getMediaPath()
        ) + " already downloaded.";
        Toast.makeText(this.owner.context, message, Toast.LENGTH_SHORT).show();
    }
}
