/*
 * Shows a paged list of users returned by getFollowingAnchors for the current user id held in
 * Variable.MOD_XX_USER_ID, falling back to "0" when that is empty. The list view is built in code
 * and the activity is its load listener, so both pull-down refresh and load-more reach onLoadMore.
 * Every onResume requests page 1 again. A non-empty first page clears the adapter before
 * appending, so rows are replaced rather than added again. A page with at least 20 rows enables
 * loading the next one.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.zenbefen.android.factory.adapter.ModXingXiuFollowingsAnchorAdapter;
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

/**
 * 星秀关注的主播列表页面
 */
public class ModXingXiuFollowsAnchorActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {
    protected RecyclerViewLayout xRefreshRecycleView;
    private String roomId;

    /**
     * Fixed in onCreate; an empty global id is sent as "0".
     */
    private String userId;
    private ModXingXiuFollowingsAnchorAdapter adapter;
    private ArrayList<XXUserBean> mUserBeanList;
    /**
     * The page last requested; it stays 0 until the first onLoadMore call sets it to 1.
     */
    private int  page_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Util.isEmpty(Variable.MOD_XX_USER_ID)) {
            userId = "0";
        } else {
            userId = Variable.MOD_XX_USER_ID;
        }
        // initViews creates the layout, so it must come before setContentView.
        initViews();
        setContentView(xRefreshRecycleView);
        actionBar.setTitle(mContext.getResources().getString(R.string.title_following_anchor));
    }

    private void initViews() {
        xRefreshRecycleView = new RecyclerViewLayout(mContext);
        adapter = new ModXingXiuFollowingsAnchorAdapter(mContext, sign);
        // Seeds the adapter with an empty list before it is attached to the view.
        adapter.appendData(new ArrayList<XXUserBean>());
        xRefreshRecycleView.setListLoadCall(this);
        xRefreshRecycleView.setAdapter(adapter);
        xRefreshRecycleView.setPullLoadEnable(false);
        xRefreshRecycleView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1.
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
        // A pull-down resets to page 1. Any other call advances the counter before the request,
        // and a failed request rolls it back.
        if(isPullDown){
            page_number = 1;
        }else{
            page_number += 1;
        }
        XXApiUtil.getInstance(mContext).getFollowingAnchors(userId, page_number, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

                // An unusable response shows the empty state and stops load-more, whatever kind of
                // load it was.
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
                        // For example, 20 rows keep load-more on, while 7 rows switch it off.
                        xRefreshRecycleView.setPullLoadEnable(mUserBeanList.size() >= 20);
                    }else{
                        // On an empty page, a refresh clears the rows and shows the empty state,
                        // while a load-more only shows a toast.
                        if(isPullDown){
                            adapter.clearData();
                            xRefreshRecycleView.showEmpty();
                        }else{
                            showToast(Util.getString(mContext, R.string.no_more_data));
                        }
                        xRefreshRecycleView.setPullLoadEnable(false);
                    }
                    xRefreshRecycleView.showData(true);
                }

            }

            @Override
            public void onError(String message) {
                if(!isPullDown){
                    page_number -= 1;
                }
                // The failure view is shown for both refresh and load-more.
                xRefreshRecycleView.showFailure();
            }
        });
    }

}
