// Stands in for Realm (io.realm.Realm): opens the shared in-memory store of the default
// configuration, runs transactions on it, stores rows.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnIndices;
import io.realm.internal.OsSharedRealm;

public class Realm extends BaseRealm
{
    // A write transaction.
    public interface Transaction
    {
        void execute( Realm realm );
    }


    private static RealmConfiguration defaultConfiguration;

    // The schema: finds the table of each model class.
    public final RealmSchema schema;


    public Realm( OsSharedRealm realm )
    {
        super( realm );
        this.schema = new RealmSchema( this, new ColumnIndices( ) ) { };
    }


    // Sets a default configuration until one is given.
    public static synchronized void init( Context context )
    {
        if( defaultConfiguration == null )
            defaultConfiguration = new RealmConfiguration.Builder( ).build( );
    }


    public static synchronized void setDefaultConfiguration( RealmConfiguration configuration )
    {
        defaultConfiguration = configuration;
    }


    // A new instance over the default configuration's store.
    public static synchronized Realm getDefaultInstance( )
    {
        return new Realm( defaultConfiguration.store );
    }


    // Runs the transaction while holding the store, so no other thread reads or writes in between.
    public void executeTransaction( Realm.Transaction transaction )
    {
        checkIfValid( );

        synchronized( sharedRealm )
        {
            transaction.execute( this );
        }
    }


    // Stores the object itself; storing it again does not add it twice.
    public void insertOrUpdate( RealmModel object )
    {
        schema.getTable( object.getClass( ) ).add( object );
    }


    // Stores the object itself and returns it; storing it again does not add it twice.
    public <E extends RealmModel> E copyToRealmOrUpdate( E object, ImportFlag... flags )
    {
        schema.getTable( object.getClass( ) ).add( object );
        return object;
    }
}
