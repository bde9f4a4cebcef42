/*
 * Shows point-of-interest search results in a RecyclerView, with a footer that loads further pages
 * until a size cap, mMaxSize, is reached. When the footer asks for more, onLoadMore requests the
 * next page for mKeyword from the LocationSearchManager. onLoadMoreSuccess then appends the page,
 * trimmed to the cap, and sets the footer state. A null entry is shown as a blank row, and any
 * other entry as a location row that highlights the keyword. setLocationSearchManager must be
 * called before the first load-more, and setKeyword and setCurrentPageNum let the caller start a
 * fresh search.
 */
package cn.com.jalvimex.biz.core.location.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.location.LocationSearchManager;
import cn.com.jalvimex.biz.core.location.callbacks.OnAroundSearchCallback;
import cn.com.jalvimex.biz.core.location.holder.ItemBlankHolder;
import cn.com.jalvimex.biz.core.location.holder.ItemLocationHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.LoadMoreListener;
import com.obribex.adapter.page.FooterLoadMoreV2;
import com.obribex.adapter.page.LoadMore;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.core.network.callback.ApiCallback;

import java.util.List;

public class LocationAdapter extends BaseRecyclerAdapter<PoiItem> implements LoadMoreListener<PoiResult> {

    private static final int VIEW_TYPE_NO = 1;

    private String mKeyword;

    private String mSelectedLocation;

    private FooterLoadMoreV2<PoiResult> mLoadMore;//加载更多

    private int mCurrentPageNum = 1;

    private LocationSearchManager mLocationSearchManager;

    private int mMaxSize;

    public LocationAdapter(RecyclerView recyclerView, List<PoiItem> datas) {
        // Defaults: no selected location, no practical size cap, and load-more enabled.
        this(recyclerView, datas, null, Integer.MAX_VALUE, true);
    }

    public LocationAdapter(RecyclerView recyclerView, List<PoiItem> datas, String selectedLocation, int maxSize, boolean isLoadMore) {
        super(datas);
        mSelectedLocation = selectedLocation;
        mMaxSize = maxSize;
        // The footer is skipped only when load-more is off and the list is null or has fewer than
        // two items, which leaves mLoadMore null.
        if (!isLoadMore && (datas == null || datas.size() < 2)) {
            //null 的时候 RecyclerView 不会有滚动条, 此时不需要 mLoadMore
            return;
        }
        mLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(mLoadMore.itemView);
        // 0: more can be loaded, 2: no more data
        mLoadMore.setState((datas != null && !datas.isEmpty()) ? 0 : 2);
    }


    private boolean isNoMore(PoiResult poiResult) {
        // Ends paging on an empty or missing page, or when the page would reach the cap; for
        // example, with a cap of 20, 15 held and a page of 10, 25 >= 20 gives no more.
        return poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()
                || getDataSize() + poiResult.getPois().size() >= mMaxSize;
    }


    @Override
    public int getAbsItemViewType(int position) {
        // A null item selects the blank row type instead of a location row.
        if (getData(position) == null) {
            return VIEW_TYPE_NO;
        }
        return super.getAbsItemViewType(position);
    }


    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The current keyword is pushed on every bind because a recycled holder may still carry
        // the keyword it was created with.
        if (holder instanceof ItemLocationHolder) {
            ((ItemLocationHolder) holder).setKeyword(mKeyword);
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NO) {
            return new ItemBlankHolder(parent, mSelectedLocation);
        } else {
            return new ItemLocationHolder(parent, mSelectedLocation, mKeyword);
        }
    }

    @Override
    public void onLoadMoreSuccess(PoiResult o, LoadMore loadMore) {
        loadMore.setState(isNoMore(o) ? 2 : 0);
        if (o != null && o.getPois() != null) {
            // The room left under the cap: with a cap of 20 and 15 held, only the first 5 of a
            // 10-item page are added.
            int maxSize = mMaxSize - getDataSize();
            List<PoiItem> data = o.getPois();
            addData(data.size() > maxSize ? data.subList(0, maxSize) : data, true);
        }
    }

    @Override
    public void onLoadMore(ApiCallback<PoiResult> callback) {
        // The page number advances before the request and is stepped back if it fails.
        // setLocationSearchManager must have been called first.
        mLocationSearchManager.getAroundAddressList(mKeyword, ++mCurrentPageNum, new OnAroundSearchCallback() {
            @Override
            public void onAroundSearched(PoiResult result) {
                // The result is dropped if the page number was set back to 1 or below while the
                // request was running.
                if (mCurrentPageNum > 1)
                    callback.onSuccess(result);
            }

            @Override
            public void onError(int code) {
                if (mCurrentPageNum > 1) {
                    // Undoing the increment makes the next attempt ask for the same page again.
                    mCurrentPageNum--;
                    callback.onError(null, code);
                }
            }
        });
    }

    public void setCurrentPageNum(int currentPageNum) {
        mCurrentPageNum = currentPageNum;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }


    public void setLocationSearchManager(LocationSearchManager locationSearchManager) {
        mLocationSearchManager = locationSearchManager;
    }
}
