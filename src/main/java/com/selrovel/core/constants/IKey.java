/*
 * A flat registry of string keys, one public static final String each, so callers share one
 * spelling instead of repeating literals. Each value is the exact text used as the key, and String
 * keys compare case-sensitively. Most values are lowercase snake_case, but some are camelCase and
 * a few keep a key_ prefix, so no rule turns a constant name into its value. No method or state is
 * involved, and every member is a compile-time constant.
 */
package com.selrovel.core.constants;

/**
 * Declared final and given only static constants, so it is never extended. Because each field is a
 * compile-time constant, javac copies the literal into every class that reads it, and a changed
 * value only takes effect in classes compiled again against the new one.
 */
public final class IKey {

    /**
     * The literal, not the constant name, is the key. Renaming a constant is harmless, but editing
     * a literal changes which entry is read or written, and two constants given the same literal
     * would address the same entry.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_NATIVE = "native";
    public static final String KEY_NETWORK = "network";
    /**
     * The value is camelCase shareTo, so a lookup spelled share_to or shareto is a different key.
     */
    public static final String KEY_SHARE_TO = "shareTo";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TIP = "tip";
    public static final String KEY_LINK_TITLE = "link_title";
    public static final String KEY_URL = "url";
    public static final String KEY_NAV_NAME = "nav_name";
    public static final String KEY_NAV_TYPE = "nav_type";
    public static final String KEY_NAV_ID = "nav_id";
    public static final String KEY_HTML = "html";
    public static final String KEY_NATIVE_REPORT_WINDOW = "native_report_window";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_ASK_QUESTION = "ask_question";
    public static final String KEY_PAGE_FROM = "page_from";
    /**
     * id is the shortest generic key here; ids, auth_id, account_id and the others are distinct
     * literals and never match it.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_MESSAGE_ID = "message_id";
    public static final String KEY_STRATEGY = "strategy";
    public static final String KEY_IS_NEED_RETURN = "is_need_return";
    public static final String KEY_SECTION = "section";
    public static final String KEY_COPY = "copy";
    public static final String KEY_LOC = "loc";
    public static final String KEY_REPORT = "report";
    public static final String KEY_REPORT_TYPE = "reportType";
    public static final String KEY_SIZE = "size";
    public static final String KEY_INDEX = "index";
    public static final String KEY_USER_RIGHTS = "user_rights";
    public static final String KEY_IS_SELECT_LIST = "is_select_list";
    public static final String KEY_AI_CODE = "aiCode";
    public static final String KEY_CREATIVE_ACHIEVEMENT_IMAGE = "creative_achievement_image";
    public static final String KEY_CREATIVE_ACHIEVEMENT_TITLE = "creative_achievement_title";
    public static final String KEY_SELECTED_IMAGE = "selected_image";
    public static final String KEY_REPORTER_TYPE = "reporterType";
    public static final String KEY_FRAGMENT_ARGS = "fragment_args";
    public static final String KEY_MESSAGE_TYPE = "message_type";
    public static final String KEY_VIDEO_POSITION = "video_position";
    /**
     * The value ends in uppercase ID, unlike chatId and circleId further down, so the exact casing
     * of each literal must be copied rather than assumed from a pattern.
     */
    public static final String KEY_FIELD_ID = "fieldID";
    public static final String KEY_TASK_TYPE = "task_type";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_REPORTER_NAME = "reporterName";
    /**
     * reporterID ends in uppercase ID, while reporterName beside it and reporterType above are
     * plain camelCase.
     */
    public static final String KEY_REPORTER_ID = "reporterID";
    public static final String KEY_GROUP_ID= "group_id";
    /**
     * chatId, chatName and chatType share a camelCase prefix but are three separate keys; chatId
     * spells Id with a lowercase d.
     */
    public static final String KEY_CHAT_ID = "chatId";
    public static final String KEY_CHAT_NAME = "chatName";
    public static final String KEY_CHAT_TYPE = "chatType";
    public static final String KEY_NEWS_DETAIL = "news_detail";
    public static final String KEY_FROM_CHANNEL = "from_channel";
    public static final String KEY_CHANNEL_ARTICLE_ID = "channel_article_id";
    public static final String KEY_CHANNEL_CLICK_NAV_TYPE = "channel_click_nav_type";
    public static final String KEY_TAB_NAME = "tab_name";
    public static final String KEY_CHANNEL_BROADCAST = "channel_broadcast";
    public static final String KEY_CHANNEL_NAME = "channel_name";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_CHANNEL_TYPE = "channel_type";
    public static final String KEY_HIDE_REPORTER_HELP = "hide_reporter_help";
    /**
     * The stored text starts with key_, so this value is not simply the constant name lowercased
     * without its KEY_ prefix.
     */
    public static final String KEY_LIVE_STREAM_INDEX = "key_live_stream_index";
    public static final String KEY_SEARCH_WORD = "search_word";
    public static final String KEY_NEWS_DETAIL_SPREAD = "news_detail_spread";
    public static final String KEY_SEARCH_RESULTS = "search_results";
    public static final String KEY_SHARE_BEAN = "shareBean";
    public static final String KEY_PUSH_DATA = "push_data";
    public static final String KEY_UUID = "uuid";
    public static final String KEY_TASK_ID = "task_id";
    public static final String KEY_SEARCH_TYPE = "search_type";
    public static final String KEY_CHANNEL_LIST_VIEWS = "channel_list_views";
    public static final String KEY_NEWS_DETAIL_VIEWS = "news_detail_views";
    public static final String KEY_TIME_TYPE = "time_type";
    public static final String KEY_MONTH = "month";
    public static final String KEY_INTENT_SHOW_INDICATOR = "intent_show_indicator";
    public static final String KEY_INTENT_SHOW_DOWNLOAD = "intent_show_download";
    public static final String KEY_IS_SHOW_SHARE = "is_show_share";
    public static final String KEY_IS_SHOW_RESTORE = "is_show_restore";
    public static final String KEY_MAX_NUM = "max_num";
    public static final String KEY_MAX_SIZE = "max_size";
    public static final String KEY_IMAGES = "images";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_LOCAL_IMAGE_URLS = "local_image_urls";
    public static final String KEY_FROM_REPORTER_HELP = "from_reporter_help";
    public static final String KEY_POSITION = "position";
    public static final String KEY_MEDAL = "medal";
    public static final String KEY_STYLE = "style";
    public static final String KEY_LANGUAGE = "language";
    /**
     * Unlike the key names around it, this literal is the two-letter string en rather than a
     * snake_case phrase; nothing in this class ties it to KEY_LANGUAGE.
     */
    public static final String KEY_LANGUAGE_EN = "en";
    public static final String KEY_HDZX = "hdzx";
    public static final String KEY_SHORT_VIDEO_COMMENT_DIALOG_IS_SHOW = "short_video_comment_dialog_is_show";
    public static final String KEY_DAY = "day";
    public static final String KEY_TOPIC_ID = "topic_id";
    public static final String KEY_TOP_ID = "top_id";
    /**
     * circleId is camelCase while comment_id on the next line is snake_case, so the separator
     * style cannot be inferred from a neighbor.
     */
    public static final String KEY_CIRCLE_ID = "circleId";
    public static final String KEY_COMMENT_ID = "comment_id";
    public static final String KEY_TIANMU_JUMP = "tianmu_jump";
    public static final String KEY_APP_JUMP = "app_jump";
    public static final String KEY_TM_FUTURE = "tm_future";
    public static final String KEY_SLOW_LIVE_STREAM = "slow_live_stream";
    public static final String KEY_ZJXW_CONTROL = "zjxw_control";
    public static final String KEY_APP_CONTROL = "app_control";
    public static final String KEY_GAZE_CONTROL = "gaze_control";
    public static final String KEY_XYQM = "xyqm";
    public static final String KEY_ICON = "icon";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TAG = "tag";
    public static final String KEY_SHOW_OTHER = "show_other";
    public static final String KEY_SEARCH_HIGHLIGHT = "search_highlight"; //搜索高亮
    public static final String KEY_SEARCH_PAGE_TYPE = "search_page_type"; //搜索大页面类型
    public static final String KEY_SCORE_PAGE_TYPE = "score_page_type";
    public static final String KEY_AR_ID = "ar_id"; //AR ID
    public static final String KEY_HONGZ_AD_SWITCH = "hongz_ad_switch";
    public static final String KEY_POST_CERTIFICATION_SWITCH = "post_certification_switch";
    public static final String KEY_CARD_LIST = "card_list";
    public static final String KEY_GPT_SEARCH_SWITCH = "gpt_search_switch"; //AI搜索开关
    public static final String KEY_OFFICIAL_SEARCH_SWITCH = "official_search_switch"; //官方搜索开关
    public static final String KEY_AI_SOURCE_TYPE = "ai_source_type"; //ai来源
    public static final String KEY_CHAOKE_LIKE_GUIDE = "chaoke_like_guide";
    public static final String KEY_CHAOKE_RANK = "chaoke_rank"; //超客排行榜
    public static final String KEY_CHAOKE_RECOMMEND_SWITCH = "chaoke_recommend_switch";
    public static final String KEY_LOCAL_SWITCH_CITY = "local_switch_city"; //可切换的城市
    public static final String KEY_AI_DAILYNEWS_SWITCH = "ai_dailynews_switch"; //每日要闻播报
    public static final String KEY_DAY_SIGN_SHOW_SWITCH = "day_sign_show_switch"; //打卡显示开关
    public static final String KEY_IM_LETTER = "im_letter";
    public static final String KEY_MUSIC_SWITCH = "music_switch";
    public static final String KEY_CUSTOM_BG_SWITCH = "custom_bg_switch";
    public static final String KEY_CREATE_ENCOURAGE_SWITCH = "create_encourage_switch";
    /**
     * The literal is propsal_switch, spelled the same as the constant name; readers and writers
     * must use exactly this text.
     */
    public static final String KEY_PROPSAL_SWITCH = "propsal_switch";
    public static final String KEY_AI_CREATE_SWITCH = "ai_create_switch"; //AI创作
    public static final String KEY_AUTOMATIC_UPDATE_WIFI = "automatic_update_wifi";
    public static final String KEY_TEXT_ANSWER = "text_answer";
    public static final String KEY_THS_TEXT_ANSWER = "ths_text_answer";
    public static final String KEY_DATE = "date";
    public static final String KEY_SMS_CODE = "sms_code";
    public static final String KEY_SAVE_HOBBY_RESULT = "save_hobby_result";
    public static final String KEY_BIND_ALIPAY_RESULT = "bind_alipay_result";
    public static final String KEY_WENCAI_RESULT = "wencai_result";
    public static final String KEY_HAS_MORE = "has_more";
    public static final String KEY_CIRCLES_BOARD = "circles_board";
    /**
     * A lookup by the prefix circles_board would match both this key and KEY_CIRCLES_BOARD, so
     * exact matching is what keeps them apart.
     */
    public static final String KEY_CIRCLES_BOARD_ID  = "circles_board_id";
    public static final String KEY_CIRCLES_SELECTED = "circles_selected";
    public static final String KEY_CIRCLES_RULE_COUNT_DOWN = "circles_rule_count_down";
    public static final String KEY_MESSAGE_LIST = "message_list";
    /**
     * modelType is camelCase among snake_case neighbors such as message_list and calendar_scene.
     */
    public static final String KEY_MODEL_TYPE = "modelType";
    public static final String KEY_CALENDAR_SCENE = "calendar_scene";
    public static final String KEY_UGC_SHOWS_SWITCH = "ugc_shows_switch";
    /**
     * The constant name reads UTGC_VIEW_COUNT but the stored literal is ugc_views_switch, so
     * searching by the literal will not turn up this name.
     */
    public static final String KEY_UTGC_VIEW_COUNT_SWITCH = "ugc_views_switch";
    /**
     * topicName is camelCase, unlike topic_id defined earlier; the two do not share a spelling
     * pattern.
     */
    public static final String KEY_TOPIC_NAME = "topicName";
    public static final String KEY_START = "start";
    public static final String KEY_LIST_COUNT = "list_count";
    public static final String KEY_COMMENT_COUNT = "comment_count";
    public static final String KEY_MESSAGE_THINK_DURATION = "message_think_duration";
    public static final String KEY_CITY = "city";
    public static final String KEY_EXTERNAL_LINK = "external_link";
    public static final String KEY_SERVICE_AREA_ID = "service_area_id";
    public static final String KEY_SERVICE_ID = "service_id";
    public static final String KEY_SERVICE_COLLECT = "service_collect";
    public static final String KEY_SERVICE_NAME = "service_name";
    /**
     * ids is a key of its own; nothing here relates it to id as a plural form.
     */
    public static final String KEY_IDS = "ids";
    public static final String KEY_PATH = "path";

