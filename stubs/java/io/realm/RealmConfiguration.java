// Stands in for Realm (io.realm.RealmConfiguration): names a store and owns it, in memory.
package io.realm;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration
{
    public final String name;
    // Names the table of each model class.
    public final RealmProxyMediator schemaMediator = new RealmProxyMediator( );
    // The store every instance opened with this configuration shares.
    final OsSharedRealm store = new OsSharedRealm( this );


    RealmConfiguration( String name )
    {
        this.name = name;
    }


    public static class Builder
    {
        private String name;


        public Builder name( String name )
        {
            this.name = name;
            return this;
        }


        // The store lives in memory and never holds data of an older schema, so there is nothing
        // to delete.
        public Builder deleteRealmIfMigrationNeeded( )
        {
            return this;
        }


        public RealmConfiguration build( )
        {
            return new RealmConfiguration( name );
        }
    }
}
