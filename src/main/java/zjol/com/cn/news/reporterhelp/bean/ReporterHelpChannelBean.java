/*
 * Holds channel display settings: a focus picture mode number, whether focus images rotate, and a
 * target url, each stored and returned unchanged.
 */
package zjol.com.cn.news.reporterhelp.bean;

import java.io.Serializable;

public class ReporterHelpChannelBean implements Serializable {
    private static final long serialVersionUID = -4983497265732431168L;
    /**
     * 轮播图模式
     */
    private int focus_pic_mode;
    /**
     * 是否轮播
     */
    private boolean focus_carousel;
    /**
     * 跳转url
     */
    private String url;

    /**
     * Returns the mode as stored; no range is checked here, and an unset bean reports 0.
     */
    public int getFocus_pic_mode() {
        return focus_pic_mode;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFocus_carousel() {
        return focus_carousel;
    }

    public void setFocus_carousel(boolean focus_carousel) {
        this.focus_carousel = focus_carousel;
    }

    public void setFocus_pic_mode(int focus_pic_mode) {
        this.focus_pic_mode = focus_pic_mode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
