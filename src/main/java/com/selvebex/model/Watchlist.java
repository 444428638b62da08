/*
 * Holds one watchlist entry as Gson reads it from JSON, with each field taking the value of the
 * snake_case key named in its annotation.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Watchlist {
    /**
     * The key is "id" in the JSON but is kept here as watchListId; a key absent from the response
     * leaves its field null.
     */
    @SerializedName("id")
    public String watchListId;
    @SerializedName("post_id")
    public String postId;
    @SerializedName("episode_id")
    public String episodeId;
    @SerializedName("post_type")
    public String postType;
    @SerializedName("post_image")
    public String postImage;
    @SerializedName("post_title")
    public String postTitle;
}
