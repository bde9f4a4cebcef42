/*
 * A full-screen dialog fragment that shows a list of articles, passed in through its arguments,
 * beside today's date. After five seconds it closes itself: its content box shrinks and slides
 * toward a fixed screen point, then the dialog dismisses. Callers build it with newInstance so
 * that initArgs in onCreate can read the list, and they add it with showDialog, which stores a
 * callback that onDismiss runs. initView starts the auto-close timer, and each user action (more
 * button, close button, list item) cancels that timer. Window styling waits until onStart, when
 * the dialog window exists.
 */
package zjol.com.cn.launcher.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.nav.Nav
import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.toAdaptedPx
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import zjol.com.cn.launcher.R
import zjol.com.cn.launcher.adapter.AIDailyPaperAdapter
import zjol.com.cn.launcher.databinding.ModuleLauncherDialogAiDailyPaperBinding

class AiDailyPaperDialog : DialogFragment(), View.OnClickListener, OnItemClickListener {
    private lateinit var binding: ModuleLauncherDialogAiDailyPaperBinding
    /**
     * Held only in memory and set only by showDialog, so a dialog added any other way dismisses
     * without a callback.
     */
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Read by the adapter and by onItemClick, where the clicked position indexes it directly.
     */
    private lateinit var articleList: List<ArticleBean>
    /**
     * Started in initView and cleared only through cancelAutoClose.
     */
    private var autoCloseJob: Job? = null

    fun showDialog(fragmentManager: FragmentManager, dismiss: () -> Unit) {
        dismissCallback = dismiss
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state; the class name serves as the fragment tag.
        fragmentManager.beginTransaction().add(this, AiDailyPaperDialog::class.java.name)
            .commitAllowingStateLoss()
    }

    private fun initArgs() {
        // The cast throws if the arguments hold no "data" entry, so the fragment must be created
        // through newInstance.
        @Suppress("UNCHECKED_CAST")
        articleList = arguments?.getSerializable("data") as MutableList<ArticleBean>
    }

    companion object {
        @JvmStatic
        fun newInstance(articleList: List<ArticleBean>): AiDailyPaperDialog {
            val args = Bundle()
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value.
            args.putSerializable("data", ArrayList(articleList))
            val fragment = AiDailyPaperDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView() {
        GlideApp.with(this).load(R.mipmap.module_launcher_ic_ai_daily_paper_logo).into(binding.logoImage)
        val calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.SUNDAY }
        binding.apply {
            // Calendar.MONTH runs from 0 to 11 and indexes the English short month names, so March
            // (2) shows "Mar".
            monthText.text = DateFormatSymbols(Locale.ENGLISH).shortMonths[calendar[Calendar.MONTH]]
            dayText.text = "${calendar.get(Calendar.DAY_OF_MONTH)}"
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives indexes 0
            // to 6; Wednesday (4) maps to index 3, "星期三".
            weekText.text =
                listOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[(calendar.get(Calendar.DAY_OF_WEEK) - 1) %
                        7]
            newsList.apply {
                layoutManager = LinearLayoutManager(activity)
                addItemDecoration(ListSpaceDivider(10.0))
                adapter = AIDailyPaperAdapter(articleList).apply {
                    setOnItemClickListener(this@AiDailyPaperDialog)
                }
            }
        }
        // The timer runs in lifecycleScope, so it is cancelled if the fragment is destroyed before
        // the 5000 ms pass.
        autoCloseJob = lifecycleScope.launch {
            delay(5000)
            startExitAnimation()
        }
        binding.moreImage.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it happens in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleLauncherDialogAiDailyPaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        initWindow()
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops a pending timer from starting the exit animation after the dialog
        // has already gone; the caller is notified afterwards.
        cancelAutoClose()
        dismissCallback?.invoke()
    }

    private fun initWindow() {
        dialog?.apply {
            // Back presses and outside taps do nothing, so the dialog closes only through its
            // buttons, a list item or the timer.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val params = attributes
                params.dimAmount = 0.4f
                // The cutout mode field exists only from API 28.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                // Assigning the params back is what makes the window apply the changed values.
                attributes = params
            }
        }
    }

    /**
     * A second call does nothing, because the field is already null.
     */
    private fun cancelAutoClose() {
        autoCloseJob?.let {
            if (it.isActive) {
                it.cancel()
            }
            autoCloseJob = null
        }
    }

    private fun startExitAnimation() {
        // 缩小
        val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        // 坐标位置
        val positions = IntArray(2).apply {
            // The scale pivot is the box centre, so the centre's screen coordinates are computed
            // here; a box at (20, 100) sized 300x400 gives (170, 300).
            binding.containerLayout.getLocationOnScreen(this)
            set(0, get(0) + binding.containerLayout.measuredWidth / 2)
            set(1, get(1) + binding.containerLayout.measuredHeight / 2)
        }
        // 移动
        val translateAnimation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, 40f.toAdaptedPx().toFloat() - positions[0],
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, (UIUtils.getActivityWidth(activity) * 138 / 375 - 30f.toAdaptedPx()).toFloat() - positions[1])
        // The deltas are target minus centre, so the centre ends at x = 40 adapted px and y =
        // activity width × 138 / 375 − 30 adapted px; a centre x of 170 gives a delta of −130.
        // fillAfter keeps the shrunken state until dismissal, and the 1000 ms duration applies to
        // both child animations.
        val animationSet = AnimationSet(true).apply {
            fillAfter = true
            duration = 1000
            addAnimation(scaleAnimation)
            addAnimation(translateAnimation)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    dismissAllowingStateLoss()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
        binding.containerLayout.startAnimation(animationSet)
    }

    override fun onClick(v: View) {
        // Rapid repeated taps are ignored, which keeps the exit animation or navigation from
        // starting twice.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v) {
            binding.moreImage -> {
                cancelAutoClose()
                // Builds the common homepage route with nav_type=ai, then dismisses the dialog
                // immediately without animating.
                val url = Uri.Builder().path(getString(R.string.router_path_native_homepage_common))
                    .appendQueryParameter("nav_type", "ai")
                    .build()
                    .toString()
                Nav.with(activity).to(url)
                dismissAllowingStateLoss()
            }

            binding.closeImage -> {
                cancelAutoClose()
                startExitAnimation()
            }
        }
    }

    override fun onItemClick(item: View?, position: Int) {
        if (ClickTracker.isFastClick()) {
            return
        }
        // The position comes from the adapter, which was built from the same articleList, so it
        // indexes that list.
        Nav.with(activity).to(articleList[position].url)
        cancelAutoClose()
        dismissAllowingStateLoss()
    }
}
