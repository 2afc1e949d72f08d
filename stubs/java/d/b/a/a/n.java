package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing buy-intent request with extra params. There is no billing service
 * to ask, so the answer is "billing unavailable" and no buy intent.
 */
public class n implements Callable<Bundle> {
    public n(d_2 client, int apiVersion, String sku, String skuType, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", u.c.a);
        return response;
    }
}
