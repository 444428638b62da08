/*
 * Gson holder for one series: name, title, language, description, poster and two ratings, with
 * seasons that each hold episodes, plus actors, directors, genres and related shows.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Show {

    /**
     * Each list below starts empty when its key is absent.
     */
    @SerializedName("show_id")
    public String showId;
    @SerializedName("show_name")
    public String showName;
    @SerializedName("show_lang")
    public String showLanguage;
    @SerializedName("show_title")
    public String showTitle;
    /**
     * The show_info key fills showDescription.
     */
    @SerializedName("show_info")
    public String showDescription;
    @SerializedName("show_poster")
    public String showPoster;
    @SerializedName("content_rating")
    public String showContentRating;
    /**
     * Ratings stay strings as sent.
     */
    @SerializedName("imdb_rating")
    public String showImdbRating;

    // Season list
    @SerializedName("season_list")
    public ArrayList<Season> seasonList = new ArrayList<>();

    // Actor list
    @SerializedName("actor_list")
    public ArrayList<Cast> actorList = new ArrayList<>();

    // Director list
    @SerializedName("director_list")
    public ArrayList<Cast> directorList = new ArrayList<>();

    // Genre list
    @SerializedName("genre_list")
    public ArrayList<Genre> genreList = new ArrayList<>();

    // Similar show list
    @SerializedName("related_shows")
    public ArrayList<Show> similarShowList = new ArrayList<>();

}
