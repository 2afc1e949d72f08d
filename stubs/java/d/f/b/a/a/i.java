package d.f.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Mobile Ads interstitial, on a device with no ad network: none ever loads, so
 * none is shown and the listener never hears of a closed ad.
 */
public class i {
    public String adUnitId;
    public b_2 listener;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests an interstitial: there is no ad network, so none arrives. */
    public void a(AdRequest request) {
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an interstitial is loaded: none ever is. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded interstitial: there is none. */
    public void b() {
    }
}
