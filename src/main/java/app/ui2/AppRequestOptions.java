/*
 * Final Glide RequestOptions subclass whose overrides only narrow the return type to
 * AppRequestOptions, so chained option calls keep that type. AppRequestManager wraps other option
 * objects in one of these before storing them. Each override casts the result of the
 * RequestOptions method, which is this object or a clone of it.
 */
package app.ui2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions clone() {
        // Object.clone preserves the runtime class, so the copy is an AppRequestOptions and the
        // cast cannot fail.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions lock() {
        // Locks and returns this object itself, so no copy is made here.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions error(int errorId) {
        // errorId is a resource id that is shown when the load fails.
        return (AppRequestOptions) super.error(errorId);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public AppRequestOptions placeholder(int placeholderId) {
        // placeholderId is a resource id that is shown while the load runs.
        return (AppRequestOptions) super.placeholder(placeholderId);
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions transform(Transformation transformation) {
        // super applies it as a required transformation.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        // Values set in options replace the same settings here; settings that options leaves unset
        // keep their current values.
        return (AppRequestOptions) super.apply(options);
    }

}
