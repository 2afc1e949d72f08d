package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing buy-intent request that replaces a SKU. There is no billing
 * service to ask, so the answer is "billing unavailable" and no buy intent.
 */
public class m implements Callable<Bundle> {
    public m(d_2 client, f_2 params, String sku) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", u.c.a);
        return response;
    }
}
