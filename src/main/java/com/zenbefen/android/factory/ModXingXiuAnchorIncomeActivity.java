/*
 * Shows a paged income list for the user id in the bundle's "userid". onCreate builds a
 * RecyclerViewLayout as the whole content and loads page 1 as a refresh. onLoadMore moves
 * page_number and asks XXApiUtil.getAnchorIncome for that page. Its callback fills the adapter and
 * turns pull-to-load on only after a full page.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;

import com.zenbefen.android.factory.adapter.ModXXAnchorIncomeAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXSendGiftItemBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import java.util.ArrayList;

/**
 * Paged list of an anchor's incomes (gifts received) for the user id passed under "userid"
 * (the anchor centre's and an anchor home's 收入).
 */
public class ModXingXiuAnchorIncomeActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {
    protected RecyclerViewLayout xRefreshRecycleView;
    private ModXXAnchorIncomeAdapter adapter;
    private String userId;
    /**
     * The page number is 1-based and holds the page last requested.
     */
    private int page_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = bundle.getString("userid");
        xRefreshRecycleView = new RecyclerViewLayout(mContext);
        adapter = new ModXXAnchorIncomeAdapter(mContext);
        xRefreshRecycleView.setListLoadCall(this);
        xRefreshRecycleView.setAdapter(adapter);
        // Pull-to-load stays off until a full page has arrived.
        xRefreshRecycleView.setPullLoadEnable(false);
        setContentView(xRefreshRecycleView);
        actionBar.setTitle(mContext.getResources().getString(R.string.xx_income));
        onLoadMore(xRefreshRecycleView, true);
    }

    @Override
    public void left2Right() {

    }

    @Override
    public void right2Left() {

    }

    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, final boolean isPullDown) {
        // A refresh restarts at 1; a load-more moves to the next page, for example 2 → 3.
        if (isPullDown) {
            page_number = 1;
        } else {
            page_number++;
        }
        XXApiUtil.getInstance(mContext).getAnchorIncome(userId, page_number, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An invalid answer shows the empty state and stops paging without touching the
                // adapter.
                if (!ValidateHelper.isValidData(mActivity, response, false)) {
                    xRefreshRecycleView.showEmpty();
                    xRefreshRecycleView.setPullLoadEnable(false);
                    return;
                }
                ArrayList<XXSendGiftItemBean> list = JsonUtil.getJsonList(response, XXSendGiftItemBean.class);
                // The clear happens only after validation, so a failed refresh keeps the old rows.
                if (isPullDown) {
                    adapter.clearData();
                }
                if (list != null && list.size() > 0) {
                    adapter.appendData(list);
                } else if (!isPullDown) {
                    showToast(Util.getString(mContext, R.string.no_more_data));
                }
                // a full page (20, ModXingXiuApi.getAnchorIncomeUrl) means more may follow
                xRefreshRecycleView.setPullLoadEnable(list != null && list.size() >= 20);
                xRefreshRecycleView.showData(adapter.getAdapterItemCount() > 0);
            }

            @Override
            public void onError(String message) {
                // A failed load-more steps the page back, so the next try asks for the same page
                // again: page 3 fails, the counter drops to 2, and the next load asks for 3.
                if (!isPullDown && page_number > 1) {
                    page_number--;
                }
                xRefreshRecycleView.showFailure();
            }
        });
    }
}
