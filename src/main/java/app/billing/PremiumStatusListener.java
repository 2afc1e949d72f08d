/*
 * Reacts to a billing result by querying in-app purchases and unlocking premium when a remove_ads
 * purchase is found. It runs only when the result's a field is 0 and the stored
 * premium_user_remove_ads flag is false, so a user already marked premium skips the query. The
 * query waits on the activity's billingClient for up to 5000 ms. Each returned purchase is then
 * either sent back for acknowledgement or checked for remove_ads.
 */
package app.billing;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.video.photo.downloader.twitter.bulk.MainActivity;
import com.video.photo.downloader.twitter.bulk.utils.App;

import d.b.a.a.e_2;
import d.b.a.a.g_2;
import d.b.a.a.h_2;
import d.b.a.a.o;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * On a successful billing result, walks the in-app purchases and marks the user premium
 * when a remove_ads purchase is present.
 */
public class PremiumStatusListener implements e_2 {
    public final MainActivity activity;

    public PremiumStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 result) {
        if (result.a == 0) {
            boolean premium_status = PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getBoolean("premium_user_remove_ads", false);
            if (premium_status) {
                return;
            }
            // Queries the in-app purchases with a 5 second timeout.
            d.b.a.a.d_2 client = (d.b.a.a.d_2) this.activity.billingClient;
            h_2.a purchasesResult;
            if (!client.a()) {
                purchasesResult = new h_2.a(d.b.a.a.u.n, null);
            } else if (TextUtils.isEmpty("inapp")) {
                d.b.a.b.a.b("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new h_2.a(d.b.a.a.u.g, null);
            } else {
                Future future = client.a(new o(client, "inapp"), 5000L, null);
                try {
                    // A timeout or cancellation maps to one result code and any other exception to
                    // another, instead of being thrown.
                    purchasesResult = (h_2.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new h_2.a(d.b.a.a.u.o, null);
                } catch (Exception e) {
                    purchasesResult = new h_2.a(d.b.a.a.u.j, null);
                }
            }
            List<h_2> purchases = purchasesResult.a;
            for (h_2 purchase : purchases) {

                // optBoolean defaults to true, so a purchase without an acknowledged key counts as
                // acknowledged. An explicit false sends the purchase to acknowledgePurchase and
                // skips the remove_ads check for it in this pass.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    this.activity.acknowledgePurchase(purchase, 1);
                } else if (purchase.c.optString("productId").contains("remove_ads")){
                    AppUtils.putBoolean("premium_user_remove_ads", true);
                    this.activity.applyPremium(1);
                }
            }
        }
    }
}
