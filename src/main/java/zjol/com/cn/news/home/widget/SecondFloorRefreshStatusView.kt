/*
 * Shows the status of a pull-down refresh header that can also lead into a second floor.
 * updateForState switches the loading animation, status text and second-floor icon and text
 * according to each RefreshState it receives. onSizeChanged builds a path with a curved lower
 * edge, and dispatchDraw clips all child drawing to that path. setMaskAlpha fades the content and
 * maskView against each other.
 */
package zjol.com.cn.news.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.selrovel.core.utils.VibratorUtil
import com.selrovel.core.utils.toAdaptedPx
import java.text.SimpleDateFormat
import java.util.Locale
import zjol.com.cn.news.databinding.ModuleNewsLayoutSecondFloorRefreshStatusBinding

class SecondFloorRefreshStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    private val binding =
        ModuleNewsLayoutSecondFloorRefreshStatusBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    private val clipPath = Path()

    init {
        // The view draws into a software layer, and dispatchDraw clips every child on that layer
        // to clipPath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Each handled state sets all four of loadingView, statusText, secondFloorIcon and
     * secondFloorText, so the result does not depend on the previous state. Any other state leaves
     * the view as it was.
     */
    fun updateForState(newState: RefreshState) {
        when (newState) {
            RefreshState.None -> {
                binding.loadingView.visibility = View.GONE
                binding.loadingView.stopLoadingAnim()
                binding.statusText.visibility = View.GONE
                binding.secondFloorIcon.visibility = View.GONE
                binding.secondFloorText.visibility = View.GONE
            }

            RefreshState.PullDownToRefresh -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingView.startLoadingAnim()
                binding.statusText.visibility = View.VISIBLE
                binding.secondFloorIcon.visibility = View.GONE
                binding.secondFloorText.visibility = View.GONE

                binding.statusText.text = "下拉刷新"
            }

            RefreshState.Refreshing,
            RefreshState.RefreshReleased -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingView.startLoadingAnim()
                binding.statusText.visibility = View.VISIBLE
                binding.secondFloorIcon.visibility = View.GONE
                binding.secondFloorText.visibility = View.GONE

                // A new formatter is built on each call with the default locale and the current
                // time, so a refresh at 14:05 on 15 March shows "03-15 14:05" after the prefix.
                val timeText = SimpleDateFormat(
                    "MM-dd HH:mm",
                    Locale.getDefault()
                ).format(System.currentTimeMillis())
                binding.statusText.text = "更新 $timeText"
            }

            RefreshState.ReleaseToRefresh -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingView.startLoadingAnim()
                binding.statusText.visibility = View.VISIBLE
                binding.secondFloorIcon.visibility = View.GONE
                binding.secondFloorText.visibility = View.GONE

                binding.statusText.text = "松开刷新，继续下拉进入二楼"
            }

            RefreshState.ReleaseToTwoLevel -> {
                binding.loadingView.visibility = View.GONE
                binding.loadingView.stopLoadingAnim()
                binding.statusText.visibility = View.GONE
                binding.secondFloorIcon.visibility = View.VISIBLE
                binding.secondFloorText.visibility = View.VISIBLE

                binding.secondFloorText.text = "松开进入二楼\n解锁更多信息"

                // Vibration fires on every call with this state, so repeated calls with
                // ReleaseToTwoLevel vibrate each time.
                VibratorUtil.vibrate(100)
            }

            else -> {

            }
        }
    }

    /**
     * The save and restoreToCount pair limits the clip to the children drawn by super, so later
     * drawing on the same canvas is not clipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val sc = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(sc)
    }

    /**
     * The path is rebuilt from the new width and height on every size change, because its points
     * are all derived from them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // Example: width 1080, height 300 and an offset of 21 give edges that end at y 279 and a
        // control point at (540, 321). The curve's midpoint is 0.25·279 + 0.5·321 + 0.25·279 =
        // 300, so the curve just touches the bottom edge at the center.
        val height = 21f.toAdaptedPx()
        clipPath.moveTo(0f, 0f)
        clipPath.lineTo(0f, (getHeight() - height).toFloat())
        clipPath.quadTo(getWidth() / 2f, (getHeight() + height).toFloat(), getWidth().toFloat(), (getHeight() - height).toFloat())
        clipPath.lineTo(getWidth().toFloat(), 0f)
        clipPath.close()
    }

    /**
     * An alpha of 1 shows the content fully and makes maskView transparent. An alpha of 0.3 gives
     * 0.3 to the content and 0.7 to the mask. The value is not clamped.
     */
    fun setMaskAlpha(alpha: Float) {
        binding.bgView.alpha = alpha
        binding.footerView.alpha = alpha
        binding.maskContainer.alpha = alpha
        binding.statusText.alpha = alpha
        binding.secondFloorIcon.alpha = alpha
        binding.loadingView.alpha = alpha
        binding.secondFloorText.alpha = alpha

        binding.maskView.alpha = 1 - alpha
    }
}
