/*
 * Gson reads the Movie from "VIDEO_STREAMING_APP" and "user_plan_status" into isPurchased, which
 * stays false if absent.
 */
package com.selvebex.callback;

import com.selvebex.model.Movie;
import com.google.gson.annotations.SerializedName;

public class MovieDetailCallback {

    @SerializedName("user_plan_status")
    public boolean isPurchased = false;

    @SerializedName("VIDEO_STREAMING_APP")
    public Movie movieDetail;
}
