/*
 * Shows topic groups as a three-column grid in a full-width popup and reports the tapped group's
 * position. The adapter forwards item taps to this window's onItemClick. That method drops rapid
 * repeats, passes the position to itemClickCallback and then closes the popup.
 */
package zjol.com.cn.topic.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.obribex.adapter.click.OnItemClickListener
import com.obribex.adapter.divider.GridSpaceDivider
import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.topic.adapter.NormalTopicTabAdapter
import zjol.com.cn.topic.bean.NormalTopicGroupBean
import zjol.com.cn.topic.databinding.ModuleTopicPpwNormalTopicTabBinding

class NormalTopicTabPopupWindow(
    context: Context, groupList: List<NormalTopicGroupBean>, onClick: (Int) -> Unit
) : PopupWindow(), OnItemClickListener {

    /**
     * 栏目点击回调
     */
    var itemClickCallback = onClick

    init {
        val layoutBinding = ModuleTopicPpwNormalTopicTabBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        layoutBinding.rvTab.layoutManager = GridLayoutManager(context, 3)
        layoutBinding.rvTab.addItemDecoration(GridSpaceDivider(10F))
        val normalTopicTabAdapter = NormalTopicTabAdapter(groupList)
        // The window itself is the listener, so every item tap reaches onItemClick below.
        normalTopicTabAdapter.setOnItemClickListener(this)
        layoutBinding.rvTab.adapter = normalTopicTabAdapter
        layoutBinding.root.measure(
            View.MeasureSpec.EXACTLY,
            View.MeasureSpec.UNSPECIFIED
        )
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With focus and the transparent background, a touch outside the content dismisses the
        // popup instead of reaching the views behind it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = layoutBinding.root
    }

    override fun onItemClick(view: View?, position: Int) {
        //点击频繁屏蔽
        if (ClickTracker.isFastClick()) {
            return
        }
        // The value is the adapter position. For example, the first item of the second row in the
        // three-column grid gives 3.
        itemClickCallback.invoke(position)
        dismiss()
    }
}
