/*
 * Confirm button handler for the favourites dialog that calls startBulkDownload on the stored
 * FavoriteActivity, regardless of which button index arrives.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;

public class FavoriteConfirmClickListener implements DialogInterface.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteConfirmClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startBulkDownload();
    }
}
