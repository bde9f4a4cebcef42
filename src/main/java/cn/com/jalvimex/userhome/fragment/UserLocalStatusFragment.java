/*
 * Keeps the article items in a subclass's list in step with follow, like, share-count and
 * comment-count changes made elsewhere in the app. From onAttach to onDetach the fragment is
 * registered with the three Local*ChangeManager singletons and with a LocalBroadcastManager
 * receiver for the refresh_comment action. Each callback walks the adapter's data, matches
 * ArticleBean items by id, and writes the new value into the bean. Subclasses supply the list
 * through getAdapter(); while it returns null, every update is skipped.
 */
package cn.com.jalvimex.userhome.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerAdapter;

/**
 * 用户个人页面本地事件代理类（关注、点赞、评论、分享）
 */
public abstract class UserLocalStatusFragment extends DailyFragment implements
        LocalFollowChangeManager.OnFollowChangeListener,
        LocalLikeChangeManager.OnLikeChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener {


    @Override
    public void onAttach(@NonNull Context context) {
        // Registration here is paired with removal in onDetach, so the listeners and the receiver
        // are active only while the fragment is attached.
        super.onAttach(context);

        //关注事件 监听
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        //点赞事件 监听
        LocalLikeChangeManager.getInstance().addLikeListener(this);
        //分享数更新事件 监听
        LocalShareCountChangeManager.getInstance().addShareListener(this);

        //注册广播
        IntentFilter filter = new IntentFilter();
        // Only this action reaches refreshReceiver, and onReceive checks the same string again
        // before acting.
        filter.addAction("refresh_comment");
        // refreshReceiver is an instance field initialised at construction, so it is already set
        // when it is registered here.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        //关注事件 取消监听
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        //点赞事件 取消监听
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        //分享数更新事件 取消监听
        LocalShareCountChangeManager.getInstance().removeShareListener(this);

        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * 刷新评论
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without any extras is ignored even when the action matches, so the sender
            // must attach its id and count as extras.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Nothing is updated while the adapter or its data list does not exist yet.
                if (getAdapter() == null || getAdapter().getData() == null) {
                    return;
                }
                if ("refresh_comment".equals(intent.getAction())) {//刷新新闻
                    String id = intent.getStringExtra("id");
                    // A missing comment_count extra yields 0, so the matching article would then
                    // store zero comments.
                    int commentCount = intent.getIntExtra("comment_count", 0);
                    updateCommentCount(id, commentCount);
                }
            }
        }
    };

    /**
     * 关注状态变更
     * 只涉及到新闻
     *
     * @param accountId    被关注的账号id
     * @param followStatus 关注状态
     */
    @Override
    public void onFollowChanged(String accountId, int followStatus) {
        if (getAdapter() == null) {
            return;
        }
        //更新关注状态
        for (int position = 0; position < getAdapter().getDataSize(); position++) {
            Object data = getAdapter().getData(position);
            if (data instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) data;
                if (TextUtils.equals(article.getAccount_id(), accountId)) {
                    //1：未登录，默认都是未关注的
                    //2：登录了，同步关注状态
                    int updateFollowStatus = UserBiz.get().isLoginUser() ? followStatus : 0;
                    // Only the bean changes here; no notifyItemChanged is issued, so the row shows
                    // the new status when it is next bound.
                    article.setFollow_status(updateFollowStatus);
                }
            }
        }
    }

    /**
     * 点赞状态变更
     * 只涉及到新闻
     *
     * @param id       详情id
     * @param isLiked  点赞状态
     * @param likeCont 点赞数目
     */
    @Override
    public void onLikeChange(String id, boolean isLiked, long likeCont) {
        if (getAdapter() == null) {
            return;
        }
        //更新点赞状态
        for (int position = 0; position < getAdapter().getDataSize(); position++) {
            Object data = getAdapter().getData(position);
            if (data instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) data;
                // Articles are matched by the id NewsUtils.getLikeAndCollectId derives from each
                // bean, which has to equal the id the like manager reports.
                if (TextUtils.equals(NewsUtils.getLikeAndCollectId(article), id)) {
                    //同步点赞状态
                    article.setLiked(isLiked);
                    article.setLike_count(likeCont);
                    // Data positions leave out header rows, so the header count is added to reach
                    // the adapter position; with 2 headers, the article at data index 3 redraws
                    // adapter position 5.
                    getAdapter().notifyItemChanged(position + getAdapter().getHeaderCount());
                }
            }
        }
    }

    /**
     * 分享数更新
     * 只涉及到新闻
     *
     * @param id         详情id
     * @param shareCount 分享数
     */
    @Override
    public void onShareCountChange(String id, long shareCount) {
        if (getAdapter() == null) {
            return;
        }
        //更新分享数
        for (int position = 0; position < getAdapter().getDataSize(); position++) {
            Object data = getAdapter().getData(position);
            if (data instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) data;
                if (TextUtils.equals(NewsUtils.getLikeAndCollectId(article), id)) {
                    //同步分享数
                    if (shareCount != article.getShare_count()) {
                        article.setShare_count(shareCount);
                    }
                }
            }
        }
    }

    /**
     * 评论数变更
     * 只涉及到新闻
     *
     * @param id           评论id
     * @param commentCount 评论数
     */
    public void updateCommentCount(String id, int commentCount) {
        if (getAdapter() == null) {
            return;
        }
        //更新评论数
        for (int position = 0; position < getAdapter().getDataSize(); position++) {
            Object data = getAdapter().getData(position);
            if (data instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) data;
                // Comment updates match on NewsUtils.getCommentId, a separate lookup from the one
                // used for likes and shares, so the id in the refresh_comment broadcast must be
                // this comment id.
                String commentId = NewsUtils.getCommentId(article);
                if (TextUtils.equals(commentId, id)) {
                    //同步评论数
                    article.setComment_count(commentCount);
                    // The header offset is added here for the same reason as in onLikeChange.
                    getAdapter().notifyItemChanged(position + getAdapter().getHeaderCount());
                }
            }
        }
    }

    /**
     * 获取adapter
     *
     * @return 列表adapter
     */
    protected abstract BaseRecyclerAdapter getAdapter();

}
