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

import zjol.com.cn.list.bean.RecommendArticleFocusBean;
import zjol.com.cn.list.bean.RecommendAsianGamesBannerBean;
import zjol.com.cn.list.bean.RecommendEventFocusBean;
import zjol.com.cn.list.bean.RecommendLiveForecastBean;
import zjol.com.cn.list.bean.RefreshListBean;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.holder.factory.NormalFeedHolderFactory;

/**
 * Maps feed items to numeric view types and delegates holder creation to NormalFeedHolderFactory.
 * Every type returned here must be one the factory can build.
 */
public class NewsBaseAdapter extends BaseRecyclerAdapter {


    private Context context;
    private int screenWidth = 0;

    public NewsBaseAdapter(List datas) {
        this(datas, null);
    }

    /**
     * The context comes only from root. Without root, screenWidth stays 0 and the focus-background
     * sizing in getAbsItemViewType is skipped.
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

    /**
     * Checks run in order, and the first matching item class decides the type. Unknown items and
     * unmatched recommend routes fall back to 2.
     */
    @Override
    public int getAbsItemViewType(int position) {
        // default type when nothing below matches
        int viewType = 2;

        Object mData = getData(position);

        if (mData instanceof ArticleBean) {

            ArticleBean articleBean = ((ArticleBean) mData);
            // A non-empty business tag overrides the feed factory. Ad type 1 maps to 22, and every
            // other ad type maps to 23.
            if (!TextUtils.isEmpty(articleBean.getBusinessTag())) {
                if (articleBean.getBusinessAdType() == 1) {
                    return 22;
                } else {
                    return 23;
                }
            }

            viewType = NormalFeedHolderFactory.getFeedType(articleBean);
        } else if (mData instanceof RecommendArticleFocusBean) {
            RecommendArticleFocusBean recommendArticleFocusBean = (RecommendArticleFocusBean) mData;

            // The fill check needs a positive screenWidth. Adapters built without a root keep it
            // at 0, so they always get 58/57.
            if (!TextUtils.isEmpty(recommendArticleFocusBean.getCustom_bg_down_image_url())
                    && recommendArticleFocusBean.getElements() != null
                    && !recommendArticleFocusBean.getElements().isEmpty()
                    && screenWidth > 0) {
                int[] bgImgWh = NewsUtils.getPictureSize(recommendArticleFocusBean.getCustom_bg_down_image_url());

                int marqueeSumH = 0;
                if (recommendArticleFocusBean.getMarquee_list() != null && !recommendArticleFocusBean.getMarquee_list().isEmpty()) {
                    int marqueeSize = recommendArticleFocusBean.getMarquee_list().size();
                    int marqueeDivideH = (marqueeSize - 1) * UIUtils.dp2px(7);
                    // At 3px per dp, three marquee rows give 2*21 gaps + 3*66 rows + 2*30 padding
                    // = 300px.
                    marqueeSumH = marqueeDivideH + marqueeSize * UIUtils.dp2px(22) + UIUtils.dp2px(10) * 2;
                }

                //标签高+marquee高+间距+item高度
                int height = UIUtils.dp2px(10) + marqueeSumH + UIUtils.dp2px(10) + (screenWidth - 2 * UIUtils.dp2px(15)) / (recommendArticleFocusBean.getFocus_pic_mode() == 1 ? 1 : 2);
                // Cross-multiplied form of bgW/bgH <= screenWidth/height, which avoids integer
                // division. It holds when the background, scaled to full width, is at least as
                // tall as the item. Example: screenWidth 1080, height 600, image 750x500 gives
                // 450000 <= 540000, so it fills.
                if (bgImgWh[0] > 0 && bgImgWh[1] > 0 && bgImgWh[0] * height <= screenWidth * bgImgWh[1]) {
                    //宽度充满，不用补位
                    viewType = recommendArticleFocusBean.getFocus_pic_mode() == 1 ? 60 : 59;
                } else {
                    viewType = recommendArticleFocusBean.getFocus_pic_mode() == 1 ? 58 : 57;
                }
            } else {
                viewType = recommendArticleFocusBean.getFocus_pic_mode() == 1 ? 58 : 57;
            }
        } else if (mData instanceof RecommendAsianGamesBannerBean) {

            viewType = 61;

        } else if (mData instanceof RecommendEventFocusBean) {

            viewType = 62;

        } else if (mData instanceof RecommendLiveForecastBean) {

            viewType = 71;

        } else if (mData instanceof RefreshListBean) {

            viewType = 45;

        } else if (mData == Integer.valueOf(35)) {

            viewType = 35;

        } else if (mData instanceof ProposalRecommendBean) {

            ProposalRecommendBean recommendBean = ((ProposalRecommendBean) mData);
            int router = recommendBean.getRef_type();
            int style = recommendBean.getStyle();
            int ref_ids_type = recommendBean.getRef_ids_type();

            if (router == RefType.RECOMMEND_SHORT_VIDEO.getType()) {
                if (style == RecommendStyle.STYLE_VIDEO_RECOMMEND_GALLERY) {
                    viewType = 53;
                } else if (style == RecommendStyle.STYLE_VIDEO_RECOMMEND_HORIZONTAL_RECT) {
                    viewType = 52;
                } else {
                    viewType = 51;
                }
            } else if (router == RefType.RECOMMEND_NEWS.getType()) {
                if (style == RecommendStyle.STYLE_NEWS_IMAGE) {
                    viewType = 54;
                } else if (style == RecommendStyle.STYLE_NEWS_ALERTS) {
                    viewType = 56;
                } else {
                    viewType = 55;
                }
            } else if (router == RefType.RECOMMEND_HOT_NEWS.getType()) {
                viewType = 73;
            } else if (router == RefType.RECOMMEND_LIVE.getType()) {
                if (style == RecommendStyle.STYLE_VERTICAL_LIVE) {
                    viewType = 65;
                } else {
                    viewType = 64;
                }

            } else if (router == RefType.RECOMMEND_COMMENT.getType()) {
                viewType = 63;
            } else if (router == RefType.RECOMMEND_COLUMN.getType()) {
                if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR) {
                    viewType = 68;
                } else if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_INTRODUCTION) {
                    viewType = 69;
                } else if (style == RecommendStyle.STYLE_COLUMN_NAME_AVATAR_FOLLOW) {
                    viewType = 70;
                } else {
                    viewType = 67;
                }
            } else if (router == RefType.RECOMMEND_USER.getType()) {
                if (style == RecommendStyle.STYLE_USER_RECOMMEND_WITH_IMAGE_COLOR) {
                    viewType = 77;
                } else {
                    viewType = 76;
                }
            } else if (router == RefType.RECOMMEND_AD.getType()) {
                viewType = 50;
            } else if (router == RefType.RECOMMEND_H5.getType()) {
                viewType = 66;
            } else if (router == RefType.RECOMMEND_TOPIC.getType()) {

                if (style == RecommendStyle.STYLE_TOPIC_RECOMMEND_ASIAN_GAMES) {
                    viewType = 81;
                } else {
                    viewType = 80;
                }

            } else if (router == RefType.RECOMMEND_USER_CONTENT.getType()) {
                if (style == RecommendStyle.STYLE_USER_CONTENT_RECOMMEND_BIG_CARD) {
                    viewType = 94;
                } else {
                    viewType = 93;
                }
            } else if (router == RefType.RECOMMEND_PICTURE.getType()) {
                if (style == RecommendStyle.STYLE_PIC_SECOND) {
                    viewType = 88;
                } else if (style == RecommendStyle.STYLE_PIC_THIRD) {
                    viewType = 89;
                } else if (style == RecommendStyle.STYLE_PIC_FORTH) {
                    viewType = 90;
                } else {
                    viewType = 87;
                }
            } else if (router == RefType.RECOMMEND_SCHEDULE.getType()) {
                viewType = 97;
            } else if (router == RefType.RECOMMEND_COMMON.getType()) {

                if (style == RecommendStyle.STYLE_COMMON_TEXT_IMAGE) {
                    // The string comparison also gives false when ref_ids3 is null, so a null
                    // value falls to 101.
                    if (TextUtils.equals(recommendBean.getRef_ids3(), "2")) {
                        viewType = 132;
                    } else {
                        viewType = 101;
                    }
                } else if (style == RecommendStyle.STYLE_COMMON_TEXT_ON_IMAGE) {
                    viewType = 102;
                } else {
                    viewType = 100;
                }

            } else if (router == RefType.RECOMMEND_FINGERTIP_NEWS_PAPER.getType()) {
                viewType = 103;
            } else if (router == RefType.RECOMMEND_MORNING_EVENING_NEWS_PAPER.getType()) {
                if (recommendBean.getRead_paper().getPaper_list_type() == 2) {
                    viewType = 106;
                } else if (recommendBean.getRead_paper().getPaper_list_type() == 3) {
                    viewType = 108;
                } else {
                    viewType = 107;
                }

            } else if (router == RefType.RECOMMEND_AGGREGATION.getType()) {
                viewType = 111;
            } else if (router == RefType.RECOMMEND_RANK.getType()) {
                // A ref_ids_type other than 0 or 1 keeps the default type 2.
                if (ref_ids_type == 0) {
                    viewType = 114;
                } else if (ref_ids_type == 1) {
                    viewType = 120;
                }
            } else if (router == RefType.RECOMMEND_REPORTER_HELP.getType()) {
                viewType = 117;
            } else if (router == RefType.RECOMMEND_AUDIO.getType()) {
                viewType = 126;
            } else if (router == RefType.RECOMMEND_LIVE_FORECAST.getType()) {
                viewType = 129;
            } else if (router == RefType.RECOMMEND_ACTIVITY.getType()) {
                viewType = 131;
            } else {
                viewType = 2;
            }
        } else {
            viewType = 2;
        }

        return viewType;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return NormalFeedHolderFactory.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payloads) {
        // A follow-status payload only refreshes the follow state of a SuperNewsHolder instead of
        // rebinding it. Other payloads and other holders go through the normal bind.
        if (payloads.contains("payload_update_follow_status") && viewHolder instanceof SuperNewsHolder) {
            ((SuperNewsHolder) viewHolder).refreshFollow();
        } else {
            super.onBindViewHolder(viewHolder, i, payloads);
        }
    }

}
