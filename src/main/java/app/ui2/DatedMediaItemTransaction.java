package app.ui2;

import app.model.DatedMediaItem;

/**
 * Transaction callback that calls y() on the dated item captured at construction.
 */
public final class DatedMediaItemTransaction implements e.a.q.a {

    public final DatedMediaItem item;

    public DatedMediaItemTransaction(DatedMediaItem item) {
        this.item = item;
    }

    @Override
    public void a(e.a.q realm) {
        item.y();
    }
}
