/*
 * Chooses how each feed item is displayed. getFeedType reads an ArticleBean's doc type, list
 * style, flags and picture data and reduces them to one FeedType code. createHolder takes such a
 * code and builds the matching BaseRecyclerViewHolder for a parent ViewGroup, with a
 * text-and-image holder as the fallback. The two public methods share no state and are linked only
 * through the FeedType constants, so a caller must pass the code from getFeedType into
 * createHolder itself. A new card type needs a branch in getFeedType that can produce its code and
 * a case in createHolder that builds its holder; otherwise the item falls to the defaults.
 */
package zjol.com.cn.list.holder.factory;

import android.text.TextUtils;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.RecommendStyle;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.list.bean.FeedType;
import zjol.com.cn.list.holder.DoubleColumnLivePlaybackHolder;
import zjol.com.cn.list.holder.DoubleColumnLivePlaybackTitleHolder;
import zjol.com.cn.list.holder.FeedAdImageHolder;
import zjol.com.cn.list.holder.FeedAdTextImageHolder;
import zjol.com.cn.list.holder.NewsCommonBigImageHolder;
import zjol.com.cn.list.holder.NewsLiveHolder;
import zjol.com.cn.list.holder.NewsMultiImageHolder;
import zjol.com.cn.list.holder.NewsRelativeHolder;
import zjol.com.cn.list.holder.NewsSpecialTopicCardFlipHolder;
import zjol.com.cn.list.holder.NewsSpecialTopicCardHolder;
import zjol.com.cn.list.holder.NewsSpecialTopicCardLiveFlipHolder;
import zjol.com.cn.list.holder.NewsSpecialTopicCardLiveHolder;
import zjol.com.cn.list.holder.NewsSpecialTopicCardVideoFlipHolder;
import zjol.com.cn.list.holder.NewsSpecialTopicCardVideoHolder;
import zjol.com.cn.list.holder.NewsTextHolder;
import zjol.com.cn.list.holder.NewsTextImageHolder;
import zjol.com.cn.list.holder.NewsVideoHolder;
import zjol.com.cn.list.holder.RecommendActivityHolder;
import zjol.com.cn.list.holder.RecommendAdBannerHolder;
import zjol.com.cn.list.holder.RecommendAggregationHolder;
import zjol.com.cn.list.holder.RecommendAudioHolder;
import zjol.com.cn.list.holder.RecommendBookRankHolder;
import zjol.com.cn.list.holder.RecommendCityRankHolder;
import zjol.com.cn.list.holder.RecommendColumnHorizontalHolder;
import zjol.com.cn.list.holder.RecommendCommentHolder;
import zjol.com.cn.list.holder.RecommendCommonDoubleHolder;
import zjol.com.cn.list.holder.RecommendCommonHolder;
import zjol.com.cn.list.holder.RecommendCommonLiveForecastHolder;
import zjol.com.cn.list.holder.RecommendEventFocusHolder;
import zjol.com.cn.list.holder.RecommendFingerNewspaperHolder;
import zjol.com.cn.list.holder.RecommendFocusHolder;
import zjol.com.cn.list.holder.RecommendH5Holder;
import zjol.com.cn.list.holder.RecommendHotNewsListHolder;
import zjol.com.cn.list.holder.RecommendLiveForecastHolder;
import zjol.com.cn.list.holder.RecommendLiveHolder;
import zjol.com.cn.list.holder.RecommendMorningEveningNewspaperImageHolder;
import zjol.com.cn.list.holder.RecommendMorningEveningNewspaperImageTextHolder;
import zjol.com.cn.list.holder.RecommendMorningEveningNewspaperTextHolder;
import zjol.com.cn.list.holder.RecommendNewsAlertsHolder;
import zjol.com.cn.list.holder.RecommendNewsImageTextHolder;
import zjol.com.cn.list.holder.RecommendNewsTextHolder;
import zjol.com.cn.list.holder.RecommendPicBigImageHolder;
import zjol.com.cn.list.holder.RecommendPicHolder;
import zjol.com.cn.list.holder.RecommendReportHolder;
import zjol.com.cn.list.holder.RecommendTopicHolder;
import zjol.com.cn.list.holder.RecommendTopicSecondStyleHolder;
import zjol.com.cn.list.holder.RecommendUserContentBigCardHolder;
import zjol.com.cn.list.holder.RecommendUserContentHolder;
import zjol.com.cn.list.holder.RecommendUserHolder;
import zjol.com.cn.list.holder.RecommendUserWithImageColorHolder;
import zjol.com.cn.list.holder.RecommendVideoGalleryHolder;
import zjol.com.cn.list.holder.RecommendVideoHorizontalHolder;
import zjol.com.cn.list.holder.RecommendVideoVerticalHolder;
import zjol.com.cn.list.holder.RefreshListHolder;
import zjol.com.cn.list.holder.SubjectBigCardHolder;
import zjol.com.cn.list.holder.asiangames.AsianGamesRecommendBannerHolder;
import zjol.com.cn.list.holder.asiangames.AsianGamesScheduleRecommendHolder;
import zjol.com.cn.list.holder.community.CommunityHorizontalVideoHolder;
import zjol.com.cn.list.holder.community.CommunityTextHolder;
import zjol.com.cn.list.holder.community.CommunityTextMultiImageHolder;
import zjol.com.cn.list.holder.community.CommunityTextSingleImageHolder;
import zjol.com.cn.list.holder.community.CommunityVerticalVideoHolder;
import zjol.com.cn.list.holder.community.HomeCommunityHorizontalVideoHolder;
import zjol.com.cn.list.holder.community.HomeCommunityTextHolder;
import zjol.com.cn.list.holder.community.HomeCommunityTextMultiImageHolder;
import zjol.com.cn.list.holder.community.HomeCommunityTextSingleImageHolder;
import zjol.com.cn.list.holder.community.HomeCommunityVerticalVideoHolder;

