package app.ui2;

import app.model.DatedMediaItem;

import e.a.b0;
import e.a.x;

import io.realm.internal.OsResults;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.sync.SubscriptionAction;

public final class DatedMediaItemLoadTransaction implements e.a.q.a {

    @Override
    public void a(e.a.q realm) {
        realm.c();
        DescriptorOrdering descriptortOrdering = new DescriptorOrdering();

        // Stays null when DatedMediaItem is not an x; null is then passed to whichever results
        // builder runs.
        TableQuery query = null;
        final boolean isRealmModel = x.class.isAssignableFrom(DatedMediaItem.class);
        if (isRealmModel) {
            Table table = realm.j_2.a(DatedMediaItem.class).c;
            long ptr = table.nativeWhere(table.nativeTableRefPtr);
            query = new TableQuery(table.context, table, ptr);
        }

        realm.c();
        OsResults result;
        final SubscriptionAction value = SubscriptionAction.NO_SUBSCRIPTION;
        // SubscriptionAwareOsResults.createFromQuery is used only when NO_SUBSCRIPTION has a non-null name;
        // otherwise OsResults.createFromQuery builds the results.
        if (value.name != null) {
            result = SubscriptionAwareOsResults.createFromQuery(realm.e_4, query, descriptortOrdering, value);
        } else {
            result = OsResults.createFromQuery(realm.e_4, query, descriptortOrdering);
        }

        b0<DatedMediaItem> liveResults = new b0<>(realm, result, DatedMediaItem.class);
        liveResults.b();
        liveResults.a();
    }
}
