package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import d.d.d_2;

public class BulkdownloaderPauseListener implements d_2 {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderPauseListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
    }
}
