/*
 * Click handler that asks for confirmation before deleting a history item. It builds a dialog on
 * the host adapter's context with the confirmation string: Yes hands the item and its bind-time
 * position to the delete listener, and Cancel uses the empty listener.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.view.View;

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;

public class DeleteConfirmListener implements View.OnClickListener {
    public final HistoryAdapter host;
    public final MediaDraft item;
    public final int position;

    public DeleteConfirmListener(HistoryAdapter host, MediaDraft item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
        builder.setMessage(R.string.text_delete_confirmation_history_item);
        builder.setPositiveButton("Yes", new DeleteHistoryListener(host, this.item, this.position))
                .setNegativeButton("Cancel", new EmptyDialogListener(host)).show();
    }
}
