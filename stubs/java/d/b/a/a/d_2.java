package d.b.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing client implementation, on a device with no Play Store billing
 * service: it never becomes ready, so every setup ends "billing unavailable" and no SKU query,
 * purchase or acknowledgement succeeds. The app's own code reads and writes these fields directly.
 */
public class d_2 extends c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    public String b;
    public w d_4;
    public Context e;
    public int f;
    public int g;
    public a i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean n;
    public boolean r;
    public String t;
    public ResultReceiver u_2;

    public d_2(String unused, boolean enablePendingPurchases, int childDirected, Context context, i listener, int underAgeOfConsent) {
        this.e = context.getApplicationContext();
        this.d_4 = new w(this.e, listener);
        this.a_4 = 0;
        this.b = "stand-in";
        this.r = enablePendingPurchases;
        this.f = childDirected;
        this.g = underAgeOfConsent;
        this.u_2 = new ResultReceiver(null);
    }

    /**
     * Whether the client is ready. No billing service is ever bound here, so it never is.
     */
    public boolean a() {
        return false;
    }

    /**
     * Runs a request against the billing service. There is none, so nothing is scheduled and the
     * caller falls back to b().
     */
    public <T> Future<T> a(Callable<T> callable, long timeoutMs, Runnable onTimeout) {
        return null;
    }

    /**
     * The result after a request could not be scheduled.
     */
    public g_2 b() {
        return (this.a_4 == 0 || this.a_4 == 3) ? u.n : u.j;
    }

    /**
     * Hands a failed result to the purchases listener and returns it.
     */
    public g_2 a(g_2 result) {
        this.d_4.b.a_4.a(result, null);
        return result;
    }

    /**
     * Connection to the billing service. Whatever answers the bind here is not a billing service,
     * so setup ends "billing unavailable".
     */
    public class a implements ServiceConnection {
        public final e_2 listener;

        public a(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a_4 = 0;
            this.listener.a(u.c);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
