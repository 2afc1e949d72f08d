/*
 * Registers an empty AppGlideModule so Glide's annotation processor generates the app's Glide API
 * with default options.
 */
package com.video.photo.downloader.twitter.bulk.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class GlideModuleApp extends AppGlideModule {
}
