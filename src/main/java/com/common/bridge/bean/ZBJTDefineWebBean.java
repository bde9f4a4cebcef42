/*
 * Stores page display switches as ints, where 0 hides an element and 1 shows it. navigationBar,
 * statusBar and shareBtn default to 1, so a bean whose fields are never set shows all three. slide
 * defaults to 0.
 */
package com.common.bridge.bean;

import java.io.Serializable;

public class ZBJTDefineWebBean implements Serializable {

    private int slide;
    /**
     * 0为隐藏，1为显示
     */
    private int navigationBar = 1;
    /**
     * 0为隐藏，1为显示
     */
    private int statusBar = 1;
    /**
     * 0为隐藏，1为显示
     */
    private int shareBtn = 1;

    public int getNavigationBar() {
        return navigationBar;
    }

    public int getShareBtn() {
        return shareBtn;
    }

    public int getSlide() {
        return slide;
    }

    public int getStatusBar() {
        return statusBar;
    }

    public void setNavigationBar(int navigationBar) {
        this.navigationBar = navigationBar;
    }

    public void setShareBtn(int shareBtn) {
        this.shareBtn = shareBtn;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    public void setStatusBar(int statusBar) {
        this.statusBar = statusBar;
    }
}
