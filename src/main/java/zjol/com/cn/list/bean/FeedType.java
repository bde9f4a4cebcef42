/*
 * Int constants used as view-type codes for feed rows; adapters such as RecommendHotNewsAdapter
 * return them from getAbsItemViewType and build holders by comparing against them. Groups
 * interleave and values do not follow the order of declaration, but every value here is distinct.
 * A new constant must be checked against all existing values, because a duplicate would make two
 * layouts share one view type.
 */
package zjol.com.cn.list.bean;

/**
 * 推荐页面 ArticleBean 的类型
 */

public class FeedType {
    /**
     * TYPE_TEXT and TYPE_IMAGE_TEXT are the two types RecommendHotNewsAdapter picks between by
     * whether an article's first image URL is empty. The value 21, which that adapter tests as a
     * feedType literal, is not among these constants.
     */
    public static final int TYPE_TEXT = 1;// 文字新闻
    public static final int TYPE_IMAGE_TEXT = 2;// 左图右文新闻
    public static final int TYPE_MULTI = 3;// 3图新闻
    public static final int TYPE_LIVE = 4;// 直播
    public static final int TYPE_VIDEO_LARGE_IMAGE = 5; // 视频头条
    public static final int TYPE_LARGE_IMAGE = 6; // 大图新闻

    /**
     * 38 to 44 form a run of subject-card types: image, video and live each have a plain form
     * (38–40) and a flip form (41–43), so flip equals plain plus 3, e.g. video 39 becomes 42; 44
     * is the big card.
     */
    public static final int TYPE_NEWS_SUBJECT_CARD_IMAGE = 38; // 专题 新闻、图集、H5
    public static final int TYPE_NEWS_SUBJECT_CARD_VIDEO = 39; // 专题 视频
    public static final int TYPE_NEWS_SUBJECT_CARD_LIVE = 40; // 专题 直播
    public static final int TYPE_NEWS_SUBJECT_CARD_IMAGE_FLIP = 41; // 专题 新闻、图集、H5 翻转
    public static final int TYPE_NEWS_SUBJECT_CARD_VIDEO_FLIP = 42; // 专题 视频 翻转
    public static final int TYPE_NEWS_SUBJECT_CARD_LIVE_FLIP = 43; // 专题 直播 翻转
    public static final int TYPE_NEWS_SUBJECT_BIG_CARD = 44; // 专题 新闻、图集、H5
    /**
     * 37 is declared after 44, so the position in the file says nothing about value.
     */
    public static final int TYPE_NEWS_RELATIVE = 37; //新闻详情页相关新闻
    /**
     * 22 and 23 are the two feed-ad types, next to the community run that starts at 24.
     */
    public static final int TYPE_FEED_AD_BANNER = 22; // 信息流广告
    public static final int TYPE_FEED_AD_IMAGE_TEXT = 23;
    /**
     * 45 directly follows the subject-card run.
     */
    public static final int TYPE_REFRESH_LIST = 45; // 我的 刷新列表 itemType


    /**
     * 推荐
     */
    public static final int TYPE_RECOMMEND_COMMON = 100;//普通模版
    /**
     * The common templates run 100 to 103, then 106 to 108 for the morning and evening paper; 104
     * and 105 are unused here.
     */
    public static final int TYPE_RECOMMEND_COMMON_TEXT_IMAGE = 101; //公共模板-左图右侧文字新闻
    public static final int TYPE_RECOMMEND_COMMON_TEXT_ON_IMAGE = 102; //公共模板-文字标题在图片上面
    public static final int TYPE_RECOMMEND_FINGERTIP_NEWS_PAPER = 103;  //新闻报纸
    public static final int TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_TEXT = 106;
    public static final int TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_IMAGE = 107;  //清晨晚间新闻图集-左边文字+两张图
    public static final int TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_IMAGE_TEXT = 108; //清晨晚间新闻图集-左边文字+三张图
    /**
     * 129 is declared with the common types, but its value sits beside 130 and 131 further down.
     */
    public static final int TYPE_RECOMMEND_COMMON_LIVE_FORECAST = 129;//预告（直播预告）

