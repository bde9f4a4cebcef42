/*
 * Shows a topic card with a blurred cover from article_pic, the title, an optional tag, a read
 * count, a summary and a horizontal list of the topic's articles, each drawn by
 * SubjectBigCardItemHolder. When the topic has a url, a left-pull footer is added after the
 * articles. Pulling or tapping that footer reports a list click and opens the url. The list's
 * layout manager and divider are set once per holder, while bindView builds a new adapter on every
 * bind.
 */
package zjol.com.cn.list.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.ui.widget.LeftPullFooter
import com.obribex.adapter.BaseRecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.isNotBlank
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListSubjectCardHolderBinding
import zjol.com.cn.list.utils.NewsItemAnalyUtils

class SubjectBigCardHolder(val parent: ViewGroup) :
    SuperNewsHolder(parent, R.layout.module_list_subject_card_holder) {

    private val mBinding: ModuleListSubjectCardHolderBinding =
        ModuleListSubjectCardHolderBinding.bind(itemView)

    /**
     * Built lazily and then reused across binds. The lambda reads mData only when it fires, so it
     * reports and opens whichever topic is bound at that moment.
     */
    private val footerLoadMore: LeftPullFooter by lazy {
        LeftPullFooter(
            mBinding.recyclerView,
            R.layout.module_list_item_subject_see_more
        ) {
            NewsItemAnalyUtils.reportNewsListClick(BaseFragment.findAttachFragmentByView(parent), mData)
            Nav.with(itemView.context).to(mData.url)
        }
    }

    /**
     * The setup runs once per holder. Adding the decoration in bindView would stack one more
     * divider on every rebind.
     */
    init {
        mBinding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ListSpaceDivider(10.0, 0, 0f, 0f, false, false, false))
        }
    }

    /**
     * Assigned on every bind with non-null data, and reading it before the first such bind throws.
     */
    private lateinit var mAdapter: SubjectCardAdapter

    override fun bindView() {
        // With no data, the views keep whatever the previous bind left in them.
        if (mData == null) {
            return
        }

        mData.article_pic.isNotBlank()
        GlideApp.with(itemView).load(mData.article_pic)
            .apply(AppGlideOptions.blurCenterCropSized(25, 5))
            .skipMemoryCache(true).into(mBinding.rootImage)

        setTitleOnly(mBinding.titleText)

        if (simpleMode) {
            mBinding.tagLayout.visibility = View.GONE
        } else {
            mBinding.tagLayout.visibility = View.VISIBLE
            // A null or empty list_tag falls back to the fixed label "专题".
            mBinding.tagText.text =
                if (mData.list_tag.isNullOrEmpty()) "专题" else mData.list_tag
        }

        // formatReadCount may return null, and its result is trimmed. The visibility below comes
        // from the final text, so a zero count, a disabled count or an empty formatted string all
        // hide the view.
        if (mData.read_total > 0 && isReadCountEnabled()) {
            mBinding.readNumText.text = formatReadCount(mData.read_total)?.trim()
        } else {
            mBinding.readNumText.text = null
        }
        mBinding.readNumText.visibility =
            if (mBinding.readNumText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.infoText.visibility = if (mData.summary.isNotBlank()) View.VISIBLE else View.GONE
        if (mData.summary.isNotBlank()) mBinding.infoText.text = mData.summary

        // A null article list becomes an empty adapter. Since the adapter is new each time, the
        // footer is added at most once per adapter.
        mAdapter = SubjectCardAdapter(data.subject_article_list ?: ArrayList())
        if (mData.url.isNotBlank()) {
            mAdapter.addFooterView(footerLoadMore.itemView)
        }
        mBinding.recyclerView.adapter = mAdapter
    }

    inner class SubjectCardAdapter(val list: List<ArticleBean>) :
        BaseRecyclerAdapter<ArticleBean>(list) {

        override fun onAbsCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseRecyclerViewHolder<*> {
            return SubjectBigCardItemHolder(parent)
        }
    }

}
