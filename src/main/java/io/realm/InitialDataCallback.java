package io.realm;

import io.realm.internal.OsSharedRealm;

public class InitialDataCallback implements OsSharedRealm.InitializationCallback
{
    public final Realm.Transaction initialDataTransaction;
    public final BaseRealm realm;


    public InitialDataCallback(BaseRealm realm, Realm.Transaction callback)
    {
        this.realm = realm;
        this.initialDataTransaction = callback;
    }


    @Override
    public void onInit( OsSharedRealm realm )
    {
        // Each init wraps the given shared realm in a fresh Realm and hands it to the callback.
        Realm r = new Realm( realm );
        this.initialDataTransaction.execute( r );
    }
}
