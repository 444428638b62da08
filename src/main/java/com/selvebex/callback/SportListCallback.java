/*
 * Gson reads two lists from one response: sliders from "slider_list" and CategorySport entries
 * from "VIDEO_STREAMING_APP". Each stays empty when its key is missing.
 */
package com.selvebex.callback;

import com.selvebex.model.CategorySport;
import com.selvebex.model.Slider;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SportListCallback {

    @SerializedName("slider_list")
    public ArrayList<Slider> sliderList = new ArrayList<>();

    @SerializedName("VIDEO_STREAMING_APP")
    public ArrayList<CategorySport> categoryList = new ArrayList<>();
}
