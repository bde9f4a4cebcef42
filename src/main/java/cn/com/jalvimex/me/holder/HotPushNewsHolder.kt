/*
 * Draws one article row inside a push message's nested list. The row shows an icon picked from the
 * article's doc_type and its list_title as the text.
 */
package cn.com.jalvimex.me.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.DocType
import cn.com.jalvimex.me.R
import cn.com.jalvimex.me.databinding.ModuleMeLayoutHotPushNewsItemBinding
import com.obribex.adapter.BaseRecyclerViewHolder

class HotPushNewsHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ArticleBean>(
        ModuleMeLayoutHotPushNewsItemBinding.d(LayoutInflater.from(parent.context),
            parent,
            false).root
    ) {


    private var binding: ModuleMeLayoutHotPushNewsItemBinding =
        ModuleMeLayoutHotPushNewsItemBinding.a(itemView)


    override fun bindView() {
        //图标
        binding.b.setImageResource(
            when (mData.doc_type) {
                DocType.SHORT_NEWS -> {//短新闻
                    R.mipmap.module_biz_ic_short_news_article
                }
                DocType.LONG_NEWS -> {//长新闻
                    R.mipmap.module_biz_ic_long_news_article
                }
                // Short video and regular video share one icon.
                DocType.SHORT_VIDEO -> {
                    R.mipmap.module_biz_ic_video_article
                }
                DocType.VIDEO -> {
                    R.mipmap.module_biz_ic_video_article
                }
                // Live, atlas, special and link types each have their own icon.
                DocType.LIVE -> {//直播
                    R.mipmap.module_biz_ic_live_article
                }
                DocType.ATLAS -> {//图集
                    R.mipmap.module_biz_ic_atlas_article
                }
                DocType.SPECIAL -> {//专题
                    R.mipmap.module_biz_ic_subject_article
                }
                DocType.LINK -> {//链接
                    R.mipmap.module_biz_ic_link_article
                }
                //默认是普通新闻
                else -> {
                    // Any doc_type not matched above, including values unknown to this list, falls
                    // back to the normal news icon.
                    R.mipmap.module_biz_ic_normal_news_article
                }
            }
        )

        //标题
        binding.c.text = mData.list_title

    }


}
