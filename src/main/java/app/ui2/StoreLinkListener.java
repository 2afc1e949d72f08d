/*
 * Opens this app's store details page, built from context.getPackageName(), through an ACTION_VIEW
 * intent; unlike RateAppListener it records no flag, and dialog and which go unused.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class StoreLinkListener implements DialogInterface.OnClickListener {

    public final Context context;

    public StoreLinkListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String url = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }

}
