// Stands in for Realm (the generated proxy interface of app.model.UsersItem): its getters.
package io.realm;

public interface app_model_UsersItemRealmProxyInterface
{
    String d( );

    String s( );

    String c( );

    long a( );

    String b( );
}