/**
 * Holder 工厂
 */
public class NormalFeedHolderFactory {


    /**
     * 获取ViewHolder
     */
    public static BaseRecyclerViewHolder createHolder(ViewGroup parent, int feedType) {
        // Every case and the default assign a freshly constructed holder, so the variable is
        // definitely assigned at the return and the method hands back a new object or throws from
        // a constructor; it never returns null.
        BaseRecyclerViewHolder holder;
        // Each case ends in break, so there is no fall-through, and Java rejects duplicate case
        // labels, so every label below is a distinct int value and the order of the cases does not
        // change which holder is built.
        switch (feedType) {
            case FeedType.TYPE_TEXT:
                //单个文本
                holder = new NewsTextHolder(parent);
                break;
            case FeedType.TYPE_MULTI:
                //多图
                holder = new NewsMultiImageHolder(parent);
                break;
            case FeedType.TYPE_LIVE:
                //视频直播
                holder = new NewsLiveHolder(parent);
                break;
            case FeedType.TYPE_VIDEO_LARGE_IMAGE:
                //视频
                holder = new NewsVideoHolder(parent);
                break;
            case FeedType.TYPE_LARGE_IMAGE:
                //大图
                holder = new NewsCommonBigImageHolder(parent);
                break;
            case FeedType.TYPE_FEED_AD_BANNER:
                //广告图片
                holder = new FeedAdImageHolder(parent);
                break;
            case FeedType.TYPE_FEED_AD_IMAGE_TEXT:
                //广告文字
                holder = new FeedAdTextImageHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_TEXT:
                //社区纯文本
                holder = new CommunityTextHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_SINGLE_IMAGE:
                //社区单图
                holder = new CommunityTextSingleImageHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_MULTI_IMAGE:
                //社区多图
                holder = new CommunityTextMultiImageHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO:
                //社区竖屏视频
                holder = new CommunityVerticalVideoHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO:
                //社区横向长视频
                holder = new CommunityHorizontalVideoHolder(parent);
                break;
            // The *_HOME community codes are the ones getFeedType returns for SHORT_VIDEO and
            // SHORT_NEWS articles; the plain community codes above are never produced by
            // getFeedType and reach this switch only from other callers.
            case FeedType.VIEW_TYPE_COMMUNITY_TEXT_HOME:
                holder = new HomeCommunityTextHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_SINGLE_IMAGE_HOME:
                //社区单图
                holder = new HomeCommunityTextSingleImageHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_MULTI_IMAGE_HOME:
                //社区多图
                holder = new HomeCommunityTextMultiImageHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO_HOME:
                //社区竖屏视频
                holder = new HomeCommunityVerticalVideoHolder(parent);
                break;
            case FeedType.VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO_HOME:
                //社区横向长视频
                holder = new HomeCommunityHorizontalVideoHolder(parent);
                break;
            case FeedType.TYPE_DOUBLE_COLUMN_LIVE_PLAYBACK_TITLE:
                //直播回放标题
                holder = new DoubleColumnLivePlaybackTitleHolder(parent);
                break;
            case FeedType.TYPE_DOUBLE_COLUMN_LIVE_PLAYBACK:
                //直播间回放
                holder = new DoubleColumnLivePlaybackHolder(parent);
                break;
            case FeedType.TYPE_NEWS_RELATIVE:
                //相关新闻
                holder = new NewsRelativeHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_CARD_IMAGE:
                //专题
                holder = new NewsSpecialTopicCardHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_CARD_VIDEO:
                //专题视频卡片
                holder = new NewsSpecialTopicCardVideoHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_CARD_LIVE:
                //专题直播卡片
                holder = new NewsSpecialTopicCardLiveHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_CARD_IMAGE_FLIP:
                //专题翻牌卡片
                holder = new NewsSpecialTopicCardFlipHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_CARD_VIDEO_FLIP:
                //专题翻牌视频卡片
                holder = new NewsSpecialTopicCardVideoFlipHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_CARD_LIVE_FLIP:
                //专题翻牌直播卡片
                holder = new NewsSpecialTopicCardLiveFlipHolder(parent);
                break;
            case FeedType.TYPE_NEWS_SUBJECT_BIG_CARD:
                //专题大卡
                holder = new SubjectBigCardHolder(parent);
                break;
            case FeedType.TYPE_REFRESH_LIST:
                //专题刷新按钮
                holder = new RefreshListHolder(parent);
                break;

            // This label is the bare literal 50 rather than a FeedType constant, and because
            // labels cannot repeat, no named constant used elsewhere in this switch has that
            // value; a constant added later with the same value would not compile here.
            case 50:
                //banner图片
                holder = new RecommendAdBannerHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_VERTICAL_VIDEO:
                //推荐视频 竖屏
                holder = new RecommendVideoVerticalHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_HORIZONTAL_VIDEO:
                //推荐视频 横屏
                holder = new RecommendVideoHorizontalHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_VIDEO_GALLERY:
                //推荐视频 画廊位
                holder = new RecommendVideoGalleryHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_NEWS_IMAGE:
                //推荐新闻图文
                holder = new RecommendNewsImageTextHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_NEWS_TEXT:
                //推荐新闻纯文本
                holder = new RecommendNewsTextHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_NEWS_ALERT:
                //推荐新闻提醒
                holder = new RecommendNewsAlertsHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_FOCUS:
                //推荐大图
                holder = new RecommendFocusHolder(parent);
                break;
            // The square variants pass true as a second constructor argument, while the plain
            // focus code uses the one-argument constructor; that argument is the only thing the
            // factory changes between the two.
            case FeedType.TYPE_RECOMMEND_FOCUS_SQUARE:
                //圆角推荐大图
                holder = new RecommendFocusHolder(parent, true);
                break;
            // The custom-background codes build exactly the same holders as the plain and square
            // focus codes, so this factory gives them no separate setup and any difference must
            // come from whatever the holder does with the bound data.
            case FeedType.TYPE_RECOMMEND_FOCUS_CUSTOM_BG:
                //推荐大图
                holder = new RecommendFocusHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_FOCUS_CUSTOM_BG_SQUARE:
                //圆角推荐大图
                holder = new RecommendFocusHolder(parent, true);
                break;
            case FeedType.TYPE_RECOMMEND_ASIAN_GAMES_BANNER:
                //亚运推荐banner
                holder = new AsianGamesRecommendBannerHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_EVENT_FOCUS_BANNER:
                //推荐互动卡片
                holder = new RecommendEventFocusHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_COMMENT:
                //推荐评论卡片
                holder = new RecommendCommentHolder(parent);
                break;
            // Horizontal and vertical live share one holder class and differ only in the boolean,
            // false for the horizontal code and true for the vertical one below.
            case FeedType.TYPE_RECOMMEND_HORIZONTAL_LIVE:
                //推荐直播
                holder = new RecommendLiveHolder(parent, false);
                break;
            case FeedType.TYPE_RECOMMEND_VERTICAL_LIVE:
                //推荐直播
                holder = new RecommendLiveHolder(parent, true);
                break;
            case FeedType.TYPE_RECOMMEND_H5:
                //推荐H5卡片
                holder = new RecommendH5Holder(parent);
                break;
            // The four column style codes share RecommendColumnHorizontalHolder and differ only in
            // the RecommendStyle value passed in, which sets which parts of the column entry the
            // holder is given to show.
            case FeedType.TYPE_RECOMMEND_COLUMN_STYLE_FIRST:
                //推荐栏目
                holder = new RecommendColumnHorizontalHolder(parent, RecommendStyle.STYLE_COLUMN_NAME);
                break;
            case FeedType.TYPE_RECOMMEND_COLUMN_STYLE_SECOND:
                //推荐栏目
                holder = new RecommendColumnHorizontalHolder(parent, RecommendStyle.STYLE_COLUMN_NAME_AVATAR);
                break;
            case FeedType.TYPE_RECOMMEND_COLUMN_STYLE_THIRD:
                //推荐栏目
                holder = new RecommendColumnHorizontalHolder(parent, RecommendStyle.STYLE_COLUMN_NAME_AVATAR_INTRODUCTION);
                break;
            case FeedType.TYPE_RECOMMEND_COLUMN_STYLE_FORTH:
                //推荐栏目
                holder = new RecommendColumnHorizontalHolder(parent, RecommendStyle.STYLE_COLUMN_NAME_AVATAR_FOLLOW);
                break;
            case FeedType.TYPE_RECOMMEND_LIVE_FORECAST:
                //推荐预告
                holder = new RecommendLiveForecastHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_HOT_NEWS:
                //推荐热点列表
                holder = new RecommendHotNewsListHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_USER:
                //推荐用户
                holder = new RecommendUserHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_USER_WITH_IMAGE_COLOR:
                //推荐用户(带颜色)
                holder = new RecommendUserWithImageColorHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_COMMUNITY_TOPIC:
                //推荐话题
                holder = new RecommendTopicHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_ASIAN_GAMES_TOPIC:
                //推荐话题(第二种样式)
                holder = new RecommendTopicSecondStyleHolder(parent);
                break;
            // Picture styles one, three and four share RecommendPicHolder. Style one passes the
            // literal 0 and three and four pass RecommendStyle constants, while style two is a
            // separate class, so changing one style's layout means touching a different place
            // depending on the style.
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FIRST:
                //推荐图集卡片小图
                holder = new RecommendPicHolder(parent, 0);
                break;
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_SECOND:
                //推荐图集大图
                holder = new RecommendPicBigImageHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_THIRD:
                //推荐图集卡片中图
                holder = new RecommendPicHolder(parent, RecommendStyle.STYLE_PIC_THIRD);
                break;
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FORTH:
                //推荐图集卡片大图
                holder = new RecommendPicHolder(parent, RecommendStyle.STYLE_PIC_FORTH);
                break;
            case FeedType.TYPE_RECOMMEND_USER_CONTENT_SMALL_CARD:
                //推荐用户主态卡片
                holder = new RecommendUserContentHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_USER_CONTENT_BIG_CARD:
                //推荐用户主态卡片大图
                holder = new RecommendUserContentBigCardHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_ASIAN_GAMES_SCHEDULE:
                //亚运推荐赛程卡片
                holder = new AsianGamesScheduleRecommendHolder(parent);
                break;
            // The three common card codes reuse RecommendCommonHolder with different
            // RecommendStyle values; the double variant further down uses its own class
            // RecommendCommonDoubleHolder instead.
            case FeedType.TYPE_RECOMMEND_COMMON:
                //推荐通用卡片
                holder = new RecommendCommonHolder(parent, RecommendStyle.STYLE_COMMON_TEXT);
                break;
            case FeedType.TYPE_RECOMMEND_COMMON_TEXT_IMAGE:
                //推荐通用卡片
                holder = new RecommendCommonHolder(parent, RecommendStyle.STYLE_COMMON_TEXT_IMAGE);
                break;
            case FeedType.TYPE_RECOMMEND_COMMON_TEXT_ON_IMAGE:
                //推荐通用卡片
                holder = new RecommendCommonHolder(parent, RecommendStyle.STYLE_COMMON_TEXT_ON_IMAGE);
                break;
            case FeedType.TYPE_RECOMMEND_FINGERTIP_NEWS_PAPER:
                //推荐每日听报
                holder = new RecommendFingerNewspaperHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_TEXT:
                //推荐早晚报文字版
                holder = new RecommendMorningEveningNewspaperTextHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_IMAGE:
                //推荐早晚报图片版
                holder = new RecommendMorningEveningNewspaperImageHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_IMAGE_TEXT:
                //推荐早晚报图片文字版
                holder = new RecommendMorningEveningNewspaperImageTextHolder(parent);
                break;
            // Built with the parent alone, like most cases; no style or flag is passed to the
            // aggregation holder.
            case FeedType.TYPE_RECOMMEND_AGGREGATION:
                holder = new RecommendAggregationHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_CITY_RANK:
                //地市榜列表
                holder = new RecommendCityRankHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_REPORTER_HELP:
                //推荐曝光卡片
                holder = new RecommendReportHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_BOOK_RANK:
                //书单榜列表
                holder = new RecommendBookRankHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_AUDIO:
                //推荐音频卡片
                holder = new RecommendAudioHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_COMMON_LIVE_FORECAST:
                //推荐预告列表
                holder = new RecommendCommonLiveForecastHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_ACTIVITY:
                //推荐活动卡片
                holder = new RecommendActivityHolder(parent);
                break;
            case FeedType.TYPE_RECOMMEND_COMMON_TEXT_IMAGE_DOUBLE:
                //推荐通用卡片组
                holder = new RecommendCommonDoubleHolder(parent);
                break;
            // Every code not listed above ends here, including unknown values such as -1.
            // TYPE_IMAGE_TEXT, which both list-style mappings below can return, has no label of
            // its own, so unless its value equals one of the listed constants it is built here as
            // well.
            default:
                //默认新闻样式
                holder = new NewsTextImageHolder(parent);
                break;
        }
        // The holder is returned unbound; filling it with article data is left to the caller.
        return holder;
    }


