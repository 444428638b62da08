/*
 * Gson reads the Device list from "VIDEO_STREAMING_APP" and the boolean "success"; missing keys
 * leave an empty list and false.
 */
package com.selvebex.callback;

import com.selvebex.model.Device;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceListCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public ArrayList<Device> deviceList = new ArrayList<>();

    @SerializedName("success")
    public boolean isDeviceLimitReached = false;
}
