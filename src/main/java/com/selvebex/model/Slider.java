/*
 * Gson holder for one slider banner: image, type, title, post id, and a description read from
 * lang_cat_name.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Slider {

    @SerializedName("slider_image")
    public String sliderImage;
    @SerializedName("slider_type")
    public String sliderType;
    @SerializedName("slider_title")
    public String sliderTitle;
    @SerializedName("lang_cat_name")
    public String sliderDesc;
    @SerializedName("slider_post_id")
    public String sliderPostId;
}
