package d.f.b.a.a.y;

import d.f.b.a.e.a.sf;

/**
 * Stand-in for the Mobile Ads rewarded-video listener: a(sf) rewarded, U() closed, b(int) failed to
 * load, and the loaded/opened/started/left-application/completed events.
 */
public interface c_2 {
    void a(sf rewardItem);

    void U();

    void b(int errorCode);

    void A();

    void W();

    void X();

    void c0();

    void y();
}
