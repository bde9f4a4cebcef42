/*
 * Maps each item of a mixed news feed to a RecyclerView view type and builds and binds holders for
 * those types. getAbsItemViewType looks at the runtime class of the item at a position and at
 * fields such as ad tag, ref type, style and picture mode to pick a FeedType constant.
 * onAbsCreateViewHolder hands that type to NormalFeedHolderFactory to build the holder. The screen
 * width, taken once in the constructor from the root's Activity, is the only state shared between
 * construction and type selection. A follow-status payload lets a bind refresh just the follow
 * state instead of redrawing the whole row.
 */
package zjol.com.cn.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.type.RecommendStyle;
import cn.com.jalvimex.biz.core.model.type.RefType;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

import zjol.com.cn.list.bean.FeedType;
import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.bean.RecommendAsianGamesBannerBean;
import zjol.com.cn.list.bean.RecommendEventFocusBean;
import zjol.com.cn.list.bean.RecommendLiveForecastBean;
import zjol.com.cn.list.bean.RefreshListBean;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.holder.factory.NormalFeedHolderFactory;

public class NewsBaseAdapter extends BaseRecyclerAdapter {


    /**
     * Set only when a non-null root is passed to the constructor; otherwise it stays null.
     */
    private Context context;
    /**
     * Activity width in pixels, or 0 when no root was given. A value of 0 turns off the
     * custom-background focus types below, because that branch requires screenWidth > 0.
     */
    private int screenWidth = 0;

    /**
     * Leaves context null and screenWidth 0, so focus items never get the custom-background types.
     */
    public NewsBaseAdapter(List datas) {
        this(datas, null);
    }

