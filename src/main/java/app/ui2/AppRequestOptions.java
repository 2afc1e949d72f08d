package app.ui2;

/**
 * Overrides cast the superclass result to AppRequestOptions; a result of any other type makes the
 * cast throw ClassCastException.
 */
public final class AppRequestOptions extends d.c.a.s.e_2 implements Cloneable {

    @Override
    public d.c.a.s.a a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public d.c.a.s.a b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public d.c.a.s.a clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public d.c.a.s.a d() {
        // Sets u and returns this object itself without calling super, so no copy is made here.
        u = true;
        return this;
    }

    @Override
    public d.c.a.s.a e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public d.c.a.s.a f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public d.c.a.s.a g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public d.c.a.s.a a(Class resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public d.c.a.s.a b(int errorId) {
        return (AppRequestOptions) super.b(errorId);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.n.k diskCacheStrategy) {
        return (AppRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public d.c.a.s.a b(boolean b) {
        return (AppRequestOptions) super.b(b);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.p.c.m transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public d.c.a.s.a a(int placeholderId) {
        return (AppRequestOptions) super.a(placeholderId);
    }

    @Override
    public d.c.a.s.a a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public d.c.a.s.a a(d.c.a.g_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.g_2 option, Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.f_2 key) {
        return (AppRequestOptions) super.a(key);
    }

    @Override
    public d.c.a.s.a a(boolean b) {
        return (AppRequestOptions) super.a(b);
    }

    @Override
    public d.c.a.s.a a(d.c.a.o.l compressionFormat) {
        // Delegates to the two-argument a with true as the second value.
        return (AppRequestOptions) a(compressionFormat, true);
    }

    /**
     * Returns AppRequestOptions directly, so AppRequestManager can merge foreign options into a
     * fresh instance.
     */
    @Override
    public AppRequestOptions a(d.c.a.s.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

}
