/*
 * Shows a top-anchored calendar dialog with one swipeable page per month, from December 2023 up to
 * the current month. The caller creates it with newInstance and registers listeners; onCreate
 * reads the arguments, onViewCreated builds the month pages, and onStart styles the window. Date
 * taps reach a shared listener: scene 2 keeps the dialog open and loads that day's morning and
 * evening titles through the view model, while other scenes report the date and close. The
 * monthList field links page selection, the header title and the arrow buttons.
 */
package com.selrovel.zjxw.detail.ui.fingertip.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import cn.com.jalvimex.biz.core.model.type.MorningEveningNewsTimeType
import cn.com.jalvimex.biz.core.utils.DateUtils
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.core.utils.px
import com.selrovel.zjxw.detail.callback.OnDateSelectedListener
import com.selrovel.zjxw.detail.callback.OnNewsSelectedListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailDialogCalendarBinding
import com.selrovel.zjxw.detail.request.bean.CalendarStyleBean
import com.selrovel.zjxw.detail.ui.fingertip.adapter.CalendarPagerAdapter
import com.selrovel.zjxw.detail.ui.fingertip.viewmodel.NewsPaperCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarDialogFragment : DialogFragment(), View.OnClickListener, ViewPager.OnPageChangeListener {

    companion object {

        const val DATE_FORMAT = "yyyyMMdd"

        /**
         * Puts every value into the arguments Bundle, so the settings are restored by the
         * framework when the fragment is recreated. The height defaults to 44 dp, converted to
         * pixels.
         */
        fun newInstance(
            selectedDate: Date,
            sceneType: Int,
            height: Int = 44f.px,
            calendarStyle: CalendarStyleBean = CalendarStyleBean()
        ): CalendarDialogFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", selectedDate)
            bundle.putInt("height", height)
            bundle.putInt("calendar_scene", sceneType)
            bundle.putSerializable("style", calendarStyle)
            val fragment = CalendarDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: ModuleDetailDialogCalendarBinding

    /**
     * Always set from the "data" argument in initArgs. In scene 2 it is replaced by each date the
     * user taps, so the news buttons act on the latest day picked.
     */
    private lateinit var selectedDate: Date
    private var sceneType = 0

    private var height: Int = 44f.px
    private var style = CalendarStyleBean()
    private var dateListener: OnDateSelectedListener? = null
    private var newsListener: OnNewsSelectedListener? = null

    private val viewModel: NewsPaperCalendarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleDetailDialogCalendarBinding.inflate(
            inflater, container, false
        )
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

    /**
     * Stays null until initView runs, and onClick and onPageSelected do nothing while it is null.
     */
    private var monthList: MutableList<Date>? = null

    /**
     * Runs in onCreate, before initView reads these fields. If the fragment was not built with
     * newInstance and has no arguments, selectedDate stays unset.
     */
    private fun initArgs() {
        arguments?.let {
            selectedDate = it.getSerializable("data") as Date
            height = it.getInt("height", 44f.px)
            sceneType = it.getInt("calendar_scene", 0)
            style = it.getSerializable("style") as CalendarStyleBean
        }
    }

    private fun initView() {
        //日历背景色
        binding.moduleDetailViewDate.setBackgroundResource(style.topBg)
        // Parsed to midnight on 1 December 2023, which is the first page of the pager.
        val startDate =
            SimpleDateFormat(DATE_FORMAT, Locale.CHINESE).parse("20231201")//最小日期 2023年12月1日
        val current = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = startDate

        val monthList = mutableListOf<Date>()
        this.monthList = monthList
        val fragments = mutableListOf<Fragment>()
        var selectMonth = -1
        // One listener object is shared by every month page, so all date taps take the same path.
        val dateSelectedListener = object : OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                if (sceneType == 2) {//早晚报
                    selectedDate = date
                    viewModel.loadMorningEveningTitle(date)
                } else {
                    dateListener?.onDateSelected(date)
                    dismissAllowingStateLoss()
                }
            }
        }
        // Month pages restored with the dialog report to it as well.
        childFragmentManager.fragments.forEach { (it as? CalendarMothFragment)?.setDateSelectedListener(dateSelectedListener) }
        // Adds one month per loop until the day-of-month-1 date passes now. For example, if today
        // is 15 Feb 2024 the pages are Dec 2023, Jan 2024 and Feb 2024; 1 Mar 2024 is after today,
        // so the loop stops.
        while (!calendar.after(current)) {
            monthList.add(calendar.time)
            val fragment = CalendarMothFragment.newInstance(
                calendar.time,
                selectedDate,
                sceneType,
                style
            )
            fragment.setDateSelectedListener(dateSelectedListener)
            fragments.add(fragment)

            //初始化选中月份
            if (selectMonth < 0) {
                if (DateUtils.isSameYearAndMonth(
                        calendar.time,
                        selectedDate
                    )
                ) {//选中月份
                    selectMonth = monthList.size - 1
                }
            }
            calendar.add(Calendar.MONTH, +1)
        }

        // If selectedDate falls outside the range, the dialog opens on the newest month.
        if (selectMonth < 0) {
            selectMonth = monthList.size - 1
        }

        val pagerAdapter = CalendarPagerAdapter(childFragmentManager, fragments)
        binding.moduleDetailVpCalendar.adapter = pagerAdapter
        binding.moduleDetailVpCalendar.addOnPageChangeListener(this)
        // Setting currentItem to the page the ViewPager already shows does not report a page
        // change. Calling onPageSelected directly still fills in the title and hides the left
        // arrow.
        if (selectMonth == 0) {
            onPageSelected(0)
        } else {
            binding.moduleDetailVpCalendar.currentItem = selectMonth
        }

        if (sceneType == 2) {//早晚报
            // The observer hides each section that has no title. It then sets padding to match: a
            // lone morning row gets 20 dp at the bottom, a lone evening row gets 20 dp at the top,
            // and when both rows show, each gets 10 dp on the side where they meet.
            viewModel.titleLiveData.observe(this) { bean ->
                //若内容为空，则隐藏
                if (bean == null) {
                    binding.clMorningNews.isVisible = false
                    binding.clEveningNews.isVisible = false
                } else {
                    if (bean.morning_title.isNullOrEmpty()) {
                        binding.clMorningNews.isVisible = false
                    } else {
                        binding.clMorningNews.isVisible = true
                        binding.moduleDetailTvMorningNews.text = "丨${bean.morning_title}"
                    }
                    if (bean.evening_title.isNullOrEmpty()) {
                        binding.clEveningNews.isVisible = false
                    } else {
                        binding.clEveningNews.isVisible = true
                        binding.moduleDetailTvEveningNews.text = "丨${bean.evening_title}"
                    }
                    if (binding.clMorningNews.isVisible && !binding.clEveningNews.isVisible) {
                        binding.clMorningNews.setPadding(
                            binding.clMorningNews.paddingStart,
                            binding.clMorningNews.paddingTop,
                            binding.clMorningNews.paddingEnd,
                            20f.px
                        )
                    } else if (!binding.clMorningNews.isVisible && binding.clEveningNews.isVisible) {
                        binding.clEveningNews.setPadding(
                            binding.clEveningNews.paddingStart,
                            20f.px,
                            binding.clEveningNews.paddingEnd,
                            binding.clEveningNews.paddingBottom
                        )
                    } else if (binding.clMorningNews.isVisible && binding.clEveningNews.isVisible) {
                        binding.clMorningNews.setPadding(
                            binding.clMorningNews.paddingStart,
                            binding.clMorningNews.paddingTop,
                            binding.clMorningNews.paddingEnd,
                            10f.px
                        )
                        binding.clEveningNews.setPadding(
                            binding.clEveningNews.paddingStart,
                            10f.px,
                            binding.clEveningNews.paddingEnd,
                            binding.clEveningNews.paddingBottom
                        )
                    }
                }
            }
            // Loads titles for the date the dialog opened with; later loads come from date taps.
            viewModel.loadMorningEveningTitle(selectedDate)

            binding.clMorningNews.setOnClickListener(this)
            binding.clEveningNews.setOnClickListener(this)
        }

        // The header area above the calendar has the height passed in, and tapping it closes the
        // dialog.
        binding.moduleDetailViewHeader.layoutParams.height = height
        binding.moduleDetailTvPreMonth.setOnClickListener(this)
        binding.moduleDetailTvNextMonth.setOnClickListener(this)
        binding.moduleDetailViewHeader.setOnClickListener(this)
    }

    /**
     * Called from onStart, when the dialog window exists. It makes the window background clear,
     * removes the decor padding, stretches the window to full width and anchors it to the top of
     * the screen.
     */
    private fun initWindow() {
        dialog?.run {
            setCanceledOnTouchOutside(true)
            window?.run {
                setBackgroundDrawable(ColorDrawable(0x00000000))
                decorView.setPadding(0, 0, 0, 0)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                attributes = attributes.apply {
                    gravity = Gravity.TOP
                }
            }
        }
    }

    fun setOnDateSelectedListener(onDateSelectedListener: OnDateSelectedListener) {
        this.dateListener = onDateSelectedListener
    }

    fun setOnNewsSelectedListener(onNewsSelectedListener: OnNewsSelectedListener) {
        this.newsListener = onNewsSelectedListener
    }

    /**
     * Ignores rapid repeat taps, and taps that arrive before the month pages are built.
     */
    override fun onClick(v: View?) {
        if (ClickTracker.isFastClick()) return
        if (monthList == null) return
        if (v === binding.moduleDetailTvPreMonth) {
            // The arrows move by one page. onPageSelected hides each arrow at its end of the
            // range, so this stays within the pages.
            binding.moduleDetailVpCalendar.currentItem = binding.moduleDetailVpCalendar.currentItem - 1
        } else if (v === binding.moduleDetailTvNextMonth) {
            binding.moduleDetailVpCalendar.currentItem = binding.moduleDetailVpCalendar.currentItem + 1
        } else if (v === binding.moduleDetailViewHeader) {
            dismissAllowingStateLoss()
        } else if (v === binding.clMorningNews) {//早报
            // Passes the date the user last picked, together with the morning type, then closes
            // the dialog.
            newsListener?.onNewsSelected(selectedDate, MorningEveningNewsTimeType.Morning.type)
            dismissAllowingStateLoss()
        } else if (v === binding.clEveningNews) {//晚报
            newsListener?.onNewsSelected(selectedDate, MorningEveningNewsTimeType.Evening.type)
            dismissAllowingStateLoss()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Hides the left arrow on the first month and the right arrow on the last. It then writes the
     * header title in the "yyyy年MM月" form, for example "2024年01月" for January 2024.
     */
    override fun onPageSelected(position: Int) {
        val monthList = this.monthList ?: return
        binding.moduleDetailTvPreMonth.visibility = if (position == 0) View.GONE else View.VISIBLE
        binding.moduleDetailTvNextMonth.visibility =
            if (position == monthList.size - 1) View.GONE else View.VISIBLE
        val formatDate = SimpleDateFormat("yyyy年MM月", Locale.CHINESE).format(monthList[position])
        binding.moduleDetailTvCurrentMonth.text = formatDate
    }

}
