/*
 * Backs the short-news detail list with a RecyclerView adapter whose data list mixes article parts
 * with a comment section appended later. getAbsItemViewType maps each item's class to a type
 * constant, and onAbsCreateViewHolder maps that constant to a holder. showCommentData appends a
 * title, hot comments, then normal comments with their replies and "more" footers, adding the top
 * comment if it was not already present. It then marks the highlighted comment and clears that
 * highlight after three seconds. Later pages arrive through onLoadMore and onLoadMoreSuccess, with
 * lastSortNumber as the cursor. showCommentError appends the title plus an error item instead.
 */
package com.selrovel.zjxw.detail.ui.community.adapter;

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
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.holder.CommentEmptyViewHolder;
import cn.com.jalvimex.comment.holder.CommentErrorViewHolder;
import cn.com.jalvimex.comment.holder.CommentFooterHolder;
import cn.com.jalvimex.comment.holder.DetailCommentHolder;
import cn.com.jalvimex.comment.model.CommentFooterBean;
import cn.com.jalvimex.comment.model.CommentLevelType;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.CommentFloorListTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.request.bean.CommentTitleBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentEmptyBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentErrorBean;
import com.selrovel.zjxw.detail.request.bean.NewsSourceBean;
import com.selrovel.zjxw.detail.request.bean.NewsTitleBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsAddressBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsIPBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsMultiImageBean;
import com.selrovel.zjxw.detail.request.bean.ShortNewsSingleImageBean;
import com.selrovel.zjxw.detail.ui.community.holder.ChannelRecommendCircleSelectedHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsAddressHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsIPHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsMultiImageGridHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsMultiImageLinearHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsSingleImageHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsTitleHolder;
import com.selrovel.zjxw.detail.ui.community.holder.ShortNewsUserHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.CommentTitleHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortNewsAdapter extends BaseRecyclerAdapter implements LoadMoreListener<CommentResponse> {
    /**
     * Each type getAbsItemViewType returns has a branch in onAbsCreateViewHolder; the two mappings
     * must be changed together, and an unmatched type yields a null holder.
     */
    public static final int TYPE_NEWS_SOURCE = 101;
    public static final int TYPE_IP = 102;
    public static final int TYPE_TITLE = 103;
    public static final int TYPE_SINGLE_IMAGE = 104;
    public static final int TYPE_MULTI_IMAGE_GRID = 105;
    public static final int TYPE_MULTI_IMAGE_LINEAR = 106;
    public static final int TYPE_ADDRESS = 107;
    public static final int TYPE_FIRST_COMMENT = 108;
    public static final int TYPE_COMMENT_TITLE = 109;
    private static final int TYPE_COMMENT_EMPTY = 110;
    private static final int TYPE_COMMENT_ERROR = 111;
    public static final int TYPE_SECOND_COMMENT = 112;
    public static final int TYPE_COMMENT_FOOTER = 113;
    public static final int TYPE_FIRST_COMMENT_WITH_H5 = 114;
    public static final int TYPE_CHANNEL_RECOMMEND = 115;

    // 加载更多View
    private FooterLoadMoreV2<CommentResponse> footerLoadMore;
    private RecyclerView recyclerView;
    private ArticleBean article;
    /**
     * Data index of the comment title, or -1 before one is added; it keeps showCommentError and
     * showCommentData from adding a second title.
     */
    private int titleIndex = -1;
    private Context context;

    /**
     * Paging cursor: null until the first comment page, then the sort_number of the last normal
     * comment received, passed to CommentFloorListTask.
     */
    private Long lastSortNumber = null;
    //热评数据
    private List<HotCommentsBean> hotComments;
    //当前高亮位置
    private int highlightPosition;
    //置顶评论
    private CommentBean topComment;
    //高亮当前消失的任务
    private Disposable disposable;
    //首次高亮等待
    private boolean highlightPending = true;

    /**
     * datas already holds the article items; comment rows are appended after them in the same
     * list.
     */
    public ShortNewsAdapter(RecyclerView recyclerView, ArticleBean article, List datas) {
        super(datas);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.article = article;
    }

    /**
     * 添加评论
     */
    private void appendComments(CommentResponse data, boolean isLoadMore) {
        // Callers only pass pages with a non-null comment list. Null entries are skipped. The top
        // comment is flagged for highlight only on the first load, not on paged loads, and
        // flagging it clears highlightPending so showCommentData does not insert it again.
        for (CommentBean commentBean : data.getComments()) {
            if (null == commentBean) {
                continue;
            }
            boolean isHotComment = false;
            if (hotComments != null && !hotComments.isEmpty()) {
                for (HotCommentsBean item : hotComments) {
                    // Ids are compared against the hot list shown above. Example: hot ids [a, b]
                    // and page ids [b, c] add only c and its replies.
                    if (item != null && item.getId() != null && item.getId().equals(commentBean.getId())) {
                        isHotComment = true;
                        break;
                    }
                }
            }

            if (!isHotComment) {  // 防止热评出现在普通列表中
                if (topComment != null && TextUtils.equals(topComment.getId(), commentBean.getId()) && !isLoadMore) {
                    commentBean.setNeedHighlight(true);
                    highlightPending = false;
                }

                getData().add(commentBean);
                // 回复评论
                if (commentBean.getSubs_comment() != null && !commentBean.getSubs_comment().isEmpty()) {
                    appendSubComments(commentBean, isLoadMore);
                }
            }
        }
    }


    /**
     * Clears only the first highlighted comment, the same first match that findHighlightPosition
     * recorded, so the timer's partial refresh hits the row that changed.
     */
    private void clearHighlight() {
        for (Object obj : getData()) {
            if (obj instanceof CommentBean) {
                CommentBean comment = (CommentBean) obj;
                if (comment.isNeedHighlight()) {
                    comment.setNeedHighlight(false);
                    break;
                }
            }
        }
    }

    /**
     * Replies are added flat, directly after their parent. Callers pass only a parent with a
     * non-empty reply list, because the last reply is read without a size check.
     */
    private void appendSubComments(CommentBean commentBean, boolean isLoadMore) {
        List<CommentBean> subComments = commentBean.getSubs_comment();
        for (CommentBean subComment : subComments) {
            // Only the first reply matching the top comment is flagged.
            if (topComment != null && TextUtils.equals(topComment.getId(), subComment.getId()) && !isLoadMore) {
                subComment.setNeedHighlight(true);
                highlightPending = false;
                break;
            }
        }
        getData().addAll(subComments);

        //查找二级评论并中最后一条数据
        CommentBean lastSecondComment = null;
        // Walks backward to the last reply whose level is 2; if none exists, the footer's
        // last-second-comment field stays unset.
        for (int i = subComments.size() - 1; i >= 0; i--) {
            CommentBean subComment = subComments.get(i);
            if (subComment.getComment_level() == 2) {
                lastSecondComment = subComment;
                break;
            }
        }
        CommentBean lastComment = subComments.get(subComments.size() - 1);
        // 有更多
        if (commentBean.getSubs_count() > 0) {
            CommentFooterBean commentFooterBean = new CommentFooterBean();
            // The footer carries the last reply's sort_number and top id as the cursor for
            // fetching further replies.
            commentFooterBean.setSort_number(lastComment.getSort_number());
            commentFooterBean.setTop_comment_id(lastComment.getTop_comment_id());
            if (lastSecondComment != null) {
                commentFooterBean.setLast_second_comment(lastSecondComment);
            }

            commentFooterBean.setChild_count(commentBean.getSubs_count());
            commentFooterBean.setSubs_comment(subComments);
            commentFooterBean.setArticle_id(NewsUtils.getCommentId(article));
            commentFooterBean.setHas_more(true);

            getData().add(commentFooterBean);
        }
    }

    /**
     * Unlike appendComments, this matches the top comment with no load-more condition and filters
     * nothing, and it passes isLoadMore false so replies can also be flagged.
     */
    private void appendHotComments(List<HotCommentsBean> hotComments) {
        for (HotCommentsBean commentBean : hotComments) {
            if (null == commentBean) {
                continue;
            }

            if (topComment != null && TextUtils.equals(topComment.getId(), commentBean.getId())) {
                commentBean.setNeedHighlight(true);
                highlightPending = false;
            }

            getData().add(commentBean);
            // 回复评论
            if (commentBean.getSubs_comment() != null && !commentBean.getSubs_comment().isEmpty()) {
                appendSubComments(commentBean, false);
            }
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        // The order of the instanceof checks decides which type an item gets if it matches more
        // than one class.
        Object obj = getData(position);
        if (obj instanceof NewsSourceBean) {
            return TYPE_NEWS_SOURCE;
        } else if (obj instanceof ShortNewsIPBean) {
            return TYPE_IP;
        } else if (obj instanceof ChannelRecommendCircleSelectedBean) {
            return TYPE_CHANNEL_RECOMMEND;
        } else if (obj instanceof NewsTitleBean) {
            return TYPE_TITLE;
        } else if (obj instanceof ShortNewsSingleImageBean) {
            return TYPE_SINGLE_IMAGE;
        } else if (obj instanceof ShortNewsMultiImageBean) {
            return TYPE_MULTI_IMAGE_LINEAR;
        } else if (obj instanceof ShortNewsAddressBean) {
            return TYPE_ADDRESS;
        } else if (obj instanceof CommentTitleBean) {
            return TYPE_COMMENT_TITLE;
        } else if (obj instanceof CommentBean) {
            CommentBean commentBean = (CommentBean) obj;
            // Example: a comment with a top_comment_id that is not a message reply is
            // second-level; the same comment marked as a message reply falls through to the
            // first-level checks.
            if (!commentBean.isMessageCommentReply() && (!TextUtils.isEmpty(commentBean.getTop_comment_id()) || !TextUtils.isEmpty(commentBean.getSecond_comment_id()))) { // 二级评论
                return TYPE_SECOND_COMMENT;
            } else if (TextUtils.isEmpty(commentBean.getActivity_url())) {  //一级评论
                return TYPE_FIRST_COMMENT;
            } else { //H5活动文章以及相关评论
                return TYPE_FIRST_COMMENT_WITH_H5;
            }
        } else if (obj instanceof CommentFooterBean) {
            return TYPE_COMMENT_FOOTER;
        } else if (obj instanceof NewsCommentErrorBean) {
            return TYPE_COMMENT_ERROR;
        } else if (obj instanceof NewsCommentEmptyBean) {
            return TYPE_COMMENT_EMPTY;
        }
        return super.getAbsItemViewType(position);
    }

    /**
     * Data index of the comment title, or -1 before any comment content was shown.
     */
    public int getTitleIndex() {
        return titleIndex;
    }

    public int getHighlightPosition() {
        return highlightPosition;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NEWS_SOURCE) {
            return new ShortNewsUserHolder(parent);
        } else if (viewType == TYPE_IP) {
            return new ShortNewsIPHolder(parent);
        } else if (viewType == TYPE_CHANNEL_RECOMMEND) {
            return new ChannelRecommendCircleSelectedHolder(parent);
        } else if (viewType == TYPE_TITLE) {
            return new ShortNewsTitleHolder(parent);
        } else if (viewType == TYPE_SINGLE_IMAGE) {
            return new ShortNewsSingleImageHolder(parent);
        } else if (viewType == TYPE_MULTI_IMAGE_GRID) {
            return new ShortNewsMultiImageGridHolder(parent);
        } else if (viewType == TYPE_MULTI_IMAGE_LINEAR) {
            return new ShortNewsMultiImageLinearHolder(parent);
        } else if (viewType == TYPE_ADDRESS) {
            return new ShortNewsAddressHolder(parent);
        } else if (viewType == TYPE_COMMENT_TITLE) {
            return new CommentTitleHolder(parent);
        } else if (viewType == TYPE_FIRST_COMMENT) {
            // The three comment types share DetailCommentHolder and differ only by the level
            // passed in.
            return new DetailCommentHolder(parent, "", article, CommentLevelType.TYPE_FIRST_COMMENT);
        } else if (viewType == TYPE_FIRST_COMMENT_WITH_H5) {
            return new DetailCommentHolder(parent, "", article, CommentLevelType.TYPE_FIRST_COMMENT_WITH_H5);
        } else if (viewType == TYPE_SECOND_COMMENT) {
            return new DetailCommentHolder(parent, "", article, CommentLevelType.TYPE_SECOND_COMMENT);
        } else if (viewType == TYPE_COMMENT_FOOTER) {
            return new CommentFooterHolder(parent);
        } else if (viewType == TYPE_COMMENT_ERROR) {
            return new CommentErrorViewHolder(parent);
        } else if (viewType == TYPE_COMMENT_EMPTY) {
            return new CommentEmptyViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The highlight payload only resets the row background to the plain comment drawable,
        // without a full rebind; the timer in showCommentData sends it.
        if (!payloads.isEmpty() && payloads.contains("payload_high_light_comment") && holder instanceof DetailCommentHolder) {
            //局部刷新高亮变化
            holder.itemView.setBackground(ContextCompat.getDrawable(ContextUtils.getActivity(context), R.drawable.module_comment_bg_comment_content));
        } else if (!payloads.isEmpty() && payloads.contains("payload_update_follow_status") && holder instanceof ShortNewsUserHolder) {
            //关注状态变化
            ((ShortNewsUserHolder) holder).bindArticle();
        } else {
            // Any other payload, or no payload, falls back to the base class's full bind.
            super.onBindViewHolder((BaseRecyclerViewHolder) holder, position, payloads);
        }
    }


    // 评论回复查看更多

    @Override
    public void onLoadMore(ApiCallback<CommentResponse> callback) {
        CommentFloorListTask commentFloorListTask = new CommentFloorListTask(callback);
        commentFloorListTask.setTag(context);
        // Requests the next page of comments for the article's comment id after the lastSortNumber
        // cursor.
        commentFloorListTask.exe(NewsUtils.getCommentId(article), lastSortNumber);
    }

    @Override
    public void onLoadMoreSuccess(CommentResponse data, LoadMore loadMore) {
        // Uses the same codes updateFooter uses: 0 when more pages exist, 2 otherwise, including
        // when data is null.
        loadMore.setState((data != null && data.isHas_more()) ? 0 : 2);
        if (data != null && data.getComments() != null && !data.getComments().isEmpty()) {
            // The cursor comes from the raw page's last item, even if that item is later skipped
            // as a hot comment.
            lastSortNumber = data.getComments().get(data.getComments().size() - 1).getSort_number();
            // New rows start just before the footers. Example: 20 items with 1 footer gives
            // startIndex 19; if appendComments adds 5 rows, positions 19 to 23 are reported
            // inserted.
            int startIndex = getItemCount() - getFooterCount();
            appendComments(data, true);
            int newSize = getItemCount() - getFooterCount() - startIndex;
            if (newSize > 0) {
                notifyItemRangeInserted(startIndex, newSize);
            }
        }
    }

    public void updateFooter(boolean isShow, boolean hasMore) {
        if (isShow) { //显示footer
            // The footer view is created and added once; later calls only change its state.
            if (null == footerLoadMore) {
                footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
                addFooterView(footerLoadMore.getItemView());
            }
            footerLoadMore.setState(hasMore ? 0 : 2);
        } else {
            if (null != footerLoadMore) {
                // Dropping the reference means the next call that shows the footer builds a fresh
                // one.
                removePageItem(footerLoadMore);
                footerLoadMore = null;
            }
        }
    }

    public void showCommentError() {
        // Returns early when an error item is already present, so repeated failures show only one.
        for (Object obj : datas) {
            if (obj instanceof NewsCommentErrorBean) {
                return;
            }
        }
        updateFooter(false, false);

        int oldSize = datas.size();
        if (titleIndex < 0) {
            datas.add(new CommentTitleBean(UIUtils.dp2px(15f), article));
            titleIndex = oldSize;
        }
        datas.add(new NewsCommentErrorBean());
        //(评论title) + (错误评论item)
        int newSize = datas.size() - oldSize;
        if (newSize > 0) {
            notifyItemRangeInserted(oldSize, newSize);
        }
    }


    /**
     * 首次进来加载数据
     */
    public void showCommentData(CommentResponse data) {
        // oldSize is taken before the title is added, so the single insertion notice below covers
        // the title as well.
        int oldSize = datas.size();
        //新闻详情底部评论
        if (titleIndex < 0) {
            datas.add(new CommentTitleBean(UIUtils.dp2px(15f), article));
            titleIndex = oldSize;
        }
        // Comment rows are built only when at least one of the hot or normal lists is non-empty;
        // otherwise an empty-state item is added and the footer removed.
        if (data != null && ((data.getHot_comments() != null && !data.getHot_comments().isEmpty()) || (data.getComments() != null && !data.getComments().isEmpty()))) {
            //获取热评
            hotComments = data.getHot_comments();
            boolean hasHotComments = hotComments != null && !hotComments.isEmpty();
            boolean hasComments = data.getComments() != null && !data.getComments().isEmpty();
            // Set before appending so the append methods can match and flag the top comment.
            topComment = data.getTop_comment();
            if (hasHotComments) { //热评
                appendHotComments(hotComments);
            }
            if (hasComments) {   //普通评论
                lastSortNumber = data.getComments().get(data.getComments().size() - 1).getSort_number();
                appendComments(data, false);
            }
            //添加未加载置顶评论
            if (topComment != null && highlightPending) {
                topComment.setNeedHighlight(true);
                topComment.setCanComment(false);
                getData().add(oldSize + 1, topComment);
            }
            // Runs after every insertion, so the highlight index accounts for an inserted top
            // comment.
            updateFooter(true, data.isHas_more());
            findHighlightPosition();
        } else {
            datas.add(new NewsCommentEmptyBean());
            updateFooter(false, false);
        }

        notifyItemRangeInserted(oldSize, datas.size() - oldSize);

        //自动消失
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // highlightPosition is a data index; getHeaderCount() is added below to turn it into an
        // adapter position.
        int position = getHighlightPosition();
        if (position > -1) {
            // After 3000 ms on the main thread, the flag is cleared and the highlight payload is
            // sent. Example: data index 5 with 1 header refreshes position 6.
            disposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            Activity activity = ContextUtils.getActivity(context);
                            // Skips the update once the hosting activity is finishing or
                            // destroyed.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                clearHighlight();
                                notifyItemChanged(position + getHeaderCount(), "payload_high_light_comment");
                            }
                        }
                    });
        }
    }

    /**
     * Finds the first comment flagged for highlight by its index in the data list, or -1 when none
     * is flagged.
     */
    private void findHighlightPosition() {
        highlightPosition = -1;
        List list = getData();
        int dataSize = list.size();
        for (int i = 0; i < dataSize; i++) {
            Object obj = list.get(i);
            if (obj instanceof CommentBean) {
                CommentBean commentBean = (CommentBean) obj;
                if (commentBean.isNeedHighlight()) {
                    highlightPosition = i;
                    break;
                }
            }
        }
    }

}
