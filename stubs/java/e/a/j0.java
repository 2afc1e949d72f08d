// Stands in for Realm (the generated proxy interface of app.model.DatedMediaItem): its getters.
package e.a;

import java.util.Date;

public interface j0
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

    String v( );

    Date j( );
}
