/*
 * Builds links to the server-hosted HTML pages and holds the catalogue of relative API paths. Each
 * page builder takes its scheme from scheme() and its authority from host(), then adds the
 * common-html path resource and one or two query parameters. Both scheme() and host() read
 * SettingManager and string resources on every call, so a changed environment or HTTPS setting
 * shows up in the next URL built. The nested endpoint class holds only path constants. Five of
 * them fill the whiteList array, which isAtWhiteList() checks by exact string match; nothing
 * writes to that array after class initialization.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import android.net.Uri;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;

/**
 * Every member is static and there is no instance state, so calls need no object. The only shared
 * data is the whiteList array, built once when the class loads from five endpoint constants.
 */
public class APIManager {

    //  私有链接数据白名单
    private static String[] whiteList = new String[]{
            endpoint.GET_CID,
            endpoint.FIRST_LOGIN,
            endpoint.LOG_OUT,
            endpoint.ARTICLE_SHARE,
            endpoint.NEWSPAPER_IS_COLLECTED
    };


    /**
     * 隐私政策
     */
    public static String getLicenseUrl() {
        return new Uri.Builder()
                .scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html))
                .appendQueryParameter("title", "隐私政策")
                .appendQueryParameter("type", "2")
                .toString();
    }

    /**
     * 版权声明
     */
    public static String getCopyrightUrl() {
        return new Uri.Builder()
                .scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html))
                .appendQueryParameter("type", "copyright_notice")
                .appendQueryParameter("title", "版权声明")
                .toString();
    }

    /**
     * Builds the user-agreement page with type 1. As in getLicenseUrl, title is appended first, so
     * the query reads title=...&type=1.
     */
    public static String getAgreementUrl() {
        return new Uri.Builder()
                .scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html))
                .appendQueryParameter("title", "用户协议")
                .appendQueryParameter("type", "1")
                .toString();
    }

    /**
     * 注销账号
     */
    public static String getLogoffUrl() {
        // Same base as the other page builders, with type 4 appended before the title. Any change
        // to the shared path resource affects this link and all its siblings together.
        return new Uri.Builder().scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html))
                .appendQueryParameter("type", "4")
                .appendQueryParameter("title", "注销协议")
                .toString();
    }

    /**
     * 积分规则
     */
    public static String getScoreRuleUrl() {
        // Type 3 is appended first, then the encoded title. This is the same pattern
        // getCommonUrl("3", title) produces.
        return new Uri.Builder()
                .scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html))
                .appendQueryParameter("type", "3")
                .appendQueryParameter("title", "积分规则")
                .toString();
    }

    /**
     * 用户提现协议
     */
    public static String getWithdrawalAgreement() {
        return new Uri.Builder()
                .scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html))
                .appendQueryParameter("type", "5")
                .appendQueryParameter("title", "用户提现协议")
                .toString();
    }

    /**
     * 公共html
     *
     * @param type  type
     * @param title title
     */
    public static String getCommonUrl(String type, String title) {
        // Scheme, authority and path are set once here. The two conditional appends below then add
        // zero, one or two parameters to this same builder.
        Uri.Builder builder = new Uri.Builder().scheme(scheme())
                .authority(host())
                .path(UIUtils.getStringById(R.string.router_path_common_html));

        // TextUtils.isEmpty treats null and zero-length text alike, so neither one adds an empty
        // type= entry to the query.
        if (!TextUtils.isEmpty(type)) {
            builder.appendQueryParameter("type", type);
        }

        // The title goes after type, the reverse of the order in getLicenseUrl. Uri.Builder
        // encodes non-ASCII text such as the Chinese titles the fixed builders pass.
        if (!TextUtils.isEmpty(title)) {
            builder.appendQueryParameter("title", title);
        }
        // toString() joins the builder's current scheme, authority, path and any query into one
        // string. Nothing is cached, so the next call builds a new URL.
        return builder.toString();
    }


    /**
     * Holds only compile-time String constants. Each one is a path that starts with /api/ and
     * carries no scheme or host; only AR_INFO_DETAIL also ends in a slash. Because they are
     * constants, whiteList above can use them even though this class is declared after it. The
     * lowercase class name is referenced as it stands, as APIManager.endpoint.X.
     */
    public final static class endpoint {

        public static final String ABOUT = "/api/about/detail";
        /**
         * 用户配置项
         */
        public static final String ACCOUNT_CONFIG_ITEM = "/api/account/config_item";
        /**
         * 账户管理
         */
        public static final String ACCOUNT_MANAGEMENT = "/api/account/account_management";
        /**
         * 获取用户协议信息
         */
        public static final String USER_PROTOCOL_CONTENT = "/api/hcontent/rights_interests";
        /**
         * 用户协议 操作（同意或拒绝）
         */
        public static final String USER_PROTOCOL_OPERATE = "/api/hcontent/update_agree_status";
        /**
         * 换绑手机号 验证
         */
        public static final String LOGIN_VERIFICATION = "/api/account/auth_login";
        /**
         * 签到
         */
        public static final String ACCOUNT_SIGN = "/api/account_sign/sign";
        /**
         * 每日签到查询
         */
        public static final String DAILY_SIGN_QUERY = "/api/account_sign/query";
        /**
         * 个性化推荐列表
         */
        public static final String CHANNEL_AI_LIST = "/api/channel/ai/list";
        /**
         * 个性化推荐列表
         */
        public static final String CHANNEL_AI_PREFERENCE_LIST = "/api/channel/ai/preference_list";
        /**
         * 报道写作热点偏好提交
         */
        public static final String CREATIVE_AI_PREFERENCE = "/api/channel/ai/preference";
        /**
         * 添加和取消关注
         */
        public static final String USER_FOLLOW = "/api/user_follow/follow";
        /**
         * The follow actions share the /api/user_follow/ prefix. Following and unfollowing are two
         * separate paths here, not one path with a flag.
         */
        public static final String USER_UNFOLLOW = "/api/user_follow/unfollow";
        public static final String BATCH_FOLLOW = "/api/user_follow/batch_follow";
        public static final String USER_FANS_LIST = "/api/user_follow/fans_list";
        public static final String USER_FRIEND_LIST = "/api/user_follow/friends_list";
        /**
         * The delivery-info query and its update are a pair of paths under /api/account/ that
         * differ only in their last segment.
         */
        public static final String QUERY_RECEIVE_ADDRESS = "/api/account/query_delivery_info";
        public static final String UPDATE_RECEIVE_ADDRESS = "/api/account/update_delivery_info";
        public static final String RECOMMEND_CONTENT = "/api/recommend/content";

        /**
         * 账号详情
         */
        public static final String ACCOUNT_DETAIL = "/api/account/account_detail";


        /**
         * A group of account paths under /api/account/. None of them is in whiteList, so
         * isAtWhiteList returns false for each.
         */
        public static final String GET_ACCESS_TOKEN = "/api/account/get_access_token";

        public static final String SCORE_LEVEL = "/api/account/score_level";

        public static final String PORTRAIT_LIST = "/api/account/portrait_list";
        /**
         * 上传头像
         */
        public static final String UPLOAD_PORTRAIT = "/api/account/upload_portrait";

        /**
         * 前台客服人脸识别参数获取
         */
        public static final String SERVICE_FACE_VERIFY = "/api/account/face_verify";

        /**
         * 前台客服人脸识别结果查询
         */
        public static final String SERVICE_FACE_QUERY = "/api/account/face_verify_query";

        public static final String SCORE_MALL_LOGIN = "/api/duiba/score_mall_login";

        /**
         * 用户反馈意见
         */
        public static final String FEEDBACK_ADD = "/api/account/add_feedback";

        /**
         * 帮助与反馈
         */
        public static final String FEEDBACK_HELP_LIST = "/api/account/self_service";

        /**
         * Both category paths share /api/cmh_class/; CMH_CATEGORY_ACCOUNT_LIST adds an account
         * segment before list.
         */
        public static final String CMH_CATEGORY_LIST = "/api/cmh_class/list";

        public static final String CMH_CATEGORY_ACCOUNT_LIST = "/api/cmh_class/account/list";

        /**
         * 获取全部导航
         */
        public static final String NAV_LIST = "/api/app_nav/list";


        /**
         * 我的关注专栏 关注转换开关
         */
        public static final String TOPIC_LABEL_COLUMN_FOLLOW = "/api/topic_label_column/follow";

        /**
         * Child navigation has its own path, separate from NAV_LIST. It shares /api/app_nav/ with
         * the update and reset paths that follow.
         */
        public static final String SECOND_PAGE_NAV_LIST = "/api/app_nav/get_nav_child_by_id";

        /**
         * 修改导航
         */
        public static final String NAV_UPDATE = "/api/app_nav/update_by_user";

        /**
         * 恢复默认导航
         */
        public static final String RESET_NAV = "/api/app_nav/reset_nav";


        /**
         * 主页频道列表数据
         */
        public static final String CHANNEL_LIST_DATA = "/api/article/channel_list";
        /**
         * 一级频道下的文章接口
         */
        public static final String FOLLOWED_CONTENT = "/api/follow_channel/followed_content";
        /**
         * Its value differs from FOLLOWED_CONTENT only by the nav_ prefix in the last segment, so
         * the two are easy to mix up when editing.
         */
        public static final String COLUMN_FOLLOWED_CONTENT = "/api/follow_channel/nav_followed_content";
        /**
         * 导航下发首页底图
         */
        public static final String NAV_RECOMMEND = "/api/nav_recommend/get";

        /**
         * 上传文件 公共
         */
        public static final String FILE_UPLOAD = "/api/file/upload";
        /**
         * 上传文件 登录
         */
        public static final String SECRET_FILE_UPLOAD = "/api/secretFile/upload";
        /**
         * 指尖报视频上传参数（文件token）
         */
        public static final String VIDEO_UPLOAD_TOKEN = "/api/video/uploadToken";
        /**
         * 指尖报上传文件完成
         */
        public static final String VIDEO_UPLOAD_COMPLETE = "/api/video/complete";
        /**
         * 用户上传图片后合并接口
         */
        public static final String UPLOAD_IMAGE_COMPLETE = "/api/image/complete";
        /**
         * Paired by prefix with UPLOAD_IMAGE_COMPLETE just above, under /api/image/. It mirrors
         * the uploadToken and complete pair under /api/video/.
         */
        public static final String UPLOAD_IMAGE_TOKEN = "/api/image/uploadToken";
        /**
         * 评论上传图片
         */
        public static final String COMMENT_FILE_UPLOAD = "/api/file/comment/upload";
        /**
         * 是否是私有链接
         */
        public static final String URL_CHECK = "/api/white_list/url_check";
        /**
         * 新闻详情相关接口
         */
        public static final String GET_ARTICLE_LIKE_FOLLOW_COLLECT_STATUS = "/api/article/get_article_relevant";
        /**
         * 新闻、帖子详情接口
         */
        public static final String NEWS_DETAIL = "/api/article/detail";
        /**
         * 指尖号-新闻详情接口
         */
        public static final String AR_INFO_DETAIL = "/api/info_detail/";

        /**
         * 报料相关文章
         */
        public static final String REPORTER_HELP_RELATED_ARTICLE = "/api/report/related_articles";

        /**
         * 党建音频播放详情
         */
        public static final String COLUMN_AUDIO_DETAIL = "/api/article/audio/get_audio_detail";
        /**
         * These two paths live under /api/ugc_topic/. DISTRICT_ACCOUNT_CLASS_LIST and
         * DISTRICT_ACCOUNT_LIST further down end in the same segments under /api/topic_label/, so
         * only the prefix tells them apart.
         */
        public static final String COLUMN_LIST = "/api/ugc_topic/cloumns_all_list";
        public static final String COLUMN_CATEGORY = "/api/ugc_topic/cloumns_class_list";


        /**
         * The audio play count, task info and home list are grouped together but sit at different
         * depths under /api/article/.
         */
        public static final String PLAY_AUDIO_COUNT = "/api/article/play_audio";
        public static final String AUDIO_SCORE = "/api/article/audio/task_info";
        public static final String AUDIO_SQUARE_HOME_LIST = "/api/article/audio_home_list";

        /**
         * This is the only circle path outside the /api/circle/manager/ tree that deals with
         * management.
         */
        public static final String CIRCLES_MANAGER_PERMISSION = "/api/circle/manager_permission";


        /**
         * 指尖号收藏相关接口地址
         */
        public static final String ARTICLE_LIKE = "/api/favorite/like";
        /**
         * The favorite paths all share /api/favorite/. Only two of them, share_news and
         * newspaper_is_collected, are in whiteList.
         */
        public static final String ARTICLE_COLLECT = "/api/favorite/collect";
        /**
         * This value is a whiteList entry, so isAtWhiteList returns true for exactly this string.
         * Changing the value changes which path is accepted.
         */
        public static final String ARTICLE_SHARE = "/api/favorite/share_news";
        public static final String COLLECT_LIST = "/api/favorite/collect_list";
        public static final String NEWSPAPER_COLLECT = "/api/favorite/newspaper_collect";
        public static final String NEWSPAPER_COLLECT_LIST = "/api/favorite/newspaper_collect_list";
        /**
         * This value is also in whiteList, with the same exact-match rule as ARTICLE_SHARE.
         */
        public static final String NEWSPAPER_IS_COLLECTED = "/api/favorite/newspaper_is_collected";

        /**
         * Comment likes use /api/comment/, not /api/favorite/ as article likes do.
         */
        public static final String COMMENT_LIKE = "/api/comment/like";

        /**
         * 投诉
         */
        public static final String COMPLAINT_SUBMIT = "/api/complaint/create";

        /**
         * Sits beside COMPLAINT_SUBMIT under /api/complaint/. The comment complaint paths further
         * down use /api/comment/complain instead.
         */
        public static final String COMPLAINT_TAG_LIST = "/api/complaint/tag_list";

        public static final String AI_DAILY_PAPER_POPUP = "/api/channel/ai/popup";

        public static final String FRIENDS_SEARCH = "/api/ugc_recommend/search";

        /**
         * The search recommendations and the article search are two distinct paths under
         * /api/article/.
         */
        public static final String HOT_WORDS_SEARCH_RECOMMEND = "/api/article/search_recommend";
        public static final String ARTICLE_SEARCH = "/api/article/search";

        public static final String SEARCH_CATEGORY = "/api/social_group/search_category";

        /**
         * 搜索列表二级关注列表
         */
        public static final String SEARCH_FOLLOW_LIST = "/api/user_follow/search_by_name";

        /**
         * The outer search is a third search path under /api/article/, separate from
         * ARTICLE_SEARCH.
         */
        public static final String AI_SEARCH_OUT = "/api/article/search_outer";

        /**
         * The unread count and MESSAGE_CENTER use /api/message/, but MESSAGE_CENTER_LIST uses
         * /api/push_notify/, despite the shared name.
         */
        public static final String GET_UNREAD_MESSAGE_NUM = "/api/message/get_unread_number";
        public static final String MESSAGE_CENTER = "/api/message/list";
        public static final String MESSAGE_CENTER_LIST = "/api/push_notify/list";

        /**
         * The achievement paths differ only in show versus update_show.
         */
        public static final String CREATIVE_ACHIEVEMENT = "/api/create/achievement/show";

        public static final String CREATIVE_ACHIEVEMENT_READ = "/api/create/achievement/update_show";

        public static final String SERIES_VIDEO_LIST = "/api/article/slide_mode_list";

        public static final String USER_HOME_ARTICLE_PUBLISHED_LIST = "/api/article/retrieved_list";


        /**
         * Posts a read duration under /api/article/. AUDIO_PLAY_UPLOAD_TIME further down is a
         * separate path.
         */
        public static final String UGC_UPLOAD_VIDEO_WATCH_DURATION = "/api/article/upload_read_duration";
        /**
         * 个人数据配置
         */
        public static final String PERSONAL_CONFIG = "/api/config/personal";
        /**
         * GET_CID, FIRST_LOGIN and LOG_OUT are three of the five whiteList entries. Editing any of
         * these values changes what isAtWhiteList accepts.
         */
        public static final String GET_CID = "/api/account/client_id";
        public static final String FIRST_LOGIN = "/api/account/first_login";
        public static final String LOG_OUT = "/api/account/log_out";
        /**
         * The IM block info, reasons and complain paths all share /api/im/block/.
         */
        public static final String IM_MUTE_STATUS = "/api/im/block/info";

        /**
         * The group id and member list queries both sit under /api/social_group/.
         */
        public static final String QUERY_GROUP_ID = "/api/social_group/query_im_id";

        public static final String QUERY_MEMBER_LIST = "/api/social_group/query_member_list";
        public static final String UPDATE_DEFAULT_CHANNEL = "/api/account_channel_preference/update_type";
        /**
         * An account path that sits among the IM and social group paths but still uses the
         * /api/account/ prefix.
         */
        public static final String USER_SIG = "/api/account/im_user_sig";
        public static final String COMMENT_DELETE = "/api/comment/delete";

        /**
         * 热点评论
         */
        public static final String HOT_COMMENT_LIST = "/api/comment/hot_comment_list";
        /**
         * Social group, IM and topic paths are mixed in this block; the prefixes, not the order of
         * the constants, show where each belongs.
         */
        public static final String ADD_RECORD = "/api/social_group/add_record";
        public static final String IM_MESSAGE_COMPLAIN_REASON = "/api/im/block/reasons";
        public static final String IM_MESSAGE_COMPLAIN = "/api/im/block/complain";
        public static final String HOT_UGC_TOPIC_RANK = "/api/ugc_topic/rank";
        public static final String QUERY_OFF_LIST = "/api/social_group/query_off_list";
        /**
         * 创建群聊
         */
        public static final String APPLY_CREATE_GROUP = "/api/social_group/apply_create_group";
        /**
         * Follow list, friend recommendations and login-streak paths sit together here despite
         * their different prefixes.
         */
        public static final String USER_FOLLOW_LIST = "/api/user_follow/follow_list";
        public static final String FIND_FRIENDS = "/api/ugc_recommend/list";
        public static final String CONTINUOUS_LOGIN = "/api/account/continuous_login";
        public static final String SEARCH_FRIEND_FOLLOW_FAN = "/api/social_group/search_member";
        public static final String QUERY_FRIEND_FOLLOW_FAN_LIST = "/api/social_group/query_member_lis";
        /**
         * The logoff check, and LOG_OFF_FOREVER below, are both under /api/account/ but are
         * distinct paths.
         */
        public static final String IS_LOG_OFF = "/api/account/is_logoff";
        /**
         * 积分任务进度
         */
        public static final String PRAISE_TASK_PROGRESS = "/api/account_score/get_like_task_progress";
        /**
         * The dynamic list uses /api/account_dynamic/. So do the praise, comment and mention
         * notification paths below.
         */
        public static final String DYNAMIC_LIST = "/api/account_dynamic/new_dynamic_list";

        /**
         * Proposal words, community publish and the account search recommendation each use a
         * different prefix.
         */
        public static final String PROPOSAL_WORD_LIST = "/api/proposal_word/list";
        public static final String COMMUNITY_PUBLISH = "/api/community/publish";
        public static final String SEARCH_RECOMMEND_USER = "/api/account/search/recommend";
        public static final String LOG_OFF_FOREVER = "/api/account/log_off_forever";
        /**
         * 点赞通知
         */
        public static final String PRAISE_LIST_NOTIFY = "/api/account_dynamic/like_list";

        /**
         * 回复通知
         */
        public static final String COMMENT_LIST_NOTIFY = "/api/account_dynamic/comment_list";
        /**
         * The fan notifications use /api/ugc_fan/, unlike the other notification paths, which use
         * /api/account_dynamic/.
         */
        public static final String FAN_LIST_NOTIFY = "/api/ugc_fan/list_notify";
        /**
         * @通知
         */
        public static final String MENTION_MESSAGE_LIST = "/api/account_dynamic/mention_list";

        /**
         * The publish validation shares /api/community/ with COMMUNITY_PUBLISH.
         */
        public static final String CHECK_USER_PUBLISH_VALIDATE = "/api/community/validate";

        /**
         * Ranking, red packet, activity and live paths are interleaved here. The red packet ones
         * all share /api/red_packet/.
         */
        public static final String RANKING_LIST = "/api/ranking/list";
        public static final String MY_RED_PACKET = "/api/red_packet/my_packet_list";
        public static final String SEND_CARD = "/api/nhActivity/sendCard";
        public static final String LIVE_ANSWER_QUESTION = "/api/live/to_answer";
        public static final String FINISH_ACTIVITY_TASK = "/api/nhActivity/finishTask";
        public static final String STUDY_ROOM_UPLOAD_DURATION = "/api/red_packet/self_study_up";
        public static final String AUDIO_RED_PACKET = "/api/red_packet/finish_audio_task";
        public static final String WATCH_VIDEO_RED_PACKET = "/api/red_packet/finish_video_task";
        public static final String FIRST_TIER_TOP = "/api/report/online_list";
        public static final String USE_RED_PACKET = "/api/red_packet/receive_packet";
        public static final String RED_PACKET_TASK = "/api/red_packet/red_packet_task";
        public static final String FINISH_AUDIO_RED_PACKET = "/api/red_packet/over_audio_task";
        public static final String ONE_CLICK_COMMENT = "/api/comment/one_click_comment";

        /**
         * The short-video watch and replay paths both sit under /api/article/.
         */
        public static final String WATCH_SHORT_VIDEO = "/api/article/watch_short_video";
        public static final String VIDEO_REPLAY_CAL = "/api/article/replay";

        /**
         * The web-link service save, collect, query and search paths all use /api/web_link/.
         */
        public static final String SERVICE_SAVE = "/api/web_link/services_save";
        public static final String WEB_LINK_SERVICE_COLLECT = "/api/web_link/services_collect";

        public static final String SERVICE_QUERY = "/api/web_link/services_query";

        public static final String SERVICE_SEARCH = "/api/web_link/services_search";
        /**
         * Score totals and ranking share /api/account_score/ with ACCOUNT_SCORE_DETAIL below.
         */
        public static final String SCORE_ALL_DETAIL = "/api/account_score/score_all_detail";
        public static final String SCORE_RANK = "/api/account_score/score_rank";
        /***
         * 账户积分明细
         */
        public static final String ACCOUNT_SCORE_DETAIL = "/api/account_score/my_score_detail";
        /**
         * The comment paths for more replies, appeal and complaint all live under /api/comment/.
         */
        public static final String CHILD_COMMENT_LIST = "/api/comment/get_more";
        public static final String COMMENT_APPEAL = "/api/comment/appeal";
        public static final String COMMENT_COMPLAIN = "/api/comment/complain";
        public static final String COMMENT_COMPLAIN_LIST = "/api/comment/complain/select_list";
        /**
         * API_RESOURCE is the bare /api/resource path. NEWSPAPER_POLYPHONIC_WORDS further down
         * extends it with one more segment.
         */
        public static final String API_INIT = "/api/account/init";
        public static final String API_RESOURCE = "/api/resource";
        public static final String AUDIO_PLAY_UPLOAD_TIME = "/api/article/audio_play_upload";
        /**
         * 私信推送设置
         */
        public static final String USER_PUSH_SETTING = "/api/account/push_setting";

        /**
         * The four profile updates differ only in the last segment under
         * /api/account/update_info/.
         */
        public static final String UPDATE_INFO_SEX = "/api/account/update_info/sex";
        public static final String UPDATE_INFO_UNIVERSITY = "/api/account/update_info/university";
        public static final String UPDATE_INFO_RESIDENCE = "/api/account/update_info/residence";
        public static final String UPDATE_INFO_XINGZUO = "/api/account/update_info/xingzuo";
        /**
         * 私信推送设置-更新
         */
        public static final String USER_UPDATE_PUSH_SETTING = "/api/account/update_push_setting";
        /**
         * 专栏分类专栏
         */
        public static final String DISTRICT_ACCOUNT_CLASS_LIST = "/api/topic_label/cloumns_class_list";
        /**
         * Sits under /api/push_notify/, the same prefix as MESSAGE_CENTER_LIST.
         */
        public static final String UPDATE_OPEN_NEWS_COUNT = "/api/push_notify/open_news";
        /**
         * 专栏列表
         */
        public static final String DISTRICT_ACCOUNT_LIST = "/api/topic_label/cloumns_all_list";
        /**
         * 我关注的专栏
         */
        public static final String DISTRICT_ACCOUNT_MY_FOLLOW_ARTICLE_LIST = "/api/topic_label/followed_article_list";
        /**
         * 专栏关注
         */
        public static final String USER_FOLLOW_TOPIC = "/api/user_follow/followed_topic_label";
        /**
         * The topic label article and group lists share /api/topic_label/. The video list for
         * topic labels sits under /api/article/ instead.
         */
        public static final String TOPIC_LABEL_ARTICLE_LIST = "/api/topic_label/article_list";
        public static final String TOPIC_LABEL_GROUP_LIST = "/api/topic_label/group_list";
        public static final String TOPIC_LABEL_VIDEO = "/api/article/topic_label_videos";
        /**
         * The district list, city list and ugc_topic paths below each use their own prefix.
         */
        public static final String DISTRICT_LIST = "/api/app_nav/sub_list";
        public static final String USE_CITY = "/api/area_gov/list";
        public static final String UGC_TOPIC_INFO = "/api/ugc_topic/info";
        public static final String UGC_TOPIC_INFO_BY_NAME = "/api/ugc_topic/info_by_name";
        public static final String UGC_TOPIC_LIST = "/api/ugc_topic/list";
        public static final String UGC_TOPIC_SEARCH = "/api/ugc_topic/search";
        public static final String UGC_TOPIC_CREATE = "/api/ugc_topic/create_sync";
        public static final String UGC_STICKER_LIST = "/api/ugc_sticker/list";
        public static final String EXPERT_ALLIANCE_INFO = "/api/report/user/user_info";

        /**
         * The only path that extends API_RESOURCE.
         */
        public static final String NEWSPAPER_POLYPHONIC_WORDS = "/api/resource/polyphonic_words";
        /**
         * 新版数媒版式接口
         */
        public static final String READ_PAPER_TITLE = "/api/read_paper/title";
        /**
         * The calendar and detail paths complete the /api/read_paper/ set begun by
         * READ_PAPER_TITLE.
         */
        public static final String READ_PAPER_CALENDAR = "/api/read_paper/calendar";
        public static final String READ_PAPER_DETAIL = "/api/read_paper/detail";
        /**
         * The reading preference check, list and save share /api/hobby/.
         */
        public static final String READ_PREFER_IS_SET = "/api/hobby/is_setted";
        public static final String READ_PREFER_LIST = "/api/hobby/list";
        public static final String READ_PREFER_SAVE = "/api/hobby/save";
        /**
         * Audio detail, live lottery, live questions and the video resource list are grouped
         * together here but use different prefixes.
         */
        public static final String AUDIO_PLAY_ARTICLE_DETAIL = "/api/article/ext_audio_detail";
        public static final String LIVE_LOTTERY_RECORD_LIST = "/api/live/lottery_record_list";
        public static final String LIVE_GET_QUESTION_LIST = "/api/live/get_question_list";
        public static final String VIDEO_LIST = "/api/video_resource/list";

        /**
         * Forecast live and live lists both sit under /api/article/, not /api/native_live/.
         */
        public static final String FORECAST_LIVE_LIST = "/api/article/forecast_live_list";
        public static final String LIVE_LIST = "/api/article/live_list";
        /**
         * 专题列表
         */
        public static final String SUBJECT_LIST = "/api/article/subject_group_list";
        /**
         * 专题下文章
         */
        public static final String SUBJECT_GROUPS = "/api/article/subject_groups";
        /**
         * The second-floor list sits beside the subject paths under /api/article/.
         */
        public static final String SECOND_FLOOR_LIST = "/api/article/second_floor_list";
        /**
         * 浮窗
         */
        public static final String FLOAT_WINDOW_INFO = "/api/channel_recommend/float_window";

        /**
         * The report publish, search, detail and list paths share /api/report/ with the other
         * REPORTER_ and REPORT_ constants.
         */
        public static final String REPORTER_HELP_PUBLISH = "/api/report/publish";


        public static final String REPORTER_HELP_SEARCH = "/api/report/search_list";

        public static final String REPORTER_HELP_DETAIL = "/api/report/report_detail";

        /**
         * The slide-list variants below all sit under /api/article/ and differ only in their last
         * segment.
         */
        public static final String NORMAL_TMH_LIST = "/api/article/org_slide_list";

        public static final String FASHION_ARTICLE_LIST = "/api/article/slide_list";

        public static final String FASHION_RECOMMEND_LIST = "/api/article/proposal_article_list";

        public static final String FASHION_HUOSHAN_RECOMMEND_LIST = "/api/article/recommend_chaoke_list";

        /**
         * Comment create, list and floor list are siblings under /api/comment/.
         */
        public static final String COMMENT_SUBMIT = "/api/comment/create";
        public static final String COMMENT_LIST = "/api/comment/list";
        public static final String COMMENT_FLOOR_LIST = "/api/comment/floor_list";

        /**
         * The theme list, init config and detail share /api/theme/.
         */
        public static final String THEME_LIST = "/api/theme/list";
        public static final String THEME_INIT = "/api/theme/init/config";
        public static final String THEME_DETAIL = "/api/theme/detail";

        /**
         * Live, realtime and slow lists share /api/native_live/.
         */
        public static final String NATIVE_LIVE_LIST = "/api/native_live/live_list";
        public static final String REALTIME_LIST = "/api/native_live/realtime_list";
        public static final String SLOW_LIVE_LIST = "/api/native_live/slow_list";

        /**
         * The calendar and detail paths parallel the /api/read_paper/ pair, under
         * /api/finger_paper/.
         */
        public static final String FINGER_PAPER_CALENDAR = "/api/finger_paper/calendar";

        public static final String FINGER_PAPER_DETAIL = "/api/finger_paper/detail";

        /**
         * 报料分享
         */
        public static final String REPORT_SHARE = "/api/report/share_report";
        public static final String SERVICE_ZLB_INFO = "/api/service/zlb_info";

        public static final String QUKAN_BROADCAST_DETAIL = "/api/article/quklive/channel/info";
        public static final String QUKAN_BROADCAST_PROMGRAM_LIST = "/api/article/quklive/channel/item/list";

        /**
         * 首页直播间各种接口
         */
        public static final String GET_LUCKY_BAG_RESULT = "/api/live/get_lucky_bag_result";
        /**
         * Prize, lucky bag and red packet paths for live rooms are under /api/live/. The
         * reservation pair uses /api/account_reservation/.
         */
        public static final String LIVE_RECEIVE_REAL_PRIZE = "/api/live/receive_real_prize";
        public static final String LIVE_GET_LUCKY_BAG_DETAIL = "/api/live/get_lucky_bag_detail";
        public static final String ACTIVITY_LIST = "/api/activity/list";
        public static final String LIVE_RECEIVE_PRIZE = "/api/live/receive_prize";
        public static final String LIVE_OPEN_RED_PACKET = "/api/live/open_red_packet";
        public static final String GET_LIVE_ACTIVITY_LIST = "/api/live/activity_list";
        public static final String LIVE_ACTIVITY_RESERVE = "/api/account_reservation/reserve";
        public static final String LIVE_ACTIVITY_CANCEL_RESERVE = "/api/account_reservation/cancel_reserve";

        /**
         * The custom emoji list sits under /api/comment/.
         */
        public static final String COMMENT_CUSTOM_EMOJI_LIST = "/api/comment/expression_list";

        /**
         * The encourage card use, list, stop and detail paths share /api/ugc/encourage/card/. The
         * own article list uses /api/ugc/article/.
         */
        public static final String ENCOURAGE_CARD_USE = "/api/ugc/encourage/card/use";
        public static final String ENCOURAGE_ARTICLE_LIST = "/api/ugc/article/own_list";
        public static final String ENCOURAGE_CARD_LIST = "/api/ugc/encourage/card/list";
        public static final String ENCOURAGE_CARD_STOP = "/api/ugc/encourage/card/stop";
        public static final String ENCOURAGE_CARD_DETAIL = "/api/ugc/encourage/card/detail";

        /**
         * 前台人脸验证
         */
        public static final String AUTH_URL = "/api/face_verify/auth_url";
        /**
         * Pairs with AUTH_URL under /api/face_verify/.
         */
        public static final String AUTH_INFO = "/api/face_verify/auth_info";

        /**
         * 获取音乐分类
         */
        public static final String MUSIC_CLASS_LIST = "/api/user_video/music_class_list";
        /**
         * Sits beside MUSIC_CLASS_LIST under /api/user_video/.
         */
        public static final String MUSIC_LIST_BY_CLASS = "/api/user_video/music_list_by_class";
        /**
         * 获取服务商信息
         */
        public static final String SERVICE_INFO = "/api/service/info";

        /**
         * A topic detail path under /api/ugc_topic/, distinct from UGC_TOPIC_INFO.
         */
        public static final String UGC_TOPIC_DETAIL = "/api/ugc_topic/detail";

        /**
         * 通信录回显数据
         */
        public static final String CONTACTS_LIST = "/api/ugc_recommend/contacts_list";
        /**
         * Pairs with CONTACTS_LIST under /api/ugc_recommend/.
         */
        public static final String UPLOAD_CONTACTS = "/api/ugc_recommend/upload_contacts";


        /**
         * The migrate info and submit paths share /api/migrate/.
         */
        public static final String ACCOUNT_MIGRATE_LIST = "/api/migrate/info";
        public static final String ACCOUNT_MIGRATE_SUBMIT = "/api/migrate/submit";

        /**
         * 创作相关
         */
        public static final String COMMUNITY_LIST = "/api/community/list";
        /**
         * Pairs with COMMUNITY_LIST under /api/community/.
         */
        public static final String COMMUNITY_EDIT = "/api/community/edit";

        public static final String GET_ALI_NUI_TOKEN = "/api/voice/token";

        /**
         * home_service
         */
        public static final String HOME_SERVICE = "/api/home/service";

        /**
         * Extends HOME_SERVICE's prefix with a detail segment.
         */
        public static final String HOME_SERVICE_DETAIL = "/api/home/service_detail";

        /**
         * REAL_CIRCLE_DETAIL maps to /api/circle/detail, while CIRCLE_DETAIL below maps to
         * /api/circle/home_detail. Go by the value, not the name.
         */
        public static final String CIRCLE_LIST = "/api/circle/list";
        public static final String REAL_CIRCLE_DETAIL = "/api/circle/detail";


        /**
         * The university list, which USE_CITY_UNIVERSITY names, is a separate path from USE_CITY's
         * area list.
         */
        public static final String USE_CITY_UNIVERSITY = "/api/university/list";

        public static final String HOT_SEARCH_WORDS = "/api/hot_word/list";

        public static final String CIRCLE_ARTICLE_LIST = "/api/circle/article_list";
        public static final String CIRCLE_DETAIL = "/api/circle/home_detail";

        public static final String GET_LOCATION_CITY_NAV = "/api/area/get_location_city_nav";

        public static final String GET_WEATHER = "/api/weather/get_juhe_weather";

        /**
         * User video and circle manager paths are interleaved here. The manager ones share
         * /api/circle/manager/.
         */
        public static final String USER_WORKS = "/api/user_video/list";
        public static final String EDIT_ARTICLE_DETAIL = "/api/article/edit_detail";
        public static final String CIRCLE_MANAGER_BOARD_ORDER = "/api/circle/manager/board/order";
        public static final String CIRCLE_MANAGER_BOARD_EDIT = "/api/circle/manager/board/edit";
        public static final String CIRCLE_MANAGER_BOARD_DELETE = "/api/circle/manager/board/delete";
        public static final String CIRCLE_MANAGER_ARTICLE_UPDATE_BOARD = "/api/circle/manager/article/update_board";
        public static final String CIRCLE_MANAGER_BOARD_LIST = "/api/circle/manager/board/list";
        public static final String USER_VIDEO_TOP = "/api/user_video/top";
        public static final String USER_VIDEO_DELETE = "/api/user_video/delete";
        public static final String CIRCLE_MANAGER_TOP_DETAIL = "/api/circle/manager/article_top/detail";
        public static final String CIRCLE_MANAGER_TOP_EDIT = "/api/circle/manager/article_top/edit";

        /**
         * The community video list and the circle manager paths sit together with different
         * prefixes.
         */
        public static final String COMMUNITY_VIDEO_LIST = "/api/community/video_list";
        public static final String CIRCLE_MANAGER_CIRCLES_SET_SELECTED = "/api/circle/manager/article/set_selected";
        public static final String CIRCLE_MANAGER_MANAGER_LIST = "/api/circle/manager_list";

        // 编辑部精选
        public static final String EDITOR_SELECTED_CONFIG = "/api/drawer/config";
        /**
         * 编辑部精选列表
         */
        public static final String EDITOR_SELECTED_ARTICLE_LIST = "/api/drawer/article/list";

        /**
         * The advert popup and the start page list use different prefixes, app_advert_page and
         * app_start_page.
         */
        public static final String MAIN_AD_DIALOG = "/api/app_advert_page/get";
        public static final String START_AD_LIST = "/api/app_start_page/list";

        /**
         * The topic extension, group info and user info updates each use a different prefix.
         */
        public static final String COMMUNITY_TOPIC_EXTEND = "/api/community/topic/extend";

        public static final String GROUP_INFORMATION = "/api/social_group/group_infomation";

        public static final String USER_UPDATE_INFORMATION = "/api/account/update_information";

        public static final String UPDATE_GROUP_INFO = "/api/social_group/update_group_info";

        /**
         * The three gpt paths share /api/gpt/.
         */
        public static final String GPT_CONFIG = "/api/gpt/guess_query";
        public static final String GPT_SEARCH_STREAM = "/api/gpt/search_stream";

        public static final String GPT_INIT = "/api/gpt/gpt_common";

        /**
         * The profile field updates and the location paths follow. The two location save paths
         * differ as address_save and location_save.
         */
        public static final String UPDATE_NICK_NAME = "/api/account/update_nick_name";
        public static final String UPDATE_PORTRAIT = "/api/account/update_portrait";
        public static final String UPDATE_BG_IMG = "/api/account/update_bg_img";
        public static final String UPDATE_REF_CODE = "/api/account/update_ref_code";
        public static final String LOCATION_IP = "/api/area/location";
        public static final String LOCATION_REPORT = "/api/area/address_save";
        public static final String LOCATION_REPORT_GT = "/api/area/location_save";

        //    人脸识别
        public static final String FACE_VERIFY = "/api/face_verify/face_verify";
        /**
         * These face verify paths are under /api/face_verify/. They are distinct from
         * SERVICE_FACE_VERIFY and SERVICE_FACE_QUERY under /api/account/.
         */
        public static final String FACE_VERIFY_QUERY = "/api/face_verify/face_verify_query";
        public static final String BIND_ALIPAY = "/api/face_verify/bind_alipay";


        /**
         * The refresh variant adds a _top suffix to the same slide list path.
         */
        public static final String VIDEO_SLIDE_LIST = "/api/article/video_slide_list";

        public static final String VIDEO_SLIDE_LIST_REFRESH = "/api/article/video_slide_list_top";


        /**
         * The advert space list, dynamic notice and user page each use their own prefix.
         */
        public static final String BUSINESS_AD_CODE_LIST = "/api/advertise/space_list";

        public static final String USER_DYNAMIC_NOTICE = "/api/account_dynamic/dynamic_notice";

        public static final String USER_PAGE = "/api/share_card/user_page_v2";

        /**
         * The preset comment hint is followed by the report user and report list paths under
         * /api/report/.
         */
        public static final String PRESET_COMMENT_HINT = "/api/comment/preset_comment_hint";
        public static final String REPORTER_LIST = "/api/report/user/list";
        public static final String REPORTER_USER_HOME = "/api/report/user/article_list";
        public static final String REPORTER_HELP_LIST = "/api/report/report_list";
        public static final String REPORTER_HELP_DELETE = "/api/report/delete";
        public static final String REPORTER_PERSONAL_LIST = "/api/report/report_personal_list";
        public static final String REPORT_LIKE = "/api/report/like";
        public static final String REPORTER_HELP_HOME_LIST = "/api/report/home_list";

        /**
         * The stream paths share /api/ai/create/stream/. The image task submit and result paths
         * sit one level up, in /api/ai/create/.
         */
        public static final String AI_KEY_INFO_TO_CONTENT = "/api/ai/create/stream/keyInfoToContent";
        public static final String AI_COMMENT_REFINE = "/api/ai/create/stream/refine_comment";
        public static final String AI_IMAGE_TO_KEY_INFO = "/api/ai/create/stream/imageToKeyInfo";
        public static final String AI_CONTENT_TO_KEY_INFO = "/api/ai/create/stream/contentToKeyInfo";
        public static final String AI_CONTENT_TO_TITLE = "/api/ai/create/stream/contentToTitle";
        public static final String AI_SUBMIT_TXT_TO_IMAGE_TASK = "/api/ai/create/submitTxtToImageTask";
        public static final String AI_IMAGE_TASK_RESULT = "/api/ai/create/imageTaskResult";

        /**
         * The config and feedback paths share /api/ai/create/ with the task paths above.
         */
        public static final String AI_CREATE_CONFIG = "/api/ai/create/config";

        public static final String AI_CREATE_FEEDBACK = "/api/ai/create/feedback";

        /**
         * The five finance paths share /api/ai/finance/.
         */
        public static final String AI_FINANCE_COMPANY_LIST = "/api/ai/finance/company_list";
        public static final String AI_FINANCE_FUND_LIST = "/api/ai/finance/fund_list";
        public static final String AI_FINANCE_QUESTION_COMPANY = "/api/ai/finance/question_company";
        public static final String AI_FINANCE_QUESTION_FUND = "/api/ai/finance/question_fund";
        public static final String AI_FINANCE_QUESTION_INVEST = "/api/ai/finance/question_invest";

        /**
         * The last group mixes report, comment, error log and area paths. Each constant's prefix
         * shows which part of the API it belongs to.
         */
        public static final String USER_TAG_LIST = "/api/report/user/tag/list";

        public static final String QUERY_COMMENT_BARRAGE_LIST = "/api/comment/barrage_list";
        public static final String APP_ERROR_LOG_CREATE = "/api/app_error_log/create";
        public static final String AREA_LIST = "/api/area/list";

        public static final String REPORT_GPT_AI_OUTPUT = "/api/report/gpt/ai_output";

        public static final String REPORT_FIELD_LIST = "/api/report/field/list";

        public static final String REPORT_AI_OUTPUT = "/api/report/ai_output";

        public static final String REPORT_NOTICE = "/api/report/report_notice";
    }

    /**
     * Picks the data host by comparing the stored host setting with the env_test string resource.
     * TextUtils.equals is case-sensitive, so only an exact match selects data_host_test; any other
     * value selects data_host_online. The check runs on every call, so the page builders follow a
     * setting change immediately.
     */
    public static String host() {
        return TextUtils.equals(SettingManager.getInstance().getHost(), UIUtils.getStringById(R.string.env_test))
                ? UIUtils.getStringById(R.string.data_host_test)
                : UIUtils.getStringById(R.string.data_host_online);
    }

    /**
     * Returns the https or http scheme string resource according to SettingManager.isHttps(), read
     * fresh on every call. The result is passed to Uri.Builder.scheme in each page builder.
     */
    public static String scheme() {
        return SettingManager.getInstance().isHttps() ? UIUtils.getStringById(R.string.data_scheme_https) : UIUtils.getStringById(R.string.data_scheme_http);
    }

    /**
     * Checks for an exact, case-sensitive match against the five whiteList paths, so the argument
     * must be the bare path. For example, "/api/account/log_out" returns true, while the same path
     * with a host prefix, query string or trailing slash returns false.
     */
    public static boolean isAtWhiteList(String url) {
        // Null or zero-length input returns false before the loop, so url.equals is never called
        // on null.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // A linear scan over whiteList's five entries that returns on the first match, so it makes
        // at most five comparisons.
        for (String s : whiteList) {
            if (url.equals(s)) {
                return true;
            }
        }

        // Reached only when no entry matched.
        return false;
    }

}
