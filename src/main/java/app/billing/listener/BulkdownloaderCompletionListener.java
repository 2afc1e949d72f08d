/*
 * Start-or-resume callback from com.downloader bound to the bulk downloader activity; the handler
 * is empty, so a download starting or resuming triggers nothing here.
 */
package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import com.downloader.OnStartOrResumeListener;

public class BulkdownloaderCompletionListener implements OnStartOrResumeListener {

    public final BulkdownloaderActivity activity;

    public BulkdownloaderCompletionListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {

    }
}
