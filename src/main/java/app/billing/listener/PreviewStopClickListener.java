/*
 * Dialog button handler for the preview screen. Only when the activity has ad settings with ads
 * enabled and a non-premium user does it cast adLoader to vf and call b(), and then only if a()
 * returns true. In every other case the click does nothing.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import d.f.b.a.e.a.vf;

public class PreviewStopClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;

    public PreviewStopClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != activity.adSettings && activity.adSettings.isAdEnabled() && !activity.adSettings.isPremiumUser()) {
            if (((vf) activity.adLoader).a()) {
                ((vf) activity.adLoader).b();
            }
        }
    }
}
