/*
 * Shows recommended users in a two-column grid with a header row, loading them from
 * XXApiUtil.getRecommendAnchors. The first request runs while the content view is built, and every
 * load callback from RecyclerViewLayout repeats the same request. Each successful response
 * replaces everything in the adapter, so paging never appends. An empty result hides the header
 * and shows the empty-state layout; a failure only stops the refresh indicator and shows a toast.
 */
package com.zenbefen.android.factory;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbefen.android.factory.adapter.OrderHostAdaper;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ToastUtil;
import com.zenbefen.android.factory.views.RecyclerViewItemSpaces;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;

public class ModXingXiuStyle2HostFragment extends BaseSimpleFragment implements RecyclerDataLoadListener  {

    private RecyclerViewLayout mRecyclerViewLayout;
    private View mHeaderView;

    private OrderHostAdaper mInteractionRVAdapter;

    private LinearLayout view_orderhost_empty;


    /**
     * Holds the last parsed response; it starts as an empty list and each successful request
     * replaces it rather than adding to it.
     */
    private ArrayList<XXUserBean> mUserBeanList;


    private GridLayoutManager glm;
    private RecyclerViewItemSpaces recyclerViewItemSpacesTwo = null;

    public static Fragment newInstance() {
        ModXingXiuStyle2HostFragment fragment = new ModXingXiuStyle2HostFragment();
        return fragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater) {
        actionBar.setVisibility(View.GONE);
        mContentView = inflater.inflate(R.layout.mod_xx_fragment_orderhost,null);
        // The layout must be inflated before initView, which finds every child view through
        // mContentView; initData comes after initView because the request callbacks use the
        // adapter and empty view that initView creates.
        initView();
        initData();
        initListener();
        return mContentView;
    }

    protected void initView() {
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.mod_xx_anchor_list_header, null);
        view_orderhost_empty = (LinearLayout) mContentView.findViewById(R.id.view_orderhost_empty);

        mRecyclerViewLayout = (RecyclerViewLayout)mContentView.findViewById(R.id.recycler_view);
        glm = new GridLayoutManager(getContext(), 2);
        // Sets 10dp of item spacing, converted to pixels for the current screen density.
        recyclerViewItemSpacesTwo = new RecyclerViewItemSpaces(Util.dip2px(10));
        mRecyclerViewLayout.setDivider(recyclerViewItemSpacesTwo);
        mRecyclerViewLayout.getRecyclerview().setLayoutManager(glm);
        // Registers this fragment as the load callback, so refresh and load-more events reach
        // onLoadMore.
        mRecyclerViewLayout.setListLoadCall(this);
        mUserBeanList = new ArrayList<>();
        mInteractionRVAdapter=new OrderHostAdaper(getContext(),sign);
        mRecyclerViewLayout.setHeaderView(mHeaderView);

        mRecyclerViewLayout.setAdapter(mInteractionRVAdapter);
    }

    protected void initData() {
        requestUserData();
    }


    protected void initListener() {

    }

    private void requestUserData() {
        XXApiUtil.getInstance(mContext).getRecommendAnchors(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mUserBeanList = JsonUtil.getJsonList(result,XXUserBean.class);
                mRecyclerViewLayout.stopRefresh();
                // A non-empty list clears the adapter before appending, so no items from an
                // earlier response remain; for example, a second response of 4 users leaves
                // exactly 4 cells, not the earlier cells plus 4.
                if (mUserBeanList.size() > 0 ) {
                    mRecyclerViewLayout.showSuccess();
                    view_orderhost_empty.setVisibility(View.GONE);
                    mInteractionRVAdapter.clearData();
                    mInteractionRVAdapter.appendData(mUserBeanList);
                    Util.setVisibility(mHeaderView,View.VISIBLE);
                }else  {
                    Util.setVisibility(mHeaderView,View.GONE);
                    mInteractionRVAdapter.clearData();
                    view_orderhost_empty.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(String errorMsg) {
                // The refresh indicator is stopped here too, or it would keep spinning after a
                // failed request; the items already shown stay unchanged.
                mRecyclerViewLayout.stopRefresh();
                ToastUtil.showToast(mContext, mContext.getResources().
                        getString(R.string.xx_order_host_error));
            }
        });
    }

    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, boolean isRefresh) {
        // isRefresh is not checked: refresh and load-more both fetch the full list again and
        // replace what is shown.
        requestUserData();
    }

}
