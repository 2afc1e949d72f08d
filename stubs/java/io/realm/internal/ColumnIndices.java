// Stands in for Realm (io.realm.internal.ColumnIndices): the column info of each model class.
package io.realm.internal;

public class ColumnIndices
{
    public ColumnInfo getColumnInfo( Class<?> clazz )
    {
        return new ColumnInfo( );
    }
}
