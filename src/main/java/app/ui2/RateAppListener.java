/*
 * Opens this app's store details page, built from the package name, then records the
 * rating_options flag through AppUtils.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public final class RateAppListener implements DialogInterface.OnClickListener {

    public final Context context;

    public RateAppListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String url = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);

        // This is set only after startActivity returns; if no app handles the view intent, the
        // exception skips this write.
        AppUtils.putBoolean("rating_options", true);
    }
}
