/*
 * Asks before a favorites entry is removed. A click opens a confirmation dialog, and only its Yes
 * button passes the item and row position on to DeleteFavoriteListener.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.view.View;

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;

public class ConfirmDeleteDialogListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;
    public final int position;

    public ConfirmDeleteDialogListener(FavoriteAdapter owner, MediaDraft item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setMessage(R.string.text_delete_confirmation_favorites_item);
        // Cancel is wired to NoOpDialogListener, and nothing in this listener deletes anything
        // before Yes is pressed.
        builder.setPositiveButton("Yes", new DeleteFavoriteListener(owner, item, position))
                .setNegativeButton("Cancel", new NoOpDialogListener(owner))
                .show();
    }
}
