/*
 * Shows a paged list of gift-sending records for the user id in Variable.MOD_XX_USER_ID, or "0"
 * when that is empty. Before the first page loads, it takes a coin name from the global score bean
 * and hands it to the adapter. The bean may be returned at once by XXUtil.getGlobalScoreBean or
 * arrive through its callback. onLoadMore then fetches one page per call and appends the
 * response's this_month list, then its earlier list, to the adapter. The page field is shared
 * between calls and is reset, advanced or stepped back depending on refresh and outcome.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenbefen.android.factory.adapter.ModXXSendGiftAdapter;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXGlobalScoreBean;
import com.zenbefen.android.factory.bean.XXSendGiftBean;
import com.zenbefen.android.factory.bean.XXSendGiftItemBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerDataLoadListener;
import com.zenbefen.android.factory.views.recyclerview.listener.RecyclerListener;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXUtil;

import java.util.ArrayList;

public class ModXingXiuSendGiftActivity extends BaseSimpleActivity implements RecyclerDataLoadListener {

    private RecyclerViewLayout mRecyclerViewLayout;
    private ModXXSendGiftAdapter mAdapter;
    private String userId;

    private XXGlobalScoreBean globalScoreBean;
    private String coinName;
    /**
     * Number of the most recently requested page; it is 1 after any refresh.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitle("送礼记录");
        mRecyclerViewLayout = new RecyclerViewLayout(mContext);
        setContentView(mRecyclerViewLayout);

        userId = Variable.MOD_XX_USER_ID;
        if (TextUtils.isEmpty(userId)){
            // An empty id becomes "0" so every list request carries a user id.
            userId = "0";
        }

        // initView must run before getGlobalScore because both the returned-bean branch and the
        // callbacks call mAdapter.setCoinName.
        initView();
        getGlobalScore();
    }

    private void initView(){
        mAdapter = new ModXXSendGiftAdapter(mContext);
        mRecyclerViewLayout.setAdapter(mAdapter);
        mRecyclerViewLayout.setListLoadCall(this);
    }

    private void getGlobalScore(){
        // The returned bean is used right away below when not null; the callback also assigns
        // globalScoreBean when a non-empty response arrives.
        globalScoreBean = XXUtil.getGlobalScoreBean(mContext, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty success response falls back to the default coin name if none is set yet.
                if (!TextUtils.isEmpty(response)){
                    globalScoreBean = JsonUtil.getJsonBean(response, XXGlobalScoreBean.class);
                    if (globalScoreBean != null && !TextUtils.isEmpty(globalScoreBean.getName())){
                        coinName = globalScoreBean.getName();
                    }else {
                        coinName = "金币";
                    }
                    mAdapter.setCoinName(coinName);
                    onLoadMore(mRecyclerViewLayout, true);
                }else if (TextUtils.isEmpty(coinName)){
                    coinName = "金币";
                    mAdapter.setCoinName(coinName);
                    onLoadMore(mRecyclerViewLayout, true);
                }
            }

            @Override
            public void onError(String s) {
                coinName = "金币";
                mAdapter.setCoinName(coinName);
                onLoadMore(mRecyclerViewLayout, true);
            }
        });
        // A non-null return means the data was available without waiting, so the list loads
        // immediately with the bean's name or the default.
        if (globalScoreBean != null){
            if (!TextUtils.isEmpty(globalScoreBean.getName())){
                coinName = globalScoreBean.getName();
            }else {
                coinName = "金币";
            }
            mAdapter.setCoinName(coinName);
            onLoadMore(mRecyclerViewLayout, true);
        }
    }

    @Override
    public void onLoadMore(final RecyclerListener recyclerLayout, final boolean isRefresh) {
        // A refresh restarts at page 1; for example, after pages 1 and 2 have loaded, a refresh
        // requests page 1 and its success path clears the adapter.
        if (isRefresh){
            page = 1;
        }else {
            // The page advances before the request and steps back if a load-more fails.
            page++;
        }
        XXApiUtil.getInstance(mContext).getSendGiftList(userId, page, new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Invalid data ends paging. A refresh shows the empty view, a load-more keeps the
                // rows already shown, and pull-to-load is disabled either way.
                if (!ValidateHelper.isValidData(mActivity, response, false)){
                    if (isRefresh){
                        mRecyclerViewLayout.showEmpty();
                    }else {
                        mRecyclerViewLayout.showData(true);
                    }
                    mRecyclerViewLayout.setPullLoadEnable(false);
                }else {
                    if (isRefresh){
                        // Clearing waits for valid data, so a refresh that fails or returns
                        // nothing valid leaves the old rows in place.
                        mAdapter.clearData();
                    }
                    XXSendGiftBean sendGiftBean = JsonUtil.getJsonBean(response, XXSendGiftBean.class);
                    if (sendGiftBean!=null){
                        ArrayList<XXSendGiftItemBean> this_month = sendGiftBean.getThis_month();
                        ArrayList<XXSendGiftItemBean> earlier = sendGiftBean.getEarlier();
                        if (this_month!=null&&this_month.size()>0){
                            mAdapter.appendData(this_month);
                        }
                        if (earlier!=null&&earlier.size()>0){
                            mAdapter.appendData(earlier);
                        }
                    }else {
                        // A load-more response that does not parse falls through to showData,
                        // keeping the existing rows.
                        if (isRefresh){
                            mRecyclerViewLayout.showEmpty();
                            return;
                        }
                    }

                    mRecyclerViewLayout.showData(true);
                }
            }

            @Override
            public void onError(String s) {
                // Load-more errors show nothing and step the page back.
                if (isRefresh){
                    mRecyclerViewLayout.showFailure();
                }else {
                    // For example, if page 3 fails, page returns to 2, so the next load-more asks
                    // for page 3 again.
                    page--;
                }
            }
        });

    }
}
