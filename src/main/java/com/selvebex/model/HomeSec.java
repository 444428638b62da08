/*
 * Gson holder for one home section: id, title and type strings, plus the HomeContent items under
 * home_content.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeSec {

    @SerializedName("home_id")
    public String homeId;

    @SerializedName("home_title")
    public String homeTitle;

    @SerializedName("home_type")
    public String homeType;

    @SerializedName("home_content")
    public ArrayList<HomeContent> contentList = new ArrayList<>();

}
