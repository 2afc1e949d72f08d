package d.b.a.a;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing purchases query. There is no billing service to ask, so it answers
 * "billing unavailable" with no purchases.
 */
public class o implements Callable<h_2.a> {
    public o(d_2 client, String skuType) {
    }

    @Override
    public h_2.a call() {
        return new h_2.a(u.c, null);
    }
}
