// Stands in for Realm (io.realm.Realm): opens the shared in-memory store of the default
// configuration, runs transactions on it, stores rows.
package e.a;

import android.content.Context;

import io.realm.internal.ColumnIndices;
import io.realm.internal.OsSharedRealm;

public class q extends e.a.a
{
    // A write transaction (Realm.Transaction).
    public interface a
    {
        void a( q realm );
    }


    private static RealmConfiguration defaultConfiguration;

    // The schema: finds the table of each model class.
    public final c0 j_2;


    public q( OsSharedRealm realm )
    {
        super( realm );
        this.j_2 = new c0( this, new ColumnIndices( ) ) { };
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


    // A new instance over the default configuration's store (getDefaultInstance).
    public static synchronized q n( )
    {
        return new q( defaultConfiguration.store );
    }


    // Runs the transaction while holding the store, so no other thread reads or writes in between.
    public void a( q.a transaction )
    {
        c( );

        synchronized( e_4 )
        {
            transaction.a( this );
        }
    }


    // Stores the object itself; storing it again does not add it twice.
    public void a( x object )
    {
        j_2.b( object.getClass( ) ).add( object );
    }


    // Stores the object itself and returns it; storing it again does not add it twice.
    public <E extends x> E a( E object, i... flags )
    {
        j_2.b( object.getClass( ) ).add( object );
        return object;
    }
}
