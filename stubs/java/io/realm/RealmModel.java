// Stands in for Realm (io.realm.RealmModel): marks a class whose objects can be stored.
package io.realm;

public interface RealmModel
{
}
