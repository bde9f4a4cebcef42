/*
 * Holds one recommendation response: two article lists, a list of recommended people, a follow
 * count, a frequency value, a has_more flag and a part number. Each field is exposed through a
 * plain getter and setter with no checks or copying. The class implements Serializable, so an
 * instance can be passed around as a whole.
 */
package cn.com.jalvimex.biz.core.recommend.model;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {

    private List<ArticleBean> content_list;
    private List<RecommendPersonBean> pc_list;
    private int count_follows;
    private List<ArticleBean> follow_recommend_list;
    private int frequency;
    private boolean has_more;
    /**
     * part starts at 1, not 0, so a bean whose setPart is never called reports part 1. Every other
     * field starts at its Java default: null lists, 0 counts and false for has_more.
     */
    private int part = 1;

    public List<ArticleBean> getContent_list() {
        return content_list;
    }

    public int getCount_follows() {
        return count_follows;
    }

    public List<ArticleBean> getFollow_recommend_list() {
        return follow_recommend_list;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getPart() {
        return part;
    }

    public List<RecommendPersonBean> getPc_list() {
        return pc_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setContent_list(List<ArticleBean> content_list) {
        this.content_list = content_list;
    }

    public void setCount_follows(int count_follows) {
        this.count_follows = count_follows;
    }

    public void setFollow_recommend_list(List<ArticleBean> follow_recommend_list) {
        this.follow_recommend_list = follow_recommend_list;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setPc_list(List<RecommendPersonBean> pc_list) {
        this.pc_list = pc_list;
    }

}
