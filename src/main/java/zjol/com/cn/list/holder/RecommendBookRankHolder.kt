/*
 * Binds a book-rank card whose view flipper holds one inflated row per book, and cycles those rows
 * only while four conditions all hold: the data has more than one book, the user hint is visible,
 * the view is attached to a window and the host lifecycle is resumed. Each condition has its own
 * flag, set by bindView, the lifecycle callbacks, the attach-state callbacks or
 * setUserVisibleHint, and each change re-evaluates isAutoPlay to start or stop the flipper. The
 * lifecycle comes from the fragment found for the parent view, else from a FragmentActivity
 * context. Tapping the card opens its scheme URL.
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

import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.nav.Nav

import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.list.databinding.ModuleListLayoutRecommendBookRankHolderBinding
import zjol.com.cn.list.databinding.ModuleListLayoutRecommendBookRankItemHolderBinding

class RecommendBookRankHolder(parent: ViewGroup) : BaseRecyclerViewHolder<ProposalRecommendBean>(ModuleListLayoutRecommendBookRankHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root), DefaultLifecycleObserver, View.OnClickListener, View.OnAttachStateChangeListener {
    var binding: ModuleListLayoutRecommendBookRankHolderBinding = ModuleListLayoutRecommendBookRankHolderBinding.bind(itemView);
    private var userVisible = false;
    private var attached = false;
    private var resumed = false;
    private var fragment: Fragment? = null
    private var lifecycle: Lifecycle? = null


    init {
        // Resolved once at construction; when neither source yields a lifecycle, no observer is
        // ever registered, the check after binding leaves resumed alone, and only bindView sets
        // resumed.
        fragment = BaseFragment.findAttachFragmentByView(parent)
        if (fragment != null) {
            lifecycle = fragment!!.lifecycle
        } else if (parent.context is FragmentActivity) {
            lifecycle = (parent.context as FragmentActivity).lifecycle
        }
        // The binding root is itemView, so these callbacks report the card's own attach and detach
        // from the window.
        binding.root.addOnAttachStateChangeListener(this)
    }

    private fun addLifecycleObserver() {
        // Removing first leaves at most one registration after repeated binds.
        removeLifecycleObserver()
        if (lifecycle != null) {
            lifecycle!!.addObserver(this)
        }
    }

    private val isAutoPlay:Boolean//是否应该自动播放
        get() = mData != null && mData.books != null && mData.books.size > 1 && userVisible && attached && resumed

    private fun removeLifecycleObserver() {
        if (lifecycle != null) {
            lifecycle!!.removeObserver(this)
        }
    }

    private fun setFlipping(isFlipping: Boolean) {
        if (isFlipping) {
            binding.viewFlipper.startFlipping()
        } else {
            binding.viewFlipper.stopFlipping()
        }
    }

    override fun bindView() {
        if (mData == null) {
            return
        }
        // All three flags are taken as true on bind, so isAutoPlay then depends only on the data:
        // a single book, for example, gives false and the flipper stays stopped.
        userVisible = true
        attached = true
        resumed = true
        // Clears the rows from the previous bind so that a rebind does not append to them.
        binding.viewFlipper.removeAllViews()
        GlideApp.with(binding.logoView).load(mData.title_pic).into(binding.logoView)
        if (!mData.books.isNullOrEmpty()) {
            for (bean in mData.books){
                val itemBinding = ModuleListLayoutRecommendBookRankItemHolderBinding.inflate(LayoutInflater.from(binding.viewFlipper.context),null,false)
                itemBinding.titleView.text = bean.book_name
                if (!bean.author.isNullOrEmpty()){
                    itemBinding.authorView.visibility = View.VISIBLE
                    itemBinding.authorView.text = bean.author
                }else{
                    itemBinding.authorView.visibility = View.GONE
                }
                binding.viewFlipper.addView(itemBinding.root)
            }
        }
        // Registering on a lifecycle that is already resumed replays the events up to onResume,
        // which runs setFlipping(isAutoPlay) again.
        if (isAutoPlay) {
            setFlipping(true)
            addLifecycleObserver()
        } else {
            setFlipping(false)
            removeLifecycleObserver()
        }
        // A host that is not resumed sends no onResume on registration, so take its state here.
        if (lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
            resumed = false
            setFlipping(false)
        }
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Rapid repeated taps are dropped, and navigation happens only when scheme_url is
        // non-empty.
        if (ClickTracker.isFastClick()) return
        if (mData?.scheme_url?.isNotEmpty() == true){
            Nav.with(v.context).to(mData?.scheme_url)
        }
    }

    /**
     * Stops cycling without touching the other flags, so onResume can restart it if they still
     * hold.
     */
    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        setFlipping(false)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        setFlipping(isAutoPlay)
    }

    override fun onViewAttachedToWindow(v: View) {
        attached = true
        setFlipping(isAutoPlay)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Detaching always stops the flipper; re-attaching restarts it only when the other
        // conditions still allow.
        attached = false
        setFlipping(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        setFlipping(isAutoPlay)
    }
}
