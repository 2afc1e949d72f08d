// Stands in for Realm (io.realm.internal.RealmProxyMediator): names the table of each model class.
package io.realm.internal;

public class RealmProxyMediator
{
    // The class's simple name; Table.b(String) turns it into the table name.
    public String a( Class<?> clazz )
    {
        return clazz.getSimpleName( );
    }
}
