/*
 * Feeds a community RecyclerView that mixes ArticleBean and ProposalRecommendBean items.
 * getAbsItemViewType picks a view type for each item. For articles it uses the doc type, the video
 * picture size, the picture count or the list style; for recommendations it uses the ref type and
 * style. onAbsCreateViewHolder turns that type into a holder. The raw values 1, 2, 3 and 6 share
 * the same switch as the FeedType constants. onBindViewHolder handles three string payloads with
 * targeted refreshes instead of a full rebind.
 */
package zjol.com.cn.list.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.model.type.RecommendStyle;
import cn.com.jalvimex.biz.core.model.type.RefType;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.list.bean.FeedType;
import zjol.com.cn.list.holder.FollowHorizontalVideoHolder;
import zjol.com.cn.list.holder.FollowMultiImageHolder;
import zjol.com.cn.list.holder.FollowTextHolder;
import zjol.com.cn.list.holder.FollowTextImageHolder;
import zjol.com.cn.list.holder.RecommendCirclesHolder;
import zjol.com.cn.list.holder.RecommendCirclesStyleTwoHolder;
import zjol.com.cn.list.holder.RecommendPicBigImageHolder;
import zjol.com.cn.list.holder.RecommendPicHolder;
import zjol.com.cn.list.holder.RecommendTopicHolder;
import zjol.com.cn.list.holder.RecommendTopicSecondStyleHolder;
import zjol.com.cn.list.holder.RecommendUserContentBigCardHolder;
import zjol.com.cn.list.holder.RecommendUserContentHolder;
import zjol.com.cn.list.holder.RecommendUserHolder;
import zjol.com.cn.list.holder.RecommendUserWithImageColorHolder;
import zjol.com.cn.list.holder.RecommendVideoGalleryHolder;
import zjol.com.cn.list.holder.RecommendVideoHorizontalHolder;
import zjol.com.cn.list.holder.RecommendVideoVerticalHolder;
import zjol.com.cn.list.holder.RecommendVoteHolder;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.holder.community.CommunityHorizontalVideoHolder;
import zjol.com.cn.list.holder.community.CommunityTextHolder;
import zjol.com.cn.list.holder.community.CommunityTextMultiImageHolder;
import zjol.com.cn.list.holder.community.CommunityTextSingleImageHolder;
import zjol.com.cn.list.holder.community.CommunityVerticalVideoHolder;

/**
 * 社区新闻列表适配器
 */
