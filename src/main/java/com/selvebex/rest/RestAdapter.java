package com.selvebex.rest;

import android.os.Handler;
import android.os.Looper;

import com.selvebex.stream.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    /**
     * The JVM system property that points the app at another server than BuildConfig.SERVER_URL,
     * such as the stand-in in stubs/.
     */
    public static final String SERVER_PROPERTY = "server.url";

    /**
     * Builds a new Retrofit and interface on each call and reads the server property each time, so
     * a changed property takes effect on the next call. Retrofit rejects a base URL whose path
     * does not end in "/".
     */
    public static ApiInterface createAPI() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, BuildConfig.SERVER_URL))
                // callbacks reach the screens on the main thread on every host
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
