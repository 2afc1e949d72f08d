/*
 * Holds the app configuration that the confApp call in TwitterApi returns, with Gson filling each
 * annotated field from the JSON key of the same name, and Realm storing the object. Reads go
 * through the realmGet$ accessors, and the public getters and toString wrap those accessors
 * instead of reading the fields directly. premiumUser is set only locally, through setPremiumUser,
 * and both isPremiumUser and isAdFree report it.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_api_AppConfigRealmProxyInterface;

public class AppConfig extends RealmObject implements app_api_AppConfigRealmProxyInterface {

    @SerializedName("appName")
    public String appName;

    @SerializedName("version")
    public String version;

    @SerializedName("serverUrl")
    public String serverUrl;

    @SerializedName("isAdEnabled")
    public boolean isAdEnabled;

    /**
     * Read through getLockPreviewThreshold. Gson leaves it at 0 when the response has no
     * lockPreviewThreshold key.
     */
    @SerializedName("lockPreviewThreshold")
    public int lockPreviewThreshold;

    /**
     * Unlike the fields above it has no @SerializedName annotation, so it changes only through
     * setPremiumUser. toString reports it as isPremiumUser.
     */
    public boolean premiumUser;

    @Override
    public boolean realmGet$isAdEnabled() {
        return isAdEnabled;
    }

    @Override
    public String realmGet$appName() {
        return appName;
    }

    @Override
    public String realmGet$serverUrl() {
        return serverUrl;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public boolean realmGet$premiumUser() {
        return premiumUser;
    }

    public void setPremiumUser(boolean premiumUser) {
        this.premiumUser = premiumUser;
    }

    @Override
    public int realmGet$lockPreviewThreshold() {
        return lockPreviewThreshold;
    }

    public boolean isPremiumUser() { return realmGet$premiumUser(); }
    /**
     * Reports premiumUser, exactly like isPremiumUser, and does not consult isAdEnabled. A premium
     * user whose server config still has isAdEnabled true gets true from both isAdFree and
     * isAdEnabled.
     */
    public boolean isAdFree() { return realmGet$premiumUser(); }
    public boolean isAdEnabled() { return realmGet$isAdEnabled(); }
    public int getLockPreviewThreshold() { return realmGet$lockPreviewThreshold(); }

    /**
     * The labels are for logging only: the prefix is ConfApp and appName appears as app_name, so
     * the output does not match the JSON keys the fields are decoded from.
     */
    @Override
    public String toString() {
        return "ConfApp{" +
                "app_name = '" + realmGet$appName() + '\'' +
                ",serverUrl = '" + realmGet$serverUrl() + '\'' +
                ",isAdEnabled = '" + realmGet$isAdEnabled() + '\'' +
                ",version = '" + realmGet$version() + '\'' +
                ",isPremiumUser = '" + realmGet$premiumUser() + '\'' +
                ",lockPreviewThreshold = '" + realmGet$lockPreviewThreshold() + '\'' +
                "}";
    }
}
