package d.f.b.a.e.a;

/**
 * Stand-in for the Mobile Ads reward item handed to a rewarded-video listener. With no ad network
 * no reward is ever granted, so none is made.
 */
public class sf {
}
