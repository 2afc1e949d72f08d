package d.b.a.a;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing acknowledge request. There is no billing service to ask, so the
 * listener gets "billing unavailable".
 */
public class c0 implements Callable<Void> {
    public final b_2 listener;

    public c0(d_2 client, a params, b_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        this.listener.a(u.c);
        return null;
    }
}
