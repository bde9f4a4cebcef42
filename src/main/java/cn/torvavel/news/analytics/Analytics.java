/*
 * Builds analytics events and reports them to the GsManager SDK. A static factory returns an
 * AnalyticsBuilder. Its setters usually write each value into two maps under different keys, and
 * only the gsParams map is turned into a JSONObject by sendEvent(). Builders made with the end
 * flag call onBeginEvent in build() and onEndEvent in sendEvent(), so build() must run first. Both
 * SDK calls happen only while AnalyticsManager.config is non-null and enabled. AnalyticsExtBuilder
 * works on its own: it writes a JSON string of optional extra fields and leaves out every field
 * still at its unset marker.
 */
package cn.torvavel.news.analytics;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.getui.gs.sdk.GsManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Instances come only from AnalyticsBuilder.build(), because the constructor is private.
 */
public class Analytics {
    /**
     * Holds the same builder object that build() was called on, not a copy, so setters called on
     * it after build() still change what sendEvent() sends.
     */
    public AnalyticsBuilder builder;

    /**
     * Plain event: endFlag is false, so build() starts nothing and sendEvent() calls onEvent.
     */
    public static AnalyticsBuilder create(String eventId) {
        return new AnalyticsBuilder(eventId, false);
    }

    public static AnalyticsBuilder createWithPageType(String eventId, String pageType) {
        // setPageType drops null or empty values, so a missing pageType gives the same builder as
        // create().
        AnalyticsBuilder builder = new AnalyticsBuilder(eventId, false);
        builder.setPageType(pageType);
        return builder;
    }

    /**
     * 创建一个末尾生成的统计
     */
    public static AnalyticsBuilder createWithPageTypeAndEnd(String eventId, String pageType, boolean endFlag) {
        // With endFlag true, build() opens a timed event through onBeginEvent and sendEvent()
        // closes it through onEndEvent. With false this is the same as createWithPageType.
        AnalyticsBuilder builder = new AnalyticsBuilder(eventId, endFlag);
        builder.setPageType(pageType);
        return builder;
    }

    /**
     * 发送事件
     */
    public void sendEvent() {
        // The config is read again on every send, so events sent before AnalyticsManager.init() or
        // while the config is disabled are dropped without an error.
        AnalyticsManager.GSConfig config = AnalyticsManager.config;
        if (config != null && config.isEnabled()) {
            String name;
            // A non-empty beginEventName overrides eventId, the same rule build() uses, so the
            // begin and end calls share one name; for example eventId "share" with beginEventName
            // "share_long" sends "share_long".
            if (TextUtils.isEmpty(builder.beginEventName)) {
                name = builder.eventId;
            } else {
                name = builder.beginEventName;
            }
            // Reached only when both eventId and beginEventName are null or empty; nothing is sent
            // then.
            if (TextUtils.isEmpty(name)) return;
            // The end-flag path pairs with the onBeginEvent call made in build().
            if (builder.endFlag) {
                // setEndEventName never stores an empty string, so this test only tells null apart
                // from a real end name.
                if (TextUtils.isEmpty(builder.endEventName)) {
                    // A new JSONObject is built from gsParams on every call, so each call sends
                    // the map's current contents, and calling sendEvent twice reports the event
                    // twice.
                    GsManager.getInstance().onEndEvent(name, new JSONObject(builder.gsParams));
                } else {
                    GsManager.getInstance().onEndEvent(name, new JSONObject(builder.gsParams), builder.endEventName);
                }
            } else {

                // Non-end events choose between the two onEvent overloads by the same endEventName
                // rule.
                if (TextUtils.isEmpty(builder.endEventName)) {
                    GsManager.getInstance().onEvent(name, new JSONObject(builder.gsParams));
                } else {
                    GsManager.getInstance().onEvent(name, new JSONObject(builder.gsParams), builder.endEventName);
                }
            }
        }
    }


    // 空实现
    public void reset() {

    }

    private Analytics(AnalyticsBuilder builder) {
        this.builder = builder;
    }


    /**
     * Builds a JSON string of extra fields, separate from AnalyticsBuilder. Each field starts at
     * an unset marker, and toJsonString() writes only the fields that differ from it. The marker
     * and the comparison differ from field to field, so check toJsonString before choosing a
     * value.
     */
    public static class AnalyticsExtBuilder {
        /**
         * boardId and circleId use 0, the Java default, as unset, so setting 0 looks the same as
         * never setting them; negative ids are still written.
         */
        private long boardId;
        private long circleId;
        /**
         * Written only when greater than -1, so every negative count is dropped, not just -1.
         */
        private int commentNum = -1;
        /**
         * Compared with != -1, so -1 is dropped but other negatives such as -2 are written.
         */
        private int paperType = -1;
        private String type;
        private String commentId;
        private String date;
        /**
         * Put into the JSON as it is, so the output form follows the runtime type. A NaN or
         * infinite Double makes JSONObject.put throw, and toJsonString() then returns null.
         */
        private Object id;
        /**
         * Written only when >= 0, like category.
         */
        private int contentType = -1;
        private String content;
        private String loc;
        private String commentLink;
        /**
         * Starts as an empty string and is always written, even when nothing was set.
         */
        private String dataSource = "";
        /**
         * Boxed so that null can mean unset. The setter takes a primitive, so once set the field
         * cannot go back to unset.
         */
        private Boolean mentionUser;
        private String aiCode;
        /**
         * 0 is a real position; only values below 0 are left out.
         */
        private int articlePosition = -1;
        private String exposureIds;                         // 资讯id
        private String articlePositionList;                 // 资讯位置列表
        private int videoDuration = -1;                     // 视频时长
        private int videoPlayTime = -1;                     // 视频播放时长
        private long operationId = -1;                      // 运营位置ID
        private int style = -1;                             // 样式
        /**
         * fwId uses -1 as unset with a != -1 check, so other negatives are written.
         */
        private long fwId = -1;
        private String emojiTabId;
        private String emojiId;
        /**
         * Written only when >= 0.
         */
        private int category = -1;
        private String navUp;
        private String navDown;
        private int sortType = -1;
        private int subjectStyle = -1;
        private String subjectArticleId;
        private String topicName;
        private String title;
        private String location;
        private int showPosition = -1;
        /**
         * Integer.MAX_VALUE is the unset marker, so -1 and 0 are real values that get written.
         */
        private int model = Integer.MAX_VALUE;
        /**
         * deepthink, search and videoSearch use -1 as unset, compared with != -1.
         */
        private int deepthink = -1;
        private int search = -1;
        private int videoSearch = -1;
        private int opType = -1;
        private String opTitle;
        /**
         * The long ids opId, objectId, recommendId and paperRecommendId all treat exactly -1 as
         * unset.
         */
        private long opId = -1;
        private long objectId = -1;
        private long recommendId = -1;
        private long paperRecommendId = -1;
        private int refType = -1;
        private int recommendType = -1;
        private String recommendTitle;
        private int paperListType = -1;
        private int paperTimeType = -1;
        private String paperPubDate;

