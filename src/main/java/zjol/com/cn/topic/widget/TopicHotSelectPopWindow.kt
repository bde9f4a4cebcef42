/*
 * Offers a two-choice popup, latest versus history, that is sized to its content and reports the
 * choice as a code. The constructor marks the current choice from selectPos and wires each option
 * to select itself, send its code to onClick and dismiss. It then measures the view so the window
 * can take its natural size.
 */
package zjol.com.cn.topic.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.selrovel.core.utils.click.ClickTracker

import zjol.com.cn.topic.R

// 热门最新/历史选择弹框
class TopicHotSelectPopWindow(
        context: Context?, selectPos: Int, onClick: (Int) -> Unit
) : PopupWindow() {

    init {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.module_topic_hot_pop, null, false)
        layoutView.findViewById<CardView>(R.id.module_topic_card_view).apply {
            // outlineSpotShadowColor exists only from API 28, so older devices keep the card's
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = ContextCompat.getColor(context!!, R.color.color_p10000000)
            }
        }
        val hotLatest = layoutView.findViewById<TextView>(R.id.module_topic_hot_latest)
        val hotHistory = layoutView.findViewById<TextView>(R.id.module_topic_hot_history)
        // This uses the same codes the click handlers send, 0 for history and 2 for latest. Any
        // other value leaves both views in their layout state.
        when (selectPos) {
            0 -> {
                hotLatest.isSelected = false
                hotHistory.isSelected = true
            }
            2 -> {
                hotLatest.isSelected = true
                hotHistory.isSelected = false
            }
        }

        // 添加点击事件
        hotLatest.setOnClickListener {
            //点击频繁屏蔽
            if (ClickTracker.isFastClick()) {
                return@setOnClickListener
            }
            // The selection is updated before dismissing, so this same instance shows the new
            // choice if it is shown again.
            hotLatest.isSelected = true
            hotHistory.isSelected = false
            onClick.invoke(2)
            dismiss()
        }
        hotHistory.setOnClickListener {
            //点击频繁屏蔽
            if (ClickTracker.isFastClick()) {
                return@setOnClickListener
            }
            hotLatest.isSelected = false
            hotHistory.isSelected = true
            onClick.invoke(0)
            dismiss()
        }

        // 计算布局大小
        layoutView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = layoutView.measuredWidth
        height = layoutView.measuredHeight

        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView = layoutView
    }
}
