package e.a;

import io.realm.internal.OsSharedRealm;

public class b_2 implements OsSharedRealm.InitializationCallback
{
    public final q.a a;
    public final a b;


    public b_2(a realm, q.a callback)
    {
        this.b = realm;
        this.a = callback;
    }


    @Override
    public void onInit( OsSharedRealm realm )
    {
        // Each init wraps the given shared realm in a fresh q and hands it to the callback.
        q r = new q( realm );
        this.a.a( r );
    }
}
