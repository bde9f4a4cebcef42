/*
 * Drives the news detail page list: each data object in the list is mapped to a view type by its
 * runtime class, and each view type gets its own holder. buildDetailItems appends the statement,
 * share, related and topic sections. Next, showComments or showCommentError appends a comment
 * title and then either comments, an empty item or an error item. The load-more footer then calls
 * onLoadMore, and onLoadMoreSuccess appends later pages, using lastSortNumber as the cursor.
 * relatedEndIndex is set by buildDetailItems and read when the comment title's margin is picked,
 * so building the detail items before showing comments gives the intended spacing.
 */
package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.HotCommentsBean;
import cn.com.jalvimex.biz.core.model.RelatedNewsBean;
import cn.com.jalvimex.biz.core.model.RelatedServicesBean;
import cn.com.jalvimex.biz.core.model.RelatedSubjectsBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.holder.CommentEmptyViewHolder;
import cn.com.jalvimex.comment.holder.CommentErrorViewHolder;
import cn.com.jalvimex.comment.holder.CommentFooterHolder;
import cn.com.jalvimex.comment.holder.DetailCommentHolder;
import cn.com.jalvimex.comment.model.CommentFooterBean;
import cn.com.jalvimex.comment.model.CommentLevelType;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.CommentTitleBean;
import com.selrovel.zjxw.detail.request.bean.NewsAudioBean;
import com.selrovel.zjxw.detail.request.bean.NewsCategoryBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentEmptyBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentErrorBean;
import com.selrovel.zjxw.detail.request.bean.NewsShareBean;
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean;
import com.selrovel.zjxw.detail.request.bean.NewsStatementBean;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;
import com.selrovel.zjxw.detail.request.bean.NewsWebBean;
import com.selrovel.zjxw.detail.request.bean.RelatedActivityBean;
import com.selrovel.zjxw.detail.request.bean.TopicLabelListWrapper;
import com.selrovel.zjxw.detail.ui.community.holder.ChannelRecommendCircleSelectedHolder;
import com.selrovel.zjxw.detail.ui.longnews.holder.LongNewsUserHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.ArticleAudioHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.CommentTitleHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.CustomAudioHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailCategoryHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailShareHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailTitleHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsSourceHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsStatementHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.RelatedActivityHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.RelativeServiceHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.RelativeSubjectHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.RelativeTopicHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.list.adapter.NewsBaseAdapter;

/**
 * 新闻详情适配器
 * 用于展示新闻详情页的各类型内容项
 */
public class NewsDetailAdapter extends NewsBaseAdapter implements LoadMoreListener<CommentResponse> {

    /** 评论加载失败 */
    private static final int VIEW_TYPE_COMMENT_ERROR = 113;

    /** viewType 扩展常量 */
    public static final int VIEW_TYPE_SECOND_COMMENT = 121; // 二级评论

    public static final int VIEW_TYPE_COMMENT_FOOTER = 122; // 二级评论底部

    private static final int VIEW_TYPE_RELATED_SUBJECT = 123; // 相关专题

    public static final int VIEW_TYPE_RECOMMEND_CIRCLE = 124; // 推荐圈子

    public static final int VIEW_TYPE_COMMENT_TITLE = 125; // 评论 title

    public static final int VIEW_TYPE_ARTICLE_AUDIO = 126; // 音频 item

    public static final int VIEW_TYPE_CUSTOM_AUDIO = 127; // 音频 item

    /** viewType 扩展常量 */
    public static final int VIEW_TYPE_TITLE = 101;                  // 文章标题
    public static final int VIEW_TYPE_TITLE_MARGIN = 102;           // 带上边距的文章标题
    public static final int VIEW_TYPE_WEB = 103;                    // 文章 web 视图
    public static final int VIEW_TYPE_SOURCE = 104;                 // 文章 来源
    public static final int VIEW_TYPE_LONG_NEWS_USER = 105;         // 长文章 作者
    public static final int VIEW_TYPE_STATEMENT = 106;              // 免责声明
    public static final int VIEW_TYPE_COMMENT = 107;                // 评论
    public static final int VIEW_TYPE_COMMENT_H5 = 108;             // 带有 H5 的评论
    public static final int VIEW_TYPE_CATEGORY = 109;               // 分类信息
    public static final int VIEW_TYPE_SHARE = 110;                  // 分享
    private static final int VIEW_TYPE_COMMENT_EMPTY = 112;         // 评论为空
    private static final int VIEW_TYPE_TOPIC_LABEL = 119;          // 话题列表
    public static final int VIEW_TYPE_RELATED_SERVICE = 128; // 相关服务
    public static final int VIEW_TYPE_RELATED_ACTIVITY = 129; // 相关活动

