/*
 * Flattens a morning/evening news detail into one mixed list that a RecyclerView shows top to
 * bottom: cover pages, an optional audio item, section titles with their articles, and a closing
 * share entry. buildDatas fills datas once, from the constructor. getAbsItemViewType picks each
 * row's type from the runtime class of its entry, and onAbsCreateViewHolder maps that type to a
 * holder.
 */
package com.selrovel.zjxw.detail.ui.morningevening.adapter

import android.text.TextUtils
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.CardListBean
import cn.com.jalvimex.biz.core.model.MorningEveningNewsDetail
import cn.com.jalvimex.biz.core.model.MorningEveningNewsPageList

import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.zjxw.detail.R
import com.selrovel.zjxw.detail.ui.morningevening.holder.FlatArticleHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.FlatAudioHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.FlatHeaderHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.FlatShareHolder
import com.selrovel.zjxw.detail.ui.morningevening.holder.FlatTitleHolder

class FlatAdapter(val detail: MorningEveningNewsDetail,
                  private val cardList: ArrayList<CardListBean>?) :
        BaseRecyclerAdapter<Any>(null) {

    /**
     * Set once the audio item is inserted and never reset, so the list holds at most one audio
     * row.
     */
    private var audioAdded = false

    init {
        buildDatas(detail)
    }

    private fun buildDatas(detail: MorningEveningNewsDetail) {
        // The base adapter is built with null, so the list may not exist yet; otherwise old
        // entries are cleared before rebuilding.
        datas?.clear() ?: run {
            datas = ArrayList()
        }

        // Example: with audio present, page A (page_type -1) and page B (two articles) give [A,
        // audio item, B's title, b1, b2, share icon].
        detail.page_list!!.forEach { list ->
            val isAboutMeType = list?.page_type == -1
            if (isAboutMeType) datas.add(list)

            // Because this check sits inside the loop, the audio item lands after the first page's
            // cover, or first when that page is not a cover; an empty page list gives no audio
            // row.
            if (!detail.paper_audio_url.isNullOrEmpty()
                    && !detail.paper_audio_duration_text.isNullOrEmpty()
                    && !audioAdded) {
                audioAdded = true
                // The non-empty audio_play_id is what tells this item apart from plain articles in
                // getAbsItemViewType; pub_date and time_type must be non-null here or this throws.
                val topicAudio = ArticleBean().apply {
                    audio_play_id = "audio_square_morning_evening_news_${detail.pub_date}_${detail.time_type}"
                    list_title = detail.title
                    share_title = detail.share_title
                    share_subtitle = detail.share_subtitle
                    share_image = detail.share_image
                    card_list = this@FlatAdapter.cardList
                    page_list = detail.page_list
                    pub_date = detail.pub_date!!
                    time_type = detail.time_type!!
                    url = detail.url
                    audio_url = detail.paper_audio_url
                    paper_audio_duration_text = detail.paper_audio_duration_text
                    audio_player_type = 3
                }
                datas.add(topicAudio)
            }

            val isAboutMe = list?.page_type == -1
            // Pages with page_type -1 already appear as covers; other pages add a title string and
            // then their articles, and only when they have at least one.
            if (!isAboutMe && list?.article_list != null && list.article_list!!.isNotEmpty()) {
                datas.add(list.title)
                list.article_list!!.forEach {
                    datas.add(it)
                }
            }
        }

        // An Int resource id matches none of the earlier branches in getAbsItemViewType, so it
        // becomes the share row.
        datas.add(R.mipmap.module_detail_ic_flat_zwb_share)
    }

    override fun getAbsItemViewType(position: Int): Int {
        return when (val data = datas[position]) {
            is MorningEveningNewsPageList -> TYPE_HEADER
            is ArticleBean -> if (!TextUtils.isEmpty(data.audio_play_id)) TYPE_AUDIO else TYPE_ARTICLE
            is String -> TYPE_TITLE
            else -> TYPE_SHARE
        }
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return when (viewType) {
            FlatAdapter.TYPE_HEADER -> FlatHeaderHolder(parent)
            FlatAdapter.TYPE_AUDIO -> FlatAudioHolder(parent)
            FlatAdapter.TYPE_TITLE -> FlatTitleHolder(parent)
            FlatAdapter.TYPE_ARTICLE -> FlatArticleHolder(parent)
            else -> FlatShareHolder(parent, detail, cardList)
        }
    }

    companion object {
        //封面
        private const val TYPE_HEADER = 0
        //专题试听
        private const val TYPE_AUDIO = 1
        //试试平铺版块标题
        private const val TYPE_TITLE = 2
        //平铺文章
        private const val TYPE_ARTICLE = 3
        //分享
        private const val TYPE_SHARE = 4
    }
}
