// Stands in for Realm (io.realm.Sort): the order of a sort.
package e.a;

public enum e0
{
    ASCENDING,
    DESCENDING
}
