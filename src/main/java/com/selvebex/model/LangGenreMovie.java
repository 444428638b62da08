/*
 * Gson holder for one group read from lang_gen_id and lang_gen_name, with its movies under
 * movie_list.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LangGenreMovie {

    @SerializedName("lang_gen_id")
    public String langGenreId;

    @SerializedName("lang_gen_name")
    public String langGenreName;

    @SerializedName("movie_list")
    public ArrayList<Movie> movieList = new ArrayList<>();

}
