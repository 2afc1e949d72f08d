package app.ui2;

import app.model.DatedMediaItem;

import io.realm.Realm;

/**
 * Transaction callback that calls deleteFromRealm() on the dated item captured at construction.
 */
public final class DatedMediaItemTransaction implements Realm.Transaction {

    public final DatedMediaItem item;

    public DatedMediaItemTransaction(DatedMediaItem item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        item.deleteFromRealm();
    }
}
