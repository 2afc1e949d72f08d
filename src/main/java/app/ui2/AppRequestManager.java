package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class AppRequestManager extends d.c.a.k {

    @Override
    public d.c.a.j a(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder built from this manager's b and c_4.
        return new AppRequestBuilder<>(b, this, resourceClass, c_4);
    }

    @Override
    public d.c.a.j b() {
        return (AppRequestBuilder) a(Bitmap.class).a_5(d.c.a.k.m);
    }

    @Override
    public d.c.a.j c() {
        return (AppRequestBuilder) a(Drawable.class);
    }

    @Override
    public d.c.a.j a(String string) {
        return (AppRequestBuilder) c().a(string);
    }

    public AppRequestBuilder<Drawable> loadDrawable(String string) {
        return (AppRequestBuilder) c().a(string);
    }

    public AppRequestManager(d.c.a.c_2 glide, d.c.a.p.h_2 lifecycle, d.c.a.p.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a(d.c.a.s.e_2 options) {
        if (options instanceof AppRequestOptions) {
            super.a(options);
        } else {
            // Other option types are merged into a new AppRequestOptions, so super.a always
            // receives an AppRequestOptions.
            super.a(new AppRequestOptions().a(options));
        }
    }

}
