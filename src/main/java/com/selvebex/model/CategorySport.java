/*
 * Gson holder for one sport category: its name, its id and the Sport items under sports_list.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategorySport {

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("sports_list")
    public ArrayList<Sport> sportList = new ArrayList<>();

}
