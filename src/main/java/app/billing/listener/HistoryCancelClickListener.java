/*
 * Dialog button handler for the history screen: a click only dismisses the dialog that raised it,
 * regardless of the button index received.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;

public class HistoryCancelClickListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public HistoryCancelClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
