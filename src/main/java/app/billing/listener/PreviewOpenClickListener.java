package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

public class PreviewOpenClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final String path;

    public PreviewOpenClickListener(PreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreviewActivity.copyCaption(this.activity, this.path);
    }
}
