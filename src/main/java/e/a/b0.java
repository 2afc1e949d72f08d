package e.a;

import io.realm.internal.OsResults;

public class b0<E> extends o<E>
{
    public b0( e.a.a realm, OsResults osResults, Class<E> clazz )
    {
        super( realm, osResults, clazz );
    }


    public b0( e.a.a realm, OsResults osResults, String className )
    {
        super( realm, osResults, className );
    }


    // Evaluates the query now if it has not been loaded yet
    public boolean b( )
    {
        b.c( );
        OsResults osResult = this.e_4;

        if( ! osResult.loaded )
        {
            OsResults.nativeEvaluateQueryIfNeeded( osResult.nativePtr, false );
            // Listeners are notified only when evaluation actually ran. The method returns true
            // either way.
            osResult.notifyChangeListeners( 0 );
        }

        return true;
    }


    @Override
    public boolean s( )
    {
        b.c( );
        return this.e_4.loaded;
    }
}
