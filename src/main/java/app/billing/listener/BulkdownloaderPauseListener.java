/*
 * Pause callback from com.downloader bound to the bulk downloader activity; its handler is empty,
 * so pausing a download triggers nothing here.
 */
package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import com.downloader.OnPauseListener;

public class BulkdownloaderPauseListener implements OnPauseListener {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderPauseListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
