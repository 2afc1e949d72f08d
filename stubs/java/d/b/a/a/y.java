package d.b.a.a;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing SKU-details query. There is no billing service to ask, so the
 * listener gets "billing unavailable" and no SKU details.
 */
public class y implements Callable<Void> {
    public final k listener;

    public y(d_2 client, String skuType, List<String> skus, Object unused, k listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        this.listener.a(u.c, null);
        return null;
    }
}
