// Stands in for Realm (io.realm.internal.sync.SubscriptionAction): the subscription a query asks for.
package io.realm.internal.sync;

public class SubscriptionAction
{
    // No subscription (the only one the app uses).
    public static final SubscriptionAction NO_SUBSCRIPTION = new SubscriptionAction( null );

    // The subscription's name; null for none.
    public final String name;


    public SubscriptionAction( String name )
    {
        this.name = name;
    }
}
