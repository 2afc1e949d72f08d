/*
 * Glide request builder whose overrides only narrow the return type, so option calls chained on it
 * keep returning AppRequestBuilder<TranscodeType>. Each override passes its argument to the
 * RequestBuilder method and casts the result. The cast holds because that result is this builder
 * or a clone of it, and a clone keeps its runtime class. AppRequestManager creates these builders,
 * and the class holds no state of its own.
 */
package app.ui2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;


public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Sets the string as the model through super.load.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class resourceClass) {
        // Picks the resource class Glide decodes into before the result is transcoded to
        // TranscodeType.
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.downsample(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object object) {
        // Same as the String overload, for any model object.
        return (AppRequestBuilder) super.load(object);
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are target sizes in pixels for the loaded resource.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder<TranscodeType> set(Option option, Object value) {
        // value should match the type the option expects; the raw Option parameter lets any pair
        // through at compile time.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        // The key becomes part of the cache key, so changing it makes Glide treat the same model
        // as a new entry.
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    /**
     * transcodeClass fixes the resource type this builder delivers; requestManager ties the
     * request to the manager that made it.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener requestListener) {
        // A null listener is ignored; the list is created on the first non-null one, and repeats are
        // appended again.
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    /**
     * Covariant apply, placeholder and error so callers keep AppRequestBuilder<TranscodeType>.
     */
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder) super.error(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Returns a copy whose later option changes leave this builder untouched; Object.clone
        // keeps the AppRequestBuilder class, so the cast holds.
        return (AppRequestBuilder) super.clone();
    }

}
