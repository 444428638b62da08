/*
 * Holds the Search result Gson reads from "VIDEO_STREAMING_APP".
 */
package com.selvebex.callback;

import com.selvebex.model.Search;
import com.google.gson.annotations.SerializedName;

public class SearchListCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public Search search;
}
