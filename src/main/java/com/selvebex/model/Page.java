/*
 * Gson holder for one content page: id, title and body text from the page_* keys.
 */
package com.selvebex.model;

import com.google.gson.annotations.SerializedName;

public class Page {

    @SerializedName("page_id")
    public String pageId;
    @SerializedName("page_title")
    public String pageTitle;
    @SerializedName("page_content")
    public String pageContent;
}
