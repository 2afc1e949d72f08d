package app.ui2;

import app.model.MediaItem;

/**
 * Transaction callback that calls y() on the item captured at construction.
 */
public final class MediaItemTransaction implements e.a.q.a {

    public final MediaItem item;

    public MediaItemTransaction(MediaItem item) {
        this.item = item;
    }

    @Override
    public void a(e.a.q realm) {
        item.y();
    }

}
