/*
 * Gson holder pairing a device name with a user session name.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Device {

    @SerializedName("device_name")
    public String deviceName;

    @SerializedName("user_session_name")
    public String userSessionName;

}
