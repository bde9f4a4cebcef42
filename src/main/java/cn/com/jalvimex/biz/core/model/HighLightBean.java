/*
 * Serializable range marker: a content string and two int offsets, both 0 until set.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * A highlighted range [start, end) of content.
 */
public class HighLightBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;
    private int start;
    /**
     * Exclusive: start 2 and end 5 mark three characters, at indices 2, 3 and 4 of content.
     */
    private int end;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
}
