// Stands in for Realm (the generated proxy interface of app.api.AppConfig): its getters.
package io.realm;

public interface app_api_AppConfigRealmProxyInterface
{
    boolean k( );

    String l( );

    String w( );

    String m( );

    boolean o( );

    int q( );
}
