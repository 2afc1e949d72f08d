// Stands in for Realm (io.realm.internal.sync.SubscriptionAction): the subscription a query asks for.
package e.a.s0.w;

public class a
{
    // No subscription (the only one the app uses).
    public static final a d = new a( null );

    // The subscription's name; null for none.
    public final String a;


    public a( String name )
    {
        this.a = name;
    }
}
