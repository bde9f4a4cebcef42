/*
 * Serializable data holder that mixes public fields (flags, nested objects, lists and strings)
 * with private counters reached only through plain getters and setters. Nothing here computes or
 * validates: each getter returns its field as stored and each setter overwrites it, so every value
 * stays false, 0 or null until something assigns it. Java serialization of an instance needs every
 * non-transient field it reaches to be serializable, which is why the nested classes declared here
 * implement Serializable; the AccountBean and ScoreNotify values and the list implementations held
 * must be serializable too.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UserCenterResponse implements Serializable, SkipScoreInterface {

    public AccountBean account;

    public PacketAccount packet_account;

    public AppFeature app_feature;

    public AllFeature all_feature;

    public boolean notify_red_flag;

    public ScoreNotify score_notify;

    public boolean personal_my_packet_switch;

    public boolean personal_packet_account_switch;

    /**
     * Independent of AllFeature.custom_portrait_switch further down; nothing here keeps the two
     * flags in step, so callers must pick which one they read.
     */
    public boolean custom_portrait_switch;

    // 红包显示
    public boolean red_packet_switch;
    // 邀请好友送红包
    public String invite_red_packet_url;

    public boolean contacts_point_notice;

    public String jubao_url;

    public boolean score_mall_switch;

    /**
     * Two separate lists of the same element type; either may be null rather than empty when never
     * assigned, so callers should check before iterating.
     */
    public List<PersonalRecommend> personal_recommend_list;

    public List<PersonalRecommend> personal_recommend_list_down;

    public static class AppFeature implements Serializable {
        public boolean xyqm;
        public boolean custom_bg_switch;
    }

    public static class AllFeature implements Serializable {
        public boolean custom_portrait_switch;
    }

    /**
     * These string counters sit beside the long counters below: fans, liked, follow, works and
     * common_article exist in both forms, while friends, play, report, dynamic and short_video
     * exist only as strings. No code links a string to its long, so they can disagree.
     */
    private String friends_count_general;
    private String liked_count_general;
    private String play_count_general;
    private String report_count_general;
    private String follow_count_general;
    private String fans_count_general;
    private String common_article_count_general;
    private String dynamic_count_general;
    private String works_count_general;
    private String short_video_count_general;
    /**
     * Primitive longs default to 0, so an unassigned count cannot be told apart from a real zero.
     */
    private long fans_count;
    private long common_article_count;
    private long liked_count;
    private String expired_score_date;
    private long follow_count;
    /**
     * expired_score, expired_score_date and expired_score_tip are stored independently; no check
     * ties the amount to its date or tip text.
     */
    private long expired_score;
    private long works_count;
    private String expired_score_tip;

    public long getFans_count() {
        return fans_count;
    }

    public void setFans_count(long fans_count) {
        this.fans_count = fans_count;
    }

    public long getCommon_article_count() {
        return common_article_count;
    }

    public void setCommon_article_count(long common_article_count) {
        this.common_article_count = common_article_count;
    }

    public long getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(long liked_count) {
        this.liked_count = liked_count;
    }

    public String getExpired_score_date() {
        return expired_score_date;
    }

    public void setExpired_score_date(String expired_score_date) {
        this.expired_score_date = expired_score_date;
    }

    public long getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(long follow_count) {
        this.follow_count = follow_count;
    }

    public long getExpired_score() {
        return expired_score;
    }

    public void setExpired_score(long expired_score) {
        this.expired_score = expired_score;
    }

    public long getWorks_count() {
        return works_count;
    }

    public void setWorks_count(long works_count) {
        this.works_count = works_count;
    }

    public String getExpired_score_tip() {
        return expired_score_tip;
    }

    public void setExpired_score_tip(String expired_score_tip) {
        this.expired_score_tip = expired_score_tip;
    }

    public String getFriends_count_general() {
        return friends_count_general;
    }

    public void setFriends_count_general(String friends_count_general) {
        this.friends_count_general = friends_count_general;
    }

    public String getLiked_count_general() {
        return liked_count_general;
    }

    public void setLiked_count_general(String liked_count_general) {
        this.liked_count_general = liked_count_general;
    }

    public String getPlay_count_general() {
        return play_count_general;
    }

    public void setPlay_count_general(String play_count_general) {
        this.play_count_general = play_count_general;
    }

    public String getReport_count_general() {
        return report_count_general;
    }

    public void setReport_count_general(String report_count_general) {
        this.report_count_general = report_count_general;
    }

    public String getFollow_count_general() {
        return follow_count_general;
    }

    public void setFollow_count_general(String follow_count_general) {
        this.follow_count_general = follow_count_general;
    }

    public String getFans_count_general() {
        return fans_count_general;
    }

    public void setFans_count_general(String fans_count_general) {
        this.fans_count_general = fans_count_general;
    }

    public String getCommon_article_count_general() {
        return common_article_count_general;
    }

    public void setCommon_article_count_general(String common_article_count_general) {
        this.common_article_count_general = common_article_count_general;
    }

    public String getDynamic_count_general() {
        return dynamic_count_general;
    }

    public void setDynamic_count_general(String dynamic_count_general) {
        this.dynamic_count_general = dynamic_count_general;
    }

    public String getWorks_count_general() {
        return works_count_general;
    }

    public void setWorks_count_general(String works_count_general) {
        this.works_count_general = works_count_general;
    }

    public String getShort_video_count_general() {
        return short_video_count_general;
    }

    public void setShort_video_count_general(String short_video_count_general) {
        this.short_video_count_general = short_video_count_general;
    }


    /**
     * Nested holder; total_money stays null when unset.
     */
    public static class PacketAccount implements Serializable {
        /**
         * Compare BigDecimal amounts with compareTo rather than equals, since equals also compares
         * scale and treats 2.0 and 2.00 as different.
         */
        public BigDecimal total_money;
        public String ypt_packet_url;
    }

    public static class PersonalRecommend implements Serializable {
        /**
         * Primitive int id defaults to 0 when unset.
         */
        public int id;
        public String title;
        public String url;
        public String pic_url;
    }
}
