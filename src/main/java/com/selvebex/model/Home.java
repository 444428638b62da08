/*
 * Gson holder for the home screen reply: slider items, recently watched entries, upcoming movies
 * and series, and the titled sections, each list empty when its key is absent.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Home {

    @SerializedName("slider")
    public ArrayList<Slider> sliderList = new ArrayList<>();

    @SerializedName("recently_watched")
    public ArrayList<Recent> recentlyWatchedList = new ArrayList<>();

    @SerializedName("upcoming_movies")
    public ArrayList<Movie> upComingMovieList = new ArrayList<>();

    @SerializedName("upcoming_series")
    public ArrayList<Show> upComingShowList = new ArrayList<>();

    @SerializedName("home_sections")
    public ArrayList<HomeSec> homeSecList = new ArrayList<>();
}
