/*
 * Carries the data for a block that goes into a list: three separate article lists, a nested list
 * of article groups, two image URL strings, a carousel flag and an integer picture mode. Accessors
 * store and return values unchanged, and through InsertData it reports a fixed insert position.
 */
package zjol.com.cn.list.bean;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class RecommendArticleFocusBean implements InsertData, Serializable {
    private String bg_down_image_url;

    private String custom_bg_down_image_url;
    private List<ArticleBean> elements;
    private List<ArticleBean> elements2;
    private List<ArticleBean> elements3;
    private boolean focus_carousel;
    /**
     * Java's default 0 until set; the class gives no meaning to particular values and only passes
     * the number through.
     */
    private int focus_pic_mode;
    /**
     * A list of lists in which each inner list is one group of ArticleBean items; the outer list,
     * and any inner one, may be null until set.
     */
    private List<List<ArticleBean>> marquee_list;

    public String getBg_down_image_url() {
        return bg_down_image_url;
    }

    public String getCustom_bg_down_image_url() {
        return custom_bg_down_image_url;
    }

    public List<ArticleBean> getElements() {
        return elements;
    }

    public List<ArticleBean> getElements2() {
        return elements2;
    }

    public List<ArticleBean> getElements3() {
        return elements3;
    }

    public int getFocus_pic_mode() {
        return focus_pic_mode;
    }

    public List<List<ArticleBean>> getMarquee_list() {
        return marquee_list;
    }

    public boolean isFocus_carousel() {
        return focus_carousel;
    }

    public void setBg_down_image_url(String bg_down_image_url) {
        this.bg_down_image_url = bg_down_image_url;
    }

    public void setCustom_bg_down_image_url(String custom_bg_down_image_url) {
        this.custom_bg_down_image_url = custom_bg_down_image_url;
    }

    public void setElements(List<ArticleBean> elements) {
        this.elements = elements;
    }

    public void setElements2(List<ArticleBean> elements2) {
        this.elements2 = elements2;
    }

    public void setElements3(List<ArticleBean> elements3) {
        this.elements3 = elements3;
    }

    public void setFocus_carousel(boolean focus_carousel) {
        this.focus_carousel = focus_carousel;
    }

    public void setFocus_pic_mode(int focus_pic_mode) {
        this.focus_pic_mode = focus_pic_mode;
    }

    public void setMarquee_list(List<List<ArticleBean>> marquee_list) {
        this.marquee_list = marquee_list;
    }

    /**
     * Returns the constant 1 whatever the contents, so an instance with null or empty lists
     * reports the same position as a full one.
     */
    @Override
    public int getInsertPosition() {
        return 1;
    }
}
