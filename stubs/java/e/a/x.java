// Stands in for Realm (io.realm.RealmModel): marks a class whose objects can be stored.
package e.a;

public interface x
{
}
