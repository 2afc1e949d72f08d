// Stands in for Realm (the generated proxy interface of app.model.MediaDraft): its getters.
package io.realm;

public interface app_model_MediaDraftRealmProxyInterface
{
    String realmGet$profileImageUrl( );

    String realmGet$name( );

    String realmGet$expandedUrl( );

    String realmGet$id( );

    String realmGet$text( );

    String realmGet$username( );

    String realmGet$url( );

    int realmGet$count( );

    boolean realmGet$sensitive( );

    String realmGet$mediaUrl( );
}
