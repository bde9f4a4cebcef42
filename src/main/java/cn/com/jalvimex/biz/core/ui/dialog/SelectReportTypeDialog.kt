/*
 * Shows a full-screen transparent overlay offering two report choices and reports the chosen one
 * to a callback as 0 or 1. The companion's showDialog builds an instance with the callback and
 * shows it, tagged with the class's simple name. onCreateView inflates the binding, onViewCreated
 * routes clicks on both choice views and on the root to onClick, and onStart removes the window's
 * dim, background and padding and extends it into the cutout and status-bar areas. Every click
 * that passes the fast-click check dismisses the dialog, and only the two choice views fire the
 * callback first.
 */
package cn.com.jalvimex.biz.core.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.jalvimex.biz.core.R
import cn.com.jalvimex.biz.core.databinding.ModuleBizDialogSelectReportTypeBinding
import com.selrovel.core.utils.click.ClickTracker
import kotlin.jvm.JvmStatic

/**
 * 选择报料类型弹窗
 * @property mBinding ViewBinding
 * @property mOnClick (Int) -> Unit 点击回调
 * 0: AI报料
 * 1: 普通报料
 * */
class SelectReportTypeDialog : DialogFragment, View.OnClickListener {

    /**
     * Framework constructor; it leaves mOnClick unset, so choices made on such an instance only
     * dismiss.
     */
    constructor() : super()

    constructor(onClick: (Int) -> Unit) : this() {
        mOnClick = onClick
    }

    private lateinit var mBinding: ModuleBizDialogSelectReportTypeBinding

    /**
     * Set only through the one-argument constructor; onClick invokes it only when it is set.
     */
    private lateinit var mOnClick: (type: Int) -> Unit

    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, onClick: (Int) -> Unit) {
            SelectReportTypeDialog(onClick).show(fragmentManager, SelectReportTypeDialog::class.simpleName)
        }
    }

    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // Views are matched by identity; a tap on the root outside both choice views falls to else
        // and only dismisses.
        when (v) {
            mBinding.moduleBizClAiReport -> {
                if (::mOnClick.isInitialized) mOnClick.invoke(0)
            }

            // 普通报料
            mBinding.moduleBizClNormalReport -> {
                if (::mOnClick.isInitialized) mOnClick.invoke(1)
            }

            // 直接返回
            else -> {
            }
        }
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, because setStyle only affects dialogs
        // created afterwards.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ModuleBizDialogSelectReportTypeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // requireDialog throws if no dialog exists; window settings are applied here because the
        // window is available once the dialog starts.
        requireDialog().window?.let { window ->
            window.setDimAmount(0F)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            // 适配刘海屏
            // 沿着手机刘海设置显示边界
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Cutout mode exists only from API 28, hence the version check; short-edges mode
                // lets content draw into the cutout along the short screen edges.
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
            // 布局延伸至状态栏下方
            val decorView: View = window.decorView
            // These flags lay content out behind the status bar while keeping insets stable; with
            // MATCH_PARENT on both axes the overlay covers the whole screen.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.moduleBizClAiReport.setOnClickListener(this)
        mBinding.moduleBizClNormalReport.setOnClickListener(this)
        // The root listener makes taps on empty space dismiss the overlay through onClick's else
        // branch.
        mBinding.root.setOnClickListener(this)
    }

}
