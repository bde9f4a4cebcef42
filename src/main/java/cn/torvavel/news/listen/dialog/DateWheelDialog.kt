/*
 * Shows a dialog with a scroll wheel of dates from dayList and hands the chosen day back through
 * callback when the user confirms. onViewCreated binds the layout, then initView styles the wheel
 * and wires both buttons, then initData fills the wheel with formatted labels and preselects the
 * entry whose day_year matches selectedDay. The wheel's selection listener overwrites selectedDay,
 * and onClick reads that shared field on confirm. show adds the dialog through a fragment
 * transaction tagged with the class's simple name.
 */
package cn.torvavel.news.listen.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment
import cn.torvavel.news.listen.R
import cn.torvavel.news.listen.bean.QuKanDayBean
import cn.torvavel.news.listen.databinding.ModuleListenDialogDateWheelViewBinding
import com.selrovel.core.ui.widget.wheel.adapter.ArrayWheelAdapter
import com.selrovel.core.ui.widget.wheel.listener.OnItemSelectedListener
import com.selrovel.core.ui.widget.wheel.view.WheelView
import com.selrovel.core.utils.click.ClickTracker
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 日期滚轮选择弹窗
 */
class DateWheelDialog(private var dayList: ArrayList<QuKanDayBean>?, private var selectedDay: QuKanDayBean?, private var callback:((QuKanDayBean?)-> Unit)?) : BaseDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated; initView, initData and onClick all read it, so none of them may
     * run before the view exists.
     */
    private lateinit var mBinding: ModuleListenDialogDateWheelViewBinding
    private fun initView() {
        mBinding.cancel.setOnClickListener(this)
        mBinding.confirm.setOnClickListener(this)

        setWheelTextSize(15)//文本大小
        setWheelVisibleCount(8)//可见view
        disableWheelCyclic()//禁止循环
        setWheelDividerType(WheelView.DividerType.FILL)//选中项分割线
        setWheelLineSpacing(3f)//间距
        // activity!! throws if the fragment is detached; it is reached only from onViewCreated,
        // while the fragment is attached.
        setWheelDividerColor(ContextCompat.getColor(activity!!, R.color.color_f0f0f0))//选中项分割线
        setWheelOuterColor(ContextCompat.getColor(activity!!, R.color.color_999999))//非选中文本
        setWheelCenterColor(ContextCompat.getColor(activity!!, R.color.color_main))//选中文本
    }

    private fun setWheelTextSize(textSize: Int) {
        mBinding.wheelView.textSize = textSize
    }

    private fun setWheelDividerColor(dividerColor: Int) {
        mBinding.wheelView.setDividerColor(dividerColor)
    }

    private fun setWheelVisibleCount(itemsVisibleCount: Int) {
        mBinding.wheelView.setItemsVisibleCount(itemsVisibleCount)
    }

    private fun setWheelOuterColor(textColorOut: Int) {
        mBinding.wheelView.setTextColorOut(textColorOut)
    }

    private fun setWheelCenterColor(textColorCenter: Int) {
        mBinding.wheelView.setTextColorCenter(textColorCenter)
    }

    private fun setWheelDividerType(dividerType: WheelView.DividerType) {
        mBinding.wheelView.setDividerType(dividerType)
    }

    private fun setWheelLineSpacing(lineSpacingMultiplier: Float) {
        mBinding.wheelView.setLineSpacingMultiplier(lineSpacingMultiplier)
    }

    private fun setWheelAlphaGradient(alphaGradient: Boolean) {
        mBinding.wheelView.setAlphaGradient(alphaGradient)
    }

    private fun disableWheelCyclic() {
        mBinding.wheelView.isCyclic = false
    }

    /**
     * Filled in the same order as dayList, so a wheel index points to the same position in both
     * lists.
     */
    private val dayLabels: MutableList<String> = ArrayList()
    private fun initData() {
        // With a null or empty list the wheel gets no adapter and no listener, so confirm returns
        // selectedDay exactly as it was passed in.
        if (dayList == null || dayList!!.isEmpty()) {
            return
        }
        // Stays 0 when selectedDay is null or matches nothing, so the first date is shown. The
        // loop does not stop at a match, so when two days share a day_year the later index wins.
        var position = 0
        // Year, month and day with no leading zeros and with literal separators and spaces,
        // formatted in the device locale.
        val simpleDateFormat = SimpleDateFormat("yyyy年  M月   d日", Locale.getDefault())
        dayList!!.forEachIndexed { index, day ->
            val dayFormat = simpleDateFormat.format(day.time)
            dayLabels.add(dayFormat)
            if (day.day_year == selectedDay?.day_year) {
                position = index
            }
        }
        mBinding.wheelView.adapter = ArrayWheelAdapter(dayLabels)
        mBinding.wheelView.setCurrentItem(position)
        mBinding.wheelView.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // Until this fires, selectedDay still holds the value given to the constructor.
                selectedDay = dayList!![index]
            }
        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.module_listen_dialog_date_wheel_view
    }

    /**
     * ClickTracker.isFastClick drops rapid repeat taps, so confirm cannot call callback twice in a
     * burst.
     */
    override fun onClick(v: View) {
        if (ClickTracker.isFastClick()) {
            return
        }
        if (v == mBinding.confirm) {
            callback?.invoke(selectedDay)
            dismissAllowingStateLoss()
        }else if (v == mBinding.cancel) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = ModuleListenDialogDateWheelViewBinding.bind(view)
        initView()
        initData()
    }


    fun show(fragmentManager: FragmentManager) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state; such an add may be lost on restore.
        fragmentManager.beginTransaction().add(this, DateWheelDialog::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
