package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.selvebex.util.GlideRequests;
import com.selvebex.util.MyAppGlideModule;

/**
 * What Glide looks up at its start, as its annotation processor would write it (the processor is
 * not run, since it would also write its own GlideRequests and GlideRequest over the app's): the
 * app's module, and request managers that are GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Each of the hooks below hands on to this one instance of the app's module.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * Glide creates this class by reflection through a constructor taking a Context, so the
     * signature has to stay even though the context goes unused.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide hands out is a GlideRequests, so the result of Glide.with
        // can be cast to it.
        return GlideRequests::new;
    }
}
