/*
 * Gson holder for one cast member read from the ad_* keys; isActor defaults to false.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Cast {

    @SerializedName("ad_id")
    public String castId;
    @SerializedName("ad_name")
    public String castName;
    @SerializedName("ad_image")
    public String castImage;
    public boolean isActor = false;  // false for Director

}
