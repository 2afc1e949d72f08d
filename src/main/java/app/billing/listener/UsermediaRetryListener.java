/*
 * Dialog button handler that restarts the download on the held activity by calling startDownload,
 * whichever button index the dialog passes in.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

public class UsermediaRetryListener implements DialogInterface.OnClickListener {
    public final UsermediaActivity activity;

    public UsermediaRetryListener(UsermediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startDownload();
    }
}
