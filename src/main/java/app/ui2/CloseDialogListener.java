/*
 * Dismisses the clicked dialog for any button; which is never read.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
