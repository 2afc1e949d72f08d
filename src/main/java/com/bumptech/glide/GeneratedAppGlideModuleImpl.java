/*
 * Forwards Glide's module hooks to one GlideModuleApp made in the constructor. applyOptions,
 * registerComponents and isManifestParsingEnabled each pass straight through to it.
 * getRequestManagerFactory supplies the factory that makes AppRequestManager instances, which is
 * why casting Glide.with's result to AppRequestManager works.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.video.photo.downloader.twitter.bulk.utils.GlideModuleApp;

import app.ui2.AppRequestManager;

/**
 * What Glide's annotation processor generates from the app's @GlideModule GlideModuleApp, written by
 * hand. Glide finds it by name and builds every RequestManager through its factory, so Glide.with(...)
 * hands out AppRequestManager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One GlideModuleApp per instance, shared by all three forwarding overrides.
     */
    private final GlideModuleApp appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModuleApp();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // GlideModuleApp's answer decides whether Glide also reads modules declared in the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each call makes a new factory, and build passes its glide, lifecycle, tree node and
        // context unchanged to AppRequestManager.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
