/*
 * Keeps a fragment's list rows in step with like, collect, follow, column-follow, share-count and
 * reservation changes reported through the local change managers, and with comment-count and
 * delete broadcasts. Subclasses supply the RecyclerView and its BaseRecyclerAdapter. Each callback
 * scans the adapter data by index and changes the matching bean in place. It then either notifies
 * the adapter at data index plus header count, often with a payload string, or asks the on-screen
 * holder to resync through SyncDataParent. Listeners and the receiver are registered in onAttach
 * and removed in onDetach. Deletes that arrive while the fragment is hidden are queued and applied
 * once it becomes visible.
 */
package zjol.com.cn.list.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.utils.CollectUtils;
import cn.com.jalvimex.biz.core.utils.LocalCollectChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalFollowTopicChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalLikeChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalRegisterChangeManager;
import cn.com.jalvimex.biz.core.utils.LocalShareCountChangeManager;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zjol.com.cn.list.bean.RecommendLiveForecastBean;
import zjol.com.cn.list.listeners.SyncDataParent;

/**
 * 描述：处理收藏、点赞、关注、取消订阅等 同步刷新列表UI的基类Fragment
 * 每个收藏、点赞、关注等状态依赖一个具体的数据对象，且此对象在每个列表的多个子模块中可能以不同的形式出现
 */

public abstract class AbsSyncLocalStatusFragment extends DailyFragment implements LocalFollowChangeManager.OnFollowChangeListener,
        LocalLikeChangeManager.OnLikeChangeListener, LocalFollowTopicChangeManager.OnFollowTopicChangeListener, LocalShareCountChangeManager.OnLocalShareCountChangeListener, LocalCollectChangeManager.OnCollectChangeListener,
