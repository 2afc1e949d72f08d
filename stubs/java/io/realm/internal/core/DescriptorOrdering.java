// Stands in for Realm (io.realm.internal.core.DescriptorOrdering): the ordering given to a query.
// The app's queries give none; sorting is done on the results (OrderedRealmCollectionImpl.sort(String, Sort)).
package io.realm.internal.core;

public class DescriptorOrdering
{
}
