/*
 * Gson holder for a cast member's profile. It uses the same ad_id, ad_name and ad_image keys as
 * Cast, adds birth date, birthplace and bio, and lists the related movies and shows.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CastDetail {

    @SerializedName("ad_id")
    public String castId;
    @SerializedName("ad_name")
    public String castName;
    @SerializedName("ad_image")
    public String castImage;
    /**
     * The birth date is kept as the raw string sent; nothing here parses it.
     */
    @SerializedName("ad_birthdate")
    public String castBirthDate;
    @SerializedName("ad_place_of_birth")
    public String castPlaceOfBirth;
    /**
     * The two lists start empty, so a reply without movies or shows leaves them empty rather than
     * null.
     */
    @SerializedName("ad_bio")
    public String castBio;

    // Related Movie
    @SerializedName("movies")
    public ArrayList<Movie> movieList = new ArrayList<>();

    // Related Show
    @SerializedName("shows")
    public ArrayList<Show> showList = new ArrayList<>();

}
