/*
 * Cancel callback from com.downloader bound to the bulk downloader activity; its handler is empty,
 * so a cancelled download causes no action here.
 */
package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import com.downloader.OnCancelListener;

public class BulkdownloaderDoneListener implements OnCancelListener {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderDoneListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }
}
