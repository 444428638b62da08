/*
 * Gson holder for one football match: two team names and logos, league name and logo, a banner,
 * access and status strings, date and time, a description, and up to three stream URLs that share
 * one url_type.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Football {

    @SerializedName("match_id")
    public String matchId;

    @SerializedName("team1_name")
    public String teamOneName;

    @SerializedName("team2_name")
    public String teamTwoName;

    @SerializedName("team1_logo")
    public String teamOneLogo;

    @SerializedName("team2_logo")
    public String teamTwoLogo;

    @SerializedName("banner")
    public String banner;

    @SerializedName("league_name")
    public String leagueName;

    @SerializedName("league_logo")
    public String leagueLogo;

    @SerializedName("access")
    public String access;

    @SerializedName("status")
    public String status;

    /**
     * Date and time arrive as separate strings; nothing here joins or parses them.
     */
    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    @SerializedName("description")
    public String description;

    @SerializedName("url_type")
    public String urlType;

    /**
     * The three URLs are independent fields, and any that the reply omits stays null.
     */
    @SerializedName("url1")
    public String url1;

    @SerializedName("url2")
    public String url2;

    @SerializedName("url3")
    public String url3;


}
