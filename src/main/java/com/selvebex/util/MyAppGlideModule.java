package com.selvebex.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import net.codecision.glidebarcode.BarcodeModelLoader;
import net.codecision.glidebarcode.model.Barcode;

/**
 * The app's Glide module: lets Glide load a Barcode, as the login screen's QR code.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend places this loader ahead of any other registered for Barcode, so Glide tries it
        // first when turning a Barcode into a Bitmap.
        registry.prepend(Barcode.class, Bitmap.class, new BarcodeModelLoader.Factory());
    }
}
