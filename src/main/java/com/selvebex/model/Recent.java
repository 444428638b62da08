/*
 * Gson holder for one recently watched entry: video id, thumbnail image, video type and episode
 * id.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Recent {

    @SerializedName("video_id")
    public String videoId;

    /**
     * The video_thumb_image key fills videoImage.
     */
    @SerializedName("video_thumb_image")
    public String videoImage;

    @SerializedName("video_type")
    public String videoType;

    @SerializedName("episode_id")
    public String episodeId;

}
