package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import d.d.b_2;

public class BulkdownloaderDoneListener implements b_2 {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderDoneListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
