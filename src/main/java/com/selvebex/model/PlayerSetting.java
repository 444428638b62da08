/*
 * Plain container for player options. It is Serializable and its lists hold Serializable
 * QualitySubtitle items, so the whole object can go into an Intent extra or Bundle. The lists stay
 * null until their setters run, and the flags start false.
 */
package com.selvebex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerSetting implements Serializable {

    public ArrayList<QualitySubtitle> listQuality;
    public ArrayList<QualitySubtitle> listSubtitle;

    public boolean isQuality = false;
    public boolean isSubtitle = false;
    public boolean isTrailer = false;

    public String trailerUrl;

    public PlayerSetting() {
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setListQuality(ArrayList<QualitySubtitle> listQuality) {
        this.listQuality = listQuality;
    }

    public void setListSubtitle(ArrayList<QualitySubtitle> listSubtitle) {
        this.listSubtitle = listSubtitle;
    }
}
