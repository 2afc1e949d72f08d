/*
 * Handles the SKU-details callback by building a purchase request for the remove_ads product and
 * launching it through the activity's billingClient. For each details entry whose productId is
 * exactly remove_ads, it fills flow parameters with only those details, checks the client's
 * capabilities, builds an extras Bundle and waits up to 5000 ms for a response Bundle. A response
 * code of 0 starts ProxyBillingActivity with the returned BUY_INTENT. A nonzero code is passed
 * straight on, and every other failure is reported once through client.a(failure).
 */
package app.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.video.photo.downloader.twitter.bulk.MainActivity;

import d.b.a.a.f_2;
import d.b.a.a.g_2;
import d.b.a.a.j;
import d.b.a.a.k;
import d.b.a.a.m;
import d.b.a.a.n;
import d.b.a.a.p;
import d.b.a.a.u;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Launches the remove_ads purchase flow once its SKU details are returned.
 */
public class RemoveAdsPurchaseListener implements k {
    public final MainActivity activity;

    public RemoveAdsPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 purchaseResult, List<j> purchases) {
        // Nothing happens unless the result's a field is 0 and the list is non-null. Entries with
        // any other productId are skipped, and a list holding remove_ads twice runs the whole
        // launch twice.
        if (purchaseResult.a == 0 && null != purchases) {
            for (j purchase: purchases) {
                String productId = purchase.b.optString("productId");
                String price = purchase.b.optString("price");
                if ("remove_ads".equals(productId)) {
                    // Flow params carrying only the SKU details.
                    f_2 params = new f_2();
                    // All optional fields stay empty and only g carries the details, so the extras
                    // steps below add nothing from a, b, c, d or e, and replacesSku is false.
                    params.a = null;
                    params.b = null;
                    params.e = null;
                    params.c = null;
                    params.d = null;
                    params.f = 0;
                    params.g = purchase;
                    params.h = false;
                    MainActivity activity = this.activity;
                    d.b.a.a.d_2 client = (d.b.a.a.d_2) activity.billingClient;
                    g_2 failure;
                    // The labeled blocks send every failure to the single client.a(failure) call.
                    // Break report keeps the result already chosen. Leaving the unavailable block,
                    // when client.a() is false or the wait throws a non-timeout exception, falls
                    // through to failure = u.n.
                    report: {
                        unavailable: {
                            if (client.a()) {
                                j details = params.g;
                                String skuType = details == null ? null : details.b.optString("type");
                                String sku = details == null ? null : details.b.optString("productId");
                                boolean hasRewardToken = details != null && details.b.has("rewardToken");
                                // The checks run in this order, and the first one that fails
                                // decides the result: sku present, sku type present, subscription
                                // support via client.j when the type is subs, replacement support
                                // via client.k when params.c is set, then extra-param support.
                                if (sku == null) {
                                    d.b.a.b.a.b("BillingClient", "Please fix the input params. SKU can't be null.");
                                    failure = u.k;
                                } else if (skuType == null) {
                                    d.b.a.b.a.b("BillingClient", "Please fix the input params. SkuType can't be null.");
                                    failure = u.l;
                                } else if (skuType.equals("subs") && !client.j) {
                                    d.b.a.b.a.b("BillingClient", "Current client doesn't support subscriptions.");
                                    failure = u.p;
                                } else {
                                    boolean replacesSku = params.c != null;
                                    if (replacesSku && !client.k) {
                                        d.b.a.b.a.b("BillingClient",
                                                "Current client doesn't support subscriptions update.");
                                        failure = u.q;
                                    } else {
                                        // Any non-default field, or a non-null params.g.a(),
                                        // counts as extra params; with the parameters set above,
                                        // only params.g.a() can make this true.
                                        boolean hasExtraParams = params.h || params.b != null || params.a != null
                                                || params.e != null || params.f != 0 || params.g.a() != null;
                                        // Extra params and a reward token each require client.l;
                                        // with neither present, the request proceeds whatever
                                        // client.l is.
                                        if ((!hasExtraParams || client.l) && (!hasRewardToken || client.l)) {
                                            // The builder capacity adds 41, the combined length of
                                            // the two fixed text pieces, to the sku and type
                                            // lengths; it only presizes the buffer.
                                            d.b.a.b.a.a("BillingClient",
                                                    new StringBuilder(skuType.length() + sku.length() + 41)
                                                    .append("Constructing buy intent for ")
                                                    .append(sku).append(", item type: ").append(skuType).toString());
                                            Callable callable;
                                            // With client.l set, every option goes into an extras
                                            // Bundle passed to n. Without it, m is used when a sku
                                            // is being replaced and p otherwise, and no extras are
                                            // built.
                                            if (client.l) {
                                                boolean pendingEnabled = client.n;
                                                boolean pendingSupported = client.r;
                                                String libraryVersion = client.b;
                                                Bundle extras = new Bundle();
                                                extras.putString("playBillingLibraryVersion", libraryVersion);
                                                int prorationMode = params.f;
                                                // Each optional entry below is added only when set
                                                // (a nonzero proration mode, a non-empty string or a
                                                // true flag), so an unset value leaves its key out
                                                // of the Bundle.
                                                if (prorationMode != 0) {
                                                    extras.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(params.b)) {
                                                    extras.putString("accountId", params.b);
                                                }
                                                if (!TextUtils.isEmpty(params.e)) {
                                                    extras.putString("obfuscatedProfileId", params.e);
                                                }
                                                if (params.h) {
                                                    extras.putBoolean("vr", true);
                                                }
                                                if (!TextUtils.isEmpty(params.c)) {
                                                    extras.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{params.c})));
                                                }
                                                if (!TextUtils.isEmpty(params.d)) {
                                                    extras.putString("oldSkuPurchaseToken", params.d);
                                                }
                                                if (!TextUtils.isEmpty(params.a)) {
                                                    extras.putString("developerId", params.a);
                                                }
                                                // enablePendingPurchases is added only when both
                                                // client.n and client.r are true.
                                                if (pendingEnabled && pendingSupported) {
                                                    extras.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                    extras.putString("skuDetailsToken",
                                                            details.b.optString("skuDetailsToken"));
                                                }
                                                if (!TextUtils.isEmpty(details.a())) {
                                                    extras.putString("skuPackageName", details.a());
                                                }
                                                // Reward-token requests also pass client.f and
                                                // client.g under childDirected and
                                                // underAgeOfConsent, and each is skipped when it is
                                                // 0.
                                                if (hasRewardToken) {
                                                    extras.putString("rewardToken", details.b.optString("rewardToken"));
                                                    int childDirected = client.f;
                                                    if (childDirected != 0) {
                                                        extras.putInt("childDirected", childDirected);
                                                    }
                                                    int underAgeOfConsent = client.g;
                                                    if (underAgeOfConsent != 0) {
                                                        extras.putInt("underAgeOfConsent", underAgeOfConsent);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(client.t)) {
                                                    extras.putString("accountName", client.t);
                                                }
                                                // client.n selects 9 outright; otherwise params.h
                                                // chooses 7 over 6. Since params.h was set to false
                                                // above, this yields 9 with client.n and 6 without
                                                // it.
                                                int apiVersion = client.n ? 9 : params.h ? 7 : 6;
                                                callable = new n(client, apiVersion, sku, skuType, extras);
                                            } else {
                                                callable = replacesSku ? new m(client, params, sku) : new p(client, sku, skuType);
                                            }
                                            // The Future is waited on for at most 5000 ms. A
                                            // timeout or cancellation reports u.o, and any other
                                            // exception reports u.n.
                                            Future future = client.a(callable, 5000L, null);
                                            try {
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = d.b.a.b.a.b(response, "BillingClient");
                                                String debugMessage = d.b.a.b.a.a(response, "BillingClient");
                                                // A nonzero code is wrapped with its debug message
                                                // into a new result and passed to client.d_4.b.a_4.a
                                                // with a null list. Continue then moves to the next
                                                // entry without calling client.a(failure).
                                                if (responseCode != 0) {
                                                    d.b.a.b.a.b("BillingClient",
                                                            new StringBuilder(52)
                                                            .append("Unable to buy item, Error response code: ")
                                                            .append(responseCode).toString());
                                                    g_2.a builder = g_2.a();
                                                    builder.a = responseCode;
                                                    builder.b = debugMessage;
                                                    g_2 errorResult = builder.a();
                                                    client.d_4.b.a_4.a(errorResult, null);
                                                    continue;
                                                }
                                                // Hands the buy intent over to the billing proxy activity.
                                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                // The proxy activity receives client.u_2 under
                                                // result_receiver together with the response's
                                                // BUY_INTENT PendingIntent, and it is started from
                                                // the stored activity.
                                                intent.putExtra("result_receiver", client.u_2);
                                                intent.putExtra("BUY_INTENT",
                                                        (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                activity.startActivity(intent);
                                            } catch (TimeoutException | CancellationException e) {
                                                // Capacity 68 covers the fixed text around the sku;
                                                // the exception message below is one character
                                                // longer, hence 69.
                                                d.b.a.b.a.b("BillingClient",
                                                        new StringBuilder(sku.length() + 68)
                                                        .append("Time out while launching billing flow: ; for sku: ")
                                                        .append(sku).append("; try to reconnect").toString());
                                                failure = u.o;
                                                break report;
                                            } catch (Exception e) {
                                                d.b.a.b.a.b("BillingClient",
                                                        new StringBuilder(sku.length() + 69)
                                                        .append("Exception while launching billing flow: ; for sku: ")
                                                        .append(sku).append("; try to reconnect").toString());
                                                break unavailable;
                                            }
                                            g_2 okResult = u.m;
                                            // A launched flow skips the failure report at the
                                            // bottom and goes on to the next entry.
                                            continue;
                                        }
                                        d.b.a.b.a.b("BillingClient",
                                                "Current client doesn't support extra params for buy intent.");
                                        failure = u.h;
                                    }
                                }
                                break report;
                            }
                        }
                        failure = u.n;
                    }
                    // Reached only on failure: the success and nonzero-response paths leave
                    // earlier through continue.
                    client.a(failure);
                }
            }
        }
    }
}
