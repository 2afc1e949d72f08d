/*
 * Dialog button handler whose only action is to dismiss the dialog that fired it, for any button
 * index; it keeps a reference to the activity it was made for.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final UsermediaActivity activity;

    public DismissDialogListener(UsermediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
