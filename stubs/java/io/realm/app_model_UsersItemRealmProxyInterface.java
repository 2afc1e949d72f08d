// Stands in for Realm (the generated proxy interface of app.model.UsersItem): its getters.
package io.realm;

public interface app_model_UsersItemRealmProxyInterface
{
    String realmGet$profileImageUrl( );

    String realmGet$idStr( );

    String realmGet$name( );

    long realmGet$id( );

    String realmGet$username( );
}
