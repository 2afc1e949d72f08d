// Stands in for Realm (io.realm.ImmutableRealmObjectSchema): the schema of one model class, with its table.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class ImmutableRealmObjectSchema extends RealmObjectSchema
{
    public ImmutableRealmObjectSchema( BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo )
    {
        super( realm, schema, table, columnInfo );
    }
}
