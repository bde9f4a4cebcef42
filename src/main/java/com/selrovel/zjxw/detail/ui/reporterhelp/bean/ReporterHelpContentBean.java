/*
 * Wraps a single string of content for one text row; it is Serializable so it can travel in a
 * Bundle or Intent.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.bean;

import java.io.Serializable;

/** Text row of a report page. */
public class ReporterHelpContentBean implements Serializable {
    private String content;

    public ReporterHelpContentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
