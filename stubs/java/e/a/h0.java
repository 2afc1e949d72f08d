// Stands in for Realm (the generated proxy interface of app.api.AppConfig): its getters.
package e.a;

public interface h0
{
    boolean k( );

    String l( );

    String w( );

    String m( );

    boolean o( );

    int q( );
}
