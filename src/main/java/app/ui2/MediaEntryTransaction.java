package app.ui2;

import app.model.MediaEntry;

import io.realm.Realm;

/**
 * Transaction callback that calls deleteFromRealm() on the entry captured at construction.
 */
public final class MediaEntryTransaction implements Realm.Transaction {

    public final MediaEntry entry;

    public MediaEntryTransaction(MediaEntry entry) {
        this.entry = entry;
    }

    @Override
    public void execute(Realm realm) {
        entry.deleteFromRealm();
    }

}
