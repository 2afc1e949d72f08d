/*
 * Clears the whole history by deleting every stored MediaEntry row. execute validates the realm,
 * derives a condition-free native query from the MediaEntry table and builds OsResults from it
 * with an empty ordering. Those results are loaded and then deleted in one call. It has to run as
 * part of a write transaction, since deleting rows writes to the realm.
 */
package app.ui2;

import app.model.MediaEntry;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.sync.SubscriptionAction;

public final class ClearHistoryTransaction implements Realm.Transaction {

    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();
        // No sort or distinct descriptors, so every row is kept.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();

        // Stays null when MediaEntry is not a RealmModel; that null then reaches whichever results
        // builder runs.
        TableQuery query = null;
        final boolean isRealmModel = RealmModel.class.isAssignableFrom(MediaEntry.class);
        if (isRealmModel) {
            Table table =  realm.schema.getSchemaForClass(MediaEntry.class).table;
            // nativeWhere yields a native query pointer over the MediaEntry table, and the
            // TableQuery built from it has no conditions.
            long ptr = table.nativeWhere(table.nativeTableRefPtr);
            query = new TableQuery(table.context, table, ptr);
        }

        // A second validity check comes before the shared realm is used.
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

        RealmResults<MediaEntry> liveResults = new RealmResults<>(realm, result, MediaEntry.class);
        // Evaluates the query if it has not run yet, so deleteAllFromRealm sees every MediaEntry
        // row.
        liveResults.load();
        liveResults.deleteAllFromRealm();
    }

}
