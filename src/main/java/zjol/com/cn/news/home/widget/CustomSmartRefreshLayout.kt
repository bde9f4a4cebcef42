package zjol.com.cn.news.home.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class CustomSmartRefreshLayout(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /**
     * On action 0 the running animator is stopped, unless the current state has to finish its animation
     * (including PullDownToRefresh), in which case the action is intercepted.
     */
    override fun interceptAnimatorByAction(hasInterrupt: Int): Boolean {
        // Any value other than 0 skips this block and only reports whether reboundAnimator is still set.
        if (hasInterrupt == 0) {
            reboundAnimator?.run {
                if (mState.isFinishing
                    || mState == RefreshState.TwoLevelReleased
                    || mState == RefreshState.RefreshReleased
                    || mState == RefreshState.LoadReleased
                    || mState == RefreshState.PullDownCanceled
                    || mState == RefreshState.PullUpCanceled
                    || mState == RefreshState.PullDownToRefresh
                ) {
                    // Returning true here leaves reboundAnimator and animationRunnable as they are, so the action counts as
                    // consumed.
                    return true
                }
                setDuration(0)
                cancel()
                reboundAnimator = null
            }
            animationRunnable = null
        }
        // Reached after the block with reboundAnimator null, so action 0 then always returns false.
        return reboundAnimator != null
    }
}
