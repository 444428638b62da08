/*
 * Gson holder that reads the integer success key into re_start.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Polling {

    @SerializedName("success")
    public int re_start;

}