public class CommunityBaseAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommunityBaseAdapter(List<T> list) {
        super(list);
    }

    /**
     * The doc type is checked before the list style, so short videos and short news never reach
     * the list-style branches.
     */
    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) data;
            int docType = articleBean.getDoc_type();
            int listStyle = articleBean.getList_style();

            if (docType == DocType.SHORT_VIDEO) { // 视频
                // Orientation comes from the size of the first URL: index 0 is compared with index
                // 1. For example, 1280 by 720 gives the horizontal type, while 720 by 1280 or a
                // square gives the vertical type.
                int[] size = NewsUtils.getPictureSize(articleBean.urlByIndex(0));
                if (size[0] > size[1]) { // 横屏视频
                    return FeedType.VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO;
                } else {
                    return FeedType.VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO;
                }
            } else if (docType == DocType.SHORT_NEWS) { // 图文
                // A single picture gives the single-image type, two or more give the multi-image
                // type, and a null or empty list gives the text-only type.
                if (articleBean.getList_pics() != null && !articleBean.getList_pics().isEmpty()) {// 有图
                    if (articleBean.getList_pics().size() == 1) {
                        return FeedType.VIEW_TYPE_COMMUNITY_SINGLE_IMAGE;
                    } else {
                        return FeedType.VIEW_TYPE_COMMUNITY_MULTI_IMAGE;
                    }
                } else {
                    return FeedType.VIEW_TYPE_COMMUNITY_TEXT;
                }
            } else if (listStyle == 2) {
                return 2;
            } else if (listStyle == 3) {
                return 3;
            } else if (listStyle == 7) {
                // Style 7 uses the same type 6 holder as style 8 below, but without the custom
                // scale.
                return 6;
            } else if (listStyle == 8) {
                // Changes the bean while its view type is being worked out, so the holder created
                // for type 6 sees the 3:1 scale when it binds.
                articleBean.setListPicCustomScale("3:1");
                return 6;
            } else if (listStyle == 50 && articleBean.getSubject_show_article() != null) {
                // Type 1 has no case in the switch, so it goes to the default FollowTextHolder.
                return 1;
            } else {
                //非多图且标题非空
                if (!TextUtils.isEmpty(articleBean.getList_title()) && (articleBean.getList_pics() == null || articleBean.getList_pics().isEmpty())) {
                    return 1;
                }
            }
        } else if (data instanceof ProposalRecommendBean) {
            ProposalRecommendBean proposalRecommendBean = (ProposalRecommendBean) data;
            int refType = proposalRecommendBean.getRef_type();
            int style = proposalRecommendBean.getStyle();
            // Each ref type has one default type and a few style-specific ones that take priority;
            // an unknown style gets the default.
            if (refType == RefType.RECOMMEND_USER.getType()) {
                if (style == RecommendStyle.STYLE_USER_RECOMMEND_WITH_IMAGE_COLOR) {
                    return FeedType.TYPE_RECOMMEND_USER_WITH_IMAGE_COLOR;
                }
                return FeedType.TYPE_RECOMMEND_USER;
            } else if (refType == RefType.RECOMMEND_TOPIC.getType()) {
                if (style == RecommendStyle.STYLE_TOPIC_RECOMMEND_ASIAN_GAMES) {
                    return FeedType.TYPE_RECOMMEND_ASIAN_GAMES_TOPIC;
                }
                return FeedType.TYPE_RECOMMEND_COMMUNITY_TOPIC;
            } else if (refType == RefType.RECOMMEND_USER_CONTENT.getType()) {
                if (style == RecommendStyle.STYLE_USER_CONTENT_RECOMMEND_BIG_CARD) {
                    return FeedType.TYPE_RECOMMEND_USER_CONTENT_BIG_CARD;
                }
                return FeedType.TYPE_RECOMMEND_USER_CONTENT_SMALL_CARD;
            } else if (refType == RefType.RECOMMEND_CIRCLES.getType()) {
                if (style == RecommendStyle.STYLE_CIRCLE_TWO) {
                    return FeedType.TYPE_RECOMMEND_CIRCLES_STYLE_TWO;
                }
                return FeedType.TYPE_RECOMMEND_CIRCLES;
            } else if (refType == RefType.RECOMMEND_PICTURE.getType()) {
                if (style == RecommendStyle.STYLE_PIC_SECOND) {
                    return FeedType.TYPE_RECOMMEND_PICTURE_STYLE_SECOND;
                } else if (style == RecommendStyle.STYLE_PIC_THIRD) {
                    return FeedType.TYPE_RECOMMEND_PICTURE_STYLE_THIRD;
                } else if (style == RecommendStyle.STYLE_PIC_FORTH) {
                    return FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FORTH;
                }
                return FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FIRST;
            } else if (refType == RefType.RECOMMEND_VOTE.getType()) {
                return FeedType.TYPE_RECOMMEND_VOTE;
            } else if (refType == RefType.RECOMMEND_SHORT_VIDEO.getType()) {
                if (style == RecommendStyle.STYLE_VIDEO_RECOMMEND_GALLERY) {
                    return FeedType.TYPE_RECOMMEND_VIDEO_GALLERY;
                }
                if (style == RecommendStyle.STYLE_VIDEO_RECOMMEND_HORIZONTAL_RECT) {
                    return FeedType.TYPE_RECOMMEND_HORIZONTAL_VIDEO;
                }
                return FeedType.TYPE_RECOMMEND_VERTICAL_VIDEO;
            }
        }
        // Any other item ends up as type 2 and uses FollowTextImageHolder. This covers a
        // recommendation with an unknown ref type, data of another class, and an article that
        // matched none of the branches.
        return 2;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {

        // The default case catches type 1 and any value not listed below.
        switch (viewType) {
            default:
                return new FollowTextHolder(parent);
            case 2:
                return new FollowTextImageHolder(parent);
            case 3:
                return new FollowMultiImageHolder(parent);
            case 6:
                return new FollowHorizontalVideoHolder(parent);
            case FeedType.VIEW_TYPE_COMMUNITY_VERTICAL_VIDEO:
                return new CommunityVerticalVideoHolder(parent);
            case FeedType.VIEW_TYPE_COMMUNITY_HORIZONTAL_VIDEO:
                return new CommunityHorizontalVideoHolder(parent);
            case FeedType.VIEW_TYPE_COMMUNITY_TEXT:
                return new CommunityTextHolder(parent);
            case FeedType.VIEW_TYPE_COMMUNITY_SINGLE_IMAGE:
                return new CommunityTextSingleImageHolder(parent);
            case FeedType.VIEW_TYPE_COMMUNITY_MULTI_IMAGE:
                return new CommunityTextMultiImageHolder(parent);
            case FeedType.TYPE_RECOMMEND_USER:
                return new RecommendUserHolder(parent);
            case FeedType.TYPE_RECOMMEND_COMMUNITY_TOPIC:
                return new RecommendTopicHolder(parent);
            case FeedType.TYPE_RECOMMEND_ASIAN_GAMES_TOPIC:
                return new RecommendTopicSecondStyleHolder(parent);
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FIRST:
                 // The first picture style passes 0 as the style, while the third and fourth
                 // styles pass their RecommendStyle constants.
                 return new RecommendPicHolder(parent, 0);
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_THIRD:
                return new RecommendPicHolder(parent, RecommendStyle.STYLE_PIC_THIRD);
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_FORTH:
                return new RecommendPicHolder(parent, RecommendStyle.STYLE_PIC_FORTH);
            case FeedType.TYPE_RECOMMEND_PICTURE_STYLE_SECOND:
                return new RecommendPicBigImageHolder(parent);
            case FeedType.TYPE_RECOMMEND_VERTICAL_VIDEO:
                return new RecommendVideoVerticalHolder(parent);
            case FeedType.TYPE_RECOMMEND_HORIZONTAL_VIDEO:
                return new RecommendVideoHorizontalHolder(parent);
            case FeedType.TYPE_RECOMMEND_VIDEO_GALLERY:
                return new RecommendVideoGalleryHolder(parent);
            case FeedType.TYPE_RECOMMEND_CIRCLES:
                return new RecommendCirclesHolder(parent);
            case FeedType.TYPE_RECOMMEND_VOTE:
                return new RecommendVoteHolder(parent);
            case FeedType.TYPE_RECOMMEND_USER_CONTENT_SMALL_CARD:
                return new RecommendUserContentHolder(parent);
            case FeedType.TYPE_RECOMMEND_USER_CONTENT_BIG_CARD:
                return new RecommendUserContentBigCardHolder(parent);
            case FeedType.TYPE_RECOMMEND_CIRCLES_STYLE_TWO:
                return new RecommendCirclesStyleTwoHolder(parent);
            case FeedType.TYPE_RECOMMEND_USER_WITH_IMAGE_COLOR:
                return new RecommendUserWithImageColorHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first matching payload is handled, in this order: follow status, then comment
        // count, then praise count. A matching payload whose holder type does not fit falls
        // through to the base class binding.
        if (payloads.contains("payload_update_follow_status") && holder instanceof SuperNewsHolder) {
            ((SuperNewsHolder) holder).refreshFollow();
        }
        else if(payloads.contains("payload_update_comment_count") && (holder instanceof SuperNewsHolder || holder instanceof RecommendVoteHolder)){
            // Only SuperNewsHolder and RecommendVoteHolder reach this branch, so the cast in the
            // else branch always holds.
            if (holder instanceof SuperNewsHolder) {
                ((SuperNewsHolder) holder).refreshBottom();
            } else {
                ((RecommendVoteHolder) holder).updateCommentCount();
            }
        }else if (payloads.contains("payload_update_praise_count") && (holder instanceof SuperNewsHolder )){
            ((SuperNewsHolder) holder).resetBottom();
        }
        else {
            // Reached for an empty payload list or for payloads that are not handled above.
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
