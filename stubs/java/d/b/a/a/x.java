package d.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Play Billing purchases-updated receiver. No Play Store here sends purchase
 * updates, so it has nothing to pass on.
 */
public class x extends BroadcastReceiver {
    public i a_4;
    public boolean b;
    public w c;

    public x(w manager, i listener) {
        this.c = manager;
        this.a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
