/*
 * Gson holder for one live TV category: its id, its name and the Tv channels under livetv_list.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryTv {

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("livetv_list")
    public ArrayList<Tv> tvList = new ArrayList<>();

}
