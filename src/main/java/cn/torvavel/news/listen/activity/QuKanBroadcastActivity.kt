/*
 * Shows one broadcast's detail screen, identified by the numeric "id" query parameter of the
 * launching intent's data. The view model loads the detail, and the observer binds the cover,
 * title and calendar. It then picks the active day and attaches the programme list fragment once,
 * reusing any copy the fragment manager already holds. Choosing another day in the wheel dialog
 * updates the date labels and tells that fragment to show the new day. PlayController and
 * getProgressView expose the shared progress bar to the programme list.
 */
package cn.torvavel.news.listen.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.bean.QuKanBroadcastDetailBean
import cn.torvavel.news.listen.bean.QuKanDayBean
import cn.torvavel.news.listen.databinding.ModuleListenActivityQukanBroadcastBinding
import cn.torvavel.news.listen.dialog.DateWheelDialog
import cn.torvavel.news.listen.fragment.QuKanBroadcastProgramFragment
import cn.torvavel.news.listen.viewmodel.QuKanBroadcastViewModel
import cn.torvavel.news.listen.widget.QuKanProgressView

import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.DarkStatusBar
import com.selrovel.core.utils.click.ClickTracker

import java.text.SimpleDateFormat
import java.util.Locale

class QuKanBroadcastActivity : DailyActivity(), View.OnClickListener {
    private var titleView: TextView? = null
    private val binding: ModuleListenActivityQukanBroadcastBinding by lazy {
        ModuleListenActivityQukanBroadcastBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<QuKanBroadcastViewModel>()
    private var calendarDays: ArrayList<QuKanDayBean>? = null
    private var selectedDay: QuKanDayBean? = null
    /**
     * Stays null when the intent has no data, no "id" parameter, or a value that isn't a valid
     * Long, such as "abc"; in that case no detail is loaded at all.
     */
    private var broadcastId: Long? = null
    private var programFragment: QuKanBroadcastProgramFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DarkStatusBar.getInstance().setDarkStatusBar(this)
        initArgs()
        initData()
    }

    private fun initArgs() {
        intent.data?.let {
            broadcastId = it.getQueryParameter("id")?.toLongOrNull()
        }
    }

    private fun initData() {
        // Hidden until a programme click reports a replay through PlayController.
        binding.moduleListenProgress.setProgressVisible(false)
        viewModel.broadcastLiveData.observe(this) {
            it?.detail?.let { detailBean ->
                bindDetail(detailBean)
            }
        }
        broadcastId?.let {
            viewModel.loadBroadcastDetail(it, replaceLoad(binding.moduleListenContent))
        }
    }

    override fun onCreateTopBar(viewGroup: ViewGroup?): View {
        val topBarBuilder = DailyWhiteTopBarHolder(viewGroup, this, "")
        titleView = topBarBuilder.titleView
        topBarBuilder.setDividerVisible(false)
        return topBarBuilder.view
    }

    private fun bindDetail(detailBean: QuKanBroadcastDetailBean) {
        // With no calendar, only the empty view is shown. The date click listener, cover, title
        // and fragment are never set up, so programFragment stays null.
        if (detailBean.calendar == null) {
            binding.moduleListenEmpty.visibility = View.VISIBLE
            return
        }
        calendarDays = detailBean.calendar as ArrayList<QuKanDayBean>
        binding.moduleListenDate.setOnClickListener(this)
        GlideApp.requestsForView(binding.moduleListenCover).load(detailBean.capture).apply(AppGlideOptions.centerCropNoTransitionDefault())
            .into(binding.moduleListenCover)
        binding.moduleListenIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_333333))
        titleView?.text = detailBean.name
        calendarDays?.let {
            if (it.isNotEmpty()) {
                // select the day the server marks as active
                for (bean in it) {
                    if (bean.active) {
                        selectedDay = bean
                        updateDateLabels()
                    }
                }
            }
        }
        // After the activity is recreated, the fragment manager restores the fragment under this
        // tag. Reusing it avoids adding a second programme list on top of it.
        val existingFragment = supportFragmentManager.findFragmentByTag(QuKanBroadcastProgramFragment::class.java.simpleName) as? QuKanBroadcastProgramFragment
        if (existingFragment != null) {
            programFragment = existingFragment
            return
        }
        programFragment = QuKanBroadcastProgramFragment.newInstance(broadcastId!!, selectedDay?.day_year, detailBean.capture)
        // Allows the commit even after the activity's state has been saved, since this runs from a
        // LiveData callback; the transaction can then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().add(R.id.module_listen_program_container, programFragment!!, QuKanBroadcastProgramFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    override fun onClick(view: View) {
        // Drops rapid repeated taps so the dialog isn't opened twice.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (view) {
            binding.moduleListenDate -> showDateDialog()
        }
    }

    private fun showDateDialog() {
        DateWheelDialog(calendarDays, selectedDay) {
            // A null result means no day was chosen, so the current selection, labels and list
            // stay as they were.
            if (it == null) {
                return@DateWheelDialog
            }
            selectedDay = it
            updateDateLabels()
            // The date row only gets its listener in bindDetail, and this callback fires on a
            // later tap, by which time programFragment has been set.
            programFragment!!.setDate(selectedDay?.day_year)
        }.show(supportFragmentManager)
    }

    private fun updateDateLabels() {
        selectedDay?.let {
            // "d" and "M" don't zero-pad: the fifth day of the third month shows "5" for the day
            // and "3." plus the four-digit year for the month.
            val day = SimpleDateFormat("d", Locale.getDefault())
            val monthYear = SimpleDateFormat("M.yyyy", Locale.getDefault())
            binding.moduleListenDay.text = day.format(it.time)
            binding.moduleListenMonth.text = monthYear.format(it.time)
            binding.moduleListenWeek.text = it.week_day_name
        }
    }

    /**
     * Keeps the progress bar in step with the programme list: shown only for a replayed programme
     * (play_state 1), whose progress and play state the list passes on.
     */
    val playController = PlayController()

    /**
     * An inner class, so its calls reach this activity's binding and the progress view it holds.
     */
    inner class PlayController {
        fun onProgramClick(replay: Boolean) = binding.moduleListenProgress.setProgressVisible(replay)

        fun onPlayProgress() = binding.moduleListenProgress.refreshProgress()

        fun onPlayStateChanged(playing: Boolean) = binding.moduleListenProgress.setPlaying(playing)
    }

    /**
     * Returns the same view that PlayController drives, for callers that need it directly.
     */
    fun getProgressView(): QuKanProgressView {
        return binding.moduleListenProgress
    }
}
