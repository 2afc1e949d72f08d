/*
 * Dialog button handler that passes the bulk downloader activity it was built with to the static
 * retryFailed method, ignoring which button index was pressed.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

public class BulkdownloaderRetryClickListener implements  DialogInterface.OnClickListener {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderRetryClickListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BulkdownloaderActivity.retryFailed(this.activity);
    }
}
