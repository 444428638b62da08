/*
 * Holds the CastDetail that Gson reads from the response's "VIDEO_STREAMING_APP" key.
 */
package com.selvebex.callback;

import com.selvebex.model.CastDetail;
import com.google.gson.annotations.SerializedName;

public class CastDetailCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public CastDetail castDetail;
}
