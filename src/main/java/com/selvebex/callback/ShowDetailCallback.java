/*
 * Holds the Show that Gson reads from "VIDEO_STREAMING_APP".
 */
package com.selvebex.callback;

import com.selvebex.model.Show;
import com.google.gson.annotations.SerializedName;

public class ShowDetailCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public Show showDetail;
}
