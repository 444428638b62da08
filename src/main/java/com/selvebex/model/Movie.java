/*
 * Gson holder for one movie. It carries its details, play URLs in three qualities, a trailer URL,
 * access and upcoming flags, up to three subtitle url/language pairs, and lists of actors,
 * directors, genres and related movies.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Movie {

    /**
     * Ids, duration, views and ratings all arrive as strings.
     */
    @SerializedName("movie_id")
    public String movieId;
    @SerializedName("movie_title")
    public String movieTitle;
    @SerializedName("movie_image")
    public String movieImage;
    @SerializedName("movie_poster")
    public String moviePoster;
    @SerializedName("movie_duration")
    public String movieDuration;
    @SerializedName("views")
    public String movieView;
    @SerializedName("description")
    public String movieDescription;
    @SerializedName("release_date")
    public String movieReleaseDate;
    @SerializedName("content_rating")
    public String movieContentRating;
    @SerializedName("imdb_rating")
    public String movieImdbRating;
    /**
     * The boolean flags start false and keep that value when their key is missing.
     */
    @SerializedName("in_watchlist")
    public boolean isWatchList = false;
    @SerializedName("subtitle_on_off")
    public boolean isSubTitle = false;
    @SerializedName("video_url")
    public String movieUrl;
    @SerializedName("video_type")
    public String movieType;
    @SerializedName("video_quality")
    public boolean isQuality = false;
    @SerializedName("video_url_480")
    public String quality480;
    @SerializedName("video_url_720")
    public String quality720;
    @SerializedName("video_url_1080")
    public String quality1080;
    /**
     * Home's upcoming_movies list holds Movie objects too, and this flag is read from the reply,
     * not set from that list.
     */
    @SerializedName("upcoming")
    public boolean isUpcoming = false;
    @SerializedName("language_name")
    public String movieLanguage;
    /**
     * Access is the raw string sent, and the trailer URL may be null.
     */
    @SerializedName("movie_access")
    public String movieAccess;
    @SerializedName("movies_trailer_url")
    public String movieTrailer;

    /**
     * Subtitles come as three fixed url/language pairs numbered 1 to 3; any pair may stay null.
     */
    @SerializedName("subtitle_url1")
    public String subTitleUrl1;

    @SerializedName("subtitle_language1")
    public String subTitleLanguage1;

    @SerializedName("subtitle_url2")
    public String subTitleUrl2;

    @SerializedName("subtitle_language2")
    public String subTitleLanguage2;

    @SerializedName("subtitle_url3")
    public String subTitleUrl3;

    @SerializedName("subtitle_language3")
    public String subTitleLanguage3;

    // Actor list
    @SerializedName("actor_list")
    public ArrayList<Cast> actorList = new ArrayList<>();

    // Director list
    @SerializedName("director_list")
    public ArrayList<Cast> directorList = new ArrayList<>();

    // Genre list
    @SerializedName("genre_list")
    public ArrayList<Genre> genreList = new ArrayList<>();

    // Similar movie list
    @SerializedName("related_movies")
    public ArrayList<Movie> similarMovieList = new ArrayList<>();

}
