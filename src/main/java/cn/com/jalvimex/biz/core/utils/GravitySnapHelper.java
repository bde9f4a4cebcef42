package cn.com.jalvimex.biz.core.utils;

/**
 * Snaps list items to a gravity (START, END, CENTER, TOP, BOTTOM); the library's helper.
 */
public class GravitySnapHelper extends com.github.rubensousa.gravitysnaphelper.GravitySnapHelper {
    public GravitySnapHelper(int gravity) {
        super(gravity);
    }
}
