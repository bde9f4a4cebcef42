/*
 * Lottie view that saves an empty state, so its animation state is not restored.
 */
package zjol.com.cn.launcher.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import com.airbnb.lottie.LottieAnimationView

/**
 * 保存状态时返回空状态，不保留LottieAnimationView的动画状态
 */
class CustomLottieAnimationView(context: Context, attr: AttributeSet? = null) : LottieAnimationView(context,attr) {

    override fun onSaveInstanceState(): Parcelable? {
        // super is still called, but the state it returns is discarded.
        super.onSaveInstanceState()
        return View.BaseSavedState.EMPTY_STATE
    }

}
