/*
 * Dialog button handler carrying a caption string fixed at construction; a click passes that
 * caption and the preview activity to the static copyCaption method.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

public class PreviewOpenClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final String caption;

    public PreviewOpenClickListener(PreviewActivity activity, String caption) {
        this.activity = activity;
        this.caption = caption;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreviewActivity.copyCaption(this.activity, this.caption);
    }
}
