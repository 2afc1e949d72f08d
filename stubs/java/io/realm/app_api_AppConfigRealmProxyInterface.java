// Stands in for Realm (the generated proxy interface of app.api.AppConfig): its getters.
package io.realm;

public interface app_api_AppConfigRealmProxyInterface
{
    boolean realmGet$isAdEnabled( );

    String realmGet$appName( );

    String realmGet$serverUrl( );

    String realmGet$version( );

    boolean realmGet$premiumUser( );

    int realmGet$lockPreviewThreshold( );
}
