/*
 * Gson reads the Tv item from "VIDEO_STREAMING_APP" and "user_plan_status" into isPurchased, false
 * if absent.
 */
package com.selvebex.callback;

import com.selvebex.model.Tv;
import com.google.gson.annotations.SerializedName;

public class TvDetailCallback {

    @SerializedName("user_plan_status")
    public boolean isPurchased = false;

    @SerializedName("VIDEO_STREAMING_APP")
    public Tv tvDetail;
}
