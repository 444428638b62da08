/*
 * Serializable id, title and content triple filled by its constructor; PlayerSetting keeps lists
 * of these for quality and subtitle options.
 */
package com.selvebex.model;

import java.io.Serializable;

public class QualitySubtitle implements Serializable {

    public String qsId;
    public String qsTitle;
    public String qsContent;

    public QualitySubtitle(String qsId, String qsTitle, String qsContent) {
        this.qsId = qsId;
        this.qsTitle = qsTitle;
        this.qsContent = qsContent;
    }
}
