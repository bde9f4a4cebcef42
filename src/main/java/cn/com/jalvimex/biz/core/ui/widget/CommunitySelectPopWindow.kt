/*
 * A popup offering two publish types. A tap on either row passes the matching PublishType to
 * onClick, sends an analytics event with that content type, and then dismisses the popup. The
 * popup is sized to its measured content and closes on an outside touch.
 */
package cn.com.jalvimex.biz.core.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizPpwPublishCommunityBinding
import cn.com.jalvimex.biz.core.model.PublishType
import cn.torvavel.news.analytics.Analytics

import com.selrovel.core.utils.click.ClickTracker

class CommunitySelectPopWindow(
    context: Context,
    var onClick: ((PublishType) -> Unit)
) : PopupWindow(context), View.OnClickListener {

    var mBinding: ModuleBizPpwPublishCommunityBinding

    init {
        mBinding = ModuleBizPpwPublishCommunityBinding.inflate(LayoutInflater.from(context), null, false)

        // outlineSpotShadowColor exists only from API 28, so older devices keep the default shadow
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding.moduleBizCardView.outlineSpotShadowColor = ContextCompat.getColor(context, R.color.color_p10000000)
        }
        mBinding.moduleBizClShortVideo.setOnClickListener(this)
        mBinding.moduleBizClShortNews.setOnClickListener(this)
        // measure(0, 0) measures with UNSPECIFIED specs, so the popup takes the content's natural
        // size.
        mBinding.root.measure(0, 0)
        width = mBinding.root.measuredWidth
        height = mBinding.root.measuredHeight
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = mBinding.root
    }

    /**
     * Inside this method, onClick.invoke calls the constructor's lambda property, not this
     * View.OnClickListener override.
     */
    override fun onClick(view: View) {
        // A fast click returns before dismiss, so the popup stays open.
        if (ClickTracker.isFastClick()) return
        if (view == mBinding.moduleBizClShortVideo) {
            onClick.invoke(PublishType.SHORT_VIDEO)
            Analytics.createWithPageTypeAndEnd("B0020","社区",false)
                .setActionName("ugc内容发布")
                .setContentType("视频")
                .build()
                .sendEvent()
        } else if (view == mBinding.moduleBizClShortNews) {
            onClick.invoke(PublishType.SHORT_NEWS)
            Analytics.createWithPageTypeAndEnd("B0020","社区",false)
                .setActionName("ugc内容发布")
                .setContentType("图文")
                .build()
                .sendEvent()
        }

        // Runs after either branch, so any accepted tap on a listened row closes the popup.
        dismiss()
    }
}
