/*
 * Click listener built from a DeleteDialog; neither the constructor nor onClick reads or stores
 * anything.
 */
package app.ui2;

import android.content.DialogInterface;

public class DeleteDialogClickListener implements DialogInterface.OnClickListener {

    public DeleteDialogClickListener(DeleteDialog deleteDialog) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
