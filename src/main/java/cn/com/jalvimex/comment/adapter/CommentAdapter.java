/*
 * Builds one flat list of an article's comments for a RecyclerView. Hot comments come first, then
 * regular comments, each followed by its sub-comments and, when the parent reports more, a footer
 * item. A top comment is put at index 0 only if no loaded item already matched it. applyResponse
 * fills the list, refresh clears and refills it, and onLoadMore and onLoadMoreSuccess fetch and
 * append later pages using a cursor taken from the last regular comment. A highlighted comment
 * loses its highlight three seconds later through an Rx timer and a payload-only rebind of that
 * row.
 */
package cn.com.jalvimex.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.HotCommentsBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.comment.R;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentAdapter extends BaseRecyclerAdapter implements LoadMoreListener<CommentResponse> {
    public static final int TYPE_COMMENT = 1 ;
    public static final int TYPE_ACTIVITY_COMMENT = 2 ;
    public static final int TYPE_REPLY_COMMENT = 3 ;
    public static final int TYPE_FOOTER = 4 ;
    /**
     * Paging cursors taken from the last regular comment of the latest page that had comments;
     * both stay null until such a page arrives. onLoadMore sends lastCommentId when the article's
     * audio player type is 5 and lastSortNumber otherwise.
     */
    private Long lastSortNumber = null ;
    private String lastCommentId = null ;
    private final FooterLoadMoreV2<CommentResponse> footerLoadMore;
    protected ArticleBean article;
    private CommentBean topComment;
    /**
     * Set back to true by applyResponse and cleared by any add step that finds the top comment
     * among the loaded items, so the top comment is not inserted a second time.
     */
    private boolean showTopComment = true;
    private Context context;
    /**
     * Hot comments of the current response; addComments also reads this list to skip regular
     * comments whose id matches a hot comment, so that comment does not appear twice.
     */
    private List<HotCommentsBean> hotComments;
    /**
     * Pending timer that removes the highlight; applyResponse disposes it before starting a new
     * one.
     */
    private Disposable highlightDisposable;

    /**
     * hotComments must be set before applyResponse runs, because applyResponse reads it both to
     * add hot comments and to filter duplicate regular comments.
     */
    public CommentAdapter(RecyclerView recyclerView, ArticleBean article, CommentResponse data) {
        super(new ArrayList());
        if (data == null) {
            hotComments = null;
        } else {
            this.hotComments = data.getHot_comments();
        }

        context = recyclerView.getContext();
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        this.article = article;

        applyResponse(data);
    }

    /**
     * 处理评论数据
     */
    private void addComments(CommentResponse response, boolean isLoadMore) {
        // Assumes getComments() is non-null; both callers first check that it has items.
        List<CommentBean> comments = response.getComments();
        for (CommentBean comment : comments) {
            boolean existed = false;
            if (hotComments != null && !hotComments.isEmpty()) {
                for (HotCommentsBean hotComment : hotComments) {
                    if (hotComment.getId().equals(comment.getId())) {
                        existed = true;
                        break;
                    }
                }
            }
            if (existed)
                continue;
            // The top comment is highlighted in place only on the first page; on later pages a
            // matching comment is appended with no highlight.
            if (topComment != null && TextUtils.equals(topComment.getId(), comment.getId()) && !isLoadMore) {
                comment.setNeedHighlight(true);
                showTopComment = false;
            }
            getData().add(comment);
            if (comment.getSubs_comment() != null && !comment.getSubs_comment().isEmpty()) {
                addSubComments(comment, isLoadMore);
            }
        }
    }

    /**
     * Clears only the first highlighted CommentBean in list order, which is the position
     * findHighlightPosition returned when the timer was set.
     */
    private void clearFirstHighlight(){
        for (Object o : getData()) {
            if (o instanceof CommentBean){
                CommentBean comment = (CommentBean) o ;
                if (comment.isNeedHighlight()){
                    comment.setNeedHighlight(false);
                    break;
                }
            }
        }
    }

    /**
     * 处理子评论数据
     */
    private void addSubComments(CommentBean commentBean, boolean isLoadMore) {
        List<CommentBean> subs_comment = commentBean.getSubs_comment();
        for (CommentBean subBean : subs_comment) {
            // Marks at most one sub-comment, the first whose id matches the top comment, then
            // stops searching.
            if (topComment != null && TextUtils.equals(topComment.getId(), subBean.getId()) && !isLoadMore) {
                subBean.setNeedHighlight(true);
                showTopComment = false;
                break;
            }
        }
        getData().addAll(subs_comment);
        //查找最后一条二级评论
        CommentBean lastSecondComment = null;
        // Walks backward to find the last level-2 sub-comment; if there is none, the footer gets
        // no last second comment.
        for (int i = subs_comment.size() - 1; i >= 0; i--) {
            CommentBean bean = subs_comment.get(i);
            if (bean.getComment_level() == 2) {
                lastSecondComment = bean;
                break;
            }
        }
        // The footer's sort number and top comment id come from the very last sub-comment,
        // whatever its level; callers make sure the list is not empty.
        CommentBean lastComment = subs_comment.get(subs_comment.size() - 1);
        // A footer follows the sub-comments only when the parent's subs count is positive, and it
        // is always marked as having more.
        if (commentBean.getSubs_count() > 0) {
            CommentFooterBean footerBean = new CommentFooterBean();
            footerBean.setSort_number(lastComment.getSort_number());
            footerBean.setTop_comment_id(lastComment.getTop_comment_id());
            if (lastSecondComment != null) {
                footerBean.setLast_second_comment(lastSecondComment);
            }
            footerBean.setChild_count(commentBean.getSubs_count());
            footerBean.setSubs_comment(subs_comment);
            footerBean.setArticle_id(NewsUtils.getCommentId(article));
            footerBean.setHas_more(true);
            getData().add(footerBean);
        }
    }

    /**
     * 添加热评论
     */
    private void addHotComments(List<HotCommentsBean> subs_comment) {

        // Unlike regular comments, a hot comment matches the top comment with no page check, and
        // its sub-comments are always added as first-page items.
        for (CommentBean subBean : subs_comment) {
            if (topComment != null && TextUtils.equals(topComment.getId(), subBean.getId())) {
                subBean.setNeedHighlight(true);
                showTopComment = false;
            }
            getData().add(subBean);
            if (subBean.getSubs_comment() != null && !subBean.getSubs_comment().isEmpty()) {
                addSubComments(subBean, false);
            }
        }
    }

    /**
     * A null response also counts as the last page.
     */
    private boolean isLastPage(CommentResponse response) {
        return response == null || !response.isHas_more();
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object o = getData(position);
        // A comment with a top or second comment id is a reply unless it is in a message reply
        // list; otherwise an activity URL gives the activity type. Example: a non-message comment
        // with top_comment_id and an activity URL is still TYPE_REPLY_COMMENT, because the reply
        // check runs first.
        if (o instanceof CommentBean) {
            CommentBean comment = (CommentBean) o;
            //留言回复列表里的数据不按回复类型展示
            if (!comment.isMessageCommentReply()
                    && (!TextUtils.isEmpty(comment.getTop_comment_id()) || !TextUtils.isEmpty(comment.getSecond_comment_id()))) {
                return TYPE_REPLY_COMMENT;
            }

            String url = comment.getActivity_url();
            if (!TextUtils.isEmpty(url)) {
                return TYPE_ACTIVITY_COMMENT;
            }

            return TYPE_COMMENT;

        } else if (o instanceof CommentFooterBean) {
            return TYPE_FOOTER;
        }

        return super.getAbsItemViewType(position);
    }

    /**
     * Appends to the current list without clearing it and sends no notify call; refresh clears and
     * notifies around it. A null response leaves all state unchanged, including topComment.
     */
    public void applyResponse(CommentResponse newData) {
        if (newData == null) {
            return;
        }

        boolean hasHotComments = hotComments != null && !hotComments.isEmpty();
        boolean hasComments = newData.getComments() != null && !newData.getComments().isEmpty();

        topComment = newData.getTop_comment();
        showTopComment = true;

        if (hasHotComments) {
            addHotComments(hotComments);
        }

        if (hasComments) {
            // The cursor is updated before filtering, so it follows the response's last comment
            // even if that comment is skipped as a hot duplicate.
            CommentBean last = newData.getComments().get(newData.getComments().size() - 1);
            lastSortNumber = last.getSort_number();
            lastCommentId = last.getId();
            addComments(newData, false);
        }

        if (topComment != null) {
            if (showTopComment) {
                topComment.setNeedHighlight(true);
                topComment.setCanComment(false);
                // Put at index 0 so it leads the list, highlighted and with commenting turned off.
                getData().add(0, topComment);
            }
        }
        // Cancels the timer from an earlier call so its callback cannot clear the new highlight.
        if (highlightDisposable !=null&&!highlightDisposable.isDisposed()){
            highlightDisposable.dispose();
            highlightDisposable = null ;
        }

        // The position is a data index; the timer adds the header count to get the adapter
        // position. Example: a highlight at data index 3 with one header is notified at position
        // 4.
        int highlightPosition = findHighlightPosition();
        if (highlightPosition > -1){//添加高亮评论后
            // After 3000 ms on the main thread, clears the flag and rebinds only that row with a
            // payload, skipping the work if the activity is finishing or destroyed.
            highlightDisposable =  Observable.timer(3000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Activity activity = ContextUtils.getActivity(context);
                            if (activity==null||activity.isFinishing()||activity.isDestroyed()){
                                return;
                            }

                            clearFirstHighlight();
                            notifyItemChanged(highlightPosition+getHeaderCount() , "payload_high_light_comment");
                        }
                    });
        }
    }

    /**
     * 查找高亮的位置
     */
    public int findHighlightPosition() {
        // Returns the data index of the first CommentBean flagged for highlight, or -1 if there is
        // none.
        List data = getData();
        int size = data.size();
        Object temp = null;
        for (int i = 0; i < size; i++) {
            temp = data.get(i);
            if (temp instanceof CommentBean && ((CommentBean) temp).isNeedHighlight()) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every view type other than footer, comment and activity comment, including reply
        // comments, gets the second-level comment holder.
        if (viewType == TYPE_FOOTER) {
            viewHolder = new CommentFooterHolder(parent);
        } else {
            //区分来源是详情页还是评论页
            if (viewType == TYPE_COMMENT) {
                viewHolder = new DetailCommentHolder(parent, context.getString(R.string.module_comment_comment_page), article,CommentLevelType.TYPE_FIRST_COMMENT);
            } else if (viewType == TYPE_ACTIVITY_COMMENT) {
                viewHolder = new DetailCommentHolder(parent, context.getString(R.string.module_comment_comment_page), article,CommentLevelType.TYPE_FIRST_COMMENT_WITH_H5);
            } else {
                viewHolder = new DetailCommentHolder(parent, context.getString(R.string.module_comment_comment_page), article,CommentLevelType.TYPE_SECOND_COMMENT);
            }
        }
        return (BaseRecyclerViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // A payload rebind for the highlight only sets the row's background to the standard
        // comment drawable and skips a full bind; other holders and payloads take the normal path.
        if (payloads.contains("payload_high_light_comment")&&holder instanceof DetailCommentHolder){
            holder.itemView.setBackground(ContextCompat.getDrawable(ContextUtils.getActivity(context),R.drawable.module_comment_bg_comment_content));
        }else{
            super.onBindViewHolder(holder, position,payloads);
        }
    }

    @Override
    public void onLoadMore(ApiCallback<CommentResponse> callback) {
        // Asks for the next page of the article's comments from the cursor; the condition on audio
        // player type 5 picks both the cursor kind and the final flag. The result is delivered to
        // the given callback.
        new CommentFloorListTask(callback).setTag(context)
                .exe(NewsUtils.getCommentId(article), article.getAudio_player_type() == 5 ? lastCommentId : lastSortNumber, null, article.getAudio_player_type() == 5);
    }

    /**
     * Replaces hot comments and all items, rebuilds them, then notifies the whole list. The paging
     * cursors keep their old values if the new response has no comments.
     */
    public void refresh(CommentResponse data) {
        if (data == null) {
            hotComments = null;
        } else {
            hotComments = data.getHot_comments();
        }
        getData().clear();
        applyResponse(data);
        notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(CommentResponse data, LoadMore loadMore) {
        // Sets state 2 on the last page, including a null response, and 0 otherwise.
        loadMore.setState(isLastPage(data) ? 2 : 0);
        boolean hasComments = data != null && data.getComments() != null && !data.getComments().isEmpty();

        if (hasComments) {
            CommentBean last = data.getComments().get(data.getComments().size() - 1);
            lastSortNumber = last.getSort_number();
            lastCommentId = last.getId();

            // Counts items before appending, leaving out footers, and notifies the growth as one
            // range starting at the old count. Example: 10 before and 14 after inserts 4 rows
            // starting at 10.
            int old = getItemCount() - getFooterCount();
            addComments(data, true);

            int offset = getItemCount() - getFooterCount() - old;
            if (offset > 0) {
                notifyItemRangeInserted(old, offset);
            }
        }
    }

    /**
     * Sets the footer's state straight from a response, with the same 2-or-0 rule as
     * onLoadMoreSuccess.
     */
    public void updateFooterState(CommentResponse data) {
        if (footerLoadMore != null) {
            footerLoadMore.setState(isLastPage(data) ? 2 : 0);
        }
    }


}
