// Stands in for Realm (io.realm.internal.RealmObjectProxy): a generated proxy class; none exist here.
package io.realm.internal;

public interface RealmObjectProxy
{
    void realm$injectObjectContext( );
}
