/*
 * Dialog button handler that does nothing on click; the adapter argument is not stored.
 */
package app.media.ui;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(FavoriteAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
