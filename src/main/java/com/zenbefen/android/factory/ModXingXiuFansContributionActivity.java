/*
 * Shows a paged list of users fetched by getFansContributeList for the user id passed in the start
 * bundle under "userid". The list view is built in code, and the activity registers itself as the
 * list's load listener, so both pull-down and load-more arrive in onLoadMore. Each onResume
 * requests page 1 again. A successful, non-empty page 1 clears the adapter before appending, so
 * returning to the screen replaces the earlier rows. Load-more is only switched on after a page of
 * at least 20 rows.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.zenbefen.android.factory.adapter.ModXingXiuFansContributionAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXUserBean;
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
 * 星秀粉丝贡献榜列表页面
 */
public class ModXingXiuFansContributionActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {
    protected RecyclerViewLayout xRefreshRecycleView;
    private String roomId;

    /**
     * Read once in onCreate and sent unchanged with every page request.
     */
    private String userId;
    private ModXingXiuFansContributionAdapter adapter;
    /**
     * Holds only the latest parsed page; each successful response overwrites it, so it never
     * accumulates rows.
     */
    private ArrayList<XXUserBean> mUserBeanList;
    /**
     * The page last requested; it stays 0 until the first onLoadMore call sets it to 1.
     */
    private int  page_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userId = bundle.getString("userid");
        // initViews must run first because it creates the view that setContentView installs.
        initViews();
        setContentView(xRefreshRecycleView);
        actionBar.setTitle(mContext.getResources().getString(R.string.title_sanscontribution_list));
    }

    private void initViews() {
        xRefreshRecycleView = new RecyclerViewLayout(mContext);
        adapter = new ModXingXiuFansContributionAdapter(mContext, sign);
        xRefreshRecycleView.setListLoadCall(this);
        xRefreshRecycleView.setAdapter(adapter);
        // Load-more stays off until a response returns a full page.
        xRefreshRecycleView.setPullLoadEnable(false);
        xRefreshRecycleView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        onLoadMore(xRefreshRecycleView,true);
    }

    @Override
    public void left2Right() {

    }

    @Override
    public void right2Left() {

    }


    @Override
    public void onLoadMore(RecyclerListener recyclerLayout, boolean isPullDown) {
        // A pull-down resets to page 1. Any other call advances the counter before the request is
        // sent, and the counter is rolled back if the request fails.
        if(isPullDown){
            page_number = 1;
        }else{
            page_number += 1;
        }
        XXApiUtil.getInstance(mContext).getFansContributeList(userId, page_number, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                if (!ValidateHelper.isValidData(mActivity, response, false)) {
                    xRefreshRecycleView.showEmpty();
                    xRefreshRecycleView.setPullLoadEnable(false);
                    return;
                }else{
                    mUserBeanList = JsonUtil.getJsonList(response, XXUserBean.class);
                    if(mUserBeanList != null && mUserBeanList.size() > 0){
                        if(isPullDown){
                            adapter.clearData();
                        }
                        adapter.appendData(mUserBeanList);
                        // A page of at least 20 rows allows another load; for example, 20 rows
                        // enable it and 13 rows turn it off.
                        xRefreshRecycleView.setPullLoadEnable(mUserBeanList.size() >= 20);
                    }else{
                        // An empty page on refresh clears the old rows and shows the empty state;
                        // on load-more it only shows a toast.
                        if(isPullDown){
                            adapter.clearData();
                            xRefreshRecycleView.showEmpty();
                        }else{
                            showToast(Util.getString(mContext, R.string.no_more_data));
                        }
                        xRefreshRecycleView.setPullLoadEnable(false);
                    }
                    // Reached after both branches of a parsed response.
                    xRefreshRecycleView.showData(true);
                }

            }

            @Override
            public void onError(String message) {
                if(!isPullDown){
                    page_number -= 1;
                }
                xRefreshRecycleView.showFailure();
            }
        });
    }

}
