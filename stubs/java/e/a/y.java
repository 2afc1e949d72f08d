// Stands in for Realm (io.realm.RealmObject): base of the stored model classes. It declares no fields
// and no getters, since the models are also parsed by Gson and define short getters of their own.
package e.a;

public class y implements x
{
    // Deletes this row from the default store (deleteFromRealm).
    public void y( )
    {
        q.n( ).j_2.b( getClass( ) ).remove( this );
    }
}
