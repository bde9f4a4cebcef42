/*
 * Serializable data holder for one topic. Most server fields pair a getter with a setter, some
 * have only a getter, and manageColumn, isAudioPlay and topic_style carry UI state on the same
 * object. No method computes or validates anything, so each value is whatever was filled in or
 * last set, and every reference field may be null. None of the fields is transient, so
 * serialization writes the local flags along with the server data. It also needs ArticleBean and
 * HighLightList to be Serializable, since they are held as fields.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A topic (UGC topic, column or audio column): its page, counts, follow state and, for columns, the first articles.
 */
public class TopicLabelBean implements Serializable {
    /**
     * Fixed at 1. Changing it makes objects serialized under the old value fail to load with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;
    private String url;
    private int type;
    private String logo_url;
    private String description;
    private String description_full;
    private String account_name;
    /**
     * A String kept separately from the int article_count further down; neither value is derived
     * from the other in this class.
     */
    private String article_count_general;
    private int like_count;
    private String rank_desc;
    private int hot_sort_by;
    private boolean enable_recent_hot;
    private boolean followed;
    private long sort_number;
    private boolean has_more;
    /**
     * Stays null until set; the class never creates an empty list on its own.
     */
    private List<ArticleBean> articles;
    private boolean follow_studio;
    private boolean is_studio;
    private boolean recently_used;
    /** Set locally while the column list is in manage mode. */
    private boolean manageColumn;
    private String audio_back_ground_img;
    private String audio_list_title;
    /** Set locally while the player plays one of the column's articles. */
    private boolean isAudioPlay;
    /** Card colour 1..4 of the topic card, chosen locally when 0. */
    private int topic_style;
    private int article_count;
    private String like_count_general;
    private boolean show_hot;
    private boolean show_new;
    private String rank_logo;
    private String background_url;
    private String color;
    private HighLightList highlight_fields;
    private int show_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_full() {
        return description_full;
    }

    public void setDescription_full(String description_full) {
        this.description_full = description_full;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getArticle_count_general() {
        return article_count_general;
    }

    public void setArticle_count_general(String article_count_general) {
        this.article_count_general = article_count_general;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getRank_desc() {
        return rank_desc;
    }

    public void setRank_desc(String rank_desc) {
        this.rank_desc = rank_desc;
    }

    public int getHot_sort_by() {
        return hot_sort_by;
    }

    public void setHot_sort_by(int hot_sort_by) {
        this.hot_sort_by = hot_sort_by;
    }

    public boolean isEnable_recent_hot() {
        return enable_recent_hot;
    }

    public void setEnable_recent_hot(boolean enable_recent_hot) {
        this.enable_recent_hot = enable_recent_hot;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Changes only this object's flag; nothing in this class sends the change to the server.
     */
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getArticles.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public boolean isFollow_studio() {
        return follow_studio;
    }

    public void setFollow_studio(boolean follow_studio) {
        this.follow_studio = follow_studio;
    }

    /**
     * Named is_studio() rather than in the isX form of the other flags, and has no setter, so the
     * flag stays false unless the field is filled by whatever builds the object.
     */
    public boolean is_studio() {
        return is_studio;
    }

    /**
     * Reads the same field as isRecently_used below, so both getters always return the same value.
     */
    public boolean getRecently_used() {
        return recently_used;
    }

    public boolean isRecently_used() {
        return recently_used;
    }

    public void setRecently_used(boolean recently_used) {
        this.recently_used = recently_used;
    }

    public boolean isManageColumn() {
        return manageColumn;
    }

    public void setManageColumn(boolean manageColumn) {
        this.manageColumn = manageColumn;
    }

    public String getAudio_back_ground_img() {
        return audio_back_ground_img;
    }

    public String getAudio_list_title() {
        return audio_list_title;
    }

    public boolean isAudioPlay() {
        return isAudioPlay;
    }

    /**
     * Writes the field named isAudioPlay, while the accessor pair uses the property name
     * audioPlay.
     */
    public void setAudioPlay(boolean audioPlay) {
        isAudioPlay = audioPlay;
    }

    public int getTopic_style() {
        return topic_style;
    }

    /**
     * No range check: any int, 0 included, is stored as given.
     */
    public void setTopic_style(int topic_style) {
        this.topic_style = topic_style;
    }

    /**
     * From here on the fields have getters only, as do the two audio fields above, so code holding
     * the object can read these values but not change them.
     */
    public int getArticle_count() {
        return article_count;
    }

    public String getLike_count_general() {
        return like_count_general;
    }

    public boolean isShow_hot() {
        return show_hot;
    }

    public boolean isShow_new() {
        return show_new;
    }

    public String getRank_logo() {
        return rank_logo;
    }

    /**
     * Returns the stored HighLightList as is, or null if none was filled.
     */
    public HighLightList getHighlight_fields() {
        return highlight_fields;
    }

    public String getBackground_url() {
        return background_url;
    }

    public String getColor() {
        return color;
    }

    public int getShow_type() {
        return show_type;
    }
}
