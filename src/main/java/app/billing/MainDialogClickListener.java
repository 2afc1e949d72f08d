/*
 * Dialog click callback that keeps the main activity it was built with, but takes no action when
 * any button is pressed.
 */
package app.billing;

import android.content.DialogInterface;

import com.video.photo.downloader.twitter.bulk.MainActivity;

public class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
