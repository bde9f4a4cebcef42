/*
 * Holds a banner's article list, a background image URL, three picture URL strings and a day
 * count, and reports a fixed insert position through InsertData. Setters store values and getters
 * return them as given.
 */
package zjol.com.cn.list.bean;

import cn.com.jalvimex.biz.core.callbacks.InsertData;
import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

/**
 * 亚运会 banner bean
 */
public class RecommendAsianGamesBannerBean implements InsertData, Serializable {
    private String bg_down_image_url;
    /**
     * Null until set, with no empty-list default.
     */
    private List<ArticleBean> elements;

    private String recommend_yayun_left_pic;
    private String recommend_yayun_right_pic;
    private String recommend_yayun_right_up_pic;
    /**
     * Starts at -1 instead of Java's default 0, so an instance whose setter was never called reads
     * as -1, and a real count of 0 stays distinguishable from an unset one.
     */
    private int recommend_yayun_days = -1;

    public String getBg_down_image_url() {
        return bg_down_image_url;
    }

    public List<ArticleBean> getElements() {
        return elements;
    }

    public int getRecommend_yayun_days() {
        return recommend_yayun_days;
    }

    public String getRecommend_yayun_left_pic() {
        return recommend_yayun_left_pic;
    }

    public String getRecommend_yayun_right_pic() {
        return recommend_yayun_right_pic;
    }

    public String getRecommend_yayun_right_up_pic() {
        return recommend_yayun_right_up_pic;
    }

    public void setBg_down_image_url(String bg_down_image_url) {
        this.bg_down_image_url = bg_down_image_url;
    }

    public void setElements(List<ArticleBean> elements) {
        this.elements = elements;
    }

    public void setRecommend_yayun_days(int recommend_yayun_days) {
        this.recommend_yayun_days = recommend_yayun_days;
    }

    public void setRecommend_yayun_left_pic(String recommend_yayun_left_pic) {
        this.recommend_yayun_left_pic = recommend_yayun_left_pic;
    }

    public void setRecommend_yayun_right_pic(String recommend_yayun_right_pic) {
        this.recommend_yayun_right_pic = recommend_yayun_right_pic;
    }

    public void setRecommend_yayun_right_up_pic(String recommend_yayun_right_up_pic) {
        this.recommend_yayun_right_up_pic = recommend_yayun_right_up_pic;
    }

    /**
     * Fixed at 1, the same constant the other InsertData beans here return, and independent of the
     * banner's contents.
     */
    @Override
    public int getInsertPosition() {
        return 1;
    }
}
