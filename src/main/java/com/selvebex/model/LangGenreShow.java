/*
 * Gson holder for one group read from lang_gen_id and lang_gen_name, with its shows under
 * shows_list.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LangGenreShow {

    @SerializedName("lang_gen_id")
    public String langGenreId;

    @SerializedName("lang_gen_name")
    public String langGenreName;

    @SerializedName("shows_list")
    public ArrayList<Show> showList = new ArrayList<>();

}
