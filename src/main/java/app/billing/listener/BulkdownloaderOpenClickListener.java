/*
 * View click handler that, on any tap, passes its bulk downloader activity to the static
 * retryFailed method, the same call the retry dialog button makes.
 */
package app.billing.listener;

import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

public class BulkdownloaderOpenClickListener implements View.OnClickListener {
    public final BulkdownloaderActivity activity;

    public BulkdownloaderOpenClickListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BulkdownloaderActivity.retryFailed(this.activity);
    }
}
