/*
 * Dialog button handler bound to the preview activity whose click method is empty, so pressing its
 * button runs no code of its own.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

public class PreviewNoOpClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;

    public PreviewNoOpClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
