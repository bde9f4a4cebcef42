/*
 * Builds the search home list by pairing one recommend-API result with one read of stored search
 * history, both fetched on IO threads. zip waits for one item from each source, combines them into
 * an ordered list with the history block first and hot words second, and delivers the list on the
 * main thread. The recommend call turns an API error into an empty response, so a failed request
 * still lets history show instead of ending the stream with an error.
 */
package com.selrovel.daily.search.home.model;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.db.dao.HistorySearchDaoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Repository {

    /**
     * Reads all saved searches through the DAO helper and emits them once; nothing is emitted
     * after the subscriber has disposed.
     */
    private Observable<List<HistorySearchBean>> getHistoryObservable() {
        return Observable.create(new ObservableOnSubscribe<List<HistorySearchBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HistorySearchBean>> emitter) {
                List<HistorySearchBean> historySearchBeans = HistorySearchDaoHelper.getInstance().querySearches();
                if (!emitter.isDisposed()) {
                    emitter.onNext(historySearchBeans);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<SearchRecommendResponse> getRecommendObservable() {
        return Observable.create(new ObservableOnSubscribe<SearchRecommendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SearchRecommendResponse> emitter) throws Exception {
                // The API task reports back through callbacks, so the emitter is completed from
                // onSuccess or onError rather than from subscribe itself.
                new APIGetTask(new APIExpandCallBack<SearchRecommendResponse>() {
                    @Override
                    public void onSuccess(SearchRecommendResponse data) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        super.onError(errorMsg, errorCode);
                        if (!emitter.isDisposed()) {
                            // Emitting an empty response, whose lists are all null, keeps zip
                            // going; the combine step then skips the hot-word block.
                            emitter.onNext(new SearchRecommendResponse());
                            emitter.onComplete();
                        }
                    }
                }) {
                    // No request parameters are added.
                    @Override
                    public void onSetupParams(Object... var) {
                    }

                    @Override
                    public String getApi() {
                        return "/api/article/search_recommend";
                    }
                }.exe();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List> getHomeData() {
        // Recommend comes first in zip's argument order, which matches the BiFunction's parameter
        // order.
        return Observable.zip(getRecommendObservable(), getHistoryObservable(), new BiFunction<SearchRecommendResponse, List<HistorySearchBean>, List>() {
            @Override
            public List apply(SearchRecommendResponse searchRecommendResponse, List<HistorySearchBean> historySearchBeans) throws Exception {
                List<Object> searches = new ArrayList<>();
                // Example: with 3 history entries and an empty hot-word list, the result holds one
                // item, a SearchHistoryWordResponse. With neither, the list is empty and the
                // fragment shows no rows.
                if (historySearchBeans != null && !historySearchBeans.isEmpty()) {
                    searches.add(new SearchHistoryWordResponse(historySearchBeans));
                }
                List<HotWordListBean> hotWordList = searchRecommendResponse.hot_word_list;
                if (hotWordList != null && !hotWordList.isEmpty()) {
                    searches.add(new SearchHotWordResponse(searchRecommendResponse.hot_word_list));
                }
                return searches;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
