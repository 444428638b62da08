/*
 * Gson holder for search results split by kind: live TV, movies, shows and sports, each list empty
 * when its key is absent.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Search {

    @SerializedName("live_tv")
    public ArrayList<Tv> tvList = new ArrayList<>();

    @SerializedName("movies")
    public ArrayList<Movie> movieList = new ArrayList<>();

    @SerializedName("shows")
    public ArrayList<Show> showList = new ArrayList<>();

    @SerializedName("sports")
    public ArrayList<Sport> sportList = new ArrayList<>();
}
