/*
 * Opens the store listing for the app's own package, then stores true under rating_options through
 * AppUtils.putBoolean. The address is a fixed store details URL with the activity's package name
 * appended as the id query value. The flag is written after startActivity returns, whichever
 * button index triggered the click.
 */
package app.billing.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class RateAppClickListener implements DialogInterface.OnClickListener {

    public final BulkdownloaderActivity activity;

    public RateAppClickListener(BulkdownloaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String appPackageName = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(appPackageName).toString()));
        activity.startActivity(intent);
        AppUtils.putBoolean("rating_options", true);
    }
}
