// Stands in for Realm (io.realm.BaseRealm): an open instance over the shared in-memory store of its
// configuration.
package io.realm;

import io.realm.internal.OsSharedRealm;

public abstract class BaseRealm
{
    // The configuration; its schemaMediator names the table of each model class (read by RealmSchema).
    public final RealmConfiguration configuration;
    // The store; every instance of one configuration shares it.
    public final OsSharedRealm sharedRealm;
    private boolean closed;


    public BaseRealm( OsSharedRealm sharedRealm )
    {
        this.sharedRealm = sharedRealm;
        this.configuration = sharedRealm.configuration;
    }


    // Fails on an instance that was closed.
    public void checkIfValid( )
    {
        if( closed )
            throw new IllegalStateException( "This Realm instance has already been closed." );
    }


    // Closes this instance only; the store and the rows read from it stay usable.
    public void close( )
    {
        closed = true;
    }
}
