/*
 * Gson holder for one season: its id, its name and its episodes.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Season {

    /**
     * The id starts as an empty string, not null, when season_id is absent.
     */
    @SerializedName("season_id")
    public String seasonId = "";
    @SerializedName("season_name")
    public String seasonName;
    @SerializedName("episode_list")
    public ArrayList<Episode> episodeList = new ArrayList<>();

}
