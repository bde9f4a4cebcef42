/*
 * Applies each value emitted by the text-to-image view model's flow to the owning dialog, choosing
 * the action by the value's runtime type. A result shows its first image, a config builds the
 * style grid, a Throwable is shown as a toast, and a String goes to the dialog's callback and
 * closes the dialog. Values of any other type are ignored. It writes to the dialog's binding, so
 * it may only be collected after onViewCreated.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.model.AICreateConfigBean
import cn.com.jalvimex.biz.core.model.AITextToImageResultBean
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ZBToast
import kotlinx.coroutines.flow.FlowCollector

internal class ImageFlowCollector(private val fragment: AITextToImageDialogFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // This runs before the type check, so it also covers values that are then ignored.
        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
        when (value) {

            is AITextToImageResultBean -> {

                val url = value.urls?.firstOrNull()
                // A result with no usable url leaves the style grid on screen.
                if (url.isNullOrEmpty()) return

                // Storing the url is what enables confirm and preview in the dialog.
                fragment.mViewModel.mPicUrl = url
                fragment.mBinding.groupStyle.visibility = View.GONE
                fragment.mBinding.groupResult.visibility = View.VISIBLE

                fragment.mBinding.tvImageStyle.setTextColor(ContextCompat.getColor(fragment.activity!!, R.color.color_151515))
                fragment.mBinding.tvImageStyle.text = "已生成图片："
                GlideApp.with(fragment.mBinding.ivPic)
                    .load(url)
                    .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                    .into(fragment.mBinding.ivPic)
            }

            is AICreateConfigBean -> fragment.initImageStyle(value)

            is Throwable -> ZBToast.showShortText(fragment.activity, value.message)
            is String -> {
                // With a null callback the dialog just closes and the value is dropped.
                fragment.mCallback?.invoke(value)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
