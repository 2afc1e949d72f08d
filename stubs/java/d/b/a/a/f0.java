package d.b.a.a;

/**
 * Stand-in for the Play Billing acknowledge timeout: the listener gets the timeout result.
 */
public class f0 implements Runnable {
    public final b_2 listener;

    public f0(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.a(u.o);
    }
}