        public AnalyticsExtBuilder setObjectId(long objectId) {
            this.objectId = objectId;
            return this;
        }

        public AnalyticsExtBuilder setRecommendId(long recommendId) {
            this.recommendId = recommendId;
            return this;
        }

        public AnalyticsExtBuilder setPaperRecommendId(long paperRecommendId) {
            this.paperRecommendId = paperRecommendId;
            return this;
        }

        public AnalyticsExtBuilder setOpType(int opType) {
            this.opType = opType;
            return this;
        }

        public AnalyticsExtBuilder setOperationId(long operationId) {
            this.operationId = operationId;
            return this;
        }

        public AnalyticsExtBuilder setPaperType(int paperType) {
            this.paperType = paperType;
            return this;
        }

        public AnalyticsExtBuilder setDeepthink(int deepthink) {
            this.deepthink = deepthink;
            return this;
        }

        public AnalyticsExtBuilder setModel(int model) {
            this.model = model;
            return this;
        }

        public AnalyticsExtBuilder setSearch(int search) {
            this.search = search;
            return this;
        }

        public AnalyticsExtBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AnalyticsExtBuilder setShowPosition(int showPosition) {
            this.showPosition = showPosition;
            return this;
        }

        public AnalyticsExtBuilder setSortType(int sortType) {
            this.sortType = sortType;
            return this;
        }

        public AnalyticsExtBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        public AnalyticsExtBuilder setSubjectArticleId(String subjectArticleId) {
            this.subjectArticleId = subjectArticleId;
            return this;
        }

        public AnalyticsExtBuilder setSubjectStyle(int subjectStyle) {
            this.subjectStyle = subjectStyle;
            return this;
        }

        public AnalyticsExtBuilder setTopicName(String topicName) {
            this.topicName = topicName;
            return this;
        }

        public AnalyticsExtBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public AnalyticsExtBuilder setVideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
            return this;
        }

        public AnalyticsExtBuilder setVideoPlayTime(int videoPlayTime) {
            this.videoPlayTime = videoPlayTime;
            return this;
        }

        public AnalyticsExtBuilder setVideoSearch(int videoSearch) {
            this.videoSearch = videoSearch;
            return this;
        }

        public AnalyticsExtBuilder setAiCode(String aiCode) {
            this.aiCode = aiCode;
            return this;
        }

        public AnalyticsExtBuilder setArticlePosition(int articlePosition) {
            this.articlePosition = articlePosition;
            return this;
        }

        public AnalyticsExtBuilder setArticlePositionList(String articlePositionList) {
            this.articlePositionList = articlePositionList;
            return this;
        }

