/*
 * Dialog button listener that does nothing on click; the adapter passed in is not kept.
 */
package app.media.ui;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(HistoryAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