    /**
     * The width is read once here, so later changes in window width are not picked up by type
     * selection.
     */
    public NewsBaseAdapter(List datas, ViewGroup root) {
        super(datas);
        if (root != null) {
            context = root.getContext();
        }
        if (context != null) {
            screenWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(context));
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        // default type when nothing below matches
        int viewType = FeedType.TYPE_IMAGE_TEXT;

        // Item at this position from the base adapter's data list; the instanceof chain below
        // picks its type by runtime class.
        Object mData = getData(position);

        if (mData instanceof ArticleBean) {

            ArticleBean articleBean = ((ArticleBean) mData);
            // Any article with a non-empty business tag is treated as an ad and returns at once,
            // skipping NormalFeedHolderFactory. A business ad type of 1 gives the banner layout,
            // and any other value gives image-text.
            if (!TextUtils.isEmpty(articleBean.getBusinessTag())) {
                if (articleBean.getBusinessAdType() == 1) {
                    return FeedType.TYPE_FEED_AD_BANNER;
                } else {
                    return FeedType.TYPE_FEED_AD_IMAGE_TEXT;
                }
            }

            viewType = NormalFeedHolderFactory.getFeedType(articleBean);
        } else if (mData instanceof RecommendArticleFocusBean) {
            RecommendArticleFocusBean recommendArticleFocusBean = (RecommendArticleFocusBean) mData;

            // The custom-background types are considered only when there is a background URL, at
            // least one element and a known screen width; any missing piece falls through to the
            // plain focus types.
            if (!TextUtils.isEmpty(recommendArticleFocusBean.getCustom_bg_down_image_url())
                    && recommendArticleFocusBean.getElements() != null
                    && !recommendArticleFocusBean.getElements().isEmpty()
                    && screenWidth > 0) {
                // The returned array is read here as width at index 0 and height at index 1.
                int[] bgImgWh = NewsUtils.getPictureSize(recommendArticleFocusBean.getCustom_bg_down_image_url());

                int marqueeSumH = 0;
                // With no marquee list, marqueeSumH stays 0 and only the label spacing and item
                // height count.
                if (recommendArticleFocusBean.getMarquee_list() != null && !recommendArticleFocusBean.getMarquee_list().isEmpty()) {
                    int marqueeSize = recommendArticleFocusBean.getMarquee_list().size();
                    int marqueeDivideH = (marqueeSize - 1) * UIUtils.dp2px(7);
                    // Row gaps between lines plus line heights plus top and bottom padding. For
                    // example, with dp2px(7), dp2px(22) and dp2px(10) at 14, 44 and 20 px, three
                    // lines give 2*14 + 3*44 + 40 = 200 px.
                    marqueeSumH = marqueeDivideH + marqueeSize * UIUtils.dp2px(22) + UIUtils.dp2px(10) * 2;
                }

                //标签高+marquee高+间距+item高度
                int height = UIUtils.dp2px(10) + marqueeSumH + UIUtils.dp2px(10) + (screenWidth - 2 * UIUtils.dp2px(15)) / (recommendArticleFocusBean.getFocus_pic_mode() == 1 ? 1 : 2);
                // Cross-multiplied check that the background image, scaled to screen width, is at
                // least as tall as the item, with no division. For a 1080x800 image and height
                // 750: 1080*750 = 810000 <= 1080*800 = 864000, so the custom background is used. A
                // 1080x600 image gives 648000 and falls back. A size with a zero or negative side
                // also falls back.
                if (bgImgWh[0] > 0 && bgImgWh[1] > 0 && bgImgWh[0] * height <= screenWidth * bgImgWh[1]) {
                    //宽度充满，不用补位
                    viewType = recommendArticleFocusBean.getFocus_pic_mode() == 1 ? FeedType.TYPE_RECOMMEND_FOCUS_CUSTOM_BG_SQUARE : FeedType.TYPE_RECOMMEND_FOCUS_CUSTOM_BG;
                } else {
                    viewType = recommendArticleFocusBean.getFocus_pic_mode() == 1 ? FeedType.TYPE_RECOMMEND_FOCUS_SQUARE : FeedType.TYPE_RECOMMEND_FOCUS;
                }
            } else {
                viewType = recommendArticleFocusBean.getFocus_pic_mode() == 1 ? FeedType.TYPE_RECOMMEND_FOCUS_SQUARE : FeedType.TYPE_RECOMMEND_FOCUS;
            }
        } else if (mData instanceof RecommendAsianGamesBannerBean) {

            viewType = FeedType.TYPE_RECOMMEND_ASIAN_GAMES_BANNER;

        } else if (mData instanceof RecommendEventFocusBean) {

            viewType = FeedType.TYPE_RECOMMEND_EVENT_FOCUS_BANNER;

        } else if (mData instanceof RecommendLiveForecastBean) {

            viewType = FeedType.TYPE_RECOMMEND_LIVE_FORECAST;

        } else if (mData instanceof RefreshListBean) {

            viewType = FeedType.TYPE_REFRESH_LIST;

        } else if (mData == Integer.valueOf(35)) {

            viewType = FeedType.TYPE_DOUBLE_COLUMN_LIVE_PLAYBACK_TITLE;

        } else if (mData instanceof ProposalRecommendBean) {

            ProposalRecommendBean recommendBean = ((ProposalRecommendBean) mData);
            // Dispatch goes by ref type first and then by style. Each known ref type has its own
            // fallback style, and an unknown ref type ends at TYPE_IMAGE_TEXT.
            int router = recommendBean.getRef_type();
            int style = recommendBean.getStyle();
            int ref_ids_type = recommendBean.getRef_ids_type();

            if (router == RefType.RECOMMEND_SHORT_VIDEO.getType()) {
                if (style == RecommendStyle.STYLE_VIDEO_RECOMMEND_GALLERY) {
                    viewType = FeedType.TYPE_RECOMMEND_VIDEO_GALLERY;
                } else if (style == RecommendStyle.STYLE_VIDEO_RECOMMEND_HORIZONTAL_RECT) {
                    viewType = FeedType.TYPE_RECOMMEND_HORIZONTAL_VIDEO;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_VERTICAL_VIDEO;
                }
            } else if (router == RefType.RECOMMEND_NEWS.getType()) {
                if (style == RecommendStyle.STYLE_NEWS_IMAGE) {
                    viewType = FeedType.TYPE_RECOMMEND_NEWS_IMAGE;
                } else if (style == RecommendStyle.STYLE_NEWS_ALERTS) {
                    viewType = FeedType.TYPE_RECOMMEND_NEWS_ALERT;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_NEWS_TEXT;
                }
            } else if (router == RefType.RECOMMEND_HOT_NEWS.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_HOT_NEWS;
            } else if (router == RefType.RECOMMEND_LIVE.getType()) {
                if (style == RecommendStyle.STYLE_VERTICAL_LIVE) {
                    viewType = FeedType.TYPE_RECOMMEND_VERTICAL_LIVE;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_HORIZONTAL_LIVE;
                }

            } else if (router == RefType.RECOMMEND_COMMENT.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_COMMENT;
            } else if (router == RefType.RECOMMEND_COLUMN.getType()) {
                if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR) {
                    viewType = FeedType.TYPE_RECOMMEND_COLUMN_STYLE_SECOND;
                } else if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_INTRODUCTION) {
                    viewType = FeedType.TYPE_RECOMMEND_COLUMN_STYLE_THIRD;
                } else if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_FOLLOW) {
                    viewType = FeedType.TYPE_RECOMMEND_COLUMN_STYLE_FORTH;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_COLUMN_STYLE_FIRST;
                }
            } else if (router == RefType.RECOMMEND_USER.getType()) {
                if (style == RecommendStyle.STYLE_USER_RECOMMEND_WITH_IMAGE_COLOR) {
                    viewType = FeedType.TYPE_RECOMMEND_USER_WITH_IMAGE_COLOR;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_USER;
                }
            } else if (router == RefType.RECOMMEND_AD.getType()) {
                viewType = 50;
            } else if (router == RefType.RECOMMEND_H5.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_H5;
            } else if (router == RefType.RECOMMEND_TOPIC.getType()) {

                if (style == RecommendStyle.STYLE_TOPIC_RECOMMEND_ASIAN_GAMES) {
                    viewType = FeedType.TYPE_RECOMMEND_ASIAN_GAMES_TOPIC;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_COMMUNITY_TOPIC;
                }

            } else if (router == RefType.RECOMMEND_USER_CONTENT.getType()) {
                if (style == RecommendStyle.STYLE_USER_CONTENT_RECOMMEND_BIG_CARD) {
                    viewType = FeedType.TYPE_RECOMMEND_USER_CONTENT_BIG_CARD;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_USER_CONTENT_SMALL_CARD;
                }
            } else if (router == RefType.RECOMMEND_PICTURE.getType()) {
                if (style == RecommendStyle.STYLE_PIC_SECOND) {
                    viewType = FeedType.TYPE_RECOMMEND_PICTURE_STYLE_SECOND;
                } else if (style == RecommendStyle.STYLE_PIC_THIRD) {
                    viewType = FeedType.TYPE_RECOMMEND_PICTURE_STYLE_THIRD;
                } else if (style == RecommendStyle.STYLE_PIC_FORTH) {
                    viewType = FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FORTH;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FIRST;
                }
            } else if (router == RefType.RECOMMEND_SCHEDULE.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_ASIAN_GAMES_SCHEDULE;
            } else if (router == RefType.RECOMMEND_COMMON.getType()) {

                if (style == RecommendStyle.STYLE_COMMON_TEXT_IMAGE) {
                    // TextUtils.equals accepts null, so a missing ref_ids3 just selects the single
                    // text-image type.
                    if (TextUtils.equals(recommendBean.getRef_ids3(), "2")) {
                        viewType = FeedType.TYPE_RECOMMEND_COMMON_TEXT_IMAGE_DOUBLE;
                    } else {
                        viewType = FeedType.TYPE_RECOMMEND_COMMON_TEXT_IMAGE;
                    }
                } else if (style == RecommendStyle.STYLE_COMMON_TEXT_ON_IMAGE) {
                    viewType = FeedType.TYPE_RECOMMEND_COMMON_TEXT_ON_IMAGE;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_COMMON;
                }

            } else if (router == RefType.RECOMMEND_FINGERTIP_NEWS_PAPER.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_FINGERTIP_NEWS_PAPER;
            } else if (router == RefType.RECOMMEND_MORNING_EVENING_NEWS_PAPER.getType()) {
                // Paper list type 2 gives text, 3 gives image-text, and any other value gives the
                // image layout.
                if (recommendBean.getRead_paper().getPaper_list_type() == 2) {
                    viewType = FeedType.TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_TEXT;
                } else if (recommendBean.getRead_paper().getPaper_list_type() == 3) {
                    viewType = FeedType.TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_IMAGE_TEXT;
                } else {
                    viewType = FeedType.TYPE_RECOMMEND_MORNING_EVENING_NEWS_PAPER_IMAGE;
                }

            } else if (router == RefType.RECOMMEND_AGGREGATION.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_AGGREGATION;
            } else if (router == RefType.RECOMMEND_RANK.getType()) {
                // A ref_ids_type other than 0 or 1 leaves viewType at the TYPE_IMAGE_TEXT default
                // set at the top.
                if (ref_ids_type == 0) {
                    viewType = FeedType.TYPE_RECOMMEND_CITY_RANK;
                } else if (ref_ids_type == 1) {
                    viewType = FeedType.TYPE_RECOMMEND_BOOK_RANK;
                }
            } else if (router == RefType.RECOMMEND_REPORTER_HELP.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_REPORTER_HELP;
            } else if (router == RefType.RECOMMEND_AUDIO.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_AUDIO;
            } else if (router == RefType.RECOMMEND_LIVE_FORECAST.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_COMMON_LIVE_FORECAST;
            } else if (router == RefType.RECOMMEND_ACTIVITY.getType()) {
                viewType = FeedType.TYPE_RECOMMEND_ACTIVITY;
            } else {
                viewType = FeedType.TYPE_IMAGE_TEXT;
            }
        } else {
            viewType = FeedType.TYPE_IMAGE_TEXT;
        }

        return viewType;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The type chosen in getAbsItemViewType is passed straight through; this adapter builds no
        // holders itself.
        return NormalFeedHolderFactory.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payloads) {
        // contains uses equals, so any payload string equal to this key triggers a partial bind
        // that only calls refreshFollow. If the payload is present but the holder is not a
        // SuperNewsHolder, or the key is absent, the base class does a normal bind.
        if (payloads.contains("payload_update_follow_status") && viewHolder instanceof SuperNewsHolder) {
            ((SuperNewsHolder) viewHolder).refreshFollow();
        } else {
            super.onBindViewHolder(viewHolder, i, payloads);
        }
    }

}
