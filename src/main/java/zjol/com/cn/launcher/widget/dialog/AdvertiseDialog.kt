/*
 * Shows a full-screen popup advertisement built from a serialized AdvertiseBean and loads its
 * picture with Glide. It dismisses itself when the close area or image is tapped, when the picture
 * fails to load, or after an optional countdown. Callers build it with createInstance, which
 * stores the bean in the arguments that onCreate reads back. They then call show with a callback
 * that onDismiss invokes. The view is inflated and wired in the view callbacks, while onStart
 * makes the window transparent, dimmed and edge-to-edge.
 */
package zjol.com.cn.launcher.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface
import android.graphics.drawable.Drawable

import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import cn.com.jalvimex.biz.core.nav.Nav
import cn.torvavel.news.analytics.Analytics

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import zjol.com.cn.launcher.R
import zjol.com.cn.launcher.databinding.ModuleLauncherDialogAdvertiseBinding
import zjol.com.cn.news.home.bean.AdvertiseBean

/**
 * Acts as its own click listener, so one onClick handles both the close area and the image.
 */
class AdvertiseDialog : DialogFragment(), View.OnClickListener {

    /**
     * Set only by show; when the dialog is added any other way this stays null and dismissal runs
     * no callback.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Assigned in onCreate through initArgs; reading it earlier throws because it is lateinit.
     */
    private lateinit var advertiseBean: AdvertiseBean

    private lateinit var binding: ModuleLauncherDialogAdvertiseBinding

    companion object {
        @JvmStatic
        fun createInstance(advertiseBean: AdvertiseBean): AdvertiseDialog {
            val bundle = Bundle().apply {
                // The key must match the one initArgs reads.
                putSerializable("data", advertiseBean)
            }
            return AdvertiseDialog().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        initArgs()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ModuleLauncherDialogAdvertiseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // Clears FLAG_NOT_FOCUSABLE on the host activity's window, not on the dialog's, before the
        // view is torn down.
        activity?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal path: the close tap, the image tap, a failed load and the
        // countdown.
        this.dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        initWindow()
    }

    private fun initArgs() {
        // The bean must be present under "data", so the dialog has to be made through
        // createInstance, or this cast fails.
        advertiseBean = arguments?.getSerializable("data") as AdvertiseBean
    }

    private fun initView() {
        binding.closeContainer.setOnClickListener(this)
        // The image only takes taps when there is a link to open; otherwise taps on it do nothing.
        if (advertiseBean.url.isNullOrEmpty()) {
            //do nothing
        } else {
            binding.adImage.setOnClickListener(this)
        }
        // Without close_text the layout's own text stays.
        if (!advertiseBean.close_text.isNullOrEmpty()) {
            binding.closeText.text = advertiseBean.close_text
        }
        try {
            val set = ConstraintSet()
            set.clone(binding.contentLayout)
            // advert_pic_ratio is a ConstraintLayout ratio string; for example "3:4" makes the
            // image height four thirds of its width. A malformed value is caught below and leaves
            // the layout's ratio in place.
            set.setDimensionRatio(
                    binding.adImage.id,
                    advertiseBean.advert_pic_ratio
            )
            set.applyTo(binding.contentLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted so loading starts after the new ratio constraint has been applied to the view.
        binding.adImage.post { loadImage() }
    }

    private fun initWindow() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zero padding on the decor view lets the MATCH_PARENT layout reach the screen edges.
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            val attributes = window.attributes
            // Darkens what lies behind the dialog at 40 percent.
            attributes.dimAmount = 0.4f
            // Display cutout modes exist only from API 28, so older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            // The modified attributes are assigned back so the window applies them.
            window.attributes = attributes
        }
    }

    private fun loadImage() {
        activity?.let {
            // Skips loading when the host is closing.
            if (it.isFinishing) return
            // Static pictures are centre-cropped and then rounded by 12 dp, while animated WebP is
            // only centre-cropped.
            GlideApp.with(binding.adImage)
                    .load(advertiseBean.pic_url)
                    .apply(RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(UIUtils.dp2px(12F)))
                            .optionalTransform(
                                    WebpDrawable::class.java,
                                    WebpDrawableTransformation(CenterCrop()),
                            )
                    )
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // A failed load closes the ad, but only while the fragment is still
                            // attached. Returning false leaves Glide's own failure handling in
                            // place.
                            if (isAdded && activity?.isDestroyed == false) {
                                dismissAllowingStateLoss()
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            if (isAdded && activity?.isDestroyed == false) {
                                // The close area is shown only once the picture has arrived.
                                binding.closeContainer.visibility = View.VISIBLE
                                if (advertiseBean.close_type == 1) {
                                    // With close_type 1 and a positive close_second the ad closes
                                    // itself; for example, 5 seconds becomes a 5000 ms delay.
                                    // Running in lifecycleScope cancels the wait if the fragment
                                    // is destroyed first.
                                    if (advertiseBean.close_second > 0) {
                                        lifecycleScope.launch {
                                            delay(advertiseBean.close_second * 1000L)
                                            dismissAllowingStateLoss()
                                        }
                                    }
                                }
                            }
                            return false
                        }

                    })
                    .into(binding.adImage)
        }

    }

    override fun onClick(v: View) {
        // Drops taps that come too quickly after a previous one.
        if (ClickTracker.isFastClick()) return
        when (v) {
            binding.closeContainer -> {//跳过
                Analytics.createWithPageTypeAndEnd("310012", "首页", false)
                    .setEventName("点击关掉弹窗")
                    .build()
                    .reset()

                dismissAllowingStateLoss()
            }
            binding.adImage -> {//图片
                // Navigation to the ad link happens before the event is logged and the dialog is
                // dismissed.
                val router = Nav.with(activity)
                router.to(advertiseBean.url)

                Analytics.createWithPageTypeAndEnd("10002", "", false)
                    .setEventName("点击入口")
                    .setAction("首页弹窗")
                    .setLinkUrl(advertiseBean.url).build().sendEvent()

                dismissAllowingStateLoss()
            }
        }
    }

    fun show(manager: FragmentManager, dismiss: () -> Unit) {
        // The callback is stored before the transaction so it is in place for any later dismissal.
        this.dismissCallback = dismiss
        // Allowing state loss lets the add go through even after the host has saved its state,
        // without throwing.
        manager.beginTransaction().add(this, AdvertiseDialog::class.java.name).commitAllowingStateLoss()
    }
}
