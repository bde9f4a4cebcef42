/*
 * Drives a RecyclerView that shows a reporter-help detail page followed by its comment section.
 * getAbsItemViewType maps each data object to a view type, and onAbsCreateViewHolder builds the
 * matching holder. The caller seeds the list with detail rows, then calls showComments or
 * showCommentError. showComments appends a title row, hot comments, regular comments with their
 * replies and reply footers, and attaches a paging footer; onLoadMore and onLoadMoreSuccess then
 * fetch and append later pages. lastSortNumber is the shared paging cursor, while topComment,
 * highlightPending and highlightPosition track one highlighted comment, which a three-second timer
 * clears with a payload rebind.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.HotCommentsBean;
import cn.com.jalvimex.biz.core.model.ReporterHelpReplyBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;
import cn.com.jalvimex.comment.holder.CommentEmptyViewHolder;
import cn.com.jalvimex.comment.holder.CommentErrorViewHolder;
import cn.com.jalvimex.comment.holder.CommentFooterHolder;
import cn.com.jalvimex.comment.holder.DetailCommentHolder;
import cn.com.jalvimex.comment.holder.ReporterHelpReplyHolder;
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
import com.selrovel.zjxw.detail.request.bean.NewsCategoryBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentEmptyBean;
import com.selrovel.zjxw.detail.request.bean.NewsCommentErrorBean;
import com.selrovel.zjxw.detail.ui.normal.holder.CommentTitleHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailCategoryHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpContentBean;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpSourceBean;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpTitleBean;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.RelatedArticleTextHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.RelatedArticleTextImageHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.ReportSourceHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.ReporterHelpDetailContentHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.ReporterHelpDetailImageHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.ReporterHelpDetailTitleHolder;
import com.selrovel.zjxw.detail.ui.reporterhelp.holder.ReporterHelpDetailVideoHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements LoadMoreListener and passes itself to FooterLoadMoreV2, so that footer can call back
 * here for each further page of comments.
 */
public class ReporterHelpDetailAdapter extends BaseRecyclerAdapter implements LoadMoreListener<CommentResponse> {
    /**
     * View type ids for each row kind. Related articles use the bare values 1 and 2, which sit
     * below this range and so never collide with these ids.
     */
    public static final int TYPE_REPORTER_TITLE = 101;
    public static final int TYPE_REPORTER_SOURCE = 102;
    public static final int TYPE_REPORTER_CONTENT = 103;
    public static final int TYPE_REPORTER_VIDEO = 104;
    public static final int TYPE_REPORTER_IMAGE = 105;
    public static final int TYPE_CATEGORY = 106;
    public static final int TYPE_REPLY = 107;
    public static final int TYPE_FIRST_COMMENT = 108;
    public static final int TYPE_FIRST_COMMENT_WITH_H5 = 109;
    private static final int TYPE_EMPTY = 110;
    private static final int TYPE_ERROR = 111;
    public static final int TYPE_SECOND_COMMENT = 112;
    public static final int TYPE_FOOTER = 113;
    public static final int TYPE_COMMENT_TITLE = 114;

    private Context context;
    private ReporterHelpDetailBean detailBean;
    private int headerPosition = -1;                    // header position
    /**
     * Data index where the comment title row was inserted, or -1 until showComments or
     * showCommentError adds it. It keeps a second title from being added.
     */
    private int commentTitlePosition = -1;              // title position

    private RecyclerView recyclerView;
    /**
     * Sort number of the last comment received, sent as the paging cursor in onLoadMore. It stays
     * null until a page with regular comments arrives.
     */
    private Long lastSortNumber = null;
    private List<HotCommentsBean> hotComments;
    private CommentBean topComment;
    /**
     * Stays true until the top comment is found among the hot, regular or sub comments of the
     * first page. While it is still true, showComments inserts topComment itself so that it still
     * appears.
     */
    private boolean highlightPending = true;
    /**
     * Data index (headers not counted) of the first comment flagged for highlight, or -1. It is
     * set by findHighlightPosition.
     */
    private int highlightPosition;
    /**
     * Pending three-second timer that clears the highlight; showComments disposes any earlier one
     * before starting another.
     */
    private Disposable highlightTimer;
    /**
     * Created lazily by updateLoadMore and set back to null when hidden, so showing it again
     * builds a fresh footer view.
     */
    private FooterLoadMoreV2<CommentResponse> loadMoreFooter;

