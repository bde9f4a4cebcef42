/*
 * Lists followed accounts matching a keyword, with paging through a footer loader. setData
 * replaces the rows and onLoadMoreSuccess appends them. Both drop entries lacking an account id or
 * author url and mark each one as shared when its id is in mShardAccountIds. onLoadMore asks
 * SearchFollowListTask for the next page, using the sort number of the last user row as its
 * cursor. Every holder gets the same share payload and id list.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.SearchFollowListBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.network.task.SearchFollowListTask;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.SearchFriendsListViewHolder;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 关注列表分享适配器
 */
public class SearchFriendsListAdapter extends BaseRecyclerAdapter implements LoadMoreListener<SearchFollowListBean> {
    private String mKeyword;
    //分享页面
    private UmengShareBean mUmengShareBean;
    /**
     * Created once and passed by reference to every holder, so all rows read the same contents.
     * setData and onLoadMoreSuccess read it to set each bean's shared flag.
     */
    private List<String> mShardAccountIds;
    //加载更多
    private FooterLoadMoreV2<SearchFollowListBean> mLoadMore;
    /**
     * Page counter: reset to 1 by setData and raised before each request, so a normal load result
     * arrives at 2 or more.
     */
    private int mCurrentPageNum;

    public SearchFriendsListAdapter(SearchFollowListBean data, ViewGroup parent, String keyword, UmengShareBean umengShareBean) {
        // The list starts empty; setData at the end of the constructor fills it.
        super(null);
        // Must exist before setData runs, which calls contains on it.
        mShardAccountIds = new ArrayList<>();
        mCurrentPageNum = 1;
        mUmengShareBean = umengShareBean;
        //加载更多
        mLoadMore = new FooterLoadMoreV2<>((RecyclerView) parent, this);
        setFooterLoadMore(mLoadMore.itemView);
        setData(data, keyword);
    }

    /**
     * A null result counts as the end, as does has_more being false.
     */
    private boolean noMore(SearchFollowListBean data) {
        return data == null || !data.isHas_more();
    }

    /**
     * Walks back from the last item and returns the sort number of the nearest UserInfoBean,
     * skipping other item kinds. For example, with [user sort 5, other, user sort 9, other] it
     * skips index 3 and returns 9. It returns null when the list is empty or holds no user.
     */
    protected Long getLastOneTag() {
        int count = getDataSize();
        if (count > 0) {
            int index = count - 1;
            do {
                if (index < 0) {
                    return null;
                }
                Object object = getData(index--);
                if (object instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) object;
                    return userInfoBean.getSort_number();
                }
            } while (true);
        }
        return null;
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The current keyword is pushed into each holder before the base bind, so rows bound after
        // a new search use the new keyword.
        if (holder instanceof SearchFriendsListViewHolder) {
            SearchFriendsListViewHolder searchFriendsListViewHolder = (SearchFriendsListViewHolder) holder;
            searchFriendsListViewHolder.setKeyword(mKeyword);
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchFriendsListViewHolder(parent, mUmengShareBean, mShardAccountIds);
    }

    @Override
    public void onLoadMore(ApiCallback<SearchFollowListBean> callback) {
        mCurrentPageNum = mCurrentPageNum + 1;
        // The task result goes to the given callback. A null cursor from getLastOneTag is passed
        // along unchanged.
        new SearchFollowListTask(callback).setTag(this).exe(mKeyword, UserBiz.get().getAccountID(), getLastOneTag());
    }

    /**
     * data must not be null, because getElements() is called on it directly.
     */
    public void setData(SearchFollowListBean data, String keyword) {
        mKeyword = keyword;
        mCurrentPageNum = 1;
        List<UserInfoBean> datas = data.getElements();
        if (datas != null) {
            // Filtering happens in place, so the removed beans also disappear from the caller's
            // list.
            for (Iterator<UserInfoBean> it = datas.iterator(); it.hasNext(); ) {
                UserInfoBean bean = it.next();
                if (bean != null && !TextUtils.isEmpty(bean.getAccount_id()) && !TextUtils.isEmpty(bean.getAuthor_url())) {
                    bean.setShared(mShardAccountIds.contains(bean.getAccount_id()));
                } else {
                    //过滤无效数据
                    it.remove();
                }
            }
        }
        // This can pass a null element list straight to the base setData.
        setData(data.getElements());
        if (mLoadMore != null) {
            // 2: 没有更多, 0: 可继续加载
            mLoadMore.setState(noMore(data) ? 2 : 0);
        }
    }

    @Override
    public void onLoadMoreSuccess(SearchFollowListBean data, LoadMore loadMore) {
        // A result that arrives after setData has reset the counter to 1, for example after a new
        // keyword, is ignored instead of being appended.
        if (mCurrentPageNum == 1) {
            //第一页不做处理
            return;
        }
        if (mLoadMore != null) {
            // The footer state is updated before the elements are checked, so an empty last page
            // still ends paging.
            mLoadMore.setState(noMore(data) ? 2 : 0);
        }
        if (data != null && data.getElements() != null && !data.getElements().isEmpty()) {
            List<UserInfoBean> datas = data.getElements();
            if (datas != null) {
                for (Iterator<UserInfoBean> it = datas.iterator(); it.hasNext(); ) {
                    UserInfoBean bean = it.next();
                    if (bean != null && !TextUtils.isEmpty(bean.getAccount_id()) && !TextUtils.isEmpty(bean.getAuthor_url())) {
                        bean.setShared(mShardAccountIds.contains(bean.getAccount_id()));
                    } else {
                        //过滤无效数据
                        it.remove();
                    }
                }
            }
        }
        addData(data != null ? data.getElements() : null, true);
    }
}
