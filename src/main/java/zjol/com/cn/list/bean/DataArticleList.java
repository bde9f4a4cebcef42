/*
 * Holds one load of the recommend feed: the channel, a main and a second article list each with
 * its own more-flag, carousel and banner data, two ad lists, an HTML navigation block with its
 * height, and special-zone pictures with a day countdown. It has no logic; each getter returns the
 * stored value and each setter replaces it without copying or checking. Every object field is null
 * until set, so callers must test each one they read.
 */
package zjol.com.cn.list.bean;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ad.AdInfo;
import cn.com.jalvimex.biz.core.model.ad.HzAdInfo;

import java.io.Serializable;
import java.util.List;

/***
 * 推荐列表实体类
 */
public class DataArticleList implements Serializable {
    /**
     * Java serialization of an instance needs every non-null field's type to be Serializable as
     * well, including the beans and ad info types used here.
     */
    private ItemChannelBean channel;
    private List<ArticleBean> article_list;
    /**
     * Stored separately from article_list; nothing here checks it against the list's size.
     */
    private boolean has_more;
    private boolean tuijian_recommend_switch;
    private RecommendLiveForecastBean forecast_list;
    private List<ArticleBean> collection_list;
    private List<ArticleBean> recommend_event_focus;//活动轮播图
    /**
     * A stored flag set only through setEmpty(); it is not derived from article_list or any other
     * list, so it can be false while every list is null.
     */
    private boolean isEmpty;
    private List<AdInfo> adInfoList;
    private List<HzAdInfo> hzAdInfoList;
    /**
     * Second article list, paired by name with two_has_more; both are independent of article_list
     * and has_more.
     */
    private List<ArticleBean> two_article_list;
    private boolean two_has_more;

    /**
     * recommend_zmdlb_news and recommend_focus share the RecommendArticleFocusBean type, one as a
     * list and one as a single object; recommend_event_focus holds ArticleBean items while
     * recommendEventFocusBean holds a single bean, and each is set separately.
     */
    private List<RecommendArticleFocusBean> recommend_zmdlb_news;// 轮播图
    private RecommendArticleFocusBean recommend_focus; // 大图广告
    private RecommendAsianGamesBannerBean recommendAsianGamesBannerBean; // 红黄绿1:1轮播图
    private RecommendEventFocusBean recommendEventFocusBean;//活动轮播图

    /**
     * The three picture strings are set independently, so any of them can be null while the others
     * are present.
     */
    private String recommend_yayun_right_up_pic;//亚运专区入口右上角拼图
    private String recommend_yayun_left_pic;//亚运专区入口左侧拼图
    private String recommend_yayun_right_pic;//亚运专区入口右侧拼图

    private String nav_html_content;
    /**
     * Stored apart from nav_html_content and reads 0 until set; this class fixes no unit for it.
     */
    private int nav_html_height;
    private int query_city_type;
    /**
     * Starts at -1 while every other int field starts at 0, so a countdown of 0 days only appears
     * when it is explicitly set.
     */
    private int recommend_yayun_days=-1;
    private List<ArticleBean> recommend_yayun_focus;//轮播图，标志：recommend_yayun_days = 距离亚运会倒计时天数



    /**
     * Getters hand back the stored list objects themselves, so editing a returned list edits this
     * object's data; setters keep the caller's list the same way.
     */
    public List<AdInfo> getAdInfoList() {
        return adInfoList;
    }

    public void setAdInfoList(List<AdInfo> adInfoList) {
        this.adInfoList = adInfoList;
    }

    public boolean isTwo_has_more() {
        return two_has_more;
    }

    public void setTwo_has_more(boolean two_has_more) {
        this.two_has_more = two_has_more;
    }

    public boolean isTuijian_recommend_switch() {
        return tuijian_recommend_switch;
    }

    public void setTuijian_recommend_switch(boolean tuijian_recommend_switch) {
        this.tuijian_recommend_switch = tuijian_recommend_switch;
    }

    public List<HzAdInfo> getHzAdInfoList() {
        return hzAdInfoList;
    }

    public void setHzAdInfoList(List<HzAdInfo> hzAdInfoList) {
        this.hzAdInfoList = hzAdInfoList;
    }