    /**
     * 根据 list style 判断 feed 类型
     */
    private static int getFeedTypeByListStyle(ArticleBean bean, int listStyle) {
        // Shared by the SPECIAL, LIVE and VIDEO branches of getFeedType. It can only return
        // TYPE_TEXT, TYPE_IMAGE_TEXT, TYPE_MULTI, TYPE_NEWS_RELATIVE or TYPE_LARGE_IMAGE, and it
        // reads the bean only for style 7 and for styles outside 1, 2, 3 and 7.
        int feedType;
        // Styles 1, 2 and 3 map directly without looking at the bean, so a style-1 article with
        // pictures is still shown as text only.
        if (listStyle == 1) {
            //全文档
            feedType = FeedType.TYPE_TEXT;
        } else if (listStyle == 2) {
            //左文右图
            feedType = FeedType.TYPE_IMAGE_TEXT;
        } else if (listStyle == 3) {
            //多图
            feedType = FeedType.TYPE_MULTI;
        } else if (listStyle == 7) {
            // Both the null check and the isEmpty check are needed: a null related-news list and
            // an empty one both fall through to the large image. For example, style 7 with two
            // related items gives TYPE_NEWS_RELATIVE, and style 7 with an empty list gives
            // TYPE_LARGE_IMAGE.
            if (bean.getRelated_news() != null && !bean.getRelated_news().isEmpty()) {
                //相关新闻
                feedType = FeedType.TYPE_NEWS_RELATIVE;
            } else {
                //大图
                feedType = FeedType.TYPE_LARGE_IMAGE;
            }
        } else {
            // Any other style, such as 0 or 5, is settled by the content. It is text only when the
            // list title is non-empty and there are no list pictures; otherwise it is image and
            // text. For example, title "abc" with a null picture list gives TYPE_TEXT, while an
            // empty title gives TYPE_IMAGE_TEXT even when there are no pictures.
            if (!TextUtils.isEmpty(bean.getList_title())
                    && (bean.getList_pics() == null || bean.getList_pics().isEmpty())) {
                //全文档
                feedType = FeedType.TYPE_TEXT;
            } else {
                //左文右图
                feedType = FeedType.TYPE_IMAGE_TEXT;
            }
        }
        // feedType is assigned in each of the five branches, so the helper always returns one of
        // the codes listed above.
        return feedType;
    }

