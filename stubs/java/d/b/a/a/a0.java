package d.b.a.a;

/**
 * Stand-in for the Play Billing SKU-details timeout: the listener gets the timeout result.
 */
public class a0 implements Runnable {
    public final k listener;

    public a0(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(u.o, null);
    }
}