    public static final String KEY_SHOW_DIALOG = "show_dialog";
    public static final String KEY_TOP_ARTICLE = "top_article";
    public static final String KEY_IS_THS  = "is_ths";
    public static final String KEY_LBS_HOMEPAGE_XIAOMI="lbs_homepage_xiaomi";


    //视频列表轮播开关
    public static final String KEY_VIDEO_LIST_PLAY  = "video_list_play";

    public static final String KEY_GAZE_OPEN = "gaze_open";
    /**
     * These auth_ constants are key names only; no token, account or result value is held in this
     * class.
     */
    public static final String KEY_AUTH_NAME = "auth_name";
    public static final String KEY_AUTH_ID = "auth_id";
    public static final String KEY_AUTH_UID = "auth_uid";
    public static final String KEY_AUTH_ACCESS_TOKEN = "auth_access_token";
    public static final String KEY_AUTH_TYPE = "auth_type";
    public static final String KEY_AUTH_ICON = "auth_icon";
    public static final String KEY_AUTH_RESULT = "auth_result";
    public static final String KEY_VIDEO_THUMBNAIL = "video_thumbnail";
    public static final String KEY_VIDEO_DURATION = "video_duration";
    /**
     * duration and video_duration are separate entries, so a value written under one is not found
     * under the other.
     */
    public static final String KEY_DURATION = "duration";
    /**
     * isVertical is camelCase, unlike the snake_case video keys just above it.
     */
    public static final String KEY_IS_VERTICAL = "isVertical";

