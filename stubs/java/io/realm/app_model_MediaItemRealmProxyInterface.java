// Stands in for Realm (the generated proxy interface of app.model.MediaItem): its getters.
package io.realm;

import java.util.Date;

public interface app_model_MediaItemRealmProxyInterface
{
    String realmGet$profileImageUrl( );

    String realmGet$name( );

    String realmGet$expandedUrl( );

    String realmGet$id( );

    String realmGet$text( );

    String realmGet$username( );

    String realmGet$url( );

    boolean realmGet$sensitive( );

    String realmGet$mediaUrl( );

    Date realmGet$date( );
}