    public static final int TYPE_RECOMMEND_AGGREGATION = 111; //总集

    public static final int TYPE_RECOMMEND_REPORTER_HELP = 117; //记者帮发稿
    public static final int TYPE_RECOMMEND_CITY_RANK = 114; //城市榜
    public static final int TYPE_RECOMMEND_BOOK_RANK = 120; //新书榜
    /**
     * 53 breaks the 1xx pattern of its neighbours and falls inside the 51–71 run used by the
     * video, carousel and list types.
     */
    public static final int TYPE_RECOMMEND_VIDEO_GALLERY = 53;
    public static final int TYPE_RECOMMEND_ACTIVITY = 131; //活动新闻
    public static final int TYPE_RECOMMEND_COMMON_TEXT_IMAGE_DOUBLE = 132; //双列左图右文

    public static final int TYPE_RECOMMEND_VOTE=123;//投票

    public static final int TYPE_RECOMMEND_AUDIO=126;//滚动音频模块
    /**
     * 带箭头模块
     */
    public static final int TYPE_RECOMMEND_CIRCLES = 84; //圈子卡片-区分卡片模块样式
    /**
     * The two circle-card types are far apart (84 and 130), so no single range check covers both.
     */
    public static final int TYPE_RECOMMEND_CIRCLES_STYLE_TWO = 130; //圈子卡片-普通

    /**
     * 轮播图
     */
    public static final int TYPE_RECOMMEND_FOCUS = 57; // 轮播图
    /**
     * 57 to 62 are consecutive, so a check from 57 to 62 covers every carousel type.
     */
    public static final int TYPE_RECOMMEND_FOCUS_SQUARE = 58; // 轮播图-1:1
    public static final int TYPE_RECOMMEND_FOCUS_CUSTOM_BG = 59; //轮播图-自定义背景
    public static final int TYPE_RECOMMEND_FOCUS_CUSTOM_BG_SQUARE = 60; //轮播图-自定义背景-正方形
    public static final int TYPE_RECOMMEND_ASIAN_GAMES_BANNER = 61; //亚运专区-轮播图-红黄绿
    public static final int TYPE_RECOMMEND_EVENT_FOCUS_BANNER = 62; // 活动轮播

    /**
     * 列表
     */
    public static final int TYPE_RECOMMEND_COMMENT = 63; //通用评论
    /**
     * 63 to 71 run without gaps; 72 is unused, and the hot-news type follows at 73.
     */
    public static final int TYPE_RECOMMEND_HORIZONTAL_LIVE = 64; //横向直播列表
    public static final int TYPE_RECOMMEND_VERTICAL_LIVE    = 65; //竖向直播列表
    public static final int TYPE_RECOMMEND_H5              = 66;
    public static final int TYPE_RECOMMEND_COLUMN_STYLE_FIRST = 67;//报纸1
    public static final int TYPE_RECOMMEND_COLUMN_STYLE_SECOND = 68;//报纸2
    public static final int TYPE_RECOMMEND_COLUMN_STYLE_THIRD = 69;//报纸3 有标签的
    public static final int TYPE_RECOMMEND_COLUMN_STYLE_FORTH = 70;//报纸4 无标签的
    public static final int TYPE_RECOMMEND_LIVE_FORECAST  = 71; // 直播预告
    /**
     * 73 is the type of the hot-news module itself; RecommendHotNewsAdapter gives the rows inside
     * it 1, 2, 34 or a factory type instead.
     */
    public static final int TYPE_RECOMMEND_HOT_NEWS       = 73; // 热点新闻
    public static final int TYPE_RECOMMEND_USER           = 76; // 达人推荐
    public static final int TYPE_RECOMMEND_USER_WITH_IMAGE_COLOR = 77;//带渐变色背景图片的达人推荐
    public static final int TYPE_RECOMMEND_HORIZONTAL_VIDEO = 52; // 横版视频
    public static final int TYPE_RECOMMEND_COMMUNITY_TOPIC  = 80; // 社区话题
    public static final int TYPE_RECOMMEND_ASIAN_GAMES_TOPIC = 81; //亚运专区多图
    public static final int TYPE_RECOMMEND_PICTURE_STYLE_FIRST = 87; //图集一
    public static final int TYPE_RECOMMEND_PICTURE_STYLE_SECOND = 88; //图集二
    public static final int TYPE_RECOMMEND_PICTURE_STYLE_THIRD = 89;  //图集三
    public static final int TYPE_RECOMMEND_PICTURE_STYLE_FORTH = 90;  //图集四
    public static final int TYPE_RECOMMEND_ASIAN_GAMES_SCHEDULE = 97; //赛程

