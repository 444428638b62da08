/*
 * Holds the single Home object Gson reads from "VIDEO_STREAMING_APP".
 */
package com.selvebex.callback;

import com.selvebex.model.Home;
import com.google.gson.annotations.SerializedName;

public class HomeCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public Home home;
}
