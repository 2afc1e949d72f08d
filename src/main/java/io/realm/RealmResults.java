/*
 * Thin wrapper over native OsResults that lets callers force query evaluation and read whether
 * results are loaded, checking the owning Realm first in both methods.
 */
package io.realm;

import io.realm.internal.OsResults;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E>
{
    public RealmResults( BaseRealm realm, OsResults osResults, Class<E> clazz )
    {
        super( realm, osResults, clazz );
    }


    public RealmResults( BaseRealm realm, OsResults osResults, String className )
    {
        super( realm, osResults, className );
    }


    // Evaluates the query now if it has not been loaded yet
    public boolean load( )
    {
        baseRealm.checkIfValid( );
        OsResults osResult = this.osResults;

        // Native evaluation runs only while the results are not yet loaded; afterwards change
        // listeners are notified. Either way the method returns true.
        if( ! osResult.loaded )
        {
            OsResults.nativeEvaluateQueryIfNeeded( osResult.nativePtr, false );
            osResult.notifyChangeListeners( 0 );
        }

        return true;
    }


    @Override
    public boolean isLoaded( )
    {
        baseRealm.checkIfValid( );
        return this.osResults.loaded;
    }
}
