/*
 * Gson holder for one item in a home section. It has video fields (id, image, title, type) and
 * match fields (two teams with logos, league, date, time, status), all strings, and any whose key
 * is absent stays null.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class HomeContent {

    @SerializedName("video_id")
    public String videoId;
    @SerializedName("video_image")
    public String videoImage;
    @SerializedName("video_title")
    public String videoTitle;
    @SerializedName("video_type")
    public String videoType;
    @SerializedName("team1_name")
    public String teamOneName;
    @SerializedName("team2_name")
    public String teamTwoName;
    @SerializedName("team1_logo")
    public String teamOneLogo;
    @SerializedName("team2_logo")
    public String teamTwoLogo;
    @SerializedName("league_name")
    public String leagueName;
    @SerializedName("league_logo")
    public String leagueLogo;
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    @SerializedName("status")
    public String status;
}
