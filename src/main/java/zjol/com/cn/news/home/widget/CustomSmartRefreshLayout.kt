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
    override fun G0(hasInterrupt: Int): Boolean {
        // Any value other than 0 skips this block and only reports whether N2 is still set.
        if (hasInterrupt == 0) {
            N2?.run {
                if (y2.isFinishing
                    || y2 == RefreshState.TwoLevelReleased
                    || y2 == RefreshState.RefreshReleased
                    || y2 == RefreshState.LoadReleased
                    || y2 == RefreshState.PullDownCanceled
                    || y2 == RefreshState.PullUpCanceled
                    || y2 == RefreshState.PullDownToRefresh
                ) {
                    // Returning true here leaves N2 and M2 as they are, so the action counts as
                    // consumed.
                    return true
                }
                setDuration(0)
                cancel()
                N2 = null
            }
            M2 = null
        }
        // Reached after the block with N2 null, so action 0 then always returns false.
        return N2 != null
    }
}
