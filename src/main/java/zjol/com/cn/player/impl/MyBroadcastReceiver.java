/*
 * Applies three broadcast actions to the scrolling feed of the activity given at construction:
 * comment count refresh, user comment deletion and article deletion. Each handler reads and
 * changes that activity's fields directly (adapter data, articles, layoutManager, recyclerView),
 * so it relies on them being set up when a broadcast arrives. Actions are matched by exact string,
 * and any other action is ignored. Articles are matched by the "id" extra, against the article id
 * for deletion and against the comment id for the comment actions.
 */
package zjol.com.cn.player.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import java.util.List;

import zjol.com.cn.player.base.AbsScrollPlayStatusActivity;
import zjol.com.cn.player.customview.BaseCustomView;
import zjol.com.cn.player.ui.holder.BaseShortVideoHolder;
import zjol.com.cn.player.ui.holder.ShortNewsHolder;

/**
 * 类描述：接收广播
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
    /**
     * Every handler works on this activity's fields; a null activity makes onReceive return before
     * any handler runs.
     */
    private AbsScrollPlayStatusActivity activity;

    public MyBroadcastReceiver(AbsScrollPlayStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || activity == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // A switch on a null String would throw, which the isEmpty check above prevents.
        switch (action) {
            case "refresh_comment":
                handleRefreshComment(intent);
                break;
            case "user_delete_comment":
                handleUserDeleteComment(intent);
                break;
            case "key_delete_article":
                handleDeleteArticle(intent);
                break;
        }
    }

    private void handleDeleteArticle(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null && activity.scrollPageAdapter != null && activity.scrollPageAdapter.getData() != null) {
            String id = bundle.getString("id");
            List<ArticleBean> articles = activity.scrollPageAdapter.getData();

            // Chooses the page to select after removal: normally the index of the removed item,
            // where the next article slides in; for the last item, the one before it. For example,
            // with 3 articles, deleting index 2 gives 1 and deleting index 0 gives 0. It stays -1
            // if no id matches.
            int removePosition = -1;
            for (int i = 0; i < articles.size(); i++) {
                ArticleBean articleBean = articles.get(i);
                if (articleBean != null && TextUtils.equals(id, articleBean.getId())) {
                    if (i == articles.size() - 1) {
                        removePosition = i - 1;
                    } else {
                        removePosition = i;
                    }
                    // Removes from the adapter's own data list, which is why the adapter is
                    // notified below; break stops at the first match, so later duplicates of the
                    // same id remain.
                    articles.remove(i);
                    break;
                }
            }

            // Deleting the only article leaves nothing to show, so the page is closed instead of
            // updated.
            if (articles.isEmpty()) {
                activity.onBackPressed();
                return;
            }

            // Skips all adapter updates when no article matched the id.
            if (removePosition > -1) {
                if (activity.scrollPageAdapter.getDataSize() == 0) {
                    activity.onBackPressed();
                    return;
                }

                activity.scrollPageAdapter.notifyItemRemoved(removePosition);
                // Rebinds from removePosition to the end so shifted items pick up their new
                // positions; for example, 4 articles left and removePosition 1 gives a count of 3.
                activity.scrollPageAdapter.notifyItemRangeChanged(removePosition, articles.size() - removePosition);

                final int position = removePosition;

                // Selection waits until just before the next draw, after the recycler view has
                // laid out the removal; the listener removes itself, so it runs only once.
                activity.recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        activity.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Sets the current position to Integer.MAX_VALUE, which no page index
                        // equals, before selecting the page.
                        activity.setCurrentPosition(Integer.MAX_VALUE);
                        activity.onPageSelected(position, null);
                        // Returning true lets this draw go ahead.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Handles only the first article whose comment id matches: if its item view is laid out and
     * held by a BaseShortVideoHolder, getCommentCount is called on that holder's custom view. It
     * returns at that first match even when no view or custom view is found. The index in the
     * articles list is used as the layout position.
     */
    private void handleUserDeleteComment(Intent intent) {
        String commentID = intent.getStringExtra("id");
        for (int i = 0; i < activity.articles.size(); i++) {
            if (TextUtils.equals(commentID, NewsUtils.getCommentId(activity.articles.get(i)))) {
                // findViewByPosition returns null for items not currently laid out, and the
                // handler then stops.
                View view = activity.layoutManager.findViewByPosition(i);
                if (view == null) {
                    return;
                }
                if (!(activity.recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder)) {
                    return;
                }
                BaseCustomView customView = ((BaseShortVideoHolder) activity.recyclerView.getChildViewHolder(view)).getCustomView();
                if (customView != null) {
                    customView.getCommentCount();
                    return;
                }
            }
        }
    }

    private void handleRefreshComment(Intent intent) {
        // The count defaults to 0 when the broadcast carries no "comment_count".
        String commentID = intent.getStringExtra("id");
        int commentCount = intent.getIntExtra("comment_count", 0);
        boolean hasComment = intent.getBooleanExtra("red_packet_has_comment", false);
        for (int i = 0; i < activity.articles.size(); i++) {
            ArticleBean articleBean = activity.articles.get(i);
            if (TextUtils.equals(commentID, NewsUtils.getCommentId(articleBean))) {
                // The flag is set on the data before the view checks, so it is stored even when
                // the item is off screen.
                if (hasComment) {
                    articleBean.setHas_comment(true);
                }
                View view = activity.layoutManager.findViewByPosition(i);
                if (view == null) {
                    return;
                }
                // Holders that are not BaseShortVideoHolder end the handler here.
                if (!(activity.recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder)) {
                    return;
                }
                if (activity.recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder
                        || activity.recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                    if (activity.recyclerView.getChildViewHolder(view) instanceof BaseShortVideoHolder) {
                        BaseCustomView shortNewsCustomView = ((BaseShortVideoHolder) activity.recyclerView.getChildViewHolder(view)).getCustomView();
                        if (shortNewsCustomView != null) {
                            // The received comment count is passed to setZanCount of the custom
                            // view.
                            shortNewsCustomView.setZanCount(commentCount);
                            return;
                        }
                    }

                    if (activity.recyclerView.getChildViewHolder(view) instanceof ShortNewsHolder) {
                        ShortNewsHolder newsHolder = ((ShortNewsHolder) activity.recyclerView.getChildViewHolder(view));
                        if (newsHolder != null) {
                            newsHolder.setRightContainerStatus(commentCount);
                            return;
                        }
                    }
                }
            }
        }
    }
}
