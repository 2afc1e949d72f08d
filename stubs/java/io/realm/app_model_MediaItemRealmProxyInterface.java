// Stands in for Realm (the generated proxy interface of app.model.MediaItem): its getters.
package io.realm;

import java.util.Date;

public interface app_model_MediaItemRealmProxyInterface
{
    String d( );

    String c( );

    String f( );

    String a( );

    String i( );

    String b( );

    String e( );

    boolean g( );

    String h( );

    Date j( );
}
