// Stands in for Realm (io.realm.ImmutableRealmObjectSchema): the schema of one model class, with its table.
package e.a;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class g_2 extends a0
{
    public g_2( e.a.a realm, c0 schema, Table table, ColumnInfo columnInfo )
    {
        super( realm, schema, table, columnInfo );
    }
}
