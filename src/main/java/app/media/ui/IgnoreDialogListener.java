/*
 * Dialog button handler with no effect: the constructor discards its FavoriteMediaAdapter and
 * onClick has an empty body.
 */
package app.media.ui;

import android.content.DialogInterface;

public class IgnoreDialogListener implements DialogInterface.OnClickListener {
    public IgnoreDialogListener(final FavoriteMediaAdapter adapter) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
