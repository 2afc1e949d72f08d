/*
 * Dialog button handler with no effect: the constructor discards its DownloadsAdapter and onClick
 * has an empty body.
 */
package app.media.ui;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(final DownloadsAdapter parent) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
