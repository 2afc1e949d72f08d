// Stands in for Realm (io.realm.RealmObject): base of the stored model classes. It declares no fields
// and no getters, since the models are also parsed by Gson and define getters of their own.
package io.realm;

public class RealmObject implements RealmModel
{
    // Deletes this row from the default store.
    public void deleteFromRealm( )
    {
        Realm.getDefaultInstance( ).schema.getTable( getClass( ) ).remove( this );
    }
}
