package com.obribex.adapter;

import com.obribex.adapter.page.LoadMore;
import com.core.network.callback.ApiCallback;

/**
 * 上拉加载监听
 */
public interface LoadMoreListener<T> {


    /**
     * 加载更多数据
     *
     * @param callback 请求回调
     */
    void onLoadMore(ApiCallback<T> callback);


    /**
     * 加载更多成功网络请求成功
     *
     * @param loadMore 可用于获取当前加载更多请求时间点所在的page,触发是由哪个item触发等
     */
    void onLoadMoreSuccess(T data, LoadMore loadMore);

}
