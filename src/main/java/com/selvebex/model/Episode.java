/*
 * Gson holder for one episode. It carries the episode's own details and play URLs, the series,
 * season and language it belongs to, up to three subtitle tracks, and lists of actors, directors,
 * genres and related episodes.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Episode {

    /**
     * Ids, ratings, duration and views all arrive as strings, so any numeric use needs parsing by
     * the caller.
     */
    @SerializedName("episode_id")
    public String episodeId;
    @SerializedName("episode_title")
    public String episodeTitle;
    @SerializedName("episode_image")
    public String episodeImage;
    @SerializedName("description")
    public String episodeDescription;
    @SerializedName("release_date")
    public String episodeReleaseDate;
    @SerializedName("imdb_rating")
    public String episodeImdbRating;
    @SerializedName("duration")
    public String episodeDuration;
    @SerializedName("views")
    public String episodeView;
    /**
     * The boolean flags start false and keep that value when the reply leaves their key out.
     */
    @SerializedName("in_watchlist")
    public boolean isWatchList = false;
    @SerializedName("subtitle_on_off")
    public boolean isSubTitle = false;
    @SerializedName("video_url")
    public String episodeUrl;
    @SerializedName("video_type")
    public String episodeType;
    @SerializedName("video_quality")
    public boolean isQuality = false;
    /**
     * The 480, 720 and 1080 URLs sit beside the main video_url as separate fields; any of them may
     * be null.
     */
    @SerializedName("video_url_480")
    public String quality480;
    @SerializedName("video_url_720")
    public String quality720;
    @SerializedName("video_url_1080")
    public String quality1080;
    /**
     * The series_* keys fill fields named after shows, so showId holds the series_id value.
     */
    @SerializedName("series_id")
    public String showId;
    @SerializedName("series_name")
    public String showName;
    @SerializedName("series_content_rating")
    public String showContentRating;
    @SerializedName("language_name")
    public String showLanguage;
    @SerializedName("season_name")
    public String seasonName;
    @SerializedName("season_trailer_url")
    public String seasonTrailer;
    /**
     * Access is kept as the raw string sent.
     */
    @SerializedName("video_access")
    public String episodeAccess;

    /**
     * Subtitles come as three fixed url/language pairs numbered 1 to 3, not as a list; a pair
     * whose keys are absent stays null.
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

    // Episode list
    @SerializedName("related_episodes")
    public ArrayList<Episode> moreEpisodeList = new ArrayList<>();

}
