/*
 * Plain serializable record: two int offsets, the link's text and URL, and an int type; no method
 * here checks that start is below end or inside the comment.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * A link range inside a comment: [start, end) of the text, with the url it opens.
 */
public class CommentLinkBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int start;
    /**
     * Exclusive end, so the span length is end minus start: start 4 and end 9 cover five
     * characters, indices 4 to 8.
     */
    private int end;
    private String text;
    private String url;
    /**
     * Defaults to 0 when unset.
     */
    private int type;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
