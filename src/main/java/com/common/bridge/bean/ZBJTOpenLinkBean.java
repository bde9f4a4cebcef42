package com.common.bridge.bean;

import java.io.Serializable;

/**
 * Page request to open a link: type 1 in the app, 2 in the system browser, 3 in a dialog whose
 * width and height are fractions of the screen. closePageCount pages are closed afterwards.
 */
public class ZBJTOpenLinkBean implements Serializable {

    private String link;
    private int type;
    private int closePageCount;
    private double width;
    private double height;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClosePageCount() {
        return closePageCount;
    }

    public void setClosePageCount(int closePageCount) {
        this.closePageCount = closePageCount;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
