/*
 * Shows one city in the looping header: its name, hidden when empty, and its cover image loaded
 * through Glide, then cropped and rounded.
 */
package zjol.com.cn.fashion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.glide.PH
import com.selrovel.core.utils.toAdaptedPx
import zjol.com.cn.fashion.R
import zjol.com.cn.fashion.bean.SlowLiveHeaderCityData

class SlowLiveHeaderLooperItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var cityData: SlowLiveHeaderCityData? = null
    /**
     * With attachToRoot set to true, inflate returns this view itself, so getView returns this
     * container holding the inflated layout.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.module_fashion_layout_item_slow_live_looper, this, true)


    fun getView(): View = rootView

    fun setData(data: SlowLiveHeaderCityData?) {
        // A null argument leaves the view showing whatever was set before.
        if (data == null) return
        cityData = data
        val cityNameView: TextView = rootView.findViewById(R.id.tvCityName)
        val cityImageView: ImageView = rootView.findViewById(R.id.ivCityAlbum)
        if (!data.name.isNullOrEmpty()) {
            cityNameView.text = data.name
            cityNameView.visibility = View.VISIBLE
        } else {
            cityNameView.visibility = View.GONE
        }
        // Cropping runs before rounding, so the corners are cut on the cropped image. A null
        // perface_pic or a failed load shows the default placeholder.
        GlideApp.requestsForContext(context).load(data.element?.perface_pic).apply(
            RequestOptions().transform(CenterCrop(), RoundedCorners(4.5f.toAdaptedPx()))
                .placeholder(PH.defaultPlaceholder())
                .error(PH.defaultPlaceholder()))
            .into(cityImageView)
    }

}
