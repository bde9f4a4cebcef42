/*
 * Shows a full-screen dialog that recommends one theme and can download and apply it. newInstance
 * puts a RecommendThemeBean into the arguments, and onCreate reads it back. onViewCreated then
 * loads the two images and wires the buttons, and onStart styles the window once the dialog
 * exists. Tapping the use button downloads the theme through ThemeManager behind a loading
 * indicator. On success it stores the theme, makes it current, sets applied, dismisses and reports
 * true. Any other dismissal leaves applied false, so onDismiss reports false.
 */
package zjol.com.cn.launcher.widget.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.jalvimex.biz.core.callbacks.OnThemeDownLoadListener
import cn.com.jalvimex.biz.core.model.RecommendThemeBean
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.selrovel.core.db.SPHelper
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.ZBToast
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.launcher.R
import zjol.com.cn.launcher.databinding.ModuleLauncherDialogRecommendThemeBinding

/**
 * @describe 推荐主题弹窗
 */
class RecommendThemeDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set only from the "data" argument, so the dialog must be built through newInstance before
     * initView reads it.
     */
    private lateinit var recommendBean: RecommendThemeBean
    private lateinit var binding: ModuleLauncherDialogRecommendThemeBinding
    /**
     * Assigned only in showDialog, so a dialog shown any other way has no callback; onDismiss
     * and onSuccess both check for that.
     */
    private lateinit var onClickCallback: (apply: Boolean) -> Unit
    /**
     * Set to true only after a successful download, and before dismissing, so that onDismiss does
     * not also report false.
     */
    private var applied = false


    private fun initArgs() {
        val bundle = arguments ?: return
        // The cast to a non-null type throws if the "data" entry is missing.
        recommendBean = bundle.getSerializable("data") as RecommendThemeBean
    }

    private fun initView() {
        GlideApp.with(binding.themeTopImage)
            .load(recommendBean.top_img_url)
            .into(binding.themeTopImage)

        GlideApp.with(binding.themeImage)
            .load(recommendBean.bottom_img_url)
            .into(binding.themeImage)

        binding.closeThemeView.setOnClickListener(this)
        binding.useThemeView.setOnClickListener(this)
    }

    /**
     * 初始化 Window
     */
    @SuppressLint("WrongConstant")
    private fun initWindow() {
        // The dialog and its window only exist once the dialog is created, hence the early return
        // when there is none.
        val window: Window = dialog?.window ?: return
        // The transparent background, zero decor padding and MATCH_PARENT size together let the
        // layout cover the whole screen with no default frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val decorView = window.decorView
        decorView.setPadding(0, 0, 0, 0)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val attr = window.attributes
        // Darkens whatever is behind the dialog by 40%.
        attr.dimAmount = 0.4f
        // Cutout modes exist from API 28; SHORT_EDGES lets content extend into the notch area.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            attr.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The attributes are set back on the window so that the dim and cutout changes take
        // effect.
        window.attributes = attr
    }

    override fun onClick(v: View?) {
        // Repeated taps within the tracker's interval are dropped, so one tap starts at most one
        // download.
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == binding.closeThemeView) {
            dismissAllowingStateLoss()
        } else if (v == binding.useThemeView) {
            // The loading indicator is hidden again in both the onSuccess and the onFail
            // callbacks.
            LoadingDialogUtils.newInstance().showLoading(activity, "主题加载中")
            ThemeManager.instance.downloadTheme(
                recommendBean.theme,
                object : OnThemeDownLoadListener {
                    override fun onSuccess(isExist: Boolean) {
                        // The theme's resources are initialised before the theme is persisted and
                        // set as current.
                        recommendBean.theme?.initResource()
                        // 存储最新主题
                        SPHelper.getInstance()
                            .put("sp_key_selected_theme", recommendBean.theme)
                            .applyChanges()
                        // The theme is set both as the locally selected theme and as the active
                        // theme bean.
                        ThemeManager.instance.localSelectedTheme = recommendBean.theme
                        ThemeManager.instance.themeBean = recommendBean.theme
                        LoadingDialogUtils.newInstance().dismissLoadingDialogNoText()
                        ZBToast.show(activity, "主题已切换", 3)
                        applied = true
                        dismissAllowingStateLoss()
                        if (this@RecommendThemeDialog::onClickCallback.isInitialized) {
                            onClickCallback.invoke(true)
                        }
                    }

                    // On failure only the loading indicator closes, with a message; the dialog
                    // stays open and applied stays false, so the user can retry or close.
                    override fun onFail() {
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "主题下载失败")
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment places the view into its dialog itself.
        binding = ModuleLauncherDialogRecommendThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached by the close button and by any other dismissal, such as back or an outside
        // touch, whenever no theme was applied.
        if (!applied) {
            if (this::onClickCallback.isInitialized) {
                onClickCallback.invoke(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists and is shown.
        initWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun showDialog(fragmentManager: FragmentManager, onClick: (apply: Boolean) -> Unit) {
        // The callback is stored before the transaction, so it is present by the time the dialog
        // can be dismissed.
        this.onClickCallback = onClick;
        val transaction = fragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state; the class name serves as the tag.
        transaction.add(this, RecommendThemeDialog::class.java.name).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(recommendThemeBean: RecommendThemeBean): RecommendThemeDialog {
            val dialog = RecommendThemeDialog()
            val args = Bundle()
            // Stored under the same "data" key that initArgs reads.
            args.putSerializable("data", recommendThemeBean)
            dialog.arguments = args
            return dialog
        }
    }

}
