/*
 * Shows the fan list of the user whose id comes in the launch bundle, loading it page by page into
 * a refreshable list. An empty id becomes "0" and, like an id equal to Variable.MOD_XX_USER_ID,
 * gets the own-fans title; any other id gets the host-fans title. Every resume reloads page 1, and
 * onLoadMore keeps page_number, the adapter contents and the load-more switch in step with each
 * response.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.zenbefen.android.factory.adapter.ModXXFansAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;

public class ModXingXiuFansActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {
    private ModXXFansAdapter adapter;
    private ArrayList<XXUserBean> mUserBeanList;
    private String userId;
    private String roomId;
    /**
     * Last page requested: 1 on refresh, raised by one for each load-more, and stepped back when a
     * load-more fails.
     */
    private int page_number = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = bundle.getString("userid");
        if (Util.isEmpty(userId)) {
            userId = "0";
            actionBar.setTitle(mContext.getResources().getString(R.string.title_myfans));
        } else if (TextUtils.equals(userId, Variable.MOD_XX_USER_ID)) {
            actionBar.setTitle(mContext.getResources().getString(R.string.title_myfans));
        } else {
            actionBar.setTitle(mContext.getResources().getString(R.string.title_hostfans));
        }
        initViews();
        // The list layout is built in code by initViews, so it must exist before it becomes the
        // content view.
        setContentView(xRefreshRecycleView);
    }

    protected RecyclerViewLayout xRefreshRecycleView;

    private void initViews() {
        xRefreshRecycleView = new RecyclerViewLayout(mContext);
        adapter = new ModXXFansAdapter(mContext, sign);
        // The adapter starts with an empty list, and load-more stays off until a page returns at
        // least 20 items.
        adapter.appendData(new ArrayList<>());
        xRefreshRecycleView.setListLoadCall(this);
        xRefreshRecycleView.setAdapter(adapter);
        xRefreshRecycleView.setPullLoadEnable(false);

        xRefreshRecycleView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRefreshRecycleView.setLayoutManager(mLinearLayoutManager);

        xRefreshRecycleView.getRecyclerview().setHasFixedSize(true);
        xRefreshRecycleView.getRecyclerview().getItemAnimator().setAddDuration(100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh runs on every resume, not only the first, so returning to the screen replaces
        // the list with page 1.
        onLoadMore(xRefreshRecycleView, true);
    }

    @Override
    public void left2Right() {

    }

    @Override
    public void right2Left() {

    }

    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, final boolean loadType) {
        // true means a refresh from page 1; false means the next page.
        if (loadType) {
            page_number = 1;
        } else {
            page_number++;
        }
        XXApiUtil.getInstance(mContext).getFansList(userId, page_number, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (ValidateHelper.isValidData(mActivity, s, false)) {
                    mUserBeanList = JsonUtil.getJsonList(s, XXUserBean.class);
                    // A non-empty page replaces the list on refresh or is appended otherwise; 20
                    // or more items keep load-more on, e.g. 20 items enable it and 12 turn it off.
                    if (mUserBeanList != null && mUserBeanList.size() > 0) {
                        if (loadType) {
                            adapter.clearData();
                        }
                        adapter.appendData(mUserBeanList);
                        // a full page means more may follow
                        xRefreshRecycleView.setPullLoadEnable(mUserBeanList.size() >= 20);
                    } else {
                        // An empty page on refresh shows the empty view, while an empty later page
                        // only shows a no-more-data toast and keeps the items already loaded.
                        if (loadType) {
                            adapter.clearData();
                            xRefreshRecycleView.showEmpty();
                        } else {
                            showToast(Util.getString(mContext, R.string.no_more_data));
                        }
                        xRefreshRecycleView.setPullLoadEnable(false);
                    }
                    xRefreshRecycleView.showData(true);
                } else {
                    xRefreshRecycleView.showEmpty();
                    xRefreshRecycleView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(String s) {
                // Undoes the increment of a failed load-more so the next attempt asks for the same
                // page, e.g. page 3 fails, page_number goes back to 2, and the next load-more
                // requests page 3 again.
                if (!loadType && page_number > 1) {
                    page_number--;
                }
                xRefreshRecycleView.showFailure();
            }
        });
    }
}
