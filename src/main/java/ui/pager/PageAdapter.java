/*
 * Abstract base for pager adapters: subclasses supply the startUpdate, destroyItem and
 * finishUpdate update steps plus state restore, while this class holds the shared observer set.
 */
package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class PageAdapter {
    /**
     * One observable per adapter instance; being final, it is never replaced.
     */
    public final DataSetObservable observers = new DataSetObservable();

    public abstract void startUpdate(ViewGroup pager);

    public abstract void destroyItem(ViewGroup pager, int position, Object object);

    public abstract void finishUpdate(ViewGroup pager);

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public void registerObserver(final DataSetObserver observer) {
        synchronized (this) { }
    }
}
