/*
 * Gson fills this Movie list from "VIDEO_STREAMING_APP"; a missing key leaves it empty.
 */
package com.selvebex.callback;

import com.selvebex.model.Movie;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieGridCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public ArrayList<Movie> movieList = new ArrayList<>();
}