    public static final int TYPE_RECOMMEND_VERTICAL_VIDEO   = 51; //竖版视频

    /**
     * 及时刷
     */
    public static final int TYPE_RECOMMEND_NEWS_IMAGE       = 54; //图集列表 及时刷
    /**
     * 54, 55 and 56 are consecutive instant-refresh types; 55 and 56 share a description but are
     * different view types.
     */
    public static final int TYPE_RECOMMEND_NEWS_TEXT        = 55; //文字列表 及时刷
    public static final int TYPE_RECOMMEND_NEWS_ALERT       = 56; //文字列表 及时刷

    /**
     * 用户及时刷
     */
    public static final int TYPE_RECOMMEND_USER_CONTENT_SMALL_CARD = 93; //内容卡片-及时刷
    /**
     * 93 and 94 are the small and large content cards.
     */
    public static final int TYPE_RECOMMEND_USER_CONTENT_BIG_CARD   = 94; //内容卡片-及时刷

    /**
     * 社区tab
     */
    public static final int VIEW_TYPE_COMMUNITY_TEXT                         = 24; // 社区title只展示文字
    /**
     * Community types pair up by plus 5: plain types are 24–28 and home variants 29–33, e.g. text
     * 24→29, single image 25→30, multi image 26→31, vertical video 27→32, horizontal video 28→33.
     */
    public static final int VIEW_TYPE_COMMUNITY_TEXT_HOME                    = 29; // 社区头条title只展示文字
    public static final int VIEW_TYPE_COMMUNITY_SINGLE_IMAGE                 = 25; // 社区单张图片
    public static final int VIEW_TYPE_COMMUNITY_MULTI_IMAGE                  = 26; //社区多张图片
    public static final int VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO               = 27; //社区竖版视频
    public static final int VIEW_TYPE_COMMUNITY_SINGLE_IMAGE_HOME            = 30; //社区精选的单图
    public static final int VIEW_TYPE_COMMUNITY_MULTI_IMAGE_HOME             = 31; // 社区精选的多图
    public static final int VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO_HOME          = 32; // 社区精选视频
    public static final int VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO             = 28; //社区头条横版视频
    public static final int VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO_HOME        = 33; // 社区头条横版视频展示

    /**
     * RecommendHotNewsAdapter returns 34 for every row after the first when its feedType is 21,
     * and builds RecommendHotNewsTextItemHolder for it.
     */
    public static final int VIEW_TYPE_HOT_RECOMMEND_ONLY_TEXT = 34; // 看点模块


    /**
     * 双列直播公共标题
     */
    public static final int TYPE_DOUBLE_COLUMN_LIVE_PLAYBACK_TITLE = 35;
    /**
     * 双列直播 公共布局
     */
    public static final int TYPE_DOUBLE_COLUMN_LIVE_PLAYBACK = 36;


    /**
     * 搜索首页/结果页
     */
    public static final int TYPE_SEARCH_RECOMMEND_SHORT_VIDEO =200;  // 推荐短视频(大视频)
    /**
     * Search types occupy 200 to 203, above every other value here.
     */
    public static final int TYPE_SEARCH_RECOMMEND_TIANMU =201;
    public static final int TYPE_SEARCH_RECOMMEND_USER =202;// 用户
    public static final int TYPE_SEARCH_RECOMMEND_SHORT_VIDEO_SINGLE =203;// 推荐短视频（小视频）


}
