/*
 * Renders the footer under a top-level comment's replies and lets the user load more replies page
 * by page or collapse them again. A show-more tap runs loadChildComments, which requests the next
 * page with ChildCommentListTask and splices the results into the adapter list just above this
 * footer. A put-away tap runs removeSubComments, which cuts the list back to the replies first
 * shown. Both edit the RecyclerView adapter's data in place and offset indices by getHeaderCount()
 * when notifying. Both also keep the footer bean's sort number and last level-2 comment current as
 * the cursor for the next request.
 */
package cn.com.jalvimex.comment.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.model.CommentFooterBean;
import cn.com.jalvimex.comment.model.CommentResponse;
import cn.com.jalvimex.comment.task.ChildCommentListTask;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class CommentFooterHolder extends BaseRecyclerViewHolder<CommentFooterBean> implements View.OnClickListener {

    private LinearLayout showMoreLayout;
    private LinearLayout putAwayLayout;
    private TextView showMoreText;
    private LinearLayout footerLayout;
    private ImageView loadingImage;
    private RelativeLayout loadingLayout;
    /**
     * This is the parent passed to the constructor. Both list edits treat it as the RecyclerView
     * whose adapter data they change, and they return early if it is not one or if its adapter is
     * not a BaseRecyclerAdapter.
     */
    private View containerView;

    public CommentFooterHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_comment_layout_item_comment_footer);
        showMoreLayout = itemView.findViewById(R.id.module_comment_ll_show_more);
        putAwayLayout = itemView.findViewById(R.id.module_comment_ll_put_away);
        showMoreText = itemView.findViewById(R.id.module_comment_tv_show_more);
        footerLayout = itemView.findViewById(R.id.module_comment_ll_footer);
        loadingImage = itemView.findViewById(R.id.module_comment_iv_footer_loading);
        loadingLayout = itemView.findViewById(R.id.module_comment_rl_footer_loading);
        containerView = parent;
    }

    /**
     * Scans from the end for the last comment whose level is 2 and returns null when the list is
     * empty or has none. Callers overwrite last_second_comment only on a non-null result, so the
     * previous cursor is kept.
     */
    private CommentBean findLastSecondComment(List<CommentBean> commentBeans) {
        CommentBean lastCComment = null;
        for (int i = commentBeans.size() - 1; i >= 0; i--) {
            CommentBean commentBean = commentBeans.get(i);
            if (commentBean.getComment_level() == 2) {
                lastCComment = commentBean;
                break;
            }
        }
        return lastCComment;
    }

    private void removeSubComments() {
        RecyclerView recyclerView = containerView instanceof RecyclerView ? (RecyclerView) containerView : null;
        if (recyclerView == null) return;
        BaseRecyclerAdapter adapter = recyclerView.getAdapter() instanceof BaseRecyclerAdapter ? (BaseRecyclerAdapter) recyclerView.getAdapter() : null;
        if (adapter == null) return;
        int position = 0;
        mData.setComment_expanded(false);
        // New replies are folded into the collapsed count. For example, child_count 3 with
        // new_reply_count 2 becomes 5, and new_reply_count becomes 0.
        if (mData.getNew_reply_count() > 0) {
            mData.setChild_count(mData.getChild_count() + mData.getNew_reply_count());
            mData.setNew_reply_count(0);
        }
        // The labels are refreshed here because comment_expanded is already false.
        updateShowMoreState();
        int footerPosition = adapter.cleanPosition(getBindingAdapterPosition());
        List data = adapter.getData();
        // Finds the top comment by matching its id to the footer's top_comment_id while scanning
        // toward the footer; if nothing matches, position stays 0.
        for (int i = 0; i < footerPosition - 1; i++) {
            Object obj = adapter.getData().get(i);
            if (obj instanceof CommentBean) {
                CommentBean commentBean = (CommentBean) obj;
                if (TextUtils.equals(commentBean.getId(), mData.getTop_comment_id())) {
                    position = i;
                    break;
                }
            }
        }
        // The first subCount rows after the top comment stay, and the rest up to the footer go.
        // For example, top at 4, subCount 2 and footer at 10 keep rows 5 and 6 and remove rows 7,
        // 8 and 9.
        int subCount = mData.getSubs_comment().size();
        CommentBean lastCComment = findLastSecondComment(mData.getSubs_comment());
        if (lastCComment != null) {
            mData.setLast_second_comment(lastCComment);
        }
        // The last kept reply (row 6 in the example) supplies the sort number, so the next
        // show-more continues after it.
        Object obj = data.get(position + subCount);
        if (obj instanceof CommentBean) {
            CommentBean commentBean = (CommentBean) obj;
            mData.setSort_number(commentBean.getSort_number());
        }
        // Rows are collected first and removed by object afterwards, so removals never shift
        // indices that are still being read.
        List deleteData = new ArrayList();
        for (int i = position + subCount + 1; i < footerPosition; i++) {
            deleteData.add(data.get(i));
        }
        for (Object deleteObj : deleteData) {
            data.remove(deleteObj);
        }
        // Notifications add getHeaderCount() because data indices exclude header rows. In the
        // example the removed range has 10 - 4 - 2 - 1 = 3 rows, and every later row is marked
        // changed so it rebinds at its new position.
        adapter.notifyItemRangeRemoved(position + subCount + 1 + adapter.getHeaderCount(), footerPosition - position - subCount - 1);
        adapter.notifyItemRangeChanged(position + subCount + 1 + adapter.getHeaderCount(), data.size() - position - subCount - 1);
    }

    private void updateLoadingState() {
        if (mData.isLoading()) {
            footerLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When expanded, show-more is visible only while has_more and put-away is always visible. When
     * collapsed, put-away is hidden and show-more uses a singular text for a child_count of 1;
     * otherwise it shows the count formatted by FormatUtils.getCountGeneral.
     */
    private void updateShowMoreState() {
        if (mData.isComment_expanded()) {
            if (mData.has_more()) {
                showMoreLayout.setVisibility(View.VISIBLE);
                showMoreText.setText(showMoreText.getContext().getString(R.string.module_comment_show_more_comments));
            } else {
                showMoreLayout.setVisibility(View.GONE);
            }
            putAwayLayout.setVisibility(View.VISIBLE);
        } else {
            showMoreLayout.setVisibility(View.VISIBLE);
            putAwayLayout.setVisibility(View.GONE);
            if (mData.getChild_count() == 1) {
                showMoreText.setText(showMoreText.getContext().getString(R.string.module_comment_show_one_comment));
            } else {
                showMoreText.setText(String.format(showMoreText.getContext().getString(R.string.module_comment_show_comments), FormatUtils.getCountGeneral(showMoreText.getContext(), mData.getChild_count())));
            }

        }
    }

    /**
     * Show-more is disabled and the footer is swapped for the loading view before the request, so
     * it cannot be tapped again while a request is in flight. onAfter undoes both changes.
     */
    private void loadChildComments() {
        showMoreLayout.setEnabled(false);
        mData.setLoading(true);
        updateLoadingState();
        // The callback works on this captured bean rather than on mData, because the holder can be
        // rebound to another item before the response arrives.
        final CommentFooterBean footerBean = mData;
        // The request sends the article id, the footer's sort number, the sort number and id of
        // last_second_comment, and top_comment_id. last_second_comment must therefore be non-null
        // when show-more is tapped.
        new ChildCommentListTask(new APIExpandCallBack<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data) {
                RecyclerView recyclerView = containerView instanceof RecyclerView ? (RecyclerView) containerView : null;
                if (recyclerView == null) return;
                BaseRecyclerAdapter adapter = recyclerView.getAdapter() instanceof BaseRecyclerAdapter ? (BaseRecyclerAdapter) recyclerView.getAdapter() : null;
                if (adapter == null) return;
                // A null response counts as having no more pages, and the footer is marked
                // expanded either way.
                footerBean.setHas_more(data != null && data.isHas_more());
                footerBean.setComment_expanded(true);
                updateShowMoreState();
                if (data != null && data.getComments() != null && !data.getComments().isEmpty()) {
                    CommentBean lastCComment = data.getComments().get(data.getComments().size() - 1);
                    int topCommentPosition = 0;
                    // Locates the first row whose top_comment_id matches the footer's, falling
                    // back to 0. The duplicate search below runs from that row up to the footer.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i) instanceof CommentBean) {
                            CommentBean commentBean = (CommentBean) adapter.getData().get(i);
                            if (TextUtils.equals(commentBean.getTop_comment_id(), footerBean.getTop_comment_id())) {
                                //最上层评论
                                topCommentPosition = i;
                                break;
                            }
                        }
                    }
                    List recycleBeans = new ArrayList();
                    int footerPosition = adapter.getData().indexOf(footerBean);
                    // Returned comments that already sit between the top row and the footer are
                    // matched by id and removed before the fresh copies are inserted, so no reply
                    // appears twice.
                    for (CommentBean commentBean : data.getComments()) {
                        //查询本地已缓存的评论
                        for (int i = topCommentPosition; i < footerPosition; i++) {
                            Object obj = adapter.getData().get(i);
                            if (obj instanceof CommentBean) {
                                CommentBean localComment = (CommentBean) obj;
                                if (TextUtils.equals(localComment.getId(), commentBean.getId())) {
                                    recycleBeans.add(localComment);
                                    break;
                                }

                            }
                        }
                    }
                    int changedPosition = -1;
                    if (!recycleBeans.isEmpty()) {
                        //将已缓存的评论临时删除
                        for (int i = 0; i < recycleBeans.size(); i++) {
                            Object o = recycleBeans.get(i);
                            int index = adapter.getData().indexOf(o);
                            // This keeps the data index of the first removed local copy, which is
                            // the earliest row whose position shifts.
                            if (changedPosition == -1) {
                                changedPosition = index;
                            }
                            if (index != -1) {
                                adapter.getData().remove(index);
                                adapter.notifyItemRemoved(index + adapter.getHeaderCount());
                            }
                        }
                        recycleBeans.clear();
                    }
                    CommentBean lastSecondComment = findLastSecondComment(data.getComments());
                    if (lastSecondComment != null) {
                        footerBean.setLast_second_comment(lastSecondComment);
                    }
                    // The last returned comment's sort number and the last level-2 comment in the
                    // results become the cursor for the next page.
                    footerBean.setSort_number(lastCComment.getSort_number());
                    // The footer's index is looked up again because the removals above moved it,
                    // and the new comments are inserted directly above it.
                    int addPosition = adapter.getData().indexOf(footerBean);
                    if (addPosition == -1) return;
                    int curPosition = addPosition + adapter.getHeaderCount();
                    if (changedPosition == -1) {
                        changedPosition = addPosition;
                    }
                    adapter.getData().addAll(addPosition, data.getComments());
                    adapter.notifyItemRangeInserted(curPosition, data.getComments().size());
                    // Every row from changedPosition to the end is marked changed; when nothing
                    // was removed, this starts at the first inserted row.
                    adapter.notifyItemRangeChanged(changedPosition + adapter.getHeaderCount(), adapter.getDataSize() - changedPosition);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showMoreLayout.setEnabled(true);
                footerBean.setLoading(false);
                updateLoadingState();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                super.onError(errMsg, errCode);
                // The server's error message is shown as a short toast.
                ZBToast.showShortText(itemView.getContext(), errMsg);
            }
        }).setTag(itemView).exe(mData.getArticle_id(), mData.getSort_number(), mData.getLast_second_comment().getSort_number(), mData.getTop_comment_id(), mData.getLast_second_comment().getId());
    }

    @Override
    public void bindView() {
        if (mData == null) return;
        updateShowMoreState();
        showMoreLayout.setOnClickListener(this);
        putAwayLayout.setOnClickListener(this);
        // The animated loading image is loaded into its view on every bind, even while it is
        // hidden.
        GlideApp.with(loadingImage).load(R.mipmap.module_biz_ic_loading_anim).fitCenter().into(loadingImage);
        updateLoadingState();
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps, then dispatches by the id of the tapped layout.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == showMoreLayout.getId()) {
            loadChildComments();
        } else if (id == putAwayLayout.getId()) {
            removeSubComments();
        }
    }
}