    public static final String KEY_SHOW_BACK = "show_back";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_PORTRAIT_URL = "portrait_url";
    public static final String KEY_ACCOUNT_ID = "account_id";
    public static final String KEY_ONE_KEY_LOGIN = "one_key_login";
    public static final String KEY_VIDEO_TIME = "video_time";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_REDPACKET_HAS_COMMENT = "red_packet_has_comment";
    public static final String KEY_TIME_STAMP = "time_stamp";
    /**
     * code and sms_code are separate keys; the short generic code is easy to collide with, so a
     * new key should not reuse this literal unless it means the same entry.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_ON_LAND_FULLSCREEN_RESULT = "on_land_fullscreen_result"; //横屏全屏回调
    public static final String KEY_IS_UPLOAD_VIDEO = "is_upload_video";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_ENABLE_VIDEO = "enable_video";
    /**
     * Like KEY_LIVE_STREAM_INDEX, the literal carries a key_ prefix: it is key_is_playing, not
     * is_playing.
     */
    public static final String KEY_IS_PLAYING = "key_is_playing";
    public static final String KEY_PUB_DATE = "pub_date";
    public static final String KEY_CONTENT = "content";
    /**
     * refreshTimes is camelCase between snake_case neighbors.
     */
    public static final String KEY_REFRESH_TIMES = "refreshTimes";
    public static final String KEY_FROM_TYPE = "from_type";
    public static final String KEY_UPLOAD_MESSAGE_ID = "upload_message_id";
    public static final String KEY_PICTURE = "picture";
    public static final String KEY_IS_END = "is_end";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_SORT_BY = "sort_by";
    public static final String KEY_VIDEO_JUMP_MODE = "video_jump_mode";
    public static final String KEY_BTN_TEXT = "btn_text";
    public static final String KEY_PAGE_TYPE = "page_type";
    public static final String KEY_H5_JSON = "h5_json";
    public static final String KEY_BLACK_WHITE_STYLE = "black_white_style";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_REPLY = "reply";
    public static final String KEY_SCANER_TEXT = "scaner_text";
    public static final String KEY_INFO = "info";
    public static final String KEY_H5_PREVIEW_IMAGE = "h5_preview_image";

    /**
     * location_to_process is a separate key from location above, because matching is on the whole
     * string.
     */
    public static final String KEY_LOCATION_TO_PROCESS = "location_to_process";
    public static final String KEY_CATEGORY = "category";

}
