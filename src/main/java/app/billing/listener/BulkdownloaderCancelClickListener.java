/*
 * Dialog button handler for the bulk downloader screen: a click only dismisses the dialog that
 * raised it, whatever button index is passed in.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

public class BulkdownloaderCancelClickListener implements  DialogInterface.OnClickListener {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderCancelClickListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