    public ReporterHelpDetailAdapter(RecyclerView recyclerView, ReporterHelpDetailBean reporterHelpDetailBean, List datas) {
        super(datas);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.detailBean = reporterHelpDetailBean;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof ReporterHelpTitleBean) {
            return TYPE_REPORTER_TITLE;
        } else if (item instanceof ReporterHelpSourceBean) {
            return TYPE_REPORTER_SOURCE;
        } else if (item instanceof ReporterHelpContentBean) {
            return TYPE_REPORTER_CONTENT;
        } else if (item instanceof ReporterHelpDetailMediaBean) {
            // Media type 1 is drawn as video, and any other value as an image.
            int type = ((ReporterHelpDetailMediaBean) item).getType();
            if (type == 1) {                                    // 视频
                return TYPE_REPORTER_VIDEO;
            } else {                                            // 图片
                return TYPE_REPORTER_IMAGE;
            }
        } else if (item instanceof NewsCategoryBean) {
            return TYPE_CATEGORY;
        } else if (item instanceof CommentTitleBean) {
            return TYPE_COMMENT_TITLE;
        } else if (item instanceof ReporterHelpReplyBean) {
            return TYPE_REPLY;
        } else if (item instanceof CommentBean) {
            CommentBean comment = (CommentBean) item;
            // A comment is second level when it carries a top or second comment id, unless it is a
            // message-comment reply, which stays first level. For example, a reply with a
            // non-empty top_comment_id gets TYPE_SECOND_COMMENT.
            if (!comment.isMessageCommentReply() && (!TextUtils.isEmpty(comment.getTop_comment_id()) || !TextUtils.isEmpty(comment.getSecond_comment_id()))) {
                return TYPE_SECOND_COMMENT; // 二级评论
            } else if (TextUtils.isEmpty(comment.getActivity_url())) {
                return TYPE_FIRST_COMMENT;
            } else {
                return TYPE_FIRST_COMMENT_WITH_H5;  // 带活动链接
            }
        } else if (item instanceof CommentFooterBean) {
            return TYPE_FOOTER; // 更多回复
        } else if (item instanceof NewsCommentErrorBean) {
            return TYPE_ERROR;
        } else if (item instanceof NewsCommentEmptyBean) {
            return TYPE_EMPTY;
        } else if (item instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) item;
            // An article with a first picture gets type 2 (text plus image) unless it is list
            // style 50 with a subject article attached; every other article falls back to type 1
            // (text only).
            if (!TextUtils.isEmpty(articleBean.getFirstPic()) && !(articleBean.getList_style() == 50 && articleBean.getSubject_show_article() != null)) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return super.getAbsItemViewType(position);
        }
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    public int getCommentTitlePosition() {
        return commentTitlePosition;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REPORTER_TITLE) {
            return new ReporterHelpDetailTitleHolder(parent);
        } else if (viewType == TYPE_REPORTER_SOURCE) {
            return new ReportSourceHolder(parent);
        } else if (viewType == TYPE_REPORTER_CONTENT) {
            return new ReporterHelpDetailContentHolder(parent);
        } else if (viewType == TYPE_REPORTER_VIDEO) {
            return new ReporterHelpDetailVideoHolder(parent);
        } else if (viewType == TYPE_REPORTER_IMAGE) {
            return new ReporterHelpDetailImageHolder(parent);
        } else if (viewType == TYPE_CATEGORY) {
            return new NewsDetailCategoryHolder(parent);
        } else if (viewType == TYPE_COMMENT_TITLE) {
            return new CommentTitleHolder(parent);
        } else if (viewType == TYPE_REPLY) {
            return new ReporterHelpReplyHolder(parent);
        } else if (viewType == TYPE_FIRST_COMMENT) {
            // All three comment levels share DetailCommentHolder and differ only in the
            // CommentLevelType passed in.
            return new DetailCommentHolder(parent, "报料详情页", detailBean, CommentLevelType.TYPE_FIRST_COMMENT);
        } else if (viewType == TYPE_FIRST_COMMENT_WITH_H5) {
            return new DetailCommentHolder(parent, "报料详情页", detailBean, CommentLevelType.TYPE_FIRST_COMMENT_WITH_H5);
        } else if (viewType == TYPE_SECOND_COMMENT) {
            return new DetailCommentHolder(parent, "报料详情页", detailBean, CommentLevelType.TYPE_SECOND_COMMENT);
        } else if (viewType == TYPE_FOOTER) {                           // 更多回复
            return new CommentFooterHolder(parent);
        } else if (viewType == TYPE_ERROR) {                            // 评论错误
            return new CommentErrorViewHolder(parent);
        } else if (viewType == TYPE_EMPTY) {                            // 空白占位
            return new CommentEmptyViewHolder(parent);
        } else if (viewType == 2) {
            return new RelatedArticleTextImageHolder(parent);
        } else {
            return new RelatedArticleTextHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The highlight-clear payload only resets the background to the normal comment drawable,
        // with no full rebind. Any other payload, or a holder that is not a comment, goes through
        // the base bind.
        if (!payloads.isEmpty() && payloads.contains("payload_high_light_comment") && holder instanceof DetailCommentHolder) {
            holder.itemView.setBackground(ContextCompat.getDrawable(ContextUtils.getActivity(context), R.drawable.module_comment_bg_comment_content));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    /**
     * Requests the next comment page after lastSortNumber, for the article id taken from the
     * detail bean.
     */
    @Override
    public void onLoadMore(ApiCallback<CommentResponse> callback) {
        // 加载评论
        new CommentFloorListTask(callback).setTag(context)
                .exe(detailBean.getComment_like_id(), lastSortNumber);
    }

    public int getHighlightPosition() {
        return highlightPosition;
    }

    @Override
    public void onLoadMoreSuccess(CommentResponse t, LoadMore loadMore) {
        // As in updateLoadMore, the footer gets state 0 while more pages remain and 2 otherwise,
        // including when the response is null.
        boolean hasMore = false;
        if (t != null) {
            hasMore = t.isHas_more();
        }
        loadMore.setState(hasMore ? 0 : 2);

        boolean hasComments = false;
        if (t != null) {
            hasComments = t.getComments() != null && !t.getComments().isEmpty();
        }
        if (hasComments) {
            // The cursor is read from the raw page, so it still advances when that last comment is
            // skipped as a duplicate hot comment.
            lastSortNumber = t.getComments().get(t.getComments().size() - 1).getSort_number();
            // Footers come after the data rows, so subtracting them makes the inserted range start
            // right after the last data row. With 1 header, 10 data rows and 1 footer, startSize
            // is 11.
            int startSize = getItemCount() - getFooterCount();
            // Passing true means later pages never flag the top comment for highlight.
            appendComments(t, true);
            int endSize = getItemCount() - getFooterCount();
            int diff = endSize - startSize;
            if (diff > 0) {
                notifyItemRangeInserted(startSize, diff);
            }
        }
    }

    public void updateLoadMore(boolean show, boolean hasMore) {
        if (show) {
            if (loadMoreFooter == null) {
                loadMoreFooter = new FooterLoadMoreV2<>(recyclerView, this);
                View itemView = loadMoreFooter.getItemView();
                addFooterView(itemView);
            }
            loadMoreFooter.setState(hasMore ? 0 : 2);
        } else {
            if (loadMoreFooter != null) {
                // Removing the footer and nulling the field lets a later show call attach a new
                // one.
                removePageItem(loadMoreFooter);
                loadMoreFooter = null;
            }
        }
    }

    public void showCommentError() {
        // Returns early if an error row is already present, so repeated failures do not stack
        // error rows.
        for (Object data : datas) {
            if (data instanceof NewsCommentErrorBean) {
                return;
            }
        }
        updateLoadMore(false, false);
        int startSize = datas.size();
        // 添加评论标题
        if (commentTitlePosition < 0) {
            datas.add(new CommentTitleBean(UIUtils.dp2px(35), detailBean));
            // Records a data index, taken before the title is appended.
            commentTitlePosition = startSize;
        }


        datas.add(new NewsCommentErrorBean());

        int diff = datas.size() - startSize;
        if (diff > 0) {
            notifyItemRangeInserted(startSize, diff);
        }
    }

    public void showComments(CommentResponse body) {
        int startSize = datas.size();
        // 添加评论标题
        if (commentTitlePosition < 0) {
            datas.add(new CommentTitleBean(UIUtils.dp2px(35), detailBean));
            commentTitlePosition = startSize;
        }
        // Hot comments alone are enough to count as data, even when the regular list is empty.
        boolean hasData = body != null && ((body.getHot_comments() != null && !body.getHot_comments().isEmpty())
                || (body.getComments() != null && !body.getComments().isEmpty()));
        if (hasData) {
            hotComments = body.getHot_comments();
            boolean hasHotComments = (hotComments != null && !hotComments.isEmpty());
            boolean hasComments = (body.getComments() != null && !body.getComments().isEmpty());

            topComment = body.getTop_comment();
            // 添加热评
            if (hasHotComments) {
                addHotComments(hotComments);
            }
            // 添加普通评论
            if (hasComments) {
                // The paging cursor comes only from regular comments; hot comments never move it.
                lastSortNumber = body.getComments().get(body.getComments().size() - 1).getSort_number();
                appendComments(body,false);
            }
            // Runs after the hot and regular comments are added, since those steps clear
            // highlightPending when they already contain the top comment.
            if (topComment != null && highlightPending) {
                topComment.setNeedHighlight(true);
                topComment.setCanComment(false);
                // When the title was just added, startSize + 1 is the slot right after it. For
                // example, with 8 rows before the call, the title lands at 8 and topComment at 9,
                // ahead of any hot comment.
                getData().add(startSize + 1, topComment);
            }
            // When there is no data, the footer is removed instead and an empty placeholder row is
            // shown.
            updateLoadMore(true, body.isHas_more());
            // Runs after every insertion, including topComment, so the index it finds matches the
            // final list.
            findHighlightPosition();
        } else {
            datas.add(new NewsCommentEmptyBean());
            updateLoadMore(false, false);
        }

        // One range notification covers the title and every row added in this call.
        notifyItemRangeInserted(startSize, datas.size() - startSize);
        // Cancels any earlier timer so that only one highlight clear is pending.
        if (highlightTimer != null && !highlightTimer.isDisposed()) {
            highlightTimer.dispose();
            highlightTimer = null;
        }
        // This local copy is read by the timer callback; the field could be changed by a later
        // showComments before the timer fires.
        int highlightPosition = getHighlightPosition();
        if (highlightPosition > -1) {
            // The timer runs on the io scheduler and delivers on the main thread, so the adapter
            // notification happens on the UI thread.
            highlightTimer = Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            Activity activity = ContextUtils.getActivity(context);
                            // Skips the update once the screen is finishing or destroyed.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                unmarkHighlight();
                                // highlightPosition counts only data rows, so the header count is
                                // added to get the adapter position. With 1 header and the
                                // highlight at index 4, position 5 is refreshed.
                                notifyItemChanged(highlightPosition + getHeaderCount(), "payload_high_light_comment");
                            }
                        }
                    });
        }
    }

    /**
     * loadMore is false only for the first page; only then can a regular comment or reply be
     * flagged as the top comment.
     */
    private void appendComments(CommentResponse body,boolean loadMore) {
        for (CommentBean item : body.getComments()) {
            if (item == null) continue;
            // 查找热评内容是否已经展示，去重
            boolean isHot = false;
            if (hotComments != null && !hotComments.isEmpty()) {
                for (HotCommentsBean hotComment : hotComments) {
                    // Regular comments whose id matches a hot comment already shown are skipped;
                    // this check covers the top-level comment but not its sub comments.
                    if (hotComment != null && hotComment.getId() != null && hotComment.getId().equals(item.getId())) {
                        isHot = true;
                        break;
                    }
                }
            }
            if (isHot) continue;
            if(topComment!=null&&TextUtils.equals(topComment.getId(),item.getId())&&!loadMore){
                item.setNeedHighlight(true);
                // Clearing this flag stops showComments from inserting a second copy of the top
                // comment.
                highlightPending = false;
            }
            getData().add(item);
            if (item.getSubs_comment() != null && !item.getSubs_comment().isEmpty()) {
                addSubComments(item,loadMore);
            }
        }
    }
    /**
     * Callers pass only parents with a non-empty subs_comment list; the last-element read below
     * relies on that.
     */
    private void addSubComments(CommentBean parent,boolean loadMore) {
        List<CommentBean> subComments = parent.getSubs_comment();
        for (CommentBean subComment : subComments) {
            if(topComment!=null&&TextUtils.equals(topComment.getId(),subComment.getId())&&!loadMore){
                subComment.setNeedHighlight(true);
                highlightPending = false;
                // Stops at the first match, so at most one reply is flagged per parent.
                break;
            }
        }
        // Adds every reply, whatever its level, directly after its parent.
        getData().addAll(subComments);// 二级评论
        // 添加更多回复
        CommentBean lastSecondLevelComment = null;
        // Scans from the end to find the last level-2 reply, which the footer keeps as
        // last_second_comment.
        for (int i = subComments.size() - 1; i >= 0; i--) {
            CommentBean subComment = subComments.get(i);
            if (subComment.getComment_level() == 2) {
                lastSecondLevelComment = subComment;
                break;
            }
        }
        // The last reply of any level supplies the footer's sort number and top comment id for
        // fetching more replies.
        CommentBean lastComment = subComments.get(subComments.size() - 1);
        // A footer is added whenever subs_count is positive, even if all replies are already
        // shown. For example, a parent with subs_count 5 and 2 replies loaded gets a footer with
        // child_count 5.
        if (parent.getSubs_count() > 0) {
            CommentFooterBean footer = new CommentFooterBean();
            footer.setSort_number(lastComment.getSort_number());
            footer.setTop_comment_id(lastComment.getTop_comment_id());
            if (lastSecondLevelComment != null) {
                footer.setLast_second_comment(lastSecondLevelComment);
            }
            footer.setChild_count(parent.getSubs_count());
            footer.setSubs_comment(subComments);
            footer.setArticle_id(detailBean.getComment_like_id());
            footer.setHas_more(true);
            getData().add(footer);
        }
    }

    /**
     * Called only on the first page, so a matching hot comment is always flagged, with no loadMore
     * check.
     */
    private void addHotComments(List<HotCommentsBean> hotComments) {
        for (CommentBean item : hotComments) {
            if (item != null) {
                if (topComment!=null&&TextUtils.equals(topComment.getId(),item.getId())){
                    item.setNeedHighlight(true);
                    highlightPending = false;
                }
                getData().add(item);
                if (item.getSubs_comment() != null && !item.getSubs_comment().isEmpty()) {
                    addSubComments(item,false);
                }
            }
        }
    }

    /**
     * Only the first flagged comment is taken, so a later flagged copy is never the highlight
     * target.
     */
    private void findHighlightPosition() {
        highlightPosition = -1;
        List<Object> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            Object item = data.get(i);
            if (item instanceof CommentBean) {
                CommentBean comment = (CommentBean) item;
                if (comment.isNeedHighlight()) {
                    highlightPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * Clears only the first flagged comment, which matches the index findHighlightPosition picks;
     * the payload rebind then resets its background.
     */
    private void unmarkHighlight() {
        for (Object item : getData()) {
            if (item instanceof CommentBean) {
                CommentBean comment = (CommentBean) item;
                if (comment.isNeedHighlight()) {
                    comment.setNeedHighlight(false);
                    break;
                }
            }
        }
    }


}
