/*
 * Gson holder for a single string read from tv_code.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Code {

    @SerializedName("tv_code")
    public String tvCode;

}
