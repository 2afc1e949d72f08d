/*
 * Dialog button handler for the favourites screen: a click only dismisses the dialog that raised
 * it, regardless of the button index received.
 */
package app.billing.listener;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;

public class FavoriteCancelClickListener implements DialogInterface.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteCancelClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
