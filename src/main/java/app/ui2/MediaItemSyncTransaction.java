package app.ui2;

import app.model.MediaItem;

import io.realm.Realm;

/**
 * Transaction callback that calls deleteFromRealm() on the item captured at construction.
 */
public final class MediaItemSyncTransaction implements Realm.Transaction {

    public final MediaItem item;

    public MediaItemSyncTransaction(MediaItem item) {
        this.item = item;
    }

    @Override
    public void execute(Realm realm) {
        item.deleteFromRealm();
    }

}
