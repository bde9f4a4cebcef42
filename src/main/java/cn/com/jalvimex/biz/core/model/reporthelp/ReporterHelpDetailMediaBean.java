/*
 * Serializable holder for one tip-off attachment. type tells how to read url, while cover_url and
 * duration only matter for a video. Every field defaults to 0 or null when not filled.
 */
package cn.com.jalvimex.biz.core.model.reporthelp;

import java.io.Serializable;

/**
 * An attachment of a tip-off: type 0 image, else video (cover_url is its poster).
 */
public class ReporterHelpDetailMediaBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private String url;
    private String cover_url;
    private long duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    /**
     * Read-only: there is no setter, so duration keeps the value it was filled with, 0 by default.
     * Its unit is not fixed in this class.
     */
    public long getDuration() {
        return duration;
    }
}
