/*
 * Dismiss callback for a bulk downloader dialog; it holds the activity, but its handler is empty,
 * so closing the dialog runs no extra code.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

public class BulkdownloaderDismissListener implements DialogInterface.OnDismissListener {
    public final BulkdownloaderActivity activity;

    public BulkdownloaderDismissListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
