// Stands in for Realm (io.realm.internal.ColumnInfo): column info of one model class; rows are kept as
// whole objects here, so it holds nothing.
package io.realm.internal;

public class ColumnInfo
{
}
