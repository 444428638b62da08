/*
 * Gson holder for one sport video. It has details, play URLs in three qualities, access, watchlist
 * and subtitle flags, up to three subtitle url/language pairs, and related sports.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Sport {

    /**
     * Ids, duration, views and date all arrive as strings.
     */
    @SerializedName("sport_id")
    public String sportId;
    @SerializedName("sport_title")
    public String sportTitle;
    @SerializedName("sport_image")
    public String sportImage;
    @SerializedName("sport_duration")
    public String sportDuration;
    /**
     * The category_name key fills sportCategory.
     */
    @SerializedName("category_name")
    public String sportCategory;
    @SerializedName("views")
    public String sportView;
    @SerializedName("description")
    public String sportDescription;
    @SerializedName("date")
    public String sportDate;
    /**
     * The boolean flags start false and keep that value when their key is missing.
     */
    @SerializedName("in_watchlist")
    public boolean isWatchList = false;
    @SerializedName("subtitle_on_off")
    public boolean isSubTitle = false;
    @SerializedName("video_url")
    public String sportUrl;
    @SerializedName("video_type")
    public String sportType;
    @SerializedName("video_quality")
    public boolean isQuality = false;
    /**
     * Each quality URL is its own field and may be null.
     */
    @SerializedName("video_url_480")
    public String quality480;
    @SerializedName("video_url_720")
    public String quality720;
    @SerializedName("video_url_1080")
    public String quality1080;

    @SerializedName("sport_access")
    public String sportAccess;

    /**
     * Subtitles come as three fixed url/language pairs; any pair may stay null.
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

    // Similar sport list
    @SerializedName("related_sports")
    public ArrayList<Sport> similarSportList = new ArrayList<>();

}
