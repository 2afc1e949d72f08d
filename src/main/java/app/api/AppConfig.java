package app.api;

import app.store.h0;
import app.store.y;

/**
 * Holds the fields decoded into this object; each getter below returns its field unchanged, and
 * toString reads through the getters.
 */
public class AppConfig extends y implements h0 {

    @d.f.c.b0.b_2("appName")
    public String appName;

    @d.f.c.b0.b_2("version")
    public String version;

    @d.f.c.b0.b_2("serverUrl")
    public String serverUrl;

    @d.f.c.b0.b_2("isAdEnabled")
    public boolean isAdEnabled;

    @d.f.c.b0.b_2("lockPreviewThreshold")
    public int lockPreviewThreshold;

    /**
     * Unlike the fields above it has no b_2 annotation, so it changes only through setPremiumUser.
     * toString reports it as isPremiumUser.
     */
    public boolean premiumUser;

    @Override
    public boolean k() {
        return isAdEnabled;
    }

    @Override
    public String l() {
        return appName;
    }

    @Override
    public String w() {
        return serverUrl;
    }

    @Override
    public String m() {
        return version;
    }

    @Override
    public boolean o() {
        return premiumUser;
    }

    public void setPremiumUser(boolean premiumUser) {
        this.premiumUser = premiumUser;
    }

    @Override
    public int q() {
        return lockPreviewThreshold;
    }

    @Override
    public String toString() {
        // The labels here (ConfApp, app_name) differ from the class and field names, so searching
        // logs for the field names will miss them.
        return "ConfApp{" +
                "app_name = '" + l() + '\'' +
                ",serverUrl = '" + w() + '\'' +
                ",isAdEnabled = '" + k() + '\'' +
                ",version = '" + m() + '\'' +
                ",isPremiumUser = '" + o() + '\'' +
                ",lockPreviewThreshold = '" + q() + '\'' +
                "}";
    }
}
