/*
 * Stores the login flag, the serialized user and the device-limit flag in the private "login"
 * preferences. It also exposes the single Application object through getInstance. logout reads the
 * user before clearing the flags, because getLoginInfo returns an empty user once isLogin is
 * false.
 */
package com.selvebex.stream;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvebex.model.User;
import com.selvebex.rest.RestAdapter;
import com.selvebex.util.API;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the login across restarts, in shared preferences.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    private static MyApplication instance;
    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("login", MODE_PRIVATE);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return preferences.getBoolean("isLogin", false);
    }

    public void setLogin(boolean isLogin) {
        // apply writes in the background, but the in-memory preferences show the new value at
        // once.
        preferences.edit().putBoolean("isLogin", isLogin).apply();
    }

    /**
     * The signed-in user; signed out, an empty user whose id and session name are "".
     */
    public User getLoginInfo() {
        String loginInfo = preferences.getString("loginInfo", null);
        // The stored user is read only while isLogin is true. After logout the old JSON stays
        // stored but is ignored, and isLogin true with no stored user still gives an empty User.
        return isLogin() && loginInfo != null ? new Gson().fromJson(loginInfo, User.class) : new User();
    }

    public void setLoginInfo(User user) {
        preferences.edit().putString("loginInfo", new Gson().toJson(user)).apply();
    }

    public boolean isDeviceLimit() {
        return preferences.getBoolean("isDeviceLimit", false);
    }

    public void setDeviceLimit(boolean isDeviceLimit) {
        preferences.edit().putBoolean("isDeviceLimit", isDeviceLimit).apply();
    }

    /**
     * Ends this device's session on the server and signs the app out at once, whatever the answer.
     */
    public void logout() {
        // This must come before setLogin(false). Afterwards getLoginInfo would return an empty
        // user, and the request would carry "" for both the id and the session name.
        User user = getLoginInfo();
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        jsObj.addProperty("user_id", user.userId);
        jsObj.addProperty("user_session_name", user.userSessionName);
        RestAdapter.createAPI().logout(API.toBase64(jsObj.toString())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
        // Both flags are cleared right after the request is queued, without waiting for its
        // answer.
        setLogin(false);
        setDeviceLimit(false);
    }
}
