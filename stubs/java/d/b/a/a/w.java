package d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the Play Billing broadcast manager: the context the purchases-updated receiver is
 * registered on, and that receiver.
 */
public class w {
    public Context a;
    public x b;

    public w(Context context, i listener) {
        this.a = context;
        this.b = new x(this, listener);
    }
}
