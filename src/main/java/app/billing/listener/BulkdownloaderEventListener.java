/*
 * Progress callback from com.downloader bound to the bulk downloader activity; its handler is
 * empty, so each reported Progress event is ignored.
 */
package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class BulkdownloaderEventListener implements OnProgressListener {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderEventListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress event) {

    }
}