    /**
     * Accessor names follow the snake_case fields, e.g. has_more becomes isHas_more() and
     * two_has_more becomes isTwo_has_more().
     */
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public RecommendAsianGamesBannerBean getRecommendAsianGamesBannerBean() {
        return recommendAsianGamesBannerBean;
    }

    public void setRecommendAsianGamesBannerBean(RecommendAsianGamesBannerBean recommendAsianGamesBannerBean) {
        this.recommendAsianGamesBannerBean = recommendAsianGamesBannerBean;
    }

    public String getRecommend_yayun_right_pic() {
        return recommend_yayun_right_pic;
    }

    public void setRecommend_yayun_right_pic(String recommend_yayun_right_pic) {
        this.recommend_yayun_right_pic = recommend_yayun_right_pic;
    }

    public RecommendEventFocusBean getRecommendEventFocusBean() {
        return recommendEventFocusBean;
    }

    public void setRecommendEventFocusBean(RecommendEventFocusBean recommendEventFocusBean) {
        this.recommendEventFocusBean = recommendEventFocusBean;
    }

    public List<ArticleBean> getRecommend_yayun_focus() {
        return recommend_yayun_focus;
    }

    public void setRecommend_yayun_focus(List<ArticleBean> recommend_yayun_focus) {
        this.recommend_yayun_focus = recommend_yayun_focus;
    }

    public int getRecommend_yayun_days() {
        return recommend_yayun_days;
    }

    public void setRecommend_yayun_days(int recommend_yayun_days) {
        this.recommend_yayun_days = recommend_yayun_days;
    }

    public String getRecommend_yayun_right_up_pic() {
        return recommend_yayun_right_up_pic;
    }

    public void setRecommend_yayun_right_up_pic(String recommend_yayun_right_up_pic) {
        this.recommend_yayun_right_up_pic = recommend_yayun_right_up_pic;
    }

    public String getRecommend_yayun_left_pic() {
        return recommend_yayun_left_pic;
    }

    public void setRecommend_yayun_left_pic(String recommend_yayun_left_pic) {
        this.recommend_yayun_left_pic = recommend_yayun_left_pic;
    }

    public String getNav_html_content() {
        return nav_html_content;
    }

    public void setNav_html_content(String nav_html_content) {
        this.nav_html_content = nav_html_content;
    }

    public int getNav_html_height() {
        return nav_html_height;
    }

    public void setNav_html_height(int nav_html_height) {
        this.nav_html_height = nav_html_height;
    }

    public int getQuery_city_type() {
        return query_city_type;
    }

    public void setQuery_city_type(int query_city_type) {
        this.query_city_type = query_city_type;
    }

    public RecommendArticleFocusBean getRecommend_focus() {
        return recommend_focus;
    }

    public void setRecommend_focus(RecommendArticleFocusBean recommend_focus) {
        this.recommend_focus = recommend_focus;
    }

    public List<RecommendArticleFocusBean> getRecommend_zmdlb_news() {
        return recommend_zmdlb_news;
    }

    public void setRecommend_zmdlb_news(List<RecommendArticleFocusBean> recommend_zmdlb_news) {
        this.recommend_zmdlb_news = recommend_zmdlb_news;
    }

    public List<ArticleBean> getRecommend_event_focus() {
        return recommend_event_focus;
    }

    public void setRecommend_event_focus(List<ArticleBean> recommend_event_focus) {
        this.recommend_event_focus = recommend_event_focus;
    }

    public RecommendLiveForecastBean getForecast_list() {
        return forecast_list;
    }
    public void setForecast_list(RecommendLiveForecastBean forecast_list) {
        this.forecast_list = forecast_list;
    }
    public List<ArticleBean> getCollection_list() {
        return collection_list;
    }
    public void setCollection_list(List<ArticleBean> collection_list) {
        this.collection_list = collection_list;
    }
    public List<ArticleBean> getTwo_article_list() {
        return two_article_list;
    }

    public void setTwo_article_list(List<ArticleBean> two_article_list) {
        this.two_article_list = two_article_list;
    }
    public ItemChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ItemChannelBean channel) {
        this.channel = channel;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * Returns the stored flag, not whether any list is empty.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
