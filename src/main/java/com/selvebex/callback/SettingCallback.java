/*
 * Gson fills this Page list from "VIDEO_STREAMING_APP"; a missing key leaves it empty.
 */
package com.selvebex.callback;

import com.selvebex.model.Page;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SettingCallback {

    @SerializedName("VIDEO_STREAMING_APP")
    public ArrayList<Page> pageList = new ArrayList<>();
}
