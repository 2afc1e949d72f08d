// Stands in for Realm (io.realm.internal.SubscriptionAwareOsResults): results of a query with a
// subscription; without one they are the query's rows.
package e.a.s0;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class r
{
    public static OsResults a( OsSharedRealm realm, TableQuery query, DescriptorOrdering ordering, e.a.s0.w.a subscription )
    {
        return OsResults.a( realm, query, ordering );
    }
}
