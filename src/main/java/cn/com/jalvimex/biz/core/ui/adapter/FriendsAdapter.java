/*
 * Lists friend-finding rows of mixed kinds. Items implementing DataType supply their own view
 * type, which maps to a contacts tag row, a static hot-recommend header or a FriendsViewHolder;
 * other items use the base type. A footer loader handles paging, with getLastSortNumber supplying
 * the cursor and setHasMore or setFooterStatus setting its state. As a follow-change listener, the
 * adapter updates the follow status of the first matching user in place.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.DataType;
import cn.com.jalvimex.biz.core.model.FollowedTopicBean;
import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.FriendsViewHolder;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.TagContactsViewHolder;
import cn.com.jalvimex.biz.core.utils.LocalFollowChangeManager;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;

import java.util.List;

public class FriendsAdapter extends BaseRecyclerAdapter implements LocalFollowChangeManager.OnFollowChangeListener {

    public static final int TYPE_TAB_HOT_RECOMMEND = 2;//热门推荐类型
    public static final int TYPE_TAB_CONTACTS = 1;//手机联系人
    private FooterLoadMoreV2 mLoadMore;
    private String mPageType;
    private String mKeyWord;
    private boolean mHideChaoId;

    public FriendsAdapter(RecyclerView container, List datas, LoadMoreListener loadMoreListener) {
        super(datas);
        mLoadMore = new FooterLoadMoreV2(container, loadMoreListener);
        setFooterLoadMore(mLoadMore.itemView);
    }

    /**
     * Page type, keyword and hide flag are handed to each FriendsViewHolder when it is created, so
     * set them before rows are built; existing holders keep their old values.
     */
    public void setPageType(String pageType) {
        this.mPageType = pageType;
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public void setHideChaoId(boolean hideChaoId) {
        this.mHideChaoId = hideChaoId;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // Types 1 and 2 get fixed holders; every other type, including the base default, gets a
        // FriendsViewHolder.
        switch (viewType) {
            case TYPE_TAB_CONTACTS:
                holder = new TagContactsViewHolder(parent);
                break;
            case TYPE_TAB_HOT_RECOMMEND:
                holder = new StaticViewHolder(parent, R.layout.module_biz_find_friends_tag_hot_item_layout);
                break;
            default:
                holder = new FriendsViewHolder(parent, mPageType, mHideChaoId, mKeyWord);
                break;
        }
        return holder;
    }

    @Override
    public void onFollowChanged(String userId, int status) {
        // Finds a UserInfoBean with this account id whose status differs, updates it and refreshes
        // its row; adapter positions include headers, so the index is offset, e.g. data index 3
        // with one header refreshes position 4. It stops at the first change, so a duplicate entry
        // further down keeps its old status.
        for (int i = 0; i < getDataSize(); i++) {
            if (getData(i) instanceof UserInfoBean) {
                UserInfoBean data = (UserInfoBean) getData(i);
                if (TextUtils.equals(userId, data.getAccount_id()) && status != data.getFollow_status()) {
                    data.setFollow_status(status);
                    notifyItemChanged(i + getHeaderCount());
                    return;
                }
            }
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        //多种item的时候需要处理视图类型的处理。
        Object item = datas.get(position);
        if (item instanceof DataType) {
            return ((DataType) item).getViewType();
        }
        return super.getAbsItemViewType(position);
    }

    //最后一条的sort_number，供分页使用
    public Long getLastSortNumber() {
        // Returns the sort_number of the last UserInfoBean or FollowedTopicBean, scanning
        // backward. Reaching a hot-recommend marker first gives null: [user A, hot marker, user B]
        // gives B's sort_number, but [user A, hot marker] gives null. A null list or no match also
        // gives null.
        List data = getData();
        if (data == null) {
            return null;
        }
        for (int i = data.size() - 1; i >= 0; i--) {
            Object item = data.get(i);
            if (item instanceof UserInfoBean) {
                return ((UserInfoBean) data.get(i)).getSort_number();
            } else if (item instanceof DataType) {
                int viewType = ((DataType) item).getViewType();
                if (viewType == TYPE_TAB_HOT_RECOMMEND) {
                    return null;
                }
            } else if (item instanceof FollowedTopicBean) {
                return ((FollowedTopicBean) data.get(i)).getSort_number();
            }
        }
        return null;
    }


    public void setHasMore(boolean hasMore) {
        // State 2 means no more and 0 means more can load; setFooterStatus passes any state
        // straight through.
        if (mLoadMore == null) return;
        if (!hasMore) {
            mLoadMore.setState(2);
        } else {
            mLoadMore.setState(0);
        }
    }

    public void setFooterStatus(int status) {
        if (mLoadMore == null) return;
        mLoadMore.setState(status);
    }

}