        /**
         * Checks the fields one after another and puts only those that differ from their markers.
         * Strings are skipped when null or empty. The output always holds data_source, so the
         * smallest result is {"data_source":""}.
         */
        public String toJsonString() {

            try {
                JSONObject jsonObject = new JSONObject();
                // Writes the empty string back into the field, so a null passed to setDataSource
                // is changed on the builder itself by this call.
                if (dataSource == null) {
                    dataSource = "";
                }
                jsonObject.put("data_source", dataSource);
                // Example: the default -1 is skipped, while setArticlePosition(0) produces
                // "article_position":0.
                if (articlePosition > -1) {
                    jsonObject.put("article_position", articlePosition);
                }

                if (!TextUtils.isEmpty(exposureIds)) {
                    jsonObject.put("exposure_ids", exposureIds);
                }

                if (!TextUtils.isEmpty(articlePositionList)) {
                    jsonObject.put("article_position_list", articlePositionList);
                }

                if (videoDuration > -1) {
                    jsonObject.put("video_duration", videoDuration);
                }

                if (videoPlayTime > -1) {
                    jsonObject.put("video_play_time", videoPlayTime);
                }

                if (operationId > -1) {
                    jsonObject.put("operation_id", operationId);
                }

                if (style > -1) {
                    jsonObject.put("style", style);
                }

                if (!TextUtils.isEmpty(topicName)) {
                    jsonObject.put("topic_name", topicName);
                }

                if (!TextUtils.isEmpty(location)) {
                    jsonObject.put("location", location);
                }

                // setFwId(-2) is written as "fw_id":-2, because only exactly -1 is treated as
                // unset.
                if (fwId != -1) {
                    jsonObject.put("fw_id", fwId);
                }

                // Any non-zero id, negative ones included, is written.
                if (circleId != 0) {
                    jsonObject.put("circle_id", circleId);
                }

                if (boardId != 0) {
                    jsonObject.put("board_id", boardId);
                }

                if (sortType > -1) {
                    jsonObject.put("sort_type", sortType);
                }

                // Compared with != -1, unlike sortType above, which drops every negative.
                if (subjectStyle != -1) {
                    jsonObject.put("subject_style", subjectStyle);
                }
                if (!TextUtils.isEmpty(type)) {
                    jsonObject.put("type", type);
                }
                if (!TextUtils.isEmpty(commentId)) {
                    jsonObject.put("comment_id", commentId);
                }
                if (!TextUtils.isEmpty(emojiTabId)) {
                    jsonObject.put("emoji_tab_id", emojiTabId);
                }
                if (!TextUtils.isEmpty(emojiId)) {
                    jsonObject.put("emoji_id", emojiId);
                }
                if (commentNum > -1) {
                    jsonObject.put("comment_num", commentNum);
                }
                if (!TextUtils.isEmpty(date)) {
                    jsonObject.put("date", date);
                }
                if (paperType != -1) {
                    jsonObject.put("paper_type", paperType);
                }
                // Any non-null object is written, including an empty string.
                if (id != null) {
                    jsonObject.put("id", id);
                }
                // Example: the default -1 and any other negative are skipped; setContentType(0)
                // writes 0.
                if (contentType >= 0) {
                    jsonObject.put("content_type", contentType);
                }
                if (!TextUtils.isEmpty(content)) {
                    jsonObject.put("content", content);
                }
                if (!TextUtils.isEmpty(aiCode)) {
                    jsonObject.put("ai_code", aiCode);
                }

                if (category >= 0) {
                    jsonObject.put("category", category);
                }
                if (!TextUtils.isEmpty(loc)) {
                    jsonObject.put("loc", loc);
                }
                if (!TextUtils.isEmpty(subjectArticleId)) {
                    jsonObject.put("subject_article_id", subjectArticleId);
                }
                if (!TextUtils.isEmpty(commentLink)) {
                    jsonObject.put("comment_link", commentLink);
                }
                // false is written as well; only an unset (null) value is skipped.
                if (mentionUser != null) {
                    jsonObject.put("mention_user", mentionUser);
                }
                if (showPosition > -1) {
                    jsonObject.put("show_position", showPosition);
                }
                // Example: the default Integer.MAX_VALUE is skipped; setModel(-1) writes
                // "model":-1.
                if (model != Integer.MAX_VALUE) {
                    jsonObject.put("model", model);
                }
                if (deepthink != -1) {
                    jsonObject.put("deepthink", deepthink);
                }
                if (search != -1) {
                    jsonObject.put("search", search);
                }

                if (videoSearch != -1) {
                    jsonObject.put("video_search", videoSearch);
                }
                if (!TextUtils.isEmpty(title)) {
                    jsonObject.put("title", title);
                }

                if (!TextUtils.isEmpty(navUp)) {
                    jsonObject.put("nav_up", navUp);
                }

                if (!TextUtils.isEmpty(navDown)) {
                    jsonObject.put("nav_down", navDown);
                }

                if (opType != -1) {
                    jsonObject.put("op_type", opType);
                }

                if (!TextUtils.isEmpty(opTitle)) {
                    jsonObject.put("op_title", opTitle);
                }

                if (opId != -1) {
                    jsonObject.put("op_id", opId);
                }

                if (objectId != -1) {
                    jsonObject.put("object_id", objectId);
                }

                if (recommendId != -1) {
                    jsonObject.put("recommend_id", recommendId);
                }

                if (paperRecommendId != -1) {
                    jsonObject.put("paper_recommend_id", paperRecommendId);
                }

                if (refType != -1) {
                    jsonObject.put("ref_type", refType);
                }

                if (recommendType != -1) {
                    jsonObject.put("recommend_type", recommendType);
                }

                if (!TextUtils.isEmpty(recommendTitle)) {
                    jsonObject.put("recommend_title", recommendTitle);
                }

                if (paperListType != -1) {
                    jsonObject.put("paper_list_type", paperListType);
                }

                if (paperTimeType != -1) {
                    jsonObject.put("paper_time_type", paperTimeType);
                }

                if (!TextUtils.isEmpty(paperPubDate)) {
                    jsonObject.put("paper_pub_date", paperPubDate);
                }

                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        public AnalyticsExtBuilder setCategory(int category) {
            this.category = category;
            return this;
        }

        public AnalyticsExtBuilder setBoardId(long boardId) {
            this.boardId = boardId;
            return this;
        }

        public AnalyticsExtBuilder setCircleId(long circleId) {
            this.circleId = circleId;
            return this;
        }

        public AnalyticsExtBuilder setCommentId(String commentId) {
            this.commentId = commentId;
            return this;
        }

        public AnalyticsExtBuilder setCommentLink(String commentLink) {
            this.commentLink = commentLink;
            return this;
        }

        public AnalyticsExtBuilder setCommentNum(int commentNum) {
            this.commentNum = commentNum;
            return this;
        }

        public AnalyticsExtBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public AnalyticsExtBuilder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * null is accepted; toJsonString() turns it into an empty string before writing.
         */
        public AnalyticsExtBuilder setDataSource(String dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public AnalyticsExtBuilder setDate(String date) {
            this.date = date;
            return this;
        }

        public AnalyticsExtBuilder setEmojiId(String emojiId) {
            this.emojiId = emojiId;
            return this;
        }

        public AnalyticsExtBuilder setEmojiTabId(String emojiTabId) {
            this.emojiTabId = emojiTabId;
            return this;
        }

        public AnalyticsExtBuilder setExposureIds(String exposureIds) {
            this.exposureIds = exposureIds;
            return this;
        }

        public AnalyticsExtBuilder setFwId(long fwId) {
            this.fwId = fwId;
            return this;
        }

        /**
         * Takes any object; see the id field for how the value reaches the JSON.
         */
        public AnalyticsExtBuilder setId(Object id) {
            this.id = id;
            return this;
        }

        public AnalyticsExtBuilder setLoc(String loc) {
            this.loc = loc;
            return this;
        }

        public AnalyticsExtBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        /**
         * Autoboxed into the Boolean field, so calling this with false still makes toJsonString()
         * write mention_user.
         */
        public AnalyticsExtBuilder setMentionUser(boolean mentionUser) {
            this.mentionUser = mentionUser;
            return this;
        }

        public AnalyticsExtBuilder setNavDown(String navDown) {
            this.navDown = navDown;
            return this;
        }

        public AnalyticsExtBuilder setNavUp(String navUp) {
            this.navUp = navUp;
            return this;
        }

        public AnalyticsExtBuilder setOpId(long opId) {
            this.opId = opId;
            return this;
        }

        public AnalyticsExtBuilder setOpTitle(String opTitle) {
            this.opTitle = opTitle;
            return this;
        }

        public AnalyticsExtBuilder setRefType(int refType) {
            this.refType = refType;
            return this;
        }

        public AnalyticsExtBuilder setRecommendType(int recommendType) {
            this.recommendType = recommendType;
            return this;
        }

        public AnalyticsExtBuilder setRecommendTitle(String recommendTitle) {
            this.recommendTitle = recommendTitle;
            return this;
        }

        public AnalyticsExtBuilder setPaperListType(int paperListType) {
            this.paperListType = paperListType;
            return this;
        }

        public AnalyticsExtBuilder setPaperTimeType(int paperTimeType) {
            this.paperTimeType = paperTimeType;
            return this;
        }

        public AnalyticsExtBuilder setPaperPubDate(String paperPubDate) {
            this.paperPubDate = paperPubDate;
            return this;
        }
    }

    /**
     * Gathers the parameters for one event. Most setters ignore null or empty input, so they can
     * be chained with values that might be missing. Calling a setter again for the same key
     * replaces the earlier value. Several setters share a gsParams key, and whichever runs last
     * wins there.
     */
    public static class AnalyticsBuilder {
        /**
         * Default event name; build() also requires it to be non-empty before it calls
         * onBeginEvent.
         */
        private String eventId;
        /**
         * Overrides eventId as the SDK event name when non-empty. It must be set before build() to
         * rename the onBeginEvent call.
         */
        private String beginEventName;
        /**
         * Passed as the third argument to onEvent/onEndEvent when present; stays null or
         * non-empty.
         */
        private String endEventName;
        /**
         * Keys use the se_ or x_ prefix. sendEvent() does not read this map.
         */
        private HashMap<String, Object> params;
        /**
         * The map that sendEvent() turns into JSON for the SDK.
         */
        private ArrayMap<String, Object> gsParams;
        /**
         * Set only by the constructor and has no setter, so the factory method decides whether the
         * event is timed.
         */
        private boolean endFlag;

        /***
         * @param isEnd 表示末尾需要传输的
         */
        private AnalyticsBuilder(String eventName, boolean isEnd) {
            // Both maps start empty for each builder. The static factories are the only callers.
            this.eventId = eventName;
            this.endFlag = isEnd;
            params = new HashMap<>();
            gsParams = new ArrayMap<>();
            // Reads AnalyticsManager.config, so a builder created before init() runs gets no
            // account_id.
            AnalyticsManager.GSConfig config = AnalyticsManager.config;
            if (config != null && config.isEnabled()) {
                // This value goes into gsParams only, and only null is filtered out, unlike the
                // setters, which also drop empty strings.
                if (AnalyticsManager.config.getAccountId() != null) {
                    gsParams.put("account_id", AnalyticsManager.config.getAccountId());
                }
            }
        }

        /**
         * Writes params only. setChannelName, setGroupId, setOpenStyle and setReferClassName do
         * the same, so none of them adds to the map sendEvent() sends.
         */
        public AnalyticsBuilder setChannelId(String channelId) {
            if (!TextUtils.isEmpty(channelId)) {
                params.put("x_channelID", channelId);
            }
            return this;
        }

        public AnalyticsBuilder setChannelName(String channelName) {
            if (!TextUtils.isEmpty(channelName)) {
                params.put("x_channelName", channelName);
            }
            return this;
        }

        /**
         * 展位分类标识
         */
        public AnalyticsBuilder setChannelClassIdObject(Object columnId) {
            // params keeps the raw object while gsParams gets its toString(). Example: a Long 42
            // is stored as 42 and as "42". There is no empty check, so an object whose toString()
            // is empty is still stored.
            if (columnId != null) {
                params.put("se_classID", columnId);
                gsParams.put("EventChannelClassId", columnId.toString());
            }
            return this;
        }

        /**
         * 展位分类标识
         */
        public AnalyticsBuilder setChannelClassId(String columnId) {
            // Writes the same two keys as setChannelClassIdObject; whichever is called last wins.
            if (!TextUtils.isEmpty(columnId)) {
                params.put("se_classID", columnId);
                gsParams.put("EventChannelClassId", columnId);
            }
            return this;
        }

        /**
         * 展位名称
         */
        public AnalyticsBuilder setChannelClassName(String channelName) {
            if (!TextUtils.isEmpty(channelName)) {
                params.put("se_classShortName", channelName);
                gsParams.put("EventChannelClassName", channelName);
            }
            return this;
        }

        /**
         * 分组名称
         */
        public AnalyticsBuilder setColumnName(String columnName) {
            // EventObjectClassName is also written by setAccountName, so the later call wins in
            // gsParams, while params keeps both values under separate keys.
            if (!TextUtils.isEmpty(columnName)) {
                params.put("x_columnName", columnName);
                gsParams.put("EventObjectClassName", columnName);
            }
            return this;
        }

        /**
         * No empty filter: passing null or "" clears an earlier name, and the event then uses
         * eventId again.
         */
        public AnalyticsBuilder setBeginEventName(String beginEventName) {
            this.beginEventName = beginEventName;
            return this;
        }

        public AnalyticsBuilder setEndEventName(String endEventName) {
            // Empty input is ignored, so an end name that was set cannot be cleared through this
            // method.
            if (!TextUtils.isEmpty(endEventName)) {
                this.endEventName = endEventName;
            }
            return this;
        }

        public AnalyticsBuilder setGroupId(String groupId) {
            if (!TextUtils.isEmpty(groupId)) {
                params.put("x_groupId", groupId);
            }
            return this;
        }

        public AnalyticsBuilder setLinkUrl(String linkUrl) {
            if (!TextUtils.isEmpty(linkUrl) && !linkUrl.startsWith("data")) {
                params.put("se_ilurl", linkUrl);
                gsParams.put("EventLinkUrl", linkUrl);
            }
            return this;
        }

        /**
         * 事件名称
         */
        public AnalyticsBuilder setEventName(String eventName) {
            if (!TextUtils.isEmpty(eventName)) {
                params.put("se_name", eventName);
                gsParams.put("EventName", eventName);
            }
            return this;
        }

        /**
         * 推送ID
         */
        public AnalyticsBuilder setNotificationIdObject(Object notificationId) {
            // Same pattern as setChannelClassIdObject: raw object in params and its toString() in
            // gsParams.
            if (notificationId != null) {
                params.put("x_notificationID", notificationId);
                gsParams.put("NotificationId", notificationId.toString());
            }
            return this;
        }

        /**
         * 推送ID
         */
        public AnalyticsBuilder setNotificationId(String notificationId) {
            if (!TextUtils.isEmpty(notificationId)) {
                params.put("x_notificationID", notificationId);
                gsParams.put("NotificationId", notificationId);
            }
            return this;
        }

        /**
         * 对象标识
         */
        public AnalyticsBuilder setObjectId(String objectId) {
            // Only the exact text "0" is dropped; "00" or " 0" are stored. setObjectID writes the
            // same gsParams key without this check.
            if (!TextUtils.isEmpty(objectId) && !TextUtils.equals(objectId, "0")) {
                params.put("se_objectID", objectId);
                gsParams.put("EventObjectId", objectId);
            }
            return this;
        }

        /**
         * 对象简称
         */
        public AnalyticsBuilder setObjectShortName(String objectName) {
            // setObjectName writes the same EventObjectName key in gsParams, but a different key
            // in params.
            if (!TextUtils.isEmpty(objectName)) {
                params.put("se_objectShortName", objectName);
                gsParams.put("EventObjectName", objectName);
            }
            return this;
        }

        /**
         * 对象类型名称
         */
        public AnalyticsBuilder setObjectTypeName(String objectType) {
            // setObjectType(ObjectType) writes the same two keys, so the later call wins.
            if (!TextUtils.isEmpty(objectType)) {
                params.put("se_objectType", objectType);
                gsParams.put("EventObjectType", objectType);
            }
            return this;
        }


        public AnalyticsBuilder setOpenStyle(String openStyle) {
            if (!TextUtils.isEmpty(openStyle)) {
                params.put("se_openStyle", openStyle);
            }
            return this;
        }

        /**
         * 服务项目名称
         */

        public AnalyticsBuilder setServiceName(String serviceName) {
            if (!TextUtils.isEmpty(serviceName)) {
                params.put("x_serviceName", serviceName);
                gsParams.put("ServiceName", serviceName);
            }
            return this;
        }

        /**
         * 服务项目ID
         */

        public AnalyticsBuilder setServiceId(String serviceId) {
            if (!TextUtils.isEmpty(serviceId)) {
                params.put("x_serviceID", serviceId);
                gsParams.put("ServiceId", serviceId);
            }
            return this;
        }

        /**
         * 专题标识
         */

        public AnalyticsBuilder setTopicId(String topicId) {
            if (!TextUtils.isEmpty(topicId)) {
                params.put("x_topicID", topicId);
                gsParams.put("TopicId", topicId);
            }
            return this;
        }

        /**
         * 专题名称
         */

        public AnalyticsBuilder setTopicName(String topicName) {
            if (!TextUtils.isEmpty(topicName)) {
                params.put("x_topicName", topicName);
                gsParams.put("TopicName", topicName);
            }
            return this;
        }

        /**
         * For end-flag builders this starts the SDK timer, so build() must run before sendEvent().
         * Each call to build() calls onBeginEvent again and returns a new Analytics over this same
         * builder.
         */
        public Analytics build() {

            AnalyticsManager.GSConfig config = AnalyticsManager.config;
            if (config != null && config.isEnabled()) {
                // The check is on eventId, not on the chosen name, so with an empty eventId no
                // begin call is made even when beginEventName is set.
                if (!TextUtils.isEmpty(this.eventId) && endFlag) {
                    String name;
                    if (TextUtils.isEmpty(beginEventName)) {
                        name = this.eventId;
                    } else {
                        name = beginEventName;
                    }
                    GsManager.getInstance().onBeginEvent(name);
                }
            }
            return new Analytics(this);
        }

        /**
         * Writes gsParams only; params gets no entry.
         */
        public AnalyticsBuilder setGiuid(String taskId) {
            if (!TextUtils.isEmpty(taskId)) {
                gsParams.put("GIUID", taskId);
            }
            return this;
        }

        public AnalyticsBuilder setSelfObjectId(String selfObjectId) {
            if (!TextUtils.isEmpty(selfObjectId)) {
                params.put("se_selfObjectID", selfObjectId);
                gsParams.put("SelfObjectId", selfObjectId);

            }
            return this;
        }

        public AnalyticsBuilder setPageType(String pageType) {
            if (!TextUtils.isEmpty(pageType)) {
                params.put("se_pageType", pageType);
                gsParams.put("PageType", pageType);
            }
            return this;
        }

        public AnalyticsBuilder setAction(String eventAction) {
            if (!TextUtils.isEmpty(eventAction)) {
                params.put("se_action", eventAction);
                gsParams.put("EventAction", eventAction);
            }
            return this;
        }

        public AnalyticsBuilder setSearchWord(String searchWord) {
            if (!TextUtils.isEmpty(searchWord)) {
                params.put("se_searchWord", searchWord);
                gsParams.put("EventSearchWord", searchWord);
            }
            return this;
        }

        /**
         * Stores getCode() unchanged in both maps; the same keys as setObjectTypeName.
         */
        public AnalyticsBuilder setObjectType(ObjectType objectType) {
            if (objectType != null) {
                params.put("se_objectType", objectType.getCode());
                gsParams.put("EventObjectType", objectType.getCode());
            }
            return this;
        }

        /**
         * EventObjectClassId is a different key from the account_id that the constructor copies
         * from the config, so both can be present.
         */
        public AnalyticsBuilder setAccountId(String accountId) {
            if (!TextUtils.isEmpty(accountId)) {
                params.put("x_accountID", accountId);
                gsParams.put("EventObjectClassId", accountId);
            }
            return this;
        }

        /**
         * Shares EventObjectClassName with setColumnName.
         */
        public AnalyticsBuilder setAccountName(String accountName) {
            if (!TextUtils.isEmpty(accountName)) {
                params.put("x_accountName", accountName);
                gsParams.put("EventObjectClassName", accountName);
            }
            return this;
        }

        /**
         * Uses EventReferId as the gsParams key; the matching setReferClassName writes params
         * only.
         */
        public AnalyticsBuilder setReferClassId(String referClassId) {
            if (!TextUtils.isEmpty(referClassId)) {
                params.put("x_referClassID", referClassId);
                gsParams.put("EventReferId", referClassId);
            }
            return this;
        }

        public AnalyticsBuilder setReferClassName(String referClassName) {
            if (!TextUtils.isEmpty(referClassName)) {
                params.put("x_referClassName", referClassName);
            }
            return this;
        }

        public AnalyticsBuilder setRecommendContentId(String recommendContentId) {
            if (!TextUtils.isEmpty(recommendContentId)) {
                params.put("x_recommendContentID", recommendContentId);
                gsParams.put("RecommendContentId", recommendContentId);
            }
            return this;
        }

        public AnalyticsBuilder setRecommendContentName(String recommendContentName) {
            if (!TextUtils.isEmpty(recommendContentName)) {
                params.put("x_recommendContentName", recommendContentName);
                gsParams.put("RecommendContentName", recommendContentName);
            }
            return this;
        }

        /**
         * params keeps the raw object. gsParams gets a Double. Example: "12.5" becomes 12.5, while
         * "abc" fails to parse and -1 is stored.
         */
        public AnalyticsBuilder setPlayDuration(Object playDuration) {
            if (playDuration != null) {
                params.put("x_playDuration", playDuration);
                try {
                    gsParams.put("PlayDuration", Double.valueOf(playDuration.toString()));
                } catch (Exception exception) {
                    gsParams.put("PlayDuration", -1);
                }
            }
            return this;
        }

        /**
         * This and the following one-line setters delegate to putParam: one x_ key in params and
         * one key in gsParams, with null or empty values dropped.
         */
        public AnalyticsBuilder setMlfId(String value) {
            return putParam("x_mlfId", "MlfId", value);
        }

        public AnalyticsBuilder setArticleId(String value) {
            return putParam("x_articleId", "ArticleId", value);
        }

        public AnalyticsBuilder setUrl(String value) {
            return putParam("x_url", "Url", value);
        }

        public AnalyticsBuilder setTitle(String value) {
            return putParam("x_title", "Title", value);
        }

        public AnalyticsBuilder setAccountNickName(String value) {
            return putParam("x_accountNickName", "AccountNickName", value);
        }

        public AnalyticsBuilder setColumnId(String value) {
            return putParam("x_columnId", "ColumnId", value);
        }

        public AnalyticsBuilder setThemeId(String value) {
            return putParam("x_themeId", "ThemeId", value);
        }

        public AnalyticsBuilder setThemeName(String value) {
            return putParam("x_themeName", "ThemeName", value);
        }

        public AnalyticsBuilder setLoc(String value) {
            return putParam("x_loc", "Loc", value);
        }

        public AnalyticsBuilder setIndex(String value) {
            return putParam("x_index", "Index", value);
        }

        public AnalyticsBuilder setExtra(String value) {
            return putParam("x_extra", "Extra", value);
        }

        /**
         * Shares EventObjectName in gsParams with setObjectShortName.
         */
        public AnalyticsBuilder setObjectName(String value) {
            return putParam("x_objectName", "EventObjectName", value);
        }

        /**
         * Shares EventObjectId with setObjectId(String) but keeps "0", since putParam drops only
         * null or empty values.
         */
        public AnalyticsBuilder setObjectID(String value) {
            return putParam("x_objectID", "EventObjectId", value);
        }

        public AnalyticsBuilder setObjectTitle(String value) {
            return putParam("x_objectTitle", "ObjectTitle", value);
        }

        public AnalyticsBuilder setActionName(String value) {
            return putParam("x_actionName", "ActionName", value);
        }

        public AnalyticsBuilder setActionValue(String value) {
            return putParam("x_actionValue", "ActionValue", value);
        }

        public AnalyticsBuilder setCategory(String value) {
            return putParam("x_category", "Category", value);
        }

        public AnalyticsBuilder setClassifyName(String value) {
            return putParam("x_classifyName", "ClassifyName", value);
        }

        public AnalyticsBuilder setClickContent(String value) {
            return putParam("x_clickContent", "ClickContent", value);
        }

        public AnalyticsBuilder setClickName(String value) {
            return putParam("x_clickName", "ClickName", value);
        }

        public AnalyticsBuilder setClickTarget(String value) {
            return putParam("x_clickTarget", "ClickTarget", value);
        }

        public AnalyticsBuilder setClickTextName(String value) {
            return putParam("x_clickTextName", "ClickTextName", value);
        }

        public AnalyticsBuilder setCommentId(String value) {
            return putParam("x_commentId", "CommentId", value);
        }

        public AnalyticsBuilder setContentType(String value) {
            return putParam("x_contentType", "ContentType", value);
        }

        public AnalyticsBuilder setEventDesc(String value) {
            return putParam("x_eventDesc", "EventDesc", value);
        }

        public AnalyticsBuilder setEventDetail(String value) {
            return putParam("x_eventDetail", "EventDetail", value);
        }

        /**
         * Writes the x_eventId and EventId parameters only; it does not change the eventId field
         * used as the event name.
         */
        public AnalyticsBuilder setEventId(String value) {
            return putParam("x_eventId", "EventId", value);
        }

        public AnalyticsBuilder setEventType(String value) {
            return putParam("x_eventType", "EventType", value);
        }

        public AnalyticsBuilder setExtInfo(String value) {
            return putParam("x_extInfo", "ExtInfo", value);
        }

        public AnalyticsBuilder setExtraJson(String value) {
            return putParam("x_extraJson", "ExtraJson", value);
        }

        public AnalyticsBuilder setLabel(String value) {
            return putParam("x_label", "Label", value);
        }

        public AnalyticsBuilder setLoginType(String value) {
            return putParam("x_loginType", "LoginType", value);
        }

        public AnalyticsBuilder setMediaType(String value) {
            return putParam("x_mediaType", "MediaType", value);
        }

        public AnalyticsBuilder setModuleName(String value) {
            return putParam("x_moduleName", "ModuleName", value);
        }

        public AnalyticsBuilder setNavDown(String value) {
            return putParam("x_navDown", "NavDown", value);
        }

        public AnalyticsBuilder setNavParameter(String value) {
            return putParam("x_navParameter", "NavParameter", value);
        }

        public AnalyticsBuilder setNavUp(String value) {
            return putParam("x_navUp", "NavUp", value);
        }

        public AnalyticsBuilder setPageCode(String value) {
            return putParam("x_pageCode", "PageCode", value);
        }

        public AnalyticsBuilder setPageId(String value) {
            return putParam("x_pageId", "PageId", value);
        }

        public AnalyticsBuilder setPageName(String value) {
            return putParam("x_pageName", "PageName", value);
        }

        public AnalyticsBuilder setPageTitle(String value) {
            return putParam("x_pageTitle", "PageTitle", value);
        }

        public AnalyticsBuilder setPlatform(String value) {
            return putParam("x_platform", "Platform", value);
        }

        public AnalyticsBuilder setReportType(String value) {
            return putParam("x_reportType", "ReportType", value);
        }

        public AnalyticsBuilder setReporterName(String value) {
            return putParam("x_reporterName", "ReporterName", value);
        }

        public AnalyticsBuilder setSearchKeyword(String value) {
            return putParam("x_searchKeyword", "SearchKeyword", value);
        }

        public AnalyticsBuilder setSelType(String value) {
            return putParam("x_selType", "SelType", value);
        }

        /**
         * A String argument selects this overload, and other objects select
         * setShareChannel(Object). Both write the same keys.
         */
        public AnalyticsBuilder setShareChannel(String value) {
            return putParam("x_shareChannel", "ShareChannel", value);
        }

        public AnalyticsBuilder setTabName(String value) {
            return putParam("x_tabName", "TabName", value);
        }

        public AnalyticsBuilder setTargetName(String value) {
            return putParam("x_targetName", "TargetName", value);
        }

        public AnalyticsBuilder setTargetUserID(String value) {
            return putParam("x_targetUserID", "TargetUserId", value);
        }

        public AnalyticsBuilder setUserId(String value) {
            return putParam("x_userId", "UserId", value);
        }

        public AnalyticsBuilder setValue(String value) {
            return putParam("x_value", "Value", value);
        }

        /**
         * The ternary makes the argument a String, so the String overload of putParam runs.
         * Example: an Integer 30 is stored as "30".
         */
        public AnalyticsBuilder setDuration(Object value) {
            return putParam("x_duration", "Duration", value == null ? null : value.toString());
        }

        /**
         * A null tabId is skipped; otherwise the Long's decimal text is stored.
         */
        public AnalyticsBuilder setTabId(Long tabId) {
            return putParam("x_tabId", "TabId", tabId == null ? null : tabId.toString());
        }

        /**
         * Puts a non-empty value into both maps; null or empty values are left out.
         */
        private AnalyticsBuilder putParam(String paramKey, String gsKey, String value) {
            // Replaces any earlier value under these keys in both maps.
            if (!TextUtils.isEmpty(value)) {
                params.put(paramKey, value);
                gsParams.put(gsKey, value);
            }
            return this;
        }

        /**
         * These Object setters reach the Object overload of putParam, which converts the value to
         * text first.
         */
        public AnalyticsBuilder setActionType(Object value) {
            return putParam("x_actionType", "ActionType", value);
        }

        public AnalyticsBuilder setArId(Object value) {
            return putParam("x_arId", "ArId", value);
        }

        public AnalyticsBuilder setAreaCode(Object value) {
            return putParam("x_areaCode", "AreaCode", value);
        }

        public AnalyticsBuilder setArticleTitle(Object value) {
            return putParam("x_articleTitle", "ArticleTitle", value);
        }

        public AnalyticsBuilder setAttributeValue(Object value) {
            return putParam("x_attributeValue", "AttributeValue", value);
        }

        /**
         * Example: a Long 0 is stored as "0"; unlike setObjectId(String), there is no "0" filter
         * here.
         */
        public AnalyticsBuilder setBoardId(Object value) {
            return putParam("x_boardId", "BoardId", value);
        }

        public AnalyticsBuilder setBoardName(Object value) {
            return putParam("x_boardName", "BoardName", value);
        }

        public AnalyticsBuilder setCategoryCode(Object value) {
            return putParam("x_categoryCode", "CategoryCode", value);
        }

        public AnalyticsBuilder setChannelCode(Object value) {
            return putParam("x_channelCode", "ChannelCode", value);
        }

        public AnalyticsBuilder setShareChannel(Object value) {
            return putParam("x_shareChannel", "ShareChannel", value);
        }

        public AnalyticsBuilder setCircleId(Object value) {
            return putParam("x_circleId", "CircleId", value);
        }

        public AnalyticsBuilder setClassId(Object value) {
            return putParam("x_classId", "ClassId", value);
        }

        public AnalyticsBuilder setClassifyID(Object value) {
            return putParam("x_classifyID", "ClassifyID", value);
        }

        public AnalyticsBuilder setCode(Object value) {
            return putParam("x_code", "Code", value);
        }

        public AnalyticsBuilder setContent(Object value) {
            return putParam("x_content", "Content", value);
        }

        public AnalyticsBuilder setContentId(Object value) {
            return putParam("x_contentId", "ContentId", value);
        }

        public AnalyticsBuilder setDataId(Object value) {
            return putParam("x_dataId", "DataId", value);
        }

        public AnalyticsBuilder setDataSource(Object value) {
            return putParam("x_dataSource", "DataSource", value);
        }

        public AnalyticsBuilder setDate(Object value) {
            return putParam("x_date", "Date", value);
        }

        public AnalyticsBuilder setDocId(Object value) {
            return putParam("x_docId", "DocId", value);
        }

        public AnalyticsBuilder setDocTitle(Object value) {
            return putParam("x_docTitle", "DocTitle", value);
        }

        public AnalyticsBuilder setExposureIds(Object value) {
            return putParam("x_exposureIds", "ExposureIds", value);
        }

        public AnalyticsBuilder setId(Object value) {
            return putParam("x_id", "Id", value);
        }

        public AnalyticsBuilder setListTitle(Object value) {
            return putParam("x_listTitle", "ListTitle", value);
        }

        public AnalyticsBuilder setManuscriptId(Object value) {
            return putParam("x_manuscriptId", "ManuscriptId", value);
        }

        public AnalyticsBuilder setModuleCode(Object value) {
            return putParam("x_moduleCode", "ModuleCode", value);
        }

        public AnalyticsBuilder setNewsId(Object value) {
            return putParam("x_newsId", "NewsId", value);
        }

        public AnalyticsBuilder setNewsTitle(Object value) {
            return putParam("x_newsTitle", "NewsTitle", value);
        }

        public AnalyticsBuilder setObjectUrl(Object value) {
            return putParam("x_objectUrl", "ObjectUrl", value);
        }

        public AnalyticsBuilder setOpCode(Object value) {
            return putParam("x_opCode", "OpCode", value);
        }

        public AnalyticsBuilder setOpId(Object value) {
            return putParam("x_opId", "OpId", value);
        }

        public AnalyticsBuilder setOperateCode(Object value) {
            return putParam("x_operateCode", "OperateCode", value);
        }

        public AnalyticsBuilder setOperationId(Object value) {
            return putParam("x_operationId", "OperationId", value);
        }

        public AnalyticsBuilder setPageChannelName(Object value) {
            return putParam("x_pageChannelName", "PageChannelName", value);
        }

        public AnalyticsBuilder setPaperType(Object value) {
            return putParam("x_paperType", "PaperType", value);
        }

        public AnalyticsBuilder setPositionCode(Object value) {
            return putParam("x_positionCode", "PositionCode", value);
        }

        public AnalyticsBuilder setPublishType(Object value) {
            return putParam("x_publishType", "PublishType", value);
        }

        public AnalyticsBuilder setSectionCode(Object value) {
            return putParam("x_sectionCode", "SectionCode", value);
        }

        public AnalyticsBuilder setServiceUrl(Object value) {
            return putParam("x_serviceUrl", "ServiceUrl", value);
        }

        public AnalyticsBuilder setShowPosition(Object value) {
            return putParam("x_showPosition", "ShowPosition", value);
        }

        public AnalyticsBuilder setSortLabel(Object value) {
            return putParam("x_sortLabel", "SortLabel", value);
        }

        public AnalyticsBuilder setStyle(Object value) {
            return putParam("x_style", "Style", value);
        }

        public AnalyticsBuilder setTargetId(Object value) {
            return putParam("x_targetId", "TargetId", value);
        }

        public AnalyticsBuilder setType(Object value) {
            return putParam("x_type", "Type", value);
        }

        public AnalyticsBuilder setTypeCode(Object value) {
            return putParam("x_typeCode", "TypeCode", value);
        }

        public AnalyticsBuilder setUserName(Object value) {
            return putParam("x_userName", "UserName", value);
        }

        public AnalyticsBuilder setVideoSearch(Object value) {
            return putParam("x_videoSearch", "VideoSearch", value);
        }

        /**
         * For values that are not strings (ids, counts, ObjectType): puts their toString().
         */
        private AnalyticsBuilder putParam(String paramKey, String gsKey, Object value) {
            // A null value, or a toString() that returns null or an empty string, leaves both maps
            // unchanged.
            return putParam(paramKey, gsKey, value == null ? null : value.toString());
        }

        /**
         * params keeps the original text. gsParams gets a Double. Example: "0.35" becomes 0.35,
         * while "abc" fails to parse and 1.0 is stored.
         */
        public AnalyticsBuilder setPagePercent(String pagePercent) {
            if (!TextUtils.isEmpty(pagePercent)) {
                params.put("se_pagePercent", pagePercent);
                try {
                    gsParams.put("EventPagePercent", Double.valueOf(pagePercent));
                } catch (Exception exception) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }
    }
}
