// Stands in for Realm (io.realm.internal.TableQuery): a query over one table; the app's queries take
// every row.
package io.realm.internal;

public class TableQuery
{
    public final Table table;


    public TableQuery( OsSharedRealm context, Table table, long query )
    {
        this.table = table;
    }
}
