/*
 * Holds one article or feed item as a flat, serializable set of fields, exposed through plain
 * getters and setters that store and return values as given, with no copying or validation.
 * Identity rests on id alone: equals and hashCode both read only id, so collections treat two
 * instances with the same id as the same item whatever their other fields hold. A few accessors
 * compute answers instead of returning a field: status codes drive the three audit checks,
 * doc_type drives the two video checks, list_pics feeds getFirstPic and urlByIndex, and card_list
 * feeds showShareAiFlag. No constructor is declared, so every field starts at its Java default
 * except four flags that get explicit starting values.
 */
package cn.com.jalvimex.biz.core.model;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.type.DocType;
import com.ads.adscore.model.Tracking;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization of an instance walks every non-transient field, including the nested lists,
 * beans and self-typed ArticleBean fields, so each non-null value stored here must also be
 * serializable or writeObject throws NotSerializableException.
 */
public class ArticleBean implements Serializable {
    private String account_desc;
    private String account_id;
    private String account_nick_name;
    /**
     * List fields are held by reference: a setter stores the caller's list object itself and the
     * getter hands back that same object, so an edit made through either side changes what this
     * bean reports.
     */
    private List<AlbumImageListBean> album_image_list;
    private String ar_scan_title;
    private String ar_scan_url;
    private String article_live_id;
    private String article_pic;
    private String article_url;
    private AssociateActivityBean associate_activity;
    private boolean audio_collected;
    private String audio_duration_text;
    private String audio_mlf_cover_url;
    private boolean audio_mlf_show;
    private String audio_play_id;
    private int audio_player_type;
    private String audio_url;
    /**
     * Public, unlike most fields, so callers may read or write it directly and bypass setAuthor.
     * The same holds for author_url, doc_category, live_notice and source; a direct write and a
     * setter call have the same effect, since the setters only assign.
     */
    public String author;
    private List<HighLightBean> author_highlight_fields;
    private String author_img;
    public String author_url;
    private String bottom_color;
    private int businessAdType;
    private String businessTag;
    private boolean canFlip;
    private boolean can_edit;
    private List<CardListBean> card_list;
    private String cert_information;
    private int cert_type;
    private String channel_id;
    private String channel_name;
    private CirclesData circle;
    private String click_tracker;
    private String column_id;
    private String column_logo;
    private String column_name;
    private String column_studio_id;
    private boolean column_subscribed;
    private String column_url;
    private CommentBean comment;
    private String comment_article_id;
    /**
     * comment_count and has_comment are stored separately, and neither setter touches the other,
     * so a caller that changes one must keep the other in step itself.
     */
    private int comment_count;
    private int comment_level;
    private String content;
    private long content_modify_at;
    private String content_modify_line;
    private long create_date;
    private String custom_list_pic_url;
    private List<String> custom_list_pics;
    private String deep_link;
    public int doc_category;
    private String doc_subtitle;
    private String doc_title;
    /**
     * Compared against DocType constants on every call to isUGC and isVideoArticle, so the answer
     * follows the latest stored value rather than a cached result; a value equal to neither video
     * constant makes both checks false.
     */
    private int doc_type;
    private boolean double_column_live_playback;
    private long encourage_card_id;
    private int encourage_card_status;
    private String first_cover;
    private int fixed_number;
    /**
     * follow_status is an int and followed is a boolean, held independently; setFollowed does not
     * update follow_status, nor the reverse.
     */
    private int follow_status;
    private boolean followed;
    private String h5_activity_url;
    private boolean has_comment;
    private int hidden_list_title;
    private HighLightList highlight_fields;
    private boolean home_topped;
    private String html_content;
    private String huoshan_request_id;
    /**
     * Sole input to equals and hashCode. While an instance is in a hashed set or used as a map
     * key, changing id changes its hash, so lookups for that instance can miss until it is removed
     * and reinserted.
     */
    private String id;
    private String image_watermark_args;
    private String imp_tracker;
    private String ip_address;
    /**
     * Boolean fields whose names start with "is" are read by accessors of the same name and
     * written by setters that drop the prefix, for example setAudioPlay writes isAudioPlay and
     * isAudioPlay() reads it.
     */
    private boolean isAudioPlay;
    private boolean isFromRecommend;
    private boolean isHzAd;
    private boolean isLocalData;
    private boolean isQueryRecommendVideo;
    private boolean isShortVideoAddScore;
    /**
     * like_count and liked are separate fields: setLiked leaves like_count as it was, so toggling
     * a like needs both setters called to keep the count and the flag consistent.
     */
    private long like_count;
    private boolean like_enabled;
    private int like_type;
    private boolean liked;
    private long listRecommendId;
    /**
     * Reached through two getter and setter pairs, getListPicCustomScale/setListPicCustomScale and
     * getList_pic_custom_scale/setList_pic_custom_scale, which all read or write this one field,
     * so a write through either name is seen by both getters.
     */
    private String list_pic_custom_scale;
    /**
     * Source for getFirstPic and urlByIndex; both treat a null list as having no picture, but
     * getFirstPic answers null where urlByIndex answers an empty string.
     */
    private List<String> list_pics;
    private int list_style;
    private String list_tag;
    private String list_title;
    private String list_title_without_topic;
    private int live_countdown;
    public String live_notice;
    private int live_room_type;
    private long live_start;
    private int live_status;
    private int live_third_type;
    private int live_type;
    private String live_url;
    private LocationBean location;
    private List<UserInfoBean> mention_users;
    private String mlf_id;
    private boolean native_live;
    private NativeLiveInfoBean native_live_info;
    private String nav_type;
    private List<RelatedSubjectsBean> new_related_subjects;
    private String official_cert_info;
    private int official_cert_status;
    private boolean outArticle;
    private String pageType;
    private List<MorningEveningNewsPageList> page_list;
    private String paper_audio_duration_text;
    private String pic;
    private PresetCommentHint preset_comment_hint;
    /**
     * Boxed Integer, so it can be null, and the getter passes null on. Assigning the getter's
     * result to an int unboxes it and throws NullPointerException when the value was never set,
     * unlike propagation_share_count, which is a primitive that defaults to 0.
     */
    private Integer propagation_read_count;
    private int propagation_share_count;
    /**
     * pub_date is an int and published_at a long; they are stored independently and neither setter
     * updates the other.
     */
    private int pub_date;
    private long published_at;
    private int quality_type;
    private boolean read_reward_switch;
    private long read_total;
    private String recommend_text;
    private int recommend_type;
    private String recommend_url;
    private ProposalRecommendBean recommend_widget;
    private String refer_from;
    private String reject_reason;
    private List<RelatedNewsBean> related_news;
    private List<RelatedServicesBean> related_services;
    private boolean reserved;
    private int retrieved;
    private long share_count;
    private String share_image;
    private String share_subtitle;
    private String share_title;
    private String short_media_ids;
    private int show_count;
    /**
     * sort_number and sort_number_double are unrelated storage slots: setting one leaves the other
     * unchanged, so code that sorts by one must not assume the other matches.
     */
    private long sort_number;
    private double sort_number_double;
    public String source;
    private String source_channel_id;
    private String source_channel_name;
    private String statement;
    /**
     * Read by isWaitAudit (3), isAudited (4) and isAuditReject (5). The default 0 and any other
     * value make all three false, and since each tests a different exact value, at most one of
     * them is true at a time.
     */
    private int status;
    private String strategy;
    /**
     * Nested items are ArticleBean too, so they compare by id alone and are serialized along with
     * this bean.
     */
    private List<ArticleBean> subject_article_list;
    private List<SubjectGroupsBean> subject_groups;
    private String subject_relate_image;
    /**
     * A nested bean of the same type, which can carry its own subject fields in turn; code that
     * follows these links decides for itself how deep to go.
     */
    private ArticleBean subject_show_article;
    private int subject_show_style;
    private int subject_show_type;
    private String summary;
    private int time_type;
    private String timeline;
    private String topicId;
    private String topicName;
    private int topic_flag;
    private List<TopicLabelBean> topic_labels;
    private boolean topped;
    private List<Tracking> tracking;
    private String ugc_retrieved_to_article_text;
    private String ugc_retrieved_to_article_url;
    private String ugc_share_recommend_text;
    private String ugc_share_watermark;
    private StickerBean ugc_sticker;
    private String url;
    private int user_page_type;
    private String uuid;
    private int video_duration;
    private String video_id;
    private String video_url;
    private boolean visible;
    private String web_link;
    private boolean with_watermark;
    /**
     * These four flags get explicit starting values, unlike every other field. isNeedExposure and
     * showColumnFlag start false, the same as the default, while isNeedHighLightTitle and
     * isShortNewsPlay start true, so a fresh bean that never had them set reports true for those
     * two checks.
     */
    private boolean isNeedExposure = false;
    private boolean isNeedHighLightTitle = true;
    private boolean isShortNewsPlay = true;
    private boolean showColumnFlag = false;

