/*
 * Loads topic data for a topic picker or search screen and publishes every result through
 * LiveData. Recommended topics come from two single-item Flowables, the hot list and the most
 * recently used topic (its ID is read from SPHelper), which are zipped into one list whose
 * topic_label holds the recent topic. Search and topic creation call their tasks directly and post
 * the callback result. Failed requests still post a value: an empty bean, or for creation a null
 * label paired with the error text. cancelRequest disposes the recommendation subscription and
 * cancels an in-flight search, and onCleared calls it.
 */
package cn.com.jalvimex.biz.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.TopicInfoBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean
import cn.com.jalvimex.biz.core.model.TopicLabelListBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.task.CreateTopicTask
import cn.com.jalvimex.biz.core.network.task.HotTopicListTask
import cn.com.jalvimex.biz.core.network.task.SearchTopicListTask
import cn.com.jalvimex.biz.core.network.task.TopicInfoTask

import com.core.network.api.ApiCall
import com.selrovel.core.db.SPHelper

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchTopicViewModel : ViewModel() {

    /**
     * Subscription made by getRecommendTopic, kept so cancelRequest can dispose it.
     */
    private var mHotTopicSubscribe: Disposable? = null
    /**
     * Handle from the search task; the callbacks null it when the search finishes, so
     * cancelRequest only cancels a search still running.
     */
    private var mApiCall: ApiCall? = null

    val mHotTopicLiveData by lazy { MutableLiveData<TopicLabelListBean>() }
    val mSearchTopicLiveData by lazy { MutableLiveData<TopicLabelListBean>() }
    val mCreateTopicLiveData by lazy { MutableLiveData<Pair<TopicLabelBean?, String?>>() }

    private fun getHotTopic(topicType: Int): Flowable<TopicLabelListBean> {
        // Emits exactly one list and then completes, even on error, where it emits an empty list
        // instead of signalling onError, so a failed hot-list request does not abort the zip in
        // getRecommendTopic. The isCancelled checks skip emitting once the subscriber has gone.
        return Flowable.create({ emitter ->
            val task = HotTopicListTask(object : APIExpandCallBack<TopicLabelListBean>() {
                override fun onSuccess(data: TopicLabelListBean?) {
                    if (!emitter.isCancelled) {
                        emitter.onNext(data ?: TopicLabelListBean())
                        emitter.onComplete()
                    }
                }

                override fun onError(error: String?, code: Int) {
                    super.onError(error, code)
                    if (!emitter.isCancelled) {
                        emitter.onNext(TopicLabelListBean())
                        emitter.onComplete()
                    }
                }
            })
            task.exe(topicType)
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Topic types 2 and 10 each read their own stored ID. Any other type gets an empty ID and
     * takes the early exit below, so no request is sent.
     */
    private fun getRecentlyTopicInfo(topicLabelType: Int): Flowable<TopicLabelBean> {
        return Flowable.create<TopicLabelBean>({ emitter ->

            val topicLabelID: String? = when (topicLabelType) {
                2 -> SPHelper.getInstance().getString("sp_key_recently_ugc_normal_topic", "")
                10 -> SPHelper.getInstance().getString("sp_key_recently_ugc_all_topic", "")
                else -> ""
            }
            // With no stored ID this emits a blank TopicLabelBean, so the zip still gets its one
            // item.
            if (topicLabelID.isNullOrEmpty()) {
                if (!emitter.isCancelled) {
                    emitter.onNext(TopicLabelBean())
                    emitter.onComplete()
                }
                return@create
            }

            val task = TopicInfoTask(object : APIExpandCallBack<TopicInfoBean>() {
                override fun onSuccess(data: TopicInfoBean?) {
                    if (!emitter.isCancelled) {
                        // Marks the fetched label as the recently used one before it is merged
                        // into the hot list.
                        data?.topic_label?.recently_used = true
                        emitter.onNext(data?.topic_label ?: TopicLabelBean())
                        emitter.onComplete()
                    }
                }

                override fun onError(error: String?, code: Int) {
                    super.onError(error, code)
                    if (!emitter.isCancelled) {
                        emitter.onNext(TopicLabelBean())
                        emitter.onComplete()
                    }
                }
            })
            task.exe(topicLabelID)
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Disposing stops the zipped Flowable from posting a recommendation after the screen has been
     * left.
     */
    fun cancelRequest() {
        if (mHotTopicSubscribe != null && !mHotTopicSubscribe!!.isDisposed) {
            mHotTopicSubscribe?.dispose()
            mHotTopicSubscribe = null
        }
        mApiCall?.cancel()
        mApiCall = null
    }


    /**
     * Posts (label, null) on success and (null, error text) on failure, so observers can tell the
     * outcomes apart by which half is set.
     */
    fun createTopic(keyword: String) {
        val task = CreateTopicTask(object : APIExpandCallBack<TopicLabelListBean>() {
            override fun onSuccess(data: TopicLabelListBean?) {
                mCreateTopicLiveData.postValue(Pair(data?.topic_label, null))
            }

            override fun onError(error: String?, code: Int) {
                super.onError(error, code)
                mCreateTopicLiveData.postValue(Pair(null, error))
            }
        })
        task.exe(keyword)
    }

    fun getRecommendTopic(topicType: Int) {

        // Both sources emit one item each, so the zip yields exactly one merged list. For example,
        // if the hot list fails but a recent topic is found, the result is an empty list whose
        // topic_label is that topic.
        val hotTopicFlowable = getHotTopic(topicType)
        val recentlyTopicFlowable = getRecentlyTopicInfo(topicType)

        val flowable = Flowable.zip(hotTopicFlowable, recentlyTopicFlowable,
                BiFunction<TopicLabelListBean, TopicLabelBean, TopicLabelListBean>
                { hotTopics, recentTopicLabel ->
                    hotTopics.topic_label = recentTopicLabel
                    hotTopics
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        mHotTopicSubscribe = flowable.subscribe(Consumer {
            mHotTopicLiveData.postValue(it)
        }, Consumer {
            // Covers errors raised inside the chain itself; request failures already arrive as
            // empty items.
            mHotTopicLiveData.postValue(TopicLabelListBean())
        })
    }

    override fun onCleared() {
        this.cancelRequest()
        super.onCleared()
    }


    fun searchTopic(keyword: String, topicType: Int) {
        val task = SearchTopicListTask(object : APIExpandCallBack<TopicLabelListBean>() {
            override fun onSuccess(data: TopicLabelListBean?) {
                mApiCall = null
                mSearchTopicLiveData.postValue(data
                        ?: TopicLabelListBean())
            }

            override fun onError(error: String?, code: Int) {
                super.onError(error, code)
                mApiCall = null
                mSearchTopicLiveData.postValue(TopicLabelListBean())
            }
        })
        mApiCall = task.exe(keyword, topicType, 1)
    }

}
