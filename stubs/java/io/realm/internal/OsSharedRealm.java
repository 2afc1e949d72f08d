// Stands in for Realm (io.realm.internal.OsSharedRealm): the in-memory store of one configuration,
// a table per model class. It is also the lock every read and write of its tables takes.
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class OsSharedRealm
{
    public interface InitializationCallback
    {
        void onInit( OsSharedRealm realm );
    }


    public final RealmConfiguration configuration;
    private final Map<String, Table> tables = new HashMap<>( );


    public OsSharedRealm( RealmConfiguration configuration )
    {
        this.configuration = configuration;
    }


    // The table of that name, made empty on first use.
    public synchronized Table getTable( String name )
    {
        Table table = tables.get( name );

        if( table == null )
        {
            table = new Table( this, tables.size( ) + 1 );
            tables.put( name, table );
        }

        return table;
    }
}