    /**
     * The host list; it is also handed to the web holder and the load-more footer instead of a
     * parent view.
     */
    private RecyclerView recyclerView;
    /**
     * Read from recyclerView in the constructor. It is used for string resources, the language
     * check, the activity lookup and as the comment request tag.
     */
    private Context context2;
    private ArticleBean article;
    /**
     * Built on the first create call for VIEW_TYPE_WEB and kept, so the lifecycle and autoplay
     * methods can reach it; it is null until then.
     */
    private NewsDetailWebViewHolder webViewHolder;

    /**
     * emptyItems becomes the base adapter's data list; recyclerView must be non-null because its
     * context is read right away.
     */
    public NewsDetailAdapter(RecyclerView recyclerView, ArticleBean article, List emptyItems) {
        super(emptyItems);
        this.recyclerView = recyclerView;
        this.context2 = recyclerView.getContext();
        this.article = article;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Branches are tested in order and the first instanceof match wins. HotCommentsBean items
        // also land in the CommentBean branch, since appendHotComments passes them where a
        // CommentBean is expected.
        Object data = getData(position);
        if (data instanceof NewsTitleBean) {
            // A title with a top margin gets its own view type, so the margin is set once when the
            // holder is created.
            return ((NewsTitleBean) data).isTopMargin() ? VIEW_TYPE_TITLE_MARGIN : VIEW_TYPE_TITLE;
        } else if (data instanceof NewsSourceBean) {
            NewsSourceBean sourceBean = (NewsSourceBean) data;
            // A source item whose article is a long news document is shown with the author holder
            // instead.
            if (sourceBean.getArticle() != null && sourceBean.getArticle().getDoc_type() == DocType.LONG_NEWS) {
                return VIEW_TYPE_LONG_NEWS_USER;
            }
            return VIEW_TYPE_SOURCE;
        } else if (data instanceof ChannelRecommendCircleSelectedBean) {
            return VIEW_TYPE_RECOMMEND_CIRCLE;
        } else if (data instanceof NewsWebBean) {
            return VIEW_TYPE_WEB;
        } else if (data instanceof NewsStatementBean) {
            return VIEW_TYPE_STATEMENT;
        } else if (data instanceof NewsShareBean) {
            return VIEW_TYPE_SHARE;
        } else if (data instanceof NewsCategoryBean) {
            return VIEW_TYPE_CATEGORY;
        } else if (data instanceof CommentTitleBean) {
            return VIEW_TYPE_COMMENT_TITLE;
        } else if (data instanceof CommentBean) {
            CommentBean commentBean = (CommentBean) data;
            // A comment that is not a message reply and carries either a top or a second comment
            // id is drawn as a second-level comment.
            if (!commentBean.isMessageCommentReply()
                    && (!TextUtils.isEmpty(commentBean.getTop_comment_id())
                    || !TextUtils.isEmpty(commentBean.getSecond_comment_id()))) {
                return VIEW_TYPE_SECOND_COMMENT;
            }
            // Among first-level comments, a non-empty activity URL selects the H5 variant.
            return TextUtils.isEmpty(commentBean.getActivity_url()) ? VIEW_TYPE_COMMENT : VIEW_TYPE_COMMENT_H5;
        } else if (data instanceof CommentFooterBean) {// 二级评论底部
            return VIEW_TYPE_COMMENT_FOOTER;
        } else if (data instanceof NewsCommentErrorBean) {
            return VIEW_TYPE_COMMENT_ERROR;
        } else if (data instanceof NewsCommentEmptyBean) {
            return VIEW_TYPE_COMMENT_EMPTY;
        } else if (data instanceof TopicLabelListWrapper) {// 话题列表
            return VIEW_TYPE_TOPIC_LABEL;
        } else if (data instanceof RelatedNewsBean) {// 相关新闻
            // Types 1 and 2 match no branch in onAbsCreateViewHolder below, so the base adapter
            // creates their holders.
            if (TextUtils.isEmpty(((RelatedNewsBean) data).getFirstPic())) {
                return 1; // 无图
            } else {
                return 2; // 带图
            }
        } else if (data instanceof RelatedSubjectsBean) {// 相关专题
            return VIEW_TYPE_RELATED_SUBJECT;
        } else if (data instanceof NewsAudioBean) {//音频播放条
            // getArticle() must be non-null here; its flag picks the custom audio holder over the
            // article audio holder.
            return ((NewsAudioBean) data).getArticle().isAudio_mlf_show() ? VIEW_TYPE_CUSTOM_AUDIO : VIEW_TYPE_ARTICLE_AUDIO;
        } else if (data instanceof List) {// 相关服务
            return VIEW_TYPE_RELATED_SERVICE;
        } else if (data instanceof RelatedActivityBean) {// 相关活动
            return VIEW_TYPE_RELATED_ACTIVITY;
        }
        // Unknown data types fall back to the base adapter's mapping.
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            return new NewsDetailTitleHolder(parent);
        } else if (viewType == VIEW_TYPE_TITLE_MARGIN) {
            NewsDetailTitleHolder titleHolder = new NewsDetailTitleHolder(parent);
            ((ViewGroup.MarginLayoutParams) titleHolder.itemView.getLayoutParams()).topMargin = UIUtils.dp2px(20.0F);
            return titleHolder;
        } else if (viewType == VIEW_TYPE_SOURCE) {
            return new NewsSourceHolder(parent);
        } else if (viewType == VIEW_TYPE_LONG_NEWS_USER) {
            return new LongNewsUserHolder(parent);
        } else if (viewType == VIEW_TYPE_RECOMMEND_CIRCLE) {
            return new ChannelRecommendCircleSelectedHolder(parent);
        } else if (viewType == VIEW_TYPE_ARTICLE_AUDIO) {
            return new ArticleAudioHolder(parent);
        } else if (viewType == VIEW_TYPE_CUSTOM_AUDIO) {
            return new CustomAudioHolder(parent);
        } else if (viewType == VIEW_TYPE_WEB) {
            // The same holder is returned for every later web view type and is constructed with
            // recyclerView rather than parent.
            if (webViewHolder == null) {
                webViewHolder = new NewsDetailWebViewHolder(recyclerView);
            }
            return webViewHolder;
        } else if (viewType == VIEW_TYPE_STATEMENT) {
            return new NewsStatementHolder(parent);
        } else if (viewType == VIEW_TYPE_COMMENT) {
            // All three comment types share DetailCommentHolder; only the CommentLevelType
            // argument changes how the comment is drawn.
            return new DetailCommentHolder(parent, "", article, CommentLevelType.TYPE_FIRST_COMMENT);
        } else if (viewType == VIEW_TYPE_COMMENT_H5) {
            return new DetailCommentHolder(parent, "", article, CommentLevelType.TYPE_FIRST_COMMENT_WITH_H5);
        } else if (viewType == VIEW_TYPE_SECOND_COMMENT) {
            return new DetailCommentHolder(parent, "", article, CommentLevelType.TYPE_SECOND_COMMENT);
        } else if (viewType == VIEW_TYPE_COMMENT_FOOTER) {
            return new CommentFooterHolder(parent);
        } else if (viewType == VIEW_TYPE_CATEGORY) {
            return new NewsDetailCategoryHolder(parent);
        } else if (viewType == VIEW_TYPE_COMMENT_TITLE) {
            return new CommentTitleHolder(parent);
        } else if (viewType == VIEW_TYPE_SHARE) {
            return new NewsDetailShareHolder(parent);
        } else if (viewType == VIEW_TYPE_COMMENT_ERROR) {// 状态
            return new CommentErrorViewHolder(parent);
        } else if (viewType == VIEW_TYPE_COMMENT_EMPTY) {// 状态
            return new CommentEmptyViewHolder(parent);
        }else if (viewType == VIEW_TYPE_TOPIC_LABEL) {
            return new RelativeTopicHolder(parent);
        }else if (viewType == VIEW_TYPE_RELATED_SUBJECT) {
            return new RelativeSubjectHolder(parent);
        }else if (viewType == VIEW_TYPE_RELATED_SERVICE) {
            return new RelativeServiceHolder(parent);
        }else if (viewType == VIEW_TYPE_RELATED_ACTIVITY) {
            return new RelatedActivityHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (!payloads.isEmpty() && payloads.contains("payload_high_light_comment")) {
            // The 3-second timer in showComments sends this payload once the highlight flag is
            // cleared.
            holder.itemView.setBackground(ContextCompat.getDrawable(ContextUtils.getActivity(context2), R.drawable.module_comment_bg_comment_content));
        } else if (!payloads.isEmpty()
                && payloads.contains("payload_update_follow_status")
                && (holder instanceof NewsSourceHolder || holder instanceof LongNewsUserHolder)) {
            if (holder instanceof NewsSourceHolder) {
                ((NewsSourceHolder) holder).updateFollowStatus();
            } else {
                ((LongNewsUserHolder) holder).refreshFollowStatus();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    // ----------------------------------- 评论数据加载 -----------------------------------
    // 最后一个评论的内容标识
    private Long lastSortNumber = null;

    /**
     * Called through the load-more footer, which is built with this adapter as its listener. It
     * requests the next comment page for the article's comment id, starting after lastSortNumber;
     * that value is null if no first page was loaded.
     */
    @Override
    public void onLoadMore(ApiCallback<CommentResponse> callback) {
        new CommentFloorListTask(callback).setTag(context2).exe(NewsUtils.getCommentId(article), lastSortNumber);
    }

    @Override
    public void onLoadMoreSuccess(CommentResponse data, LoadMore loadMore) {
        // Uses the same state mapping as updateFooter: 0 while the server reports more, otherwise
        // 2, which also covers a null response.
        loadMore.setState(data != null && data.isHas_more() ? 0 : 2);
        if (data != null && data.getComments() != null && !data.getComments().isEmpty()) {
            // The cursor is taken from the raw response list, before duplicates of hot comments
            // are dropped.
            lastSortNumber = data.getComments().get(data.getComments().size() - 1).getSort_number(); // 最后一个评论的内容标识
            // Positions are counted without footer views, so new rows go above the footer.
            // Example: 30 items with 1 footer gives localSize 29; appending 12 rows gives 42 - 1 -
            // 29 = 12, inserted at 29 to 40.
            int localSize = getItemCount() - getFooterCount();
            // isLoadMore true keeps later pages from highlighting the top comment again.
            appendComments(data, true);
            int newItemSize = getItemCount() - getFooterCount() - localSize;
            // This can be zero when every comment on the page was already shown as a hot comment.
            if (newItemSize > 0) notifyItemRangeInserted(localSize, newItemSize);// 插入的位置不能包含底部view
        }
    }

    // 当前是否还未处理 topComment
    private boolean topCommentPending = true;

    /**
     * Requires topComment to be set first, as showComments does. The hot comment whose id matches
     * topComment is flagged and marks the top comment as found. Its sub comments are appended with
     * isLoadMore false, so a matching sub comment is also highlighted.
     */
    private void appendHotComments(List<HotCommentsBean> hotComments) {
        for (HotCommentsBean c : hotComments) {
            if (c == null) continue;
            if (topComment != null && TextUtils.equals(topComment.getId(), c.getId())) {
                c.setNeedHighlight(true);
                topCommentPending = false;
            }
            getData().add(c);
            if (c.getSubs_comment() != null && !c.getSubs_comment().isEmpty()) {
                appendSubComments(c, false);
            }
        }
    }

    /**
     * Comments whose id matches any hot comment from the latest showComments are skipped, so the
     * same comment is not listed twice. This applies to first and later pages. A top comment match
     * is flagged only on the first page.
     */
    private void appendComments(CommentResponse data, boolean isLoadMore) {
        for (CommentBean c : data.getComments()) {
            if (c == null) continue;
            boolean existInHot = false;
            if (hotComments != null && !hotComments.isEmpty()) {
                for (HotCommentsBean hot : hotComments) {
                    // Ids are compared with equals, so a hot comment with a null id never matches.
                    if (hot != null && hot.getId() != null && hot.getId().equals(c.getId())) { existInHot = true; break; }
                }
            }
            if (existInHot) continue;  // 跳过已在 hot_comments 中展示的评论
            if (topComment != null && TextUtils.equals(topComment.getId(), c.getId()) && !isLoadMore) {
                c.setNeedHighlight(true);
                topCommentPending = false;
            }
            getData().add(c);
            if (c.getSubs_comment() != null && !c.getSubs_comment().isEmpty()) {
                appendSubComments(c, isLoadMore);
            }
        }
    }

    /**
     * Both callers pass a comment with a non-empty sub list; an empty list would fail at get(size
     * - 1) below. The first loop flags at most one child matching topComment, then all children
     * are appended in order. A footer follows when the parent's subs_count is above zero.
     */
    private void appendSubComments(CommentBean comment, boolean isLoadMore) {
        List<CommentBean> subComments = comment.getSubs_comment();

        for (CommentBean child : subComments) {
            if (topComment != null && TextUtils.equals(topComment.getId(), child.getId()) && !isLoadMore) {
                child.setNeedHighlight(true);
                topCommentPending = false;
                break;
            }
        }

        getData().addAll(subComments);

        CommentBean lastSec = null;
        // Scans from the end for the last level-2 child. Example: levels [2, 3, 3] give the first
        // child.
        for (int i = subComments.size() - 1; i >= 0; i--) {
            CommentBean item = subComments.get(i);
            if (item.getComment_level() == 2) {
                lastSec = item;
                break;
            }
        }

        // The last child's sort number and top comment id become the footer's starting point for
        // fetching more sub comments.
        CommentBean last = subComments.get(subComments.size() - 1);
        if (comment.getSubs_count() > 0) {
            CommentFooterBean footerBean = new CommentFooterBean();
            footerBean.setSort_number(last.getSort_number());
            footerBean.setTop_comment_id(last.getTop_comment_id());
            if (lastSec != null) {
                footerBean.setLast_second_comment(lastSec);
            }
            footerBean.setChild_count(comment.getSubs_count());
            footerBean.setSubs_comment(subComments);
            footerBean.setArticle_id(NewsUtils.getCommentId(article));
            footerBean.setHas_more(true);
            getData().add(footerBean);
        }
    }


    /**
     * Created lazily by updateFooter and reset to null when removed, so the next show creates a
     * fresh footer.
     */
    private FooterLoadMoreV2<CommentResponse> footerLoadMore;
    /**
     * Data index of the last related subject or news item, or -1 when neither section was added;
     * it picks the spacing of the sections after it.
     */
    private int relatedEndIndex = -1;
    /**
     * Data index of the comment title, or -1 until the first showComments or showCommentError,
     * which keeps the title to a single copy.
     */
    private int commentTitleIndex = -1;
    /**
     * Kept from the latest showComments so later pages can drop duplicates.
     */
    private List<HotCommentsBean> hotComments;
    private CommentBean topComment;

    /**
     * 加载或移除评论底部项
     */
    public void updateFooter(boolean isLoadMore, boolean hasMore) {
        if (isLoadMore) {// 展示评论底部项
            if (footerLoadMore == null) {
                footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
                addFooterView(footerLoadMore.getItemView());
            }
            footerLoadMore.setState(hasMore ? 0 : 2);
        } else {// 不需要加载
            // 清除未加载出评论的底部项
            if (footerLoadMore != null) {
                removePageItem(footerLoadMore);
                footerLoadMore = null;
            }
        }
    }

    public void showCommentError() {
        // Returns early if an error item is already present, so repeated failures add only one.
        for (Object data : datas) {
            if (data instanceof NewsCommentErrorBean) {
                return;
            }
        }
        updateFooter(false, false);
        int insertIndex = datas.size();
        if (commentTitleIndex < 0) {
            // The title sits 24dp below a related section that ends right above it, otherwise
            // 35dp. Example: related items end at index 9 and datas has 10 items, so 10 - 9 = 1
            // gives 24dp; a topic label row in between makes it 35dp.
            float topMargin = insertIndex - relatedEndIndex == 1 ? 24.0F : 35.0F;
            datas.add(new CommentTitleBean(UIUtils.dp2px(topMargin), article));
            commentTitleIndex = insertIndex;
        }
        datas.add(new NewsCommentErrorBean());
        int addedNum = datas.size() - insertIndex;
        if (addedNum > 0) {
            notifyItemRangeInserted(insertIndex, addedNum);
        }
    }

    /**
     * Data index of the highlighted comment, or -1; it does not count header views.
     */
    private int highlightIndex = -1;
    /**
     * Pending 3-second timer that clears the current highlight.
     */
    private io.reactivex.disposables.Disposable highlightDisposable;

    /**
     * Appends the title if needed, then hot comments, normal comments and any missing top comment,
     * or an empty item when the response has no comments of either kind. A single range insert
     * covers it all, then a timer clears the highlight.
     */
    public void showComments(CommentResponse data) {
        int insertIndex = datas.size();
        if (commentTitleIndex < 0) {// 展示首个评论标题
            float topMargin = insertIndex - relatedEndIndex == 1 ? 24.0F : 35.0F;
            datas.add(new CommentTitleBean(UIUtils.dp2px(topMargin), article));
            commentTitleIndex = insertIndex;
        }
        if (data != null && ((data.getHot_comments() != null && !data.getHot_comments().isEmpty()) ||
                (data.getComments() != null && !data.getComments().isEmpty()))) {
            hotComments = data.getHot_comments();
            boolean hasHot = hotComments != null && !hotComments.isEmpty();
            boolean hasComments = data.getComments() != null && !data.getComments().isEmpty();
            // Must be read before appending so the append methods can match ids against it.
            topComment = data.getTop_comment();
            if (hasHot) {
                appendHotComments(hotComments);
            }
            if (hasComments) {
                // Seeds the load-more cursor from the first page's last normal comment.
                lastSortNumber = data.getComments().get(data.getComments().size() - 1).getSort_number();
                appendComments(data, false);
            }
            // 置顶评论不在返回列表中时，插入评论标题下方并高亮
            if (topComment != null && topCommentPending) {
                // The top comment is marked not commentable; when the title was added in this
                // call, insertIndex + 1 is the slot just below it.
                topComment.setNeedHighlight(true);
                topComment.setCanComment(false);
                getData().add(insertIndex + 1, topComment);
            }
            // 更新底部状态
            updateFooter(true, data.isHas_more());
            // 查找需要高亮的评论位置
            findHighlightIndex();
        } else {
            // An empty response gets an empty item, and any load-more footer is removed.
            datas.add(new NewsCommentEmptyBean());
            updateFooter(false, false);
        }
        notifyItemRangeInserted(insertIndex, datas.size() - insertIndex);
        // Cancels an earlier timer so it cannot notify a position that is no longer current.
        if (highlightDisposable != null && !highlightDisposable.isDisposed()) {
            highlightDisposable.dispose();
            highlightDisposable = null;
        }
        final int highlightPosition = getHighlightIndex();
        if (highlightPosition > -1) {
            // 3 秒后取消评论高亮
            highlightDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            Activity activity = ContextUtils.getActivity(context2);
                            // Skips the update once the activity is finishing or gone.
                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                            clearHighlight();
                            notifyItemChanged(highlightPosition + getHeaderCount(), "payload_high_light_comment");
                        }
                    });
        }
    }

