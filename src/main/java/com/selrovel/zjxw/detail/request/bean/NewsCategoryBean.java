package com.selrovel.zjxw.detail.request.bean;

import java.io.Serializable;

/** Section header row (related services, subjects, news, replies) with its paddings in px. */
public class NewsCategoryBean implements Serializable {
    private String name;
    private int paddingTop;
    private int paddingBottom;

    public NewsCategoryBean(String name, int paddingTop, int paddingBottom) {
        this.name = name;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public String getName() {
        return name;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
