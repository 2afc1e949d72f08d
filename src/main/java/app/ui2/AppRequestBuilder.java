package app.ui2;

import android.content.Context;

import java.util.ArrayList;

/**
 * Builder whose overrides cast superclass results back to AppRequestBuilder; the cast throws
 * ClassCastException if a result is of another type.
 */
public class AppRequestBuilder<TranscodeType> extends d.c.a.j<TranscodeType> implements Cloneable {

    /**
     * Stores the string as G and sets J without calling super; returns this same builder.
     */
    @Override
    public d.c.a.j a(String string) {
        G = string;
        J = true;
        return this;
    }

    @Override
    public d.c.a.s.a b() {
        return (AppRequestBuilder) super.b();
    }

    @Override
    public d.c.a.s.a e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    public d.c.a.s.a f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public d.c.a.s.a g() {
        return (AppRequestBuilder) super.g();
    }

    @Override
    public d.c.a.j a_5(d.c.a.s.a requestOptions) {
        return (AppRequestBuilder) super.a_5(requestOptions);
    }

    @Override
    public d.c.a.s.a b(int errorId) {
        return (AppRequestBuilder) super.b(errorId);
    }

    @Override
    public d.c.a.s.a a(d.c.a.s.a requestOptions) {
        // Goes through super.a_5, the same path as the a_5 override above.
        return (AppRequestBuilder) super.a_5(requestOptions);
    }

    @Override
    public d.c.a.s.a b(boolean b) {
        return (AppRequestBuilder) super.b(b);
    }

    @Override
    public d.c.a.s.a a(Class resourceClass) {
        return (AppRequestBuilder) super.a(resourceClass);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.n.k diskCacheStrategy) {
        return (AppRequestBuilder) super.a(diskCacheStrategy);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.p.c.m transformation) {
        return (AppRequestBuilder) super.a(transformation);
    }

    @Override
    public d.c.a.s.a a(int placeholderId) {
        return (AppRequestBuilder) super.a(placeholderId);
    }

    @Override
    public d.c.a.j a(Object object) {
        // Same as the String overload: any object goes into G and J is set.
        G = object;
        J = true;
        return this;
    }

    @Override
    public d.c.a.s.a a(int width, int height) {
        return (AppRequestBuilder) super.a(width, height);
    }

    @Override
    public d.c.a.s.a a(d.c.a.g_2 priority) {
        return (AppRequestBuilder) super.a(priority);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.g_2 option, Object value) {
        return (AppRequestBuilder) super.a(option, value);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.f_2 key) {
        return (AppRequestBuilder) super.a(key);
    }

    @Override
    public d.c.a.s.a a(boolean b) {
        return (AppRequestBuilder) super.a(b);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.l compressionFormat) {
        return (AppRequestBuilder) a(compressionFormat, true);
    }

    public AppRequestBuilder(d.c.a.c_2 glide, d.c.a.k requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public d.c.a.j a(d.c.a.s.d_2 requestListener) {
        // A null listener is ignored; H is created on the first non-null one, and repeats are
        // appended again.
        if (requestListener != null) {
            if (H == null) {
                H = new ArrayList<>();
            }
            H.add(requestListener);
        }
        return this;
    }

    /**
     * Typed wrappers for a_5, a(int) and b(int) so callers keep AppRequestBuilder<TranscodeType>.
     */
    public AppRequestBuilder<TranscodeType> apply(d.c.a.s.a<?> requestOptions) {
        return (AppRequestBuilder) super.a_5(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder) super.a(resourceId);
    }

    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder) super.b(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

}
