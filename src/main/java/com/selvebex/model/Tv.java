/*
 * Gson holder for one live TV channel: id, title, logo, up to three stream URLs sharing
 * tv_url_type, access, category, views, description, a watchlist flag and related channels.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tv {

    /**
     * TvFragment passes this id to TvDetailActivity under the Id extra.
     */
    @SerializedName("tv_id")
    public String tvId;

    @SerializedName("tv_title")
    public String tvTitle;

    @SerializedName("tv_logo")
    public String tvImage;

    /**
     * The three URLs are separate fields, and any that the reply omits stays null.
     */
    @SerializedName("tv_url")
    public String tvURL;

    @SerializedName("tv_url2")
    public String tvURL2;

    @SerializedName("tv_url3")
    public String tvURL3;

    @SerializedName("tv_access")
    public String tvAccess;

    @SerializedName("category_name")
    public String tvCategory;

    @SerializedName("views")
    public String tvView;

    @SerializedName("description")
    public String tvDescription;

    @SerializedName("tv_url_type")
    public String tvType;

    /**
     * The flag stays false when in_watchlist is absent.
     */
    @SerializedName("in_watchlist")
    public boolean isWatchList = false;

    // Similar tv list
    @SerializedName("related_live_tv")
    public ArrayList<Tv> similarTvList = new ArrayList<>();

}