    @Override
    public boolean equals(Object o) {
        // Same reference matches at once, before any field is read.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means a subclass instance never equals a plain
        // ArticleBean, even with the same id, which keeps equals symmetric between the two
        // classes.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The class check above guarantees this cast succeeds. Objects.equals in the return treats
        // two null ids as a match, so any two beans that lack an id compare equal, and every other
        // field, such as like_count or status, is ignored.
        ArticleBean articleListItem = (ArticleBean) o;

        // two articles are equal when their ids match
        return Objects.equals(id, articleListItem.id);
    }

    /**
     * Getters return the stored reference or value as is. Object and list fields come back null
     * when nothing set them, numeric fields come back 0 and booleans false, apart from the four
     * flags with explicit starting values.
     */
    public String getAccount_desc() {
        return account_desc;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_nick_name() {
        return account_nick_name;
    }

    public List<AlbumImageListBean> getAlbum_image_list() {
        return album_image_list;
    }

    public String getAr_scan_title() {
        return ar_scan_title;
    }

    public String getAr_scan_url() {
        return ar_scan_url;
    }

    public String getArticle_live_id() {
        return article_live_id;
    }

    public String getArticle_pic() {
        return article_pic;
    }

    public String getArticle_url() {
        return article_url;
    }

    public AssociateActivityBean getAssociate_activity() {
        return associate_activity;
    }

    public String getAudio_duration_text() {
        return audio_duration_text;
    }

    public String getAudio_mlf_cover_url() {
        return audio_mlf_cover_url;
    }

    public String getAudio_play_id() {
        return audio_play_id;
    }

    public int getAudio_player_type() {
        return audio_player_type;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getAuthor() {
        return author;
    }

    public List<HighLightBean> getAuthor_highlight_fields() {
        return author_highlight_fields;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public String getAuthor_url() {
        return author_url;
    }

    public String getBottom_color() {
        return bottom_color;
    }

    public int getBusinessAdType() {
        return businessAdType;
    }

    public String getBusinessTag() {
        return businessTag;
    }

    public List<CardListBean> getCard_list() {
        return card_list;
    }

    public String getCert_information() {
        return cert_information;
    }

    public int getCert_type() {
        return cert_type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public CirclesData getCircle() {
        return circle;
    }

    public String getClick_tracker() {
        return click_tracker;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getColumn_logo() {
        return column_logo;
    }

    public String getColumn_name() {
        return column_name;
    }

    public String getColumn_studio_id() {
        return column_studio_id;
    }

    public String getColumn_url() {
        return column_url;
    }

    public CommentBean getComment() {
        return comment;
    }

    public String getComment_article_id() {
        return comment_article_id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getComment_level() {
        return comment_level;
    }

    public String getContent() {
        return content;
    }

    public long getContent_modify_at() {
        return content_modify_at;
    }

    public String getContent_modify_line() {
        return content_modify_line;
    }

    public long getCreate_date() {
        return create_date;
    }

    public String getCustom_list_pic_url() {
        return custom_list_pic_url;
    }

    public List<String> getCustom_list_pics() {
        return custom_list_pics;
    }

    public String getDeep_link() {
        return deep_link;
    }

    public int getDoc_category() {
        return doc_category;
    }

    public String getDoc_subtitle() {
        return doc_subtitle;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public long getEncourage_card_id() {
        return encourage_card_id;
    }

    public int getEncourage_card_status() {
        return encourage_card_status;
    }

    /**
     * Returns the first entry of list_pics, or null when the list is null or has no entries; for
     * ["a.jpg", "b.jpg"] it returns "a.jpg". The entry itself is not checked, so a null or empty
     * first element is returned unchanged. Unlike urlByIndex(0), the no-picture case gives null,
     * not "".
     */
    public String getFirstPic() {
        // The null test must come first, since isEmpty on a null list would throw
        // NullPointerException.
        if (list_pics == null || list_pics.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(list_pics.toString())) {
            return null;
        }
        return list_pics.get(0);
    }

    public String getFirst_cover() {
        return first_cover;
    }

    public int getFixed_number() {
        return fixed_number;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public String getH5_activity_url() {
        return h5_activity_url;
    }

    public int getHidden_list_title() {
        return hidden_list_title;
    }

    public HighLightList getHighlight_fields() {
        return highlight_fields;
    }

    public String getHtml_content() {
        return html_content;
    }

    public String getHuoshan_request_id() {
        return huoshan_request_id;
    }

    /**
     * The same value that equals and hashCode compare; may be null when never set.
     */
    public String getId() {
        return id;
    }

    public String getImage_watermark_args() {
        return image_watermark_args;
    }

    public String getImp_tracker() {
        return imp_tracker;
    }

    public String getIp_address() {
        return ip_address;
    }

    public long getLike_count() {
        return like_count;
    }

    public int getLike_type() {
        return like_type;
    }

    /**
     * Reads the same field as getList_pic_custom_scale below, so both names always return
     * identical values.
     */
    public String getListPicCustomScale() {
        return list_pic_custom_scale;
    }

    public long getListRecommendId() {
        return listRecommendId;
    }

    /**
     * Second name for list_pic_custom_scale; kept in step with getListPicCustomScale because both
     * read one field.
     */
    public String getList_pic_custom_scale() {
        return list_pic_custom_scale;
    }

    public List<String> getList_pics() {
        return list_pics;
    }

    public int getList_style() {
        return list_style;
    }

    public String getList_tag() {
        return list_tag;
    }

    public String getList_title() {
        return list_title;
    }

    public String getList_title_without_topic() {
        return list_title_without_topic;
    }

    public int getLive_countdown() {
        return live_countdown;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public int getLive_room_type() {
        return live_room_type;
    }

    public long getLive_start() {
        return live_start;
    }

    public int getLive_status() {
        return live_status;
    }

    public int getLive_third_type() {
        return live_third_type;
    }

    public int getLive_type() {
        return live_type;
    }

    public String getLive_url() {
        return live_url;
    }

    public LocationBean getLocation() {
        return location;
    }

    public List<UserInfoBean> getMention_users() {
        return mention_users;
    }

    public String getMlf_id() {
        return mlf_id;
    }

    public NativeLiveInfoBean getNative_live_info() {
        return native_live_info;
    }

    public String getNav_type() {
        return nav_type;
    }

    public List<RelatedSubjectsBean> getNew_related_subjects() {
        return new_related_subjects;
    }

    public String getOfficial_cert_info() {
        return official_cert_info;
    }

    public int getOfficial_cert_status() {
        return official_cert_status;
    }

    public String getPageType() {
        return pageType;
    }

    public List<MorningEveningNewsPageList> getPage_list() {
        return page_list;
    }

    public String getPaper_audio_duration_text() {
        return paper_audio_duration_text;
    }

    public String getPic() {
        return pic;
    }

    public PresetCommentHint getPreset_comment_hint() {
        return preset_comment_hint;
    }

    /**
     * May return null; see the field for what unboxing does in that case.
     */
    public Integer getPropagation_read_count() {
        return propagation_read_count;
    }

    public int getPropagation_share_count() {
        return propagation_share_count;
    }

    public int getPub_date() {
        return pub_date;
    }

    public long getPublished_at() {
        return published_at;
    }

    public int getQuality_type() {
        return quality_type;
    }

    public long getRead_total() {
        return read_total;
    }

    public String getRecommend_text() {
        return recommend_text;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public String getRecommend_url() {
        return recommend_url;
    }

    public ProposalRecommendBean getRecommend_widget() {
        return recommend_widget;
    }

    public String getRefer_from() {
        return refer_from;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public List<RelatedNewsBean> getRelated_news() {
        return related_news;
    }

    public List<RelatedServicesBean> getRelated_services() {
        return related_services;
    }

    public int getRetrieved() {
        return retrieved;
    }

    public long getShare_count() {
        return share_count;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_subtitle() {
        return share_subtitle;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShort_media_ids() {
        return short_media_ids;
    }

    public int getShow_count() {
        return show_count;
    }

    public long getSort_number() {
        return sort_number;
    }

    public double getSort_number_double() {
        return sort_number_double;
    }

    public String getSource() {
        return source;
    }

    public String getSource_channel_id() {
        return source_channel_id;
    }

    public String getSource_channel_name() {
        return source_channel_name;
    }

    public String getStatement() {
        return statement;
    }

    public int getStatus() {
        return status;
    }

    public String getStrategy() {
        return strategy;
    }

    public List<ArticleBean> getSubject_article_list() {
        return subject_article_list;
    }

    public List<SubjectGroupsBean> getSubject_groups() {
        return subject_groups;
    }

    public String getSubject_relate_image() {
        return subject_relate_image;
    }

    /**
     * Returns the nested bean itself, not a copy, so changes made to it through this reference are
     * visible from this bean.
     */
    public ArticleBean getSubject_show_article() {
        return subject_show_article;
    }

    public int getSubject_show_style() {
        return subject_show_style;
    }

    public int getSubject_show_type() {
        return subject_show_type;
    }

    public String getSummary() {
        return summary;
    }

    public int getTime_type() {
        return time_type;
    }

    public String getTimeline() {
        return timeline;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getTopic_flag() {
        return topic_flag;
    }

    public List<TopicLabelBean> getTopic_labels() {
        return topic_labels;
    }

    public List<Tracking> getTracking() {
        return tracking;
    }

    public String getUgc_retrieved_to_article_text() {
        return ugc_retrieved_to_article_text;
    }

    public String getUgc_retrieved_to_article_url() {
        return ugc_retrieved_to_article_url;
    }

    public String getUgc_share_recommend_text() {
        return ugc_share_recommend_text;
    }

    public String getUgc_share_watermark() {
        return ugc_share_watermark;
    }

    public StickerBean getUgc_sticker() {
        return ugc_sticker;
    }

    public String getUrl() {
        return url;
    }

    public int getUser_page_type() {
        return user_page_type;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getWeb_link() {
        return web_link;
    }

    /**
     * Objects.hash wraps id in a one-element array, giving 31 + id.hashCode(), or 31 when id is
     * null. Equal ids therefore give equal hashes, matching equals, which also reads only id.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * The method and the field share the name isAudioPlay, which Java allows because fields and
     * methods have separate namespaces.
     */
    public boolean isAudioPlay() {
        return isAudioPlay;
    }

    public boolean isAudio_collected() {
        return audio_collected;
    }

    public boolean isAudio_mlf_show() {
        return audio_mlf_show;
    }

    /**
     * True only when status is 5; for example status 4 gives false here and true in isAudited.
     */
    public boolean isAuditReject() {
        return status == 5;
    }

    /**
     * True only when status is 4; a bean whose status was never set has status 0 and answers
     * false.
     */
    public boolean isAudited() {
        return status == 4;
    }

    public boolean isCanFlip() {
        return canFlip;
    }

    public boolean isCan_edit() {
        return can_edit;
    }

    public boolean isColumn_subscribed() {
        return column_subscribed;
    }

    public boolean isDouble_column_live_playback() {
        return double_column_live_playback;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isFromRecommend() {
        return isFromRecommend;
    }

    public boolean isHas_comment() {
        return has_comment;
    }

    public boolean isHome_topped() {
        return home_topped;
    }

    public boolean isHzAd() {
        return isHzAd;
    }

    public boolean isLike_enabled() {
        return like_enabled;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isLocalData() {
        return isLocalData;
    }

    public boolean isNative_live() {
        return native_live;
    }

    /**
     * Starts false and changes only through setNeedExposure.
     */
    public boolean isNeedExposure() {
        return isNeedExposure;
    }

    /**
     * Starts true, so it reports true until setNeedHighLightTitle(false) is called.
     */
    public boolean isNeedHighLightTitle() {
        return isNeedHighLightTitle;
    }

    public boolean isOutArticle() {
        return outArticle;
    }

    public boolean isQueryRecommendVideo() {
        return isQueryRecommendVideo;
    }

    public boolean isRead_reward_switch() {
        return read_reward_switch;
    }

    public boolean isReserved() {
        return reserved;
    }

    /**
     * Starts true, like isNeedHighLightTitle, until setShortNewsPlay(false) is called.
     */
    public boolean isShortNewsPlay() {
        return isShortNewsPlay;
    }

    public boolean isShortVideoAddScore() {
        return isShortVideoAddScore;
    }

    public boolean isShowColumnFlag() {
        return showColumnFlag;
    }

    public boolean isTopped() {
        return topped;
    }

    /**
     * Reads doc_type through its getter and checks only SHORT_VIDEO. Every bean for which this is
     * true also passes isVideoArticle, while a DocType.VIDEO bean passes isVideoArticle but not
     * this check.
     */
    public boolean isUGC() {
        return getDoc_type() == DocType.SHORT_VIDEO;
    }

    /**
     * Accepts either of the two video DocType constants and reads the field directly; the result
     * matches what a getter-based check would give, since getDoc_type only returns the field.
     */
    public boolean isVideoArticle() {
        return doc_type == DocType.VIDEO || doc_type == DocType.SHORT_VIDEO;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * True only when status is 3; the three audit checks test 3, 4 and 5 and never overlap.
     */
    public boolean isWaitAudit() {
        return status == 3;
    }

    public boolean isWith_watermark() {
        return with_watermark;
    }

    /**
     * Setters assign the argument as given, with no null or range check, so passing null clears an
     * object field and any int is accepted.
     */
    public void setAccount_desc(String account_desc) {
        this.account_desc = account_desc;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_nick_name(String account_nick_name) {
        this.account_nick_name = account_nick_name;
    }

    public void setAlbum_image_list(List<AlbumImageListBean> album_image_list) {
        this.album_image_list = album_image_list;
    }

    public void setAr_scan_title(String ar_scan_title) {
        this.ar_scan_title = ar_scan_title;
    }

    public void setAr_scan_url(String ar_scan_url) {
        this.ar_scan_url = ar_scan_url;
    }

    public void setArticle_live_id(String article_live_id) {
        this.article_live_id = article_live_id;
    }

    public void setArticle_pic(String article_pic) {
        this.article_pic = article_pic;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public void setAssociate_activity(AssociateActivityBean associate_activity) {
        this.associate_activity = associate_activity;
    }

    /**
     * Writes the field isAudioPlay; the setter name drops the "is" prefix.
     */
    public void setAudioPlay(boolean audioPlay) {
        isAudioPlay = audioPlay;
    }

    public void setAudio_collected(boolean audio_collected) {
        this.audio_collected = audio_collected;
    }

    public void setAudio_duration_text(String audio_duration_text) {
        this.audio_duration_text = audio_duration_text;
    }

    public void setAudio_mlf_cover_url(String audio_mlf_cover_url) {
        this.audio_mlf_cover_url = audio_mlf_cover_url;
    }

    public void setAudio_mlf_show(boolean audio_mlf_show) {
        this.audio_mlf_show = audio_mlf_show;
    }

    public void setAudio_play_id(String audio_play_id) {
        this.audio_play_id = audio_play_id;
    }

    public void setAudio_player_type(int audio_player_type) {
        this.audio_player_type = audio_player_type;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_highlight_fields(List<HighLightBean> author_highlight_fields) {
        this.author_highlight_fields = author_highlight_fields;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public void setAuthor_url(String author_url) {
        this.author_url = author_url;
    }

    public void setBottom_color(String bottom_color) {
        this.bottom_color = bottom_color;
    }

    public void setBusinessAdType(int businessAdType) {
        this.businessAdType = businessAdType;
    }

    public void setBusinessTag(String businessTag) {
        this.businessTag = businessTag;
    }

    public void setCanFlip(boolean canFlip) {
        this.canFlip = canFlip;
    }

    public void setCan_edit(boolean can_edit) {
        this.can_edit = can_edit;
    }

    public void setCard_list(List<CardListBean> card_list) {
        this.card_list = card_list;
    }

    public void setCert_information(String cert_information) {
        this.cert_information = cert_information;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setCircle(CirclesData circle) {
        this.circle = circle;
    }

    public void setClick_tracker(String click_tracker) {
        this.click_tracker = click_tracker;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public void setColumn_studio_id(String column_studio_id) {
        this.column_studio_id = column_studio_id;
    }

    public void setColumn_subscribed(boolean column_subscribed) {
        this.column_subscribed = column_subscribed;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setComment_article_id(String comment_article_id) {
        this.comment_article_id = comment_article_id;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_modify_at(long content_modify_at) {
        this.content_modify_at = content_modify_at;
    }

    public void setContent_modify_line(String content_modify_line) {
        this.content_modify_line = content_modify_line;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public void setCustom_list_pic_url(String custom_list_pic_url) {
        this.custom_list_pic_url = custom_list_pic_url;
    }

    public void setCustom_list_pics(List<String> custom_list_pics) {
        this.custom_list_pics = custom_list_pics;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public void setDoc_category(int doc_category) {
        this.doc_category = doc_category;
    }

    public void setDoc_subtitle(String doc_subtitle) {
        this.doc_subtitle = doc_subtitle;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    /**
     * Changes the answers of isUGC and isVideoArticle from the next call on, since both read
     * doc_type every time.
     */
    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public void setDouble_column_live_playback(boolean double_column_live_playback) {
        this.double_column_live_playback = double_column_live_playback;
    }

    public void setEncourage_card_id(long encourage_card_id) {
        this.encourage_card_id = encourage_card_id;
    }

    public void setEncourage_card_status(int encourage_card_status) {
        this.encourage_card_status = encourage_card_status;
    }

    public void setFirst_cover(String first_cover) {
        this.first_cover = first_cover;
    }

    public void setFixed_number(int fixed_number) {
        this.fixed_number = fixed_number;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setFromRecommend(boolean fromRecommend) {
        isFromRecommend = fromRecommend;
    }

    public void setH5_activity_url(String h5_activity_url) {
        this.h5_activity_url = h5_activity_url;
    }

    public void setHas_comment(boolean has_comment) {
        this.has_comment = has_comment;
    }

    public void setHidden_list_title(int hidden_list_title) {
        this.hidden_list_title = hidden_list_title;
    }

    public void setHighlight_fields(HighLightList highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public void setHome_topped(boolean home_topped) {
        this.home_topped = home_topped;
    }

    public void setHtml_content(String html_content) {
        this.html_content = html_content;
    }

    public void setHuoshan_request_id(String huoshan_request_id) {
        this.huoshan_request_id = huoshan_request_id;
    }

    public void setHzAd(boolean hzAd) {
        isHzAd = hzAd;
    }

    /**
     * Changes the identity used by equals and hashCode; see the id field before calling this on an
     * instance already stored in a hashed collection.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImage_watermark_args(String image_watermark_args) {
        this.image_watermark_args = image_watermark_args;
    }

    public void setImp_tracker(String imp_tracker) {
        this.imp_tracker = imp_tracker;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    /**
     * Leaves liked untouched; see the note on like_count.
     */
    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public void setLike_enabled(boolean like_enabled) {
        this.like_enabled = like_enabled;
    }

    public void setLike_type(int like_type) {
        this.like_type = like_type;
    }

    /**
     * Leaves like_count untouched; a caller recording a new like updates the count separately.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Writes the same field as setList_pic_custom_scale, so whichever of the two runs last decides
     * the value both getters return.
     */
    public void setListPicCustomScale(String list_pic_custom_scale) {
        this.list_pic_custom_scale = list_pic_custom_scale;
    }

    public void setListRecommendId(long listRecommendId) {
        this.listRecommendId = listRecommendId;
    }

    public void setList_pic_custom_scale(String list_pic_custom_scale) {
        this.list_pic_custom_scale = list_pic_custom_scale;
    }

    /**
     * Stores the caller's list itself, so getFirstPic and urlByIndex reflect any later edits made
     * to that list, including clearing it.
     */
    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public void setList_tag(String list_tag) {
        this.list_tag = list_tag;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public void setList_title_without_topic(String list_title_without_topic) {
        this.list_title_without_topic = list_title_without_topic;
    }

    public void setLive_countdown(int live_countdown) {
        this.live_countdown = live_countdown;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public void setLive_room_type(int live_room_type) {
        this.live_room_type = live_room_type;
    }

    public void setLive_start(long live_start) {
        this.live_start = live_start;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setLive_third_type(int live_third_type) {
        this.live_third_type = live_third_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setLocalData(boolean localData) {
        isLocalData = localData;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setMention_users(List<UserInfoBean> mention_users) {
        this.mention_users = mention_users;
    }

    public void setMlf_id(String mlf_id) {
        this.mlf_id = mlf_id;
    }

    public void setNative_live(boolean native_live) {
        this.native_live = native_live;
    }

    public void setNative_live_info(NativeLiveInfoBean native_live_info) {
        this.native_live_info = native_live_info;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public void setNeedExposure(boolean needExposure) {
        isNeedExposure = needExposure;
    }

    public void setNeedHighLightTitle(boolean needHighLightTitle) {
        isNeedHighLightTitle = needHighLightTitle;
    }

    public void setNew_related_subjects(List<RelatedSubjectsBean> new_related_subjects) {
        this.new_related_subjects = new_related_subjects;
    }

    public void setOfficial_cert_info(String official_cert_info) {
        this.official_cert_info = official_cert_info;
    }

    public void setOfficial_cert_status(int official_cert_status) {
        this.official_cert_status = official_cert_status;
    }

    public void setOutArticle(boolean outArticle) {
        this.outArticle = outArticle;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPage_list(List<MorningEveningNewsPageList> page_list) {
        this.page_list = page_list;
    }

    public void setPaper_audio_duration_text(String paper_audio_duration_text) {
        this.paper_audio_duration_text = paper_audio_duration_text;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreset_comment_hint(PresetCommentHint preset_comment_hint) {
        this.preset_comment_hint = preset_comment_hint;
    }

    /**
     * Accepts null, which leaves the read count unset rather than zero.
     */
    public void setPropagation_read_count(Integer propagation_read_count) {
        this.propagation_read_count = propagation_read_count;
    }

    public void setPropagation_share_count(int propagation_share_count) {
        this.propagation_share_count = propagation_share_count;
    }

    public void setPub_date(int pub_date) {
        this.pub_date = pub_date;
    }

    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }

    public void setQueryRecommendVideo(boolean queryRecommendVideo) {
        isQueryRecommendVideo = queryRecommendVideo;
    }

    public void setRead_reward_switch(boolean read_reward_switch) {
        this.read_reward_switch = read_reward_switch;
    }

    public void setRead_total(long read_total) {
        this.read_total = read_total;
    }

    public void setRecommend_text(String recommend_text) {
        this.recommend_text = recommend_text;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }

    public void setRecommend_url(String recommend_url) {
        this.recommend_url = recommend_url;
    }

    public void setRecommend_widget(ProposalRecommendBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }

    public void setRefer_from(String refer_from) {
        this.refer_from = refer_from;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public void setRelated_news(List<RelatedNewsBean> related_news) {
        this.related_news = related_news;
    }

    public void setRelated_services(List<RelatedServicesBean> related_services) {
        this.related_services = related_services;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public void setRetrieved(int retrieved) {
        this.retrieved = retrieved;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_subtitle(String share_subtitle) {
        this.share_subtitle = share_subtitle;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShortNewsPlay(boolean shortNewsPlay) {
        isShortNewsPlay = shortNewsPlay;
    }

    public void setShortVideoAddScore(boolean shortVideoAddScore) {
        isShortVideoAddScore = shortVideoAddScore;
    }

    public void setShort_media_ids(String short_media_ids) {
        this.short_media_ids = short_media_ids;
    }

    public void setShowColumnFlag(boolean showColumnFlag) {
        this.showColumnFlag = showColumnFlag;
    }

    public void setShow_count(int show_count) {
        this.show_count = show_count;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public void setSort_number_double(double sort_number_double) {
        this.sort_number_double = sort_number_double;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_channel_id(String source_channel_id) {
        this.source_channel_id = source_channel_id;
    }

    public void setSource_channel_name(String source_channel_name) {
        this.source_channel_name = source_channel_name;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    /**
     * Also decides isWaitAudit, isAudited and isAuditReject, since those read status on each call;
     * setting 4, for instance, makes isAudited true and the other two false.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setSubject_article_list(List<ArticleBean> subject_article_list) {
        this.subject_article_list = subject_article_list;
    }

    public void setSubject_groups(List<SubjectGroupsBean> subject_groups) {
        this.subject_groups = subject_groups;
    }

    public void setSubject_relate_image(String subject_relate_image) {
        this.subject_relate_image = subject_relate_image;
    }

    public void setSubject_show_article(ArticleBean subject_show_article) {
        this.subject_show_article = subject_show_article;
    }

    /**
     * The parameter name differs from the field, but the value lands in subject_show_style as the
     * getter expects.
     */
    public void setSubject_show_style(int subjectShowStyle) {
        this.subject_show_style = subjectShowStyle;
    }

    public void setSubject_show_type(int subject_show_type) {
        this.subject_show_type = subject_show_type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopic_flag(int topic_flag) {
        this.topic_flag = topic_flag;
    }

    public void setTopic_labels(List<TopicLabelBean> topic_labels) {
        this.topic_labels = topic_labels;
    }

    public void setTopped(boolean topped) {
        this.topped = topped;
    }

    public void setTracking(List<Tracking> tracking) {
        this.tracking = tracking;
    }

    public void setUgc_retrieved_to_article_text(String ugc_retrieved_to_article_text) {
        this.ugc_retrieved_to_article_text = ugc_retrieved_to_article_text;
    }

    public void setUgc_retrieved_to_article_url(String ugc_retrieved_to_article_url) {
        this.ugc_retrieved_to_article_url = ugc_retrieved_to_article_url;
    }

    public void setUgc_share_recommend_text(String ugc_share_recommend_text) {
        this.ugc_share_recommend_text = ugc_share_recommend_text;
    }

    public void setUgc_share_watermark(String ugc_share_watermark) {
        this.ugc_share_watermark = ugc_share_watermark;
    }

    public void setUgc_sticker(StickerBean ugc_sticker) {
        this.ugc_sticker = ugc_sticker;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_page_type(int user_page_type) {
        this.user_page_type = user_page_type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public void setWith_watermark(boolean with_watermark) {
        this.with_watermark = with_watermark;
    }

    // true when any card in card_list carries the AI flag
    public boolean showShareAiFlag() {
        // A null or empty card_list answers false without entering the loop.
        if (card_list == null || card_list.isEmpty()) {
            return false;
        }
        // Each element is dereferenced, so card_list must not hold null entries. The loop stops at
        // the first card whose flag is exactly 1: flags [0, 1, 0] return true after the second
        // card, while [0, 2] return false because only 1 counts.
        for (CardListBean card : card_list) {
            if (card.getAi_flag() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the picture url at index in list_pics, answering an empty string rather than null
     * when there is nothing there, unlike getFirstPic. With two pictures, index 1 gives the second
     * url and index 2 gives "".
     */
    public String urlByIndex(int index) {
        // A missing list counts as having no pictures at any index.
        if (list_pics == null) {
            return "";
        }
        // index past the end of the list yields an empty url
        if (index >= list_pics.size()) {
            return "";
        }
        // A negative index passes the size check and reaches List.get, which throws
        // IndexOutOfBoundsException. The element is returned as stored, so a null entry comes back
        // as null, not "".
        return list_pics.get(index);
    }
}
