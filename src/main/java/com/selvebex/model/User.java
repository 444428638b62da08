/*
 * Gson holder for a user reply: the integer success key, user id, device limit flag, session name
 * and message.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("success")
    public int status;
    /**
     * The id and session name start empty, not null, when their keys are absent.
     */
    @SerializedName("user_id")
    public String userId = "";
    @SerializedName("device_limit_reached")
    public boolean isDeviceLimitReached = false;
    @SerializedName("user_session_name")
    public String userSessionName = "";

    @SerializedName("msg")
    public String userMsg;

}
