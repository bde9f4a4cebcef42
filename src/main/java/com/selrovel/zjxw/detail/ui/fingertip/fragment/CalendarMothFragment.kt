/*
 * Shows one month of days in a seven-column grid and keeps the selected day in step through a
 * local broadcast. onCreate reads the arguments written by newInstance and registers the receiver.
 * Once the view exists, the month is loaded and the view model's LiveData builds or refreshes the
 * adapter. Tapping a selectable day only broadcasts its date. Every receiver registered for that
 * action, this fragment's included, then moves its selection mark, and the receiver that holds the
 * matching day calls the listener.
 */
package com.selrovel.zjxw.detail.ui.fingertip.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jalvimex.biz.core.utils.DateUtils
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.base.BaseFragment
import com.selrovel.core.utils.click.ClickTracker
import com.selrovel.zjxw.detail.callback.OnDateSelectedListener
import com.selrovel.zjxw.detail.databinding.ModuleDetailLayoutCalendarListBinding
import com.selrovel.zjxw.detail.request.bean.CalendarStyleBean
import com.selrovel.zjxw.detail.ui.fingertip.adapter.CalendarMothAdapter
import com.selrovel.zjxw.detail.ui.fingertip.viewmodel.NewsPaperCalendarViewModel
import java.util.Date

class CalendarMothFragment : BaseFragment(), OnItemClickListener {
    private lateinit var monthDate: Date
    private lateinit var selectedDate: Date
    private lateinit var binding: ModuleDetailLayoutCalendarListBinding
    private var adapter: CalendarMothAdapter? = null
    private var rootView: View? = null
    private var dateReceiver: UpdateSelectedDateReceiver? = null
    /**
     * Stays 1 when no arguments are given. initData passes it to loadCalendarMonth.
     */
    private var calendarScene = 1
    private var dateSelectedListener: OnDateSelectedListener? = null
    private val viewModel by viewModels<NewsPaperCalendarViewModel>()
    private var calendarStyle: CalendarStyleBean = CalendarStyleBean()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        if (dateReceiver == null) {
            dateReceiver = UpdateSelectedDateReceiver()
        }
        // The receiver is registered for the fragment's whole lifetime, not the view's, so
        // broadcasts can arrive while no view exists. onReceive copes with this by doing nothing
        // until the adapter has been built.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(dateReceiver!!, IntentFilter("switch_calendar_date"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first inflated view is cached and handed back again, detached from any old parent.
        // The binding and adapter therefore stay valid when the view is recreated. onViewCreated
        // still runs initData again, which reloads the month into the existing adapter.
        if (rootView != null) {
            val parent = rootView!!.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
            return rootView!!
        }
        binding = ModuleDetailLayoutCalendarListBinding.inflate(inflater, container, false)
        rootView = binding.root
        return binding.root
    }

    /**
     * Unregisters before super, then nulls the field so a repeated call skips the unregister.
     */
    override fun onDestroy() {
        if (dateReceiver != null) {
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(dateReceiver!!)
            dateReceiver = null
        }
        super.onDestroy()
    }

    private fun initArgs() {
        // With no arguments nothing is read, and the field defaults stay in place.
        val bundle = arguments ?: return
        monthDate = bundle.getSerializable("month") as Date
        selectedDate = bundle.getSerializable("day") as Date
        calendarScene = bundle.getInt("calendar_scene")
        calendarStyle = bundle.getSerializable("style") as CalendarStyleBean
    }

    fun setDateSelectedListener(dateSelectedListener: OnDateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener
    }

    private fun initData() {
        // The style is applied to each bean first. The first result builds the adapter. Later
        // results only replace the data.
        viewModel.calendarLiveData.observe(viewLifecycleOwner) { calendarBeans ->
            for (bean in calendarBeans) {
                // Each bean gets the style before it reaches the adapter, so cells bind with this
                // fragment's style.
                bean.calendarStyleBean = calendarStyle
            }
            if (adapter == null) {
                adapter = CalendarMothAdapter(calendarBeans)
                binding.calendarList.layoutManager = GridLayoutManager(context, 7)
                binding.calendarList.adapter = adapter
                adapter!!.setOnItemClickListener(this)
            } else {
                adapter!!.setData(calendarBeans, true)
            }
        }

        //加载日历数据
        viewModel.loadCalendarMonth(monthDate, selectedDate, calendarScene)
    }

    override fun onItemClick(itemView: View?, position: Int) {
        // Taps that ClickTracker reports as too fast are dropped.
        if (ClickTracker.isFastClick()) {
            return
        }
        val item = adapter!!.getData(position)
        // A day qualifies only if enable is exactly true and selected is exactly false, so a null
        // in either flag counts as ineligible. Tapping the day that is already selected sends
        // nothing.
        if (item.date != null && item.enable == true && item.selected == false) {
            val intent = Intent("switch_calendar_date")
            intent.putExtra("date", item.date)
            // The selection is not changed here. It changes when this fragment's own receiver
            // handles the broadcast.
            LocalBroadcastManager.getInstance(activity!!).sendBroadcast(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    inner class UpdateSelectedDateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals("switch_calendar_date", intent.action)) {
                if (adapter != null) {
                    // Before the first data arrives, or when the month is empty, there is nothing
                    // to update.
                    if (adapter!!.dataSize > 0) {
                        val date = intent.getSerializableExtra("date") as Date
                        for (i in adapter!!.data.indices) {
                            val calendarBean = adapter!!.data[i]
                            if (calendarBean.date != null) {
                                // Days are compared with isSameDay, not by exact Date value. The
                                // matching cell is marked, rebound and reported to the listener.
                                if (DateUtils.isSameDay(date, calendarBean.date!!)) {
                                    calendarBean.selected = true
                                    adapter!!.notifyItemChanged(i)
                                    if (dateSelectedListener != null) {
                                        dateSelectedListener?.onDateSelected(calendarBean.date!!)
                                    }
                                } else if (calendarBean.selected == true) {
                                    calendarBean.selected = false
                                    adapter!!.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    companion object {
        /**
         * The Int style is stored under calendar_scene and read back into calendarScene.
         * calendarStyle goes in with putSerializable, and initArgs casts it back to
         * CalendarStyleBean.
         */
        fun newInstance(monthDate: Date, selectedDate: Date, style: Int, calendarStyle: CalendarStyleBean): CalendarMothFragment {
            val args = Bundle()
            args.putSerializable("month", monthDate)
            args.putSerializable("day", selectedDate)
            args.putInt("calendar_scene", style)
            args.putSerializable("style", calendarStyle)
            val fragment = CalendarMothFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
