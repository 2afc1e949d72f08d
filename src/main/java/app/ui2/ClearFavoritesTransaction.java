/*
 * Removes every stored MediaItem row, that is, every favourite. execute first checks the realm,
 * then builds a native query over the MediaItem table and turns it into OsResults with no
 * ordering. It wraps those in RealmResults, loads them and deletes the whole set. Because
 * deleteAllFromRealm writes, execute has to run inside an open write transaction.
 */
package app.ui2;

import app.model.MediaItem;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.sync.SubscriptionAction;

public final class ClearFavoritesTransaction implements Realm.Transaction {

    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();
        // An empty DescriptorOrdering, so the results are neither sorted nor made distinct.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();

        // Stays null when MediaItem is not a RealmModel; that null then reaches whichever results
        // builder runs.
        TableQuery query = null;
        final boolean isRealmModel = RealmModel.class.isAssignableFrom(MediaItem.class);
        if (isRealmModel) {
            Table table =  realm.schema.getSchemaForClass(MediaItem.class).table;
            // The native table reference becomes a query handle with no conditions, so it matches
            // every MediaItem row.
            long ptr = table.nativeWhere(table.nativeTableRefPtr);
            query = new TableQuery(table.context, table, ptr);
        }

        // Validity is rechecked before realm.sharedRealm is handed to the results builder.
        realm.checkIfValid();
        OsResults result;
        final SubscriptionAction value = SubscriptionAction.NO_SUBSCRIPTION;
        // SubscriptionAwareOsResults.createFromQuery runs only when NO_SUBSCRIPTION has a non-null name;
        // otherwise OsResults.createFromQuery builds the results.
        if (value.name != null) {
            result = SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, descriptorOrdering, value);
        } else {
            result = OsResults.createFromQuery(realm.sharedRealm, query, descriptorOrdering);
        }

        RealmResults<MediaItem> liveResults = new RealmResults<>(realm, result, MediaItem.class);
        // Loading first makes sure the query has run, so the delete covers every matched row.
        liveResults.load();
        liveResults.deleteAllFromRealm();
    }

}
