/*
 * Confirm button handler for the history dialog that calls startBulkDownload on the stored
 * HistoryActivity, regardless of which button index arrives.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;

public class HistoryConfirmClickListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public HistoryConfirmClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startBulkDownload();
    }
}