    /**
     * 获取feed item 类型
     */
    public static int getFeedType(ArticleBean bean) {
        // The bean is dereferenced here before any check, so it must be non-null. The list style
        // is read once and reused by every doc-type branch that needs it.
        int listStyle = bean.getList_style();
        int feedType;
        // The doc type is checked first and the list style second, so a SHORT_VIDEO or SHORT_NEWS
        // article gets a community code whatever its list style.
        switch (bean.getDoc_type()) {
            // Special articles have no rule of their own and are classified only by list style and
            // content, through the shared helper.
            case DocType.SPECIAL:
                feedType = getFeedTypeByListStyle(bean, listStyle);
                break;
            case DocType.LIVE:
                //视频直播
                if (bean.isDouble_column_live_playback()) {
                    // The double-column playback flag outranks the list style, so a live article
                    // with this flag and style 7 still gets the playback code rather than
                    // TYPE_LIVE.
                    feedType = FeedType.TYPE_DOUBLE_COLUMN_LIVE_PLAYBACK;
                } else if (listStyle == 7) {
                    // Unlike VIDEO below, live style 7 does not look at related news, so a live
                    // article with related items still becomes TYPE_LIVE.
                    feedType = FeedType.TYPE_LIVE;
                } else {
                    // Live articles with any other style are treated like ordinary articles, so a
                    // style-3 live article becomes TYPE_MULTI.
                    feedType = getFeedTypeByListStyle(bean, listStyle);
                }
                break;

            // For video, style 7 picks between related news and the video large image, mirroring
            // the helper's style-7 rule but with the video code in place of the plain large image.
            case DocType.VIDEO:
                if (listStyle == 7) {
                    // As in the helper, a null related-news list and an empty one both count as
                    // having none.
                    if (bean.getRelated_news() != null && !bean.getRelated_news().isEmpty()) {
                        //相关新闻
                        feedType = FeedType.TYPE_NEWS_RELATIVE;
                    } else {
                        //视频
                        feedType = FeedType.TYPE_VIDEO_LARGE_IMAGE;
                    }
                } else {
                    // Video with any other style goes through the shared helper, so it can become
                    // TYPE_TEXT, TYPE_IMAGE_TEXT or TYPE_MULTI like any article.
                    feedType = getFeedTypeByListStyle(bean, listStyle);
                }
                break;
            // Short videos ignore the list style and are classified only by the size read for
            // their first picture URL, always to one of the two home community video codes.
            case DocType.SHORT_VIDEO:
                // The code reads elements 0 and 1 of the returned array, so getPictureSize must
                // return at least two values here; a shorter array would throw
                // ArrayIndexOutOfBoundsException.
                int[] pictureArr = NewsUtils.getPictureSize(bean.urlByIndex(0));

                // Element 0 is compared with element 1 under a strict greater-than, so the
                // landscape code needs element 0 to be larger. For example, {1280, 720} gives the
                // horizontal code, while {720, 1280} or an equal pair such as {500, 500} gives the
                // vertical one.
                if (pictureArr[0] > pictureArr[1]) {
                    //横版
                    feedType = FeedType.VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO_HOME;
                } else {
                    //竖版
                    feedType = FeedType.VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO_HOME;
                }

                break;
            // Short news ignores the list style and is classified by picture count alone. A null
            // or empty picture list gives text, exactly one picture gives single image, and two or
            // more give multi image.
            case DocType.SHORT_NEWS:
                //社区类型
                if (bean.getList_pics() != null && !bean.getList_pics().isEmpty()) {
                    // Only reached with a non-empty list, so the else branch covers sizes of two
                    // and up; for example, three pictures give the multi-image home code.
                    if (bean.getList_pics().size() == 1) {
                        //单图
                        feedType = FeedType.VIEW_TYPE_COMMUNITY_SINGLE_IMAGE_HOME;
                    } else {
                        //多图
                        feedType = FeedType.VIEW_TYPE_COMMUNITY_MULTI_IMAGE_HOME;
                    }
                } else {
                    //文字
                    feedType = FeedType.VIEW_TYPE_COMMUNITY_TEXT_HOME;
                }
                break;

            // Every other doc type uses the same list-style and content rules as
            // getFeedTypeByListStyle, written out inline instead of calling it, so a change to
            // those rules has to be made in both places to keep them matching.
            default:
                if (listStyle == 1) {
                    //全文档
                    feedType = FeedType.TYPE_TEXT;
                } else if (listStyle == 2) {
                    //左文右图
                    feedType = FeedType.TYPE_IMAGE_TEXT;
                } else if (listStyle == 3) {
                    //多图
                    feedType = FeedType.TYPE_MULTI;
                } else if (listStyle == 7) {
                    if (bean.getRelated_news() != null && !bean.getRelated_news().isEmpty()) {
                        //相关新闻
                        feedType = FeedType.TYPE_NEWS_RELATIVE;
                    } else {
                        //大图
                        feedType = FeedType.TYPE_LARGE_IMAGE;
                    }
                } else {
                    // Same fallback as the helper: an article with an unlisted style, a non-empty
                    // title and no pictures is text only, and anything else, including an empty
                    // title, is image and text.
                    if (!TextUtils.isEmpty(bean.getList_title())
                            && (bean.getList_pics() == null || bean.getList_pics().isEmpty())) {
                        //全文档
                        feedType = FeedType.TYPE_TEXT;
                    } else {
                        //左文右图
                        feedType = FeedType.TYPE_IMAGE_TEXT;
                    }
                }
                break;

        }
        // Each doc-type branch, including the default, assigns feedType on every path, so a code
        // is always returned and no branch can leave it unset.
        return feedType;
    }
}
