// Stands in for Realm (the generated proxy interface of app.model.UsersItem): its getters.
package e.a;

public interface r0
{
    String d( );

    String s( );

    String c( );

    long a( );

    String b( );
}
