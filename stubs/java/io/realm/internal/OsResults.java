// Stands in for Realm (io.realm.internal.OsResults): the rows a query found, taken when it is built.
package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class OsResults
{
    // Handle of the query the rows came from.
    public final long nativePtr;
    // Whether the rows have been found; they are found when the results are built.
    public boolean loaded = true;
    // The table the rows are stored in; null for a results without a query.
    public final Table table;
    public final List<Object> rows;


    public OsResults( long query, Table table, List<Object> rows )
    {
        this.nativePtr = query;
        this.table = table;
        this.rows = rows;
    }


    // The rows of the query's table; none without a query.
    public static OsResults createFromQuery( OsSharedRealm realm, TableQuery query, DescriptorOrdering ordering )
    {
        if( query == null )
            return new OsResults( 0, null, new ArrayList<>( ) );

        return new OsResults( query.table.nativeTableRefPtr, query.table, query.table.rows( ) );
    }


    // The rows are found when the results are built, so nothing is left to evaluate.
    public static void nativeEvaluateQueryIfNeeded( long results, boolean wantsNotifications )
    {
    }


    // No change listeners are kept, so there is no one to notify.
    public void notifyChangeListeners( long results )
    {
    }
}
