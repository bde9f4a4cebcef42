/*
 * Binds a feedback reason that takes free text. It shows the label and the selected icon, plus an
 * edit box that is visible only while the item is selected. The holder is its own text watcher, so
 * each edit is written back into the bound item's description and survives rebinding.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import cn.com.jalvimex.biz.core.databinding.ModuleBizLayoutAiFeedbackOtherReasonHolderBinding
import cn.com.jalvimex.biz.core.model.AIFeedbackBean

import com.obribex.adapter.BaseRecyclerViewHolder

@SuppressLint("ClickableViewAccessibility")
class AIFeedbackOtherReasonHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<AIFeedbackBean>(ModuleBizLayoutAiFeedbackOtherReasonHolderBinding.inflate(LayoutInflater.from(parent.context),parent,false).root),TextWatcher {

    private val mBinding = ModuleBizLayoutAiFeedbackOtherReasonHolderBinding.bind(itemView)

    init {
        mBinding.etReason.addTextChangedListener(this)
        // While a finger is on the edit box, the parent is asked not to intercept touches, so the
        // surrounding list does not take over scrolling inside the box. Returning false lets the
        // box still handle the touch itself.
        mBinding.etReason.setOnTouchListener { v, event ->
            // 处理事件
            v.parent.requestDisallowInterceptTouchEvent(true);
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Once the finger lifts, the parent may intercept again.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    override fun bindView() {
        mBinding.ivReason.isSelected = mData.selected ?: false
        mBinding.tvReason.text = mData.reason
        mBinding.etReason.visibility = if (mData.selected == true) View.VISIBLE else View.GONE
        // setText also runs afterTextChanged, so the description is stored back in trimmed form.
        mBinding.etReason.setText(mData.description)
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable stores null; otherwise outer spaces are stripped, so "  ok " becomes
        // "ok".
        mData.description = editable?.toString()?.trim()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
