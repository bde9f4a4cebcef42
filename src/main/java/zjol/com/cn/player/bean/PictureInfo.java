/*
 * Pairs an image resource id with its width and height, and can be built empty or with all three
 * values at once.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class PictureInfo implements Serializable {
    private int picWidth;
    private int picHeight;
    private int resId;
    /**
     * Leaves all three values at 0, so a width-to-height ratio computed before the setters run
     * would divide by zero.
     */
    public PictureInfo() {
    }

    public int getPicHeight() {
        return picHeight;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getResId() {
        return resId;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * The order is resId, then width, then height. Swapping the two sizes still compiles, so
     * PictureInfo(id, 300, 200) describes a wide image and PictureInfo(id, 200, 300) a tall one.
     */
    public PictureInfo(int resId, int picWidth, int picHeight) {
        this.resId = resId;
        this.picWidth = picWidth;
        this.picHeight = picHeight;

    }

}
