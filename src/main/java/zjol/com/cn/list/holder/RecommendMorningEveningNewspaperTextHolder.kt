/*
 * Shows a recommended morning or evening paper card and pages its article titles through a
 * flipper, two titles per page. bindView picks the background image from time_type, turns pub_date
 * into a month and a day, and builds one flipper page per pair of articles. Flipping runs only
 * while four conditions hold at once: there are more than two articles, the visible hint is set,
 * the view is attached and the host is resumed. Each callback updates one flag and asks canFlip
 * again. The lifecycle comes from the enclosing fragment, or else the activity, and is resolved
 * once in init. The observer is registered only when a bind finds flipping possible.
 */
package zjol.com.cn.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.click.ClickTracker
import java.text.SimpleDateFormat
import java.util.Locale
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListNewspaperFlipperItemBinding
import zjol.com.cn.list.databinding.ModuleListRecommendMorningEveningNewsPaperTextHolderBinding

class RecommendMorningEveningNewspaperTextHolder(val parent: ViewGroup) :
    BaseRecyclerViewHolder<ProposalRecommendBean>(
        ModuleListRecommendMorningEveningNewsPaperTextHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ), DefaultLifecycleObserver, View.OnClickListener , View.OnAttachStateChangeListener {
    private val binding: ModuleListRecommendMorningEveningNewsPaperTextHolderBinding
    private var fragment: Fragment? = null
    /**
     * Stays null when the parent has neither an attached fragment nor a FragmentActivity context;
     * every observer call then does nothing, and bindView treats the host as resumed.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Removing the observer before adding it again makes the registry replay events up to the
     * current state, so onResume fires again on each bind while the host is resumed.
     */
    private fun observeLifecycle() {
        unobserveLifecycle()
        lifecycle?.addObserver(this)
    }

    init {
        binding = ModuleListRecommendMorningEveningNewsPaperTextHolderBinding.bind(itemView)
        // The fragment's lifecycle is preferred over the activity's, so pausing only that fragment
        // stops the flipper.
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }
        binding.root.addOnAttachStateChangeListener(this)
    }

    /**
     * Each page holds two titles, so with 2 articles there is one page and nothing to flip; with 3
     * there are pages [0,1] and [2], so flipping is allowed.
     */
    private fun canFlip(): Boolean {
        return mData != null && mData.articles != null && mData.articles.size > 2 && userVisible && attached && resumed
    }

    private fun unobserveLifecycle() {
        lifecycle?.removeObserver(this)
    }

    private fun setFlipping(flipping: Boolean) {
        if (flipping) {
            binding.flipper.startFlipping()
        } else {
            binding.flipper.stopFlipping()
        }
    }

    override fun bindView() {
        // All flags start true on bind; resumed is corrected from the real host state below before
        // flipping starts.
        userVisible = true
        attached = true
        resumed = true
        binding.image.setImageResource(if (mData.read_paper.time_type == 1) R.mipmap.module_list_bg_morning_news else R.mipmap.module_list_bg_evening_news)
        // pub_date is read as digits in yyyyMMdd form; if parsing fails, month and day keep
        // whatever text the recycled view last showed.
        if (mData.read_paper.pub_date > 0) {
            try {
                val date = SimpleDateFormat("yyyyMMdd", Locale.CHINESE).parse(mData.read_paper.pub_date.toString())
                if (date != null) {
                    // The month is an English abbreviation, and the day is always two digits.
                    binding.month.text = SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
                    binding.day.text = SimpleDateFormat("dd", Locale.CHINESE).format(date)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Articles are split into pairs: 5 articles give pages [0,1], [2,3], [4], with
        // coerceAtMost trimming the last page.
        val list = ArrayList<List<ArticleBean>>()
        val size = mData.articles.size
        var i = 0
        while (i < size) {
            list.add(mData.articles.subList(i, (i + 2).coerceAtMost(size)).toList())
            i += 2
        }
        // The holder is recycled, so pages from the previous bind are cleared first.
        binding.flipper.removeAllViews()
        list.forEach {
            val innerBinding = ModuleListNewspaperFlipperItemBinding.inflate(
                LayoutInflater.from(binding.flipper.context),
                null, false
            )
            innerBinding.firstTitle.text = it[0].list_title
            // The second title and its view appear only on a full pair; a single-article last page
            // keeps the layout defaults.
            if (it.size == 2) {
                innerBinding.secondTitle.visibility = View.VISIBLE
                innerBinding.secondView.visibility = View.VISIBLE
                innerBinding.secondTitle.text = it[1].list_title
            }
            binding.flipper.addView(innerBinding.root)
        }
        if (canFlip()) {
            // The host may not be resumed now; registering replays onResume only when it is.
            resumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
            // This is checked again after correcting resumed, so a paused host does not start
            // flipping.
            setFlipping(canFlip())
            observeLifecycle()
        } else {
            setFlipping(false)
            unobserveLifecycle()
        }
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {   //点击跳转日报
        if (ClickTracker.isFastClick()) {
            return
        }
        // Navigation and the analytics record happen only when the paper url is non-empty.
        if (!mData?.read_paper?.url.isNullOrEmpty()) {
            Nav.with(v.context).to(mData.read_paper.url)
            val json = Analytics.AnalyticsExtBuilder()
                .setOperationId(mData.id)
                .setStyle(mData.read_paper.paper_list_type)
                .setPaperType(mData.read_paper.time_type)
                .setDate(mData.read_paper.pub_date.toString())
                .toJsonString()
            Analytics.createWithPageTypeAndEnd(
                "590001",
                "",
                false
            )
                .setEventName("推荐位点击")
                .setExtInfo(json)
                .build()
                .reset()
        }
    }

    /**
     * All three must be true, together with the article count, for the flipper to run.
     */
    private var userVisible = false
    private var attached = false
    private var resumed = false

    /**
     * Pausing the host always stops the flipper, whatever the other flags say.
     */
    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        setFlipping(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        setFlipping(canFlip())
    }

    /**
     * Re-attaching restarts flipping only if the visible, resumed and article-count conditions
     * also hold.
     */
    override fun onViewAttachedToWindow(view: View) {
        attached = true
        setFlipping(canFlip())
    }

    override fun onViewDetachedFromWindow(view: View) {
        attached = false
        setFlipping(false)
    }
    /**
     * Hidden pages stop the flipper; becoming visible restarts it through canFlip.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        setFlipping(canFlip())
    }

}
