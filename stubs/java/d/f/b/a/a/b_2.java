package d.f.b.a.a;

/**
 * Stand-in for the Mobile Ads interstitial listener; a() is "ad closed".
 */
public abstract class b_2 {
    public void a() {
    }
}
