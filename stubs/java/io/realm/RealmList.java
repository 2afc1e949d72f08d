// Stands in for Realm (io.realm.RealmList): a list of model objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E>
{
}
