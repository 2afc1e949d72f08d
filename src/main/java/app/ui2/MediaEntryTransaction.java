package app.ui2;

import app.model.MediaEntry;

/**
 * Transaction callback that calls y() on the entry captured at construction.
 */
public final class MediaEntryTransaction implements e.a.q.a {

    public final MediaEntry entry;

    public MediaEntryTransaction(MediaEntry entry) {
        this.entry = entry;
    }

    @Override
    public void a(e.a.q realm) {
        entry.y();
    }

}
