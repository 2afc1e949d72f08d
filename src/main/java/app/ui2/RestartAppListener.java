/*
 * Relaunches the app from its launcher activity in a new task, then ends the current process.
 */
package app.ui2;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class RestartAppListener implements DialogInterface.OnClickListener {

    public final Context context;

    public RestartAppListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        // makeRestartActivityTask clears any existing task, so the launcher activity starts as the
        // new root.
        Intent restartintent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(restartintent);
        // The exit comes after startActivity, so the relaunch request has already been sent before
        // this process ends.
        Runtime.getRuntime().exit(0);
    }
}
