// Stands in for Realm (the generated proxy interface of app.model.MediaDraft): its getters.
package io.realm;

public interface app_model_MediaDraftRealmProxyInterface
{
    String d( );

    String c( );

    String f( );

    String a( );

    String i( );

    String b( );

    String e( );

    int u( );

    boolean g( );

    String h( );
}