LocalRegisterChangeManager.OnRegisterChangeListener{
    /**
     * 记录Fragment不可见时收到删除通知而待移除列表项的ID
     */
    private List<String> pendingDeleteIds = new ArrayList<>();

    /**
     * Called by syncReceiver for "refresh_comment". It updates the first entry whose comment id
     * equals id and whose count differs, then sends a partial rebind with the
     * "payload_update_comment_count" payload. For a ProposalRecommendBean, only the first article
     * is checked, and only when the bean has a vote. The scan stops after one update, so a second
     * copy of the same article in the list keeps its old count.
     */
    public void refreshCommentCount(String id, int comment_count) {
        BaseRecyclerAdapter adapter = getRecyclerAdapter();
        if (adapter == null){
            return;
        }
        int dataSize = adapter.getDataSize();

        for (int i = 0; i < dataSize; i++) {
            Object object = adapter.getData(i);
            if (object instanceof ArticleBean){
                ArticleBean articleBean = (ArticleBean) object;
                String commentID = NewsUtils.getCommentId(articleBean);

                // An entry whose id matches but whose count is already equal is not a change, so
                // the scan goes on without notifying.
                boolean infoChanged = TextUtils.equals(commentID, id) && articleBean.getComment_count() != comment_count;
                if (infoChanged) {
                    articleBean.setComment_count(comment_count);
                    // Adapter positions count header rows, so data index i maps to i plus the
                    // header count. For example, with 1 header, data index 3 is adapter position
                    // 4.
                    adapter.notifyItemChanged(i + adapter.getHeaderCount(), "payload_update_comment_count");
                    break;
                }
            } else if (object instanceof ProposalRecommendBean) {
                ProposalRecommendBean proposalBean = (ProposalRecommendBean) object;
                // Proposal cards with no vote, or with a null or empty article list, carry no
                // comment count, so they are skipped.
                if (proposalBean.getVote() == null || proposalBean.getArticles() == null || proposalBean.getArticles().isEmpty()) {
                    continue;
                }
                ArticleBean articleBean = proposalBean.getArticles().get(0);
                if (articleBean == null) {
                    continue;
                }
                String commentId = NewsUtils.getCommentId(articleBean);

                boolean infoChanged = TextUtils.equals(commentId, id) &&
                        articleBean.getComment_count() != comment_count;
                if (infoChanged) {
                    articleBean.setComment_count(comment_count);
                    adapter.notifyItemChanged(i + adapter.getHeaderCount(), "payload_update_comment_count");
                    break;
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Registers this fragment with all six change-manager singletons and registers
        // syncReceiver for three actions. Each registration must be undone in onDetach, or the
        // managers keep calling a detached fragment.
        super.onAttach(context);
        LocalFollowChangeManager.getInstance().addFollowListener(this);
        LocalLikeChangeManager.getInstance().addLikeListener(this);
        LocalFollowTopicChangeManager.getInstance().addFollowListener(this);
        LocalShareCountChangeManager.getInstance().addShareListener(this);
        LocalCollectChangeManager.getInstance().addCollectListener(this);
        LocalRegisterChangeManager.getInstance().addRegisterListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("key_delete_article");
        intentFilter.addAction("key_delete_report");
        intentFilter.addAction("refresh_comment");
        // The action strings here must match the case labels in syncReceiver. Any other action is
        // ignored there.
        LocalBroadcastManager.getInstance(context).registerReceiver(syncReceiver, intentFilter);
    }

    @Override
    public void onFollowChanged(String accountId, int followStatus) {
        // There is no break on an article match, so every article by the same account is updated.
        // This covers several rows by one author.
        final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        int itemCount = recyclerAdapter.getDataSize();
        for (int i = 0; i < itemCount; i++) {
            Object object = recyclerAdapter.getData(i);
            if (object instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) object;
                //统一处理列表中带头像的新闻作者取消关注
                boolean infoChanged = TextUtils.equals(articleBean.getAccount_id(), accountId) && followStatus != articleBean.getFollow_status();
                if (infoChanged) {
                    // When no user is logged in, the stored status is forced to 0 whatever status
                    // was reported.
                    articleBean.setFollow_status(UserBiz.get().isLoginUser()?followStatus:0);
                    recyclerAdapter.notifyItemChanged(i + recyclerAdapter.getHeaderCount(), "payload_update_follow_status");
                }
            } else if (object instanceof ProposalRecommendBean) {
                //统一处理列表中 专题稿件列表里的页面推荐中的关注改变
                ProposalRecommendBean recommendBean = (ProposalRecommendBean) object;
                // Recommended-person cards are refreshed through their holder, not through
                // notifyItemChanged. Only the first matching person in each card is updated, but
                // every card in the list is still scanned.
                if (recommendBean.getUsers() != null && !recommendBean.getUsers().isEmpty()) {
                    for (int userIndex = 0; userIndex < recommendBean.getUsers().size(); userIndex++) {
                        RecommendPersonBean recommendPersonBean = recommendBean.getUsers().get(userIndex);
                        boolean infoChanged = TextUtils.equals(recommendPersonBean.getId(), accountId) && followStatus != recommendPersonBean.getFollow_status();
                        if (infoChanged) {
                            recommendPersonBean.setFollow_status(UserBiz.get().isLoginUser()?followStatus:0);
                            // findViewHolderForAdapterPosition returns null for a row that is not
                            // laid out. syncHolder ignores null, so for such a row only the bean
                            // changes.
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(recyclerAdapter.getHeaderCount() + i);
                            syncHolder(holder);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * @param followedTopicId 媒体号号专栏ID
     * @param followed        是否关注
     */
    @Override
    public void onFollowTopicChanged(String followedTopicId, boolean followed) {
        // Matches articles by column studio id and flips the subscribed flag on every match. In
        // recommend cards the user list is checked first, and columns only when the card has no
        // users.
        final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        int itemCount = recyclerAdapter.getDataSize();
        for (int i = 0; i < itemCount; i++) {
            Object object = recyclerAdapter.getData(i);
            if (object instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) object;
                //统一处理列表中 带头像的新闻 关注媒体号或者专题
                boolean infoChanged = TextUtils.equals(articleBean.getColumn_studio_id(), followedTopicId) && articleBean.isColumn_subscribed() != followed;
                if (infoChanged) {
                    articleBean.setColumn_subscribed(followed);
                    recyclerAdapter.notifyItemChanged(recyclerAdapter.getHeaderCount() + i, "payload_update_follow_status");
                }
            } else if (object instanceof ProposalRecommendBean) {
                //统一处理列表中 专题稿件列表里的页面推荐中的关注改变
                ProposalRecommendBean recommendBean = (ProposalRecommendBean) object;
                if (recommendBean.getUsers() != null && !recommendBean.getUsers().isEmpty()) {
                    for (RecommendPersonBean recommendPersonBean : recommendBean.getUsers()) {
                        // The boolean is mapped to 1 or 0 to compare with the person's follow
                        // status. Unlike onFollowChanged, there is no login check here.
                        boolean infoChanged = TextUtils.equals(recommendPersonBean.getId(), followedTopicId) && (followed ? 1 : 0) != recommendPersonBean.getFollow_status();
                        if (infoChanged) {
                            recommendPersonBean.setFollow_status(followed ? 1 : 0);
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(recyclerAdapter.getHeaderCount() + i);
                            syncHolder(holder);
                            break;
                        }
                    }
                } else if (recommendBean.getColumns() != null && !recommendBean.getColumns().isEmpty()) {
                    for (TopicLabelBean labelBean : recommendBean.getColumns()) {
                        // Only columns flagged as studios can match. Ordinary topic labels with
                        // the same id are left alone.
                        if (labelBean.is_studio() && TextUtils.equals(labelBean.getId(), followedTopicId) && labelBean.isFollow_studio() != followed) {
                            labelBean.setFollow_studio(followed);
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(recyclerAdapter.getHeaderCount() + i);
                            syncHolder(holder);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * @param itemId     资源唯一标识
     * @param like       是否点赞
     * @param like_count 点赞数
     */
    @Override
    public void onLikeChange(String itemId, boolean like, long like_count) {
        // Only top-level ArticleBean entries are checked, matched by the like-and-collect id. A
        // row counts as changed when either the liked flag or the count differs, so a count-only
        // update still redraws it. The scan stops after the first change.
        final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        int itemCount = recyclerAdapter.getDataSize();
        for (int i = 0; i < itemCount; i++) {
            Object object = recyclerAdapter.getData(i);
            if (!(object instanceof ArticleBean)) {
                continue;
            }
            ArticleBean articleBean = (ArticleBean) object;
            String articleId = NewsUtils.getLikeAndCollectId(articleBean);
            // For example, an article that is already liked with count 10 and receives like=true
            // with count 11 is changed, because the counts differ.
            boolean infoChanged = TextUtils.equals(articleId, itemId) && (articleBean.isLiked() != like || articleBean.getLike_count() != like_count);
            if (infoChanged) {
                articleBean.setLiked(like);
                articleBean.setLike_count(like_count);
                recyclerAdapter.notifyItemChanged(i + recyclerAdapter.getHeaderCount(), "payload_update_praise_count");
                break;
            }
        }
    }

    @Override
    public void onRegisterChange(String itemId, boolean register) {
        // Syncs the reserved flag. Top-level articles, the elements of live forecast beans and the
        // articles of proposal cards are all checked. These notifies carry no payload, so the
        // whole row rebinds.
        final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        int itemCount = recyclerAdapter.getDataSize();
        for (int i = 0; i < itemCount; i++) {
            Object object = recyclerAdapter.getData(i);
            if (!(object instanceof ArticleBean)) {
                if(object instanceof RecommendLiveForecastBean){
                    //为了适配 直播列表页预约状态改变
                    //如果是直播列表 列表中元素有可能是一个或者两个 直播
                    RecommendLiveForecastBean liveForecastBean = (RecommendLiveForecastBean) object;
                    if(liveForecastBean.getElements() == null || liveForecastBean.getElements().isEmpty()){
                        continue;
                    }
                    for(ArticleBean articleBean : liveForecastBean.getElements()){
                        String articleId = NewsUtils.getLikeAndCollectId(articleBean);
                        if(TextUtils.equals(articleId, itemId) && articleBean.isReserved() != register){
                            articleBean.setReserved(register);
                            recyclerAdapter.notifyItemChanged(recyclerAdapter.getHeaderCount() + i);
                            // This break only leaves the inner loop over elements. The outer scan
                            // goes on, so other rows holding the same item can update too.
                            break;
                        }
                    }
                } else if(object instanceof ProposalRecommendBean){
                    ProposalRecommendBean recommendBean = (ProposalRecommendBean)object;
                    if(recommendBean.getArticles() != null && !recommendBean.getArticles().isEmpty()){
                        for(ArticleBean articleBean : recommendBean.getArticles()){
                            String articleId = NewsUtils.getLikeAndCollectId(articleBean);
                            if(TextUtils.equals(articleId, itemId) && articleBean.isReserved() != register){
                                articleBean.setReserved(register);
                                recyclerAdapter.notifyItemChanged(recyclerAdapter.getHeaderCount() + i);
                                break;
                            }
                        }
                    }
                }
                // Any row that is not an ArticleBean must stop here, or the cast below would throw
                // a ClassCastException.
                continue;
            }
            ArticleBean articleBean = (ArticleBean) object;
            String articleId = NewsUtils.getLikeAndCollectId(articleBean);
            boolean infoChanged = TextUtils.equals(articleId, itemId) && (articleBean.isReserved() != register);
            if (infoChanged) {
                articleBean.setReserved(register);
                recyclerAdapter.notifyItemChanged(i + recyclerAdapter.getHeaderCount());
                // A top-level article match ends the whole scan, unlike matches inside grouped
                // beans.
                break;
            }
        }
    }

    @Override
    public void onShareCountChange(String id, long shareCount) {
        // Only the bean's share count is changed. No adapter notification is sent, so a row on
        // screen keeps showing the old count until it is bound again.
        final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        int itemCount = recyclerAdapter.getDataSize();
        for (int i = 0; i < itemCount; i++) {
            Object object = recyclerAdapter.getData(i);
            if (!(object instanceof ArticleBean)) {
                continue;
            }
            ArticleBean articleBean = (ArticleBean) object;
            String articleId = NewsUtils.getLikeAndCollectId(articleBean);
            boolean infoChanged = TextUtils.equals(articleId, id) && shareCount != articleBean.getShare_count();
            if (infoChanged) {
                articleBean.setShare_count(shareCount);
                break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Queued deletes are applied only when the fragment turns visible and there is something
        // queued.
        if (isVisibleToUser && !pendingDeleteIds.isEmpty()) {
            removePendingDeletedItems();
        }
    }

    /**
     * Receives the local broadcasts registered in onAttach. It returns early when the intent, the
     * adapter or its data list is null, so the handlers below can use the adapter without
     * checking.
     */
    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null ||
                    getRecyclerAdapter() == null ||
                    getRecyclerAdapter().getData() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "refresh_comment":
                    String id = intent.getStringExtra("id");
                    // A missing count extra reads as 0.
                    int comment_count = intent.getIntExtra("comment_count", 0);
                    refreshCommentCount(id, comment_count);
                    break;
                case "key_delete_article":
                case "key_delete_report":
                    handleDeleteBroadcast(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors onAttach: every manager registration is removed, then the receiver is
        // unregistered with the current context.
        LocalFollowChangeManager.getInstance().removeFollowListener(this);
        LocalLikeChangeManager.getInstance().removeLikeListener(this);
        LocalFollowTopicChangeManager.getInstance().removeFollowListener(this);
        LocalShareCountChangeManager.getInstance().removeShareListener(this);
        LocalCollectChangeManager.getInstance().removeCollectListener(this);
        LocalRegisterChangeManager.getInstance().removeRegisterListener(this);
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(syncReceiver);
        }
    }

    /**
     * @param id 文章id
     * @param isCollect 是否收藏
     */
    @Override
    public void onCollectChange(String id, int collectType, boolean isCollect, long collectTime) {
        // Non-article collect types return at once. The collect state is stored through
        // setFollowed. The first id match is set even if its value is unchanged, and no
        // notification is sent.
        if(!CollectUtils.isArticle(collectType)){
            return;
        }
        final BaseRecyclerAdapter recyclerAdapter = getRecyclerAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        int itemCount = recyclerAdapter.getDataSize();
        for (int i = 0; i < itemCount; i++) {
            Object object = recyclerAdapter.getData(i);
            if (!(object instanceof ArticleBean)) {
                continue;
            }
            ArticleBean articleBean = (ArticleBean) object;
            boolean infoChanged = TextUtils.equals(NewsUtils.getLikeAndCollectId(articleBean), id);//id比较
            if (infoChanged) {
                articleBean.setFollowed(isCollect);
                break;
            }
        }
    }

    /**
     * Used only to find holders for in-place resyncs. The result is not null-checked before use.
     */
    protected abstract RecyclerView getRecyclerView();

    /**
     * May return null before the list is ready; each listener callback returns early in that case.
     */
    protected abstract BaseRecyclerAdapter getRecyclerAdapter();

    /**
     * Works directly on the adapter's backing list through its iterator, so removal is safe while
     * walking. It removes every entry whose id is queued, not just the first. Because removed rows
     * may be scattered, a single notifyDataSetChanged is used. The queue is cleared afterwards
     * even if nothing matched, so old ids cannot remove later items.
     */
    private void removePendingDeletedItems() {
        // Tracks whether anything was removed, so that an unchanged list does not trigger a full
        // refresh.
        boolean needNotify = false;
        for (Iterator<Object> iterator = getRecyclerAdapter().getData().iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            if (object instanceof ArticleBean) {
                ArticleBean tmp = (ArticleBean) object;
                if (pendingDeleteIds.contains(tmp.getId())) {
                    iterator.remove();
                    needNotify = true;
                }
            } else if(object instanceof ReporterHelpDetailBean) {
                ReporterHelpDetailBean tmp = (ReporterHelpDetailBean) object;
                if (pendingDeleteIds.contains(tmp.getId())) {
                    iterator.remove();
                    needNotify = true;
                }
            }
        }
        if (needNotify) {
            getRecyclerAdapter().notifyDataSetChanged();
        }
        pendingDeleteIds.clear();
    }

    /**
     * Holders that do not implement SyncDataParent are left as they are.
     */
    private void syncHolder(RecyclerView.ViewHolder genericHolder) {
        if (genericHolder == null) {
            return;
        }
        if (genericHolder instanceof SyncDataParent) {
            SyncDataParent holder = (SyncDataParent) genericHolder;
            holder.syncData();
        }
    }

    /**
     * The same id may be queued more than once. The contains check in removePendingDeletedItems
     * handles duplicates.
     */
    private void addPendingDeleteId(String id) {
        pendingDeleteIds.add(id);
    }

    /**
     * Removes the first article or reporter-help entry whose id matches. removePosition is
     * increased only for entries before the match, because break skips the increment, so it ends
     * up as the removed entry's data index.
     */
    private void removeItemById(String id) {
        boolean removeSuc = false;
        int removePosition = 0;
        for (Iterator<Object> iterator = getRecyclerAdapter().getData().iterator(); iterator.hasNext(); ) {
            Object object = iterator.next();
            if (object instanceof ArticleBean) {
                ArticleBean tmp = (ArticleBean) object;
                if (TextUtils.equals(id, tmp.getId())) {
                    iterator.remove();
                    removeSuc = true;
                    break;
                }
            } else if(object instanceof ReporterHelpDetailBean) {
                ReporterHelpDetailBean tmp = (ReporterHelpDetailBean) object;
                if (TextUtils.equals(id, tmp.getId())) {
                    iterator.remove();
                    removeSuc = true;
                    break;
                }
            }
            removePosition++;
        }
        if (removeSuc) {
            // For example, with the match at data index 2 and 1 header row, adapter position 3 is
            // removed. The range refresh then starts at 3 and spans getDataSize() items, which is
            // the size after removal.
            int finalPosition = removePosition + getRecyclerAdapter().getHeaderCount();
            getRecyclerAdapter().notifyItemRemoved(finalPosition);
            //避免移除子View后items position错乱 这里使用 notifyItemRangeChanged 刷新所有position
            getRecyclerAdapter().notifyItemRangeChanged(finalPosition, getRecyclerAdapter().getDataSize());
        }
    }

    /**
     * Protected so that subclasses can handle delete broadcasts differently. An empty or missing
     * id is ignored.
     */
    protected void handleDeleteBroadcast(Intent intent) {
        String id = intent.getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // A visible fragment removes the row at once with an animation. A hidden one queues the id
        // until setUserVisibleHint reports visible.
        if (getUserVisibleHint()) {
            removeItemById(id);
        } else {
            addPendingDeleteId(id);
        }
    }
}
