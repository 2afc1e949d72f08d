/*
 * Glide request manager that hands out AppRequestBuilder objects and stores its default options as
 * AppRequestOptions. as is the single place where builders are created. asDrawable, load and
 * loadDrawable all pass through it, and asBitmap reaches it through the RequestManager
 * implementation, which is why asBitmap's result can be cast.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder made here is an AppRequestBuilder built from this manager's glide and context.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public AppRequestBuilder<Drawable> loadDrawable(String string) {
        // Same chain as load(String), under a name that states the Drawable target.
        return asDrawable().load(string);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // lifecycle drives when this manager's requests pause and resume; treeNode links it to
        // child managers.
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Other option types are merged into a new AppRequestOptions, so super always
            // receives an AppRequestOptions.
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

}
