// Stands in for Realm (io.realm.RealmList): a list of model objects.
package e.a;

import java.util.ArrayList;

public class v<E> extends ArrayList<E>
{
}
