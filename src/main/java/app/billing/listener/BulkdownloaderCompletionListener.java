package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import d.d.f_2;

public class BulkdownloaderCompletionListener implements f_2 {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderCompletionListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }
}
