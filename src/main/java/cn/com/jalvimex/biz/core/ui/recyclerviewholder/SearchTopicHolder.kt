/*
 * Binds one topic search result into a row: the name with highlight ranges coloured, a status
 * label, hot and new tags, and an optional rank image. bindView rebuilds everything from mData on
 * each bind and runs each highlight range through beanValid before adding a span. Every view it
 * touches gets its visibility set on both branches, so a recycled row never keeps a tag or label
 * from the topic it showed before.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizSearchTopicItemBinding
import cn.com.jalvimex.biz.core.model.HighLightBean
import cn.com.jalvimex.biz.core.model.TopicLabelBean

import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ContextUtils

/**
 * 搜索话题
 */
class SearchTopicHolder(mParent: ViewGroup) :
    BaseRecyclerViewHolder<TopicLabelBean>(
        ModuleBizSearchTopicItemBinding.inflate(
            LayoutInflater.from(mParent.context),
            mParent,
            false
        ).root
    ) {

    /**
     * Binds to the view already inflated in the constructor call, so this binding and itemView
     * share the same views.
     */
    private val mBinding = ModuleBizSearchTopicItemBinding.bind(itemView)


    /**
     * Accepts a highlight only when its range stays inside the text and the text really holds
     * bean.content at bean.start; e.g. name "Android tips" with start 0, end 7, content "Android"
     * passes, while start 3 with the same content fails. A null text or null bean is rejected.
     */
    private fun beanValid(bean: HighLightBean?, length: Int, text: String?): Boolean {
        return if (text == null) {
            false
        } else bean != null && bean.start >= 0 && bean.end <= length
                && text.startsWith(bean.content, bean.start)
    }

    override fun bindView() {
        // Only a non-empty highlight list takes the span path; otherwise the plain name is set in
        // the else branch.
        if (!mData.highlight_fields?.name.isNullOrEmpty()) {
            val text = SpannableString(mData.name)
            mData.highlight_fields?.name?.forEach {
                if (beanValid(it, text.length, mData.name)) {
                    text.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                mBinding.root.context,
                                R.color.color_main
                            )
                        ),
                        it.start,
                        it.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            mBinding.moduleBizTvTopicName.text = text
        } else {
            mBinding.moduleBizTvTopicName.text = mData.name
        }
        // recently_used is checked before the id, so a recently used topic shows the grey
        // last-used label even if it has no id.
        if (mData.recently_used) {
            mBinding.moduleBizTvCreateTopic.visibility = View.VISIBLE
            mBinding.moduleBizTvCreateTopic.text = ContextUtils.getActivity(mBinding.root.context).getString(R.string.module_biz_last_used)
            mBinding.moduleBizTvCreateTopic.setTextColor(
                ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.color_999999
                )
            )
        } else {
            // A topic with no id gets the create-new-topic label in the main colour instead of
            // being hidden.
            if (mData.id.isNullOrEmpty()) {
                mBinding.moduleBizTvCreateTopic.visibility = View.VISIBLE
                mBinding.moduleBizTvCreateTopic.text = ContextUtils.getActivity( mBinding.root.context).getString(R.string.module_biz_create_new_topic)
                mBinding.moduleBizTvCreateTopic.setTextColor(
                    ContextCompat.getColor(
                        mBinding.root.context,
                        R.color.color_main
                    )
                )
            } else {
                mBinding.moduleBizTvCreateTopic.visibility = View.GONE
            }
        }
        mBinding.moduleBizIvTagHot.visibility =
            if (mData.isShow_hot) View.VISIBLE else View.GONE
        mBinding.moduleBizIvTagNew.visibility =
            if (mData.isShow_new) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(mData.rank_logo)) {// 奖杯marker
            mBinding.moduleBizIvTagRank.visibility = View.VISIBLE
            // The WebP transformation applies FitCenter to WebpDrawable results as well, so an
            // animated WebP logo is scaled the same way as a still image.
            GlideApp.requestsForView(mBinding.moduleBizIvTagRank)
                .load(mData.rank_logo)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(FitCenter()))
                .into(mBinding.moduleBizIvTagRank)
        } else {
            mBinding.moduleBizIvTagRank.visibility = View.GONE
        }
    }
}
