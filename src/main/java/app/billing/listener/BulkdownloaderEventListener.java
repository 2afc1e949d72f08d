package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import d.d.e_2;
import d.d.j;

public class BulkdownloaderEventListener implements e_2 {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderEventListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j event) {

    }
}
