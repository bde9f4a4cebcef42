/*
 * A community list adapter for ArticleBean whose cancelLoadMore cancels API calls registered under
 * this adapter.
 */
package zjol.com.cn.news.follow.adapter

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.network.compatible.APICallManager

import zjol.com.cn.list.adapter.CommunityBaseAdapter

class HomeFollowAdapter constructor(datas : List<ArticleBean>?): CommunityBaseAdapter<ArticleBean>(datas) {

    fun cancelLoadMore(){
        APICallManager.get().cancel(this)
    }

}
