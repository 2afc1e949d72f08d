// Stands in for Realm (io.realm.internal.SubscriptionAwareOsResults): results of a query with a
// subscription; without one they are the query's rows.
package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.sync.SubscriptionAction;

public class SubscriptionAwareOsResults
{
    public static OsResults createFromQuery( OsSharedRealm realm, TableQuery query, DescriptorOrdering ordering, SubscriptionAction subscription )
    {
        return OsResults.createFromQuery( realm, query, ordering );
    }
}
