/*
 * Exposes circle-management operations to the UI: every public method builds one network task with
 * an anonymous APIExpandCallBack, calls exe with its arguments, and reports the outcome only by
 * posting to the LiveData fields declared below. The write operations (sort, move, create, delete,
 * edit, select, pin) override onError to post to the shared errorMessage field. Each write
 * operation posts its success value to its own field, usually by echoing the caller's arguments
 * rather than reading the server result. The three loaders instead bind an optional LoadViewHolder
 * and post the parsed bean as received. No other state is kept between calls.
 */
package zjol.com.cn.topic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.com.jalvimex.biz.core.model.CirclesBoardBean
import cn.com.jalvimex.biz.core.model.CirclesData
import cn.com.jalvimex.biz.core.model.ShortVideoBean
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder
import cn.com.jalvimex.biz.core.network.task.ChangeCirclesBoardTask
import cn.com.jalvimex.biz.core.network.task.CirclesArticleListTask
import cn.com.jalvimex.biz.core.network.task.CirclesBoardListTask
import cn.com.jalvimex.biz.core.network.task.SetCirclesArticleSelectedTask
import cn.com.jalvimex.biz.core.network.task.SetCirclesArticleTopTask

import kotlin.Pair

import zjol.com.cn.topic.bean.CirclesTopDetailBean
import zjol.com.cn.topic.task.CreateCirclesBoardTask
import zjol.com.cn.topic.task.DeleteCirclesBoardTask
import zjol.com.cn.topic.task.EditCirclesBoardTask
import zjol.com.cn.topic.task.GetCirclesArticleTopTask
import zjol.com.cn.topic.task.SortCirclesBoardTask

/**
 * Every update goes through postValue, so callbacks may finish on any thread; if two posts to one
 * field arrive before the main thread dispatches them, observers see only the later value.
 */
class ManageCirclesViewModel: ViewModel() {
    val articleList = MutableLiveData<ShortVideoBean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Only the write operations post here; the loaders don't override onError, so their failures
     * never reach this field.
     */
    val errorMessage = MutableLiveData<String?>()
    val articleIdResult = MutableLiveData<String?>()
    val boardChanged = MutableLiveData<Pair<String, CirclesBoardBean>>()
    val articleSelected = MutableLiveData<Pair<String, Boolean>>()
    val topResult = MutableLiveData<String?>()
    val boards = MutableLiveData<CirclesData>()
    val sortDone = MutableLiveData<Boolean>()
    val deletedBoardId = MutableLiveData<Long>()
    val createdBoardId = MutableLiveData<Long>()
    val boardEdited = MutableLiveData<Pair<Long, String>>()
    val topDetail = MutableLiveData<CirclesTopDetailBean>()

    /**
     * The server receives index + 1, so a zero-based position 0 is sent as 1. sortDone gets false
     * after the error message is posted, or true on success, so observers can read the outcome
     * from one field.
     */
    fun sortBoards(circleId: Long, index: Int) {
        SortCirclesBoardTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
                sortDone.postValue(false)
            }
            override fun onSuccess(result: Any?) {
                sortDone.postValue(true)
            }
        }).exe(circleId, index + 1)
    }

    /**
     * Sends the article id, boardId and the target board's own id; on success posts the article id
     * paired with the whole target bean passed in.
     */
    fun changeBoard(boardId: Long, board: CirclesBoardBean, articleId: String) {
        ChangeCirclesBoardTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                boardChanged.postValue(Pair(articleId, board))
            }
        }).exe(articleId, boardId, board.id)
    }

    /**
     * The success callback ignores its result and posts the circleId argument, so observers learn
     * which circle changed rather than any id of the new board.
     */
    fun createBoard(circleId: Long, name: String) {
        CreateCirclesBoardTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                createdBoardId.postValue(circleId)
            }
        }).exe(circleId, name)
    }

    /**
     * Echoes the boardId argument to deletedBoardId on success; a failure only posts the message.
     */
    fun deleteBoard(boardId: Long) {
        DeleteCirclesBoardTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                deletedBoardId.postValue(boardId)
            }
        }).exe(boardId)
    }

    /**
     * On success posts boardId with the submitted text; circleId is sent to the task but not
     * echoed.
     */
    fun editBoard(circleId: Long, boardId: Long, value: String) {
        EditCirclesBoardTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                boardEdited.postValue(Pair(boardId, value))
            }
        }).exe(circleId, boardId, value)
    }

    /**
     * Optional paging values are forwarded unchanged, with a fixed 0 as the second argument to
     * exe. loading is set to true from onAfter rather than onSuccess, and no onError override
     * exists here, so no failure flag is posted.
     */
    fun loadArticles(circleId: Long, cursor: Long? = null, holder: LoadViewHolder? = null, score: Double? = null, size: Int? = null) {
        CirclesArticleListTask(object : APIExpandCallBack<ShortVideoBean>() {
            override fun onSuccess(bean: ShortVideoBean?) {
                articleList.postValue(bean)
            }
            override fun onAfter() {
                super.onAfter()
                loading.postValue(true)
            }
        }).bindLoadViewHolder(holder).exe(circleId, 0, cursor, score, size)
    }

    /**
     * The nullable bean is posted exactly as received, so observers must handle null; no error
     * handler is overridden.
     */
    fun loadTopArticle(circleId: Long, holder: LoadViewHolder? = null) {
        GetCirclesArticleTopTask(object : APIExpandCallBack<CirclesTopDetailBean>() {
            override fun onSuccess(bean: CirclesTopDetailBean?) {
                topDetail.postValue(bean)
            }
        }).bindLoadViewHolder(holder).exe(circleId)
    }

    /**
     * Same shape as loadTopArticle: binds the optional holder, posts the nullable CirclesData and
     * leaves errors to the superclass.
     */
    fun loadBoards(circleId: Long, holder: LoadViewHolder? = null) {
        CirclesBoardListTask(object : APIExpandCallBack<CirclesData>() {
            override fun onSuccess(bean: CirclesData?) {
                boards.postValue(bean)
            }
        }).bindLoadViewHolder(holder).exe(circleId)
    }

    /**
     * Reuses ChangeCirclesBoardTask with both board ids set to 0 and, on success, echoes only the
     * article id.
     */
    fun changeArticleBoardById(articleId: String) {
        ChangeCirclesBoardTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                articleIdResult.postValue(articleId)
            }
        }).exe(articleId, 0, 0)
    }

    /**
     * The flag is sent to the server as 1 or 0, while articleSelected receives the original
     * boolean paired with the article id.
     */
    fun selectArticle(articleId: String, circleId: Long, selected: Boolean) {
        SetCirclesArticleSelectedTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                articleSelected.postValue(Pair(articleId, selected))
            }
        }).exe(articleId, circleId, if (selected) 1 else 0)
    }

    /**
     * All four optional strings are passed on in order, but only value2 is posted on success; if
     * the caller left it null, observers receive null.
     */
    fun setArticleTop(articleId: Long, topType: Int, value1: String? = null, value2: String? = null, value3: String? = null, value4: String? = null) {
        SetCirclesArticleTopTask(object : APIExpandCallBack<Any>() {
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                errorMessage.postValue(message)
            }
            override fun onSuccess(result: Any?) {
                topResult.postValue(value2)
            }
        }).exe(articleId, topType, value1, value2, value3, value4)
    }
}
