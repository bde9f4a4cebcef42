/*
 * A horizontal row of progress-bar indicators for a BannerView, with one bar per real banner page.
 * setupWithBanner must be called first: it stores the banner, registers this view for adapter
 * changes and indicator animation updates, and builds the bars. Each adapter change rebuilds the
 * row. Each animation update fills the bars before the current position, partly fills the current
 * bar by its offset, and empties the rest.
 */
package zjol.com.cn.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.obribex.view.banner.BannerView
import com.obribex.view.banner.OnAdapterChangeListener
import com.obribex.view.banner.OnIndicatorAnimatorUpdateListener
import com.selrovel.core.utils.ContextUtils
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListLayoutBannerIndicatorItemBinding

/**
 * 类说明：动幅的指示器
 */
class BannerAnimatorIndicator(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), OnAdapterChangeListener, OnIndicatorAnimatorUpdateListener {

    /**
     * Set only in setupWithBanner; refreshIndicators reads it, so it must not run before setup.
     */
    private lateinit var mBannerView:BannerView
    private var itemMargin:Int = 0
    private var onlyOneVisible:Boolean = false
    private var itemWidth = 0
    init {
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.BannerIndicatorLayout)
        itemMargin = typedArray.getDimensionPixelSize(R.styleable.BannerIndicatorLayout_banner_itemMargin,0)
        onlyOneVisible = typedArray.getBoolean(R.styleable.BannerIndicatorLayout_banner_onlyOneVisible,false)
        typedArray.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // 单个指示器宽度：屏宽减去两侧边距、间隔和指示器间距后五等分
        itemWidth = ((UIUtils.getActivityWidth(ContextUtils.getActivity(context)) - 15.0f.toAdaptedPx() * 2 - 13.0f.toAdaptedPx() * 3 - itemMargin * 4) / 5)
    }

    private fun refreshIndicators(){
        // Old bars are removed first, so repeated adapter changes never stack duplicate bars.
        removeAllViews()
        mBannerView.adapter?.let {
            val realCount = it.realCount
            // A single page shows a bar only when onlyOneVisible is set. Zero pages, or one page
            // without the flag, hide the whole row. A null adapter leaves the row empty without
            // changing its visibility.
            if (realCount>1||(realCount==1&&onlyOneVisible)){
                isVisible = true
                repeat(realCount){
                    addView(
                        ModuleListLayoutBannerIndicatorItemBinding.inflate(LayoutInflater.from(context),this,false).apply {
                            // Without auto play, only the first bar starts full; with auto play,
                            // every bar starts empty.
                            progressBar.progress = if (!mBannerView.isAutoPlay&&it==0) 100 else 0
                        }.root
                    ,LayoutParams(if (realCount>5) 0 else itemWidth,ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        // Only the first bar has no start margin, so the spacing appears between
                        // bars.
                        marginStart = if (it==0) 0 else itemMargin
                        weight = if (realCount>5) 1f else 0f
                    })
                }
            }else{
                isVisible = false
            }
        }

    }

    override fun onAdapterChanged() {
        refreshIndicators()
    }

    override fun onIndicatorAnimatorUpdate(position: Int, offset: Float) {
        val childCount = childCount
        if (childCount<1) return
        repeat(childCount){
            // Example: position 2 with offset 0.4 gives bars 0 and 1 at 100, bar 2 at 40, and the
            // rest at 0.
            getChildAt(it).findViewById<ProgressBar>(R.id.progress_bar).progress = if (it<position) 100 else if (position == it) (offset*100).toInt() else 0
        }
    }

    fun setupWithBanner(bannerView: BannerView){
        this.mBannerView = bannerView
        this.mBannerView.setAdapterChangeListener(this)
        this.mBannerView.setOnIndicatorAnimatorUpdateListener(this)
        refreshIndicators()
    }
}
