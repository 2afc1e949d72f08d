package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing buy-intent request. There is no billing service to ask, so the
 * answer is "billing unavailable" and no buy intent.
 */
public class p implements Callable<Bundle> {
    public p(d_2 client, String sku, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", u.c.a);
        return response;
    }
}
