// Stands in for Realm (the generated proxy interface of app.model.MediaDraft): its getters.
package e.a;

public interface p0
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
