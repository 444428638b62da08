/*
 * Gson holder for a genre's id and name.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("genre_id")
    public String genreId;
    @SerializedName("genre_name")
    public String genreName;

}
