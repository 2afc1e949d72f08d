// Stands in for Realm (io.realm.Sort): the order of a sort.
package io.realm;

public enum Sort
{
    ASCENDING,
    DESCENDING
}
