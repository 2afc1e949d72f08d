// Stands in for Realm (io.realm.internal.RealmProxyMediator): names the table of each model class.
package io.realm.internal;

public class RealmProxyMediator
{
    // The class's simple name; Table.getTableNameForClass(String) turns it into the table name.
    public String getSimpleClassName( Class<?> clazz )
    {
        return clazz.getSimpleName( );
    }
}