    /**
     * 查找需要高亮的评论位置
     */
    private void findHighlightIndex() {
        // Finds the first flagged CommentBean by data index, or -1 when none is flagged.
        highlightIndex = -1;
        List list = getData();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object o = list.get(i);
            if (o instanceof CommentBean) {
                CommentBean comment = (CommentBean) o;
                if (comment.isNeedHighlight()) {
                    highlightIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Clears only the first flagged comment, matching the single index findHighlightIndex reports.
     */
    private void clearHighlight() {
        List list = getData();
        for (Object o : list) {
            if (o instanceof CommentBean) {
                CommentBean comment = (CommentBean) o;
                if (comment.isNeedHighlight()) {
                    comment.setNeedHighlight(false);
                    break;
                }
            }
        }
    }

    /**
     * Returns -1 until a comment title has been added.
     */
    public int getCommentTitleIndex() {
        return commentTitleIndex;
    }

    public int getHighlightIndex() {
        return highlightIndex;
    }

    /**
     * Null until the web item's holder has been created.
     */
    public NewsDetailWebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    /**
     * Starts the first video of the loaded web page, if the page has one.
     */
    public void autoPlayVideo() {
        // Does nothing before the web holder exists; the javascript: URL runs the script inside
        // the page already loaded.
        if (webViewHolder != null) {
            webViewHolder.getWebView().loadUrl("javascript:(function(){var v=document.querySelector('video');if(v)v.play();})()");
        }
    }

    public void onWebViewResume() {
        // Forwards resume to the cached web holder; a no-op before it exists. The pause and
        // destroy methods below follow the same pattern.
        NewsDetailWebViewHolder holder = this.webViewHolder;
        if (holder != null) {
            holder.resumeWebView();
        }
    }

    public void onWebViewPause() {
        NewsDetailWebViewHolder holder = this.webViewHolder;
        if (holder != null) {
            holder.pauseWebView();
        }
    }

    public void onWebViewDestroy() {
        NewsDetailWebViewHolder holder = this.webViewHolder;
        if (holder != null) {
            holder.destroyWebView();
        }
    }

    /**
     * Appends after the current items in a fixed order: the statement, then the share row, related
     * services, related subjects, related news and topic labels. A single range insert covers them
     * all, and the count is 0 when nothing applies.
     */
    public void buildDetailItems() {
        int size = datas.size();

        // The statement appears only for an audited article with non-empty statement text.
        if (article.isAudited() && !TextUtils.isEmpty(article.getStatement())) {
            datas.add(new NewsStatementBean(article.getStatement()));
        }

        // 分享
        if (article.getDoc_type() != DocType.LIVE && !ContextUtils.isEnglish(context2) && article.isAudited()) {
            datas.add(new NewsShareBean(article));
        }

        // 相关服务
        List<RelatedServicesBean> service = article.getRelated_services();
        if (service != null && !service.isEmpty()) {
            datas.add(new NewsCategoryBean(context2.getString(R.string.module_detail_related_services),
                    UIUtils.dp2px(35.0F), UIUtils.dp2px(20.0F)));
            // The whole services list is one item, which getAbsItemViewType maps to the services
            // holder through its List branch.
            datas.add(service);
        }

        // 相关专题
        List<RelatedSubjectsBean> subjects = article.getNew_related_subjects();
        if(subjects != null && !subjects.isEmpty()){
            datas.add(new NewsCategoryBean(context2.getString(R.string.module_detail_related_subject),
                    UIUtils.dp2px(35.0F), UIUtils.dp2px(9.0F)));
            datas.addAll(subjects);
            // Marks the end of the related block; related news below may move it further.
            relatedEndIndex = datas.size() - 1;
        }

        // 相关文章
        List<RelatedNewsBean> related = article.getRelated_news();
        if (related != null && !related.isEmpty()) {
            // The header sits 24dp down when related subjects precede it, otherwise 35dp.
            datas.add(new NewsCategoryBean(context2.getString(R.string.module_detail_related_news),
                    UIUtils.dp2px(relatedEndIndex >= 0 ? 24.0F : 35.0F), UIUtils.dp2px(9.0F)));
            // Clears the account id, nickname and author image on the article's own related items
            // before they are shown.
            for (ArticleBean bean : related) {
                bean.setAccount_id(null);
                bean.setAccount_nick_name(null);
                bean.setAuthor_img(null);
            }
            datas.addAll(related);
            relatedEndIndex = datas.size() - 1;
        }

        //话题列表
        if (article.getDoc_type() != DocType.LONG_NEWS) {//长文不显示话题
            // Labels that are null or have an empty name are dropped; the wrapper is added only if
            // any remain, with 9dp spacing after a related block or 20dp without one.
            List<TopicLabelBean> labels = new ArrayList<>();
            List<TopicLabelBean> articleLabels = article.getTopic_labels();
            if (articleLabels != null && !articleLabels.isEmpty()) {
                for (TopicLabelBean label : articleLabels) {
                    if (label != null && !TextUtils.isEmpty(label.getName())) {
                        labels.add(label);
                    }
                }
                if (!labels.isEmpty()) {
                    datas.add(new TopicLabelListWrapper(article, labels, UIUtils.dp2px(relatedEndIndex >= 0 ? 9.0F : 20.0F)));
                }
            }
        }

        notifyItemRangeInserted(size, datas.size() - size);
    }

}
