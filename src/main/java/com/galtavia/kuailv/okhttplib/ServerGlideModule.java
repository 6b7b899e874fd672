/*
 * Makes Glide load images from the same server as the app's other requests. It registers a loader
 * for GlideUrl-to-InputStream that rewrites each URL through HttpInfo.target and fetches it over
 * HTTP. When kuailv.server is unset, the URL passes through unchanged.
 */
package com.galtavia.kuailv.okhttplib;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Sends Glide's image requests where the app's other requests go (HttpInfo.target), so that the
 * server setting covers the pictures too. Registered in the manifest.
 */
public class ServerGlideModule implements GlideModule {

    /**
     * Glide's defaults are kept; only the components are changed.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Registering for GlideUrl and InputStream replaces the loader Glide would otherwise use
        // for network images.
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        return new HttpUrlFetcher(new GlideUrl(HttpInfo.target(model.toStringUrl())));
                    }
                };
            }

            // The factory holds no resources, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}
