// Stands in for Realm (io.realm.internal.RealmObjectProxy): a generated proxy class; none exist here.
package e.a.s0;

public interface n
{
    void x( );
}
