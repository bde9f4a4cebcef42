/*
 * Popup list of AI models that marks the current one and reports a different choice through a
 * callback. Before the adapter renders, init writes each model's selected flag, which marks every
 * bean whose model_type equals selectedType. The popup is then measured at its natural size and
 * made focusable and outside-touchable. A tap that passes the throttle dismisses the popup, and
 * only a model of a different type reaches onModelSelected.
 */
package cn.com.dorvabex.gpt.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dorvabex.gpt.R
import cn.com.dorvabex.gpt.adapter.AIModelAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptPpwSelectAiModelBinding
import cn.com.jalvimex.biz.core.model.AIModelBean

import com.obribex.adapter.divider.ListSpaceDivider
import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker

/**
 * 选择AI大模型弹窗
 *
 */
class SelectAIModelPopupWindow(
    context: Context?,
    private val selectedType: Int,
    private val models: List<AIModelBean>?,
    callback: (AIModelBean) -> Unit
) : PopupWindow(), OnItemClickListener {

    private val binding by lazy {
        ModuleGptPpwSelectAiModelBinding.inflate(LayoutInflater.from(context), null, false)
    }

    var onModelSelected = callback

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.flContent.outlineSpotShadowColor =
                ContextCompat.getColor(context!!, R.color.color_p43c5d8ff)
        }

        // The flags are written onto the beans in the passed list, so the caller's objects carry
        // them too. If no type matches, nothing is marked, and if types repeat, every match is
        // marked.
        models?.forEach {
            it.selected = it.model_type == selectedType
        }

        binding.rvModels.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.addItemDecoration(
                ListSpaceDivider(
                    0.5, R.color.color_ececec, true
                )
            )
            val adapter = AIModelAdapter(models)
            adapter.setOnItemClickListener(this)
            recycler.adapter = adapter
        }

        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        width = binding.root.measuredWidth
        height = binding.root.measuredHeight

        isOutsideTouchable = true
        // Focusable together with outside-touchable, so the popup takes focus and a touch outside
        // it dismisses it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView = binding.root
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        models!![position].let {
            // Tapping the already-current model only closes the popup and does not fire the
            // callback.
            if (it.model_type != selectedType) {
                onModelSelected(it)
            }
        }
        // Runs after every tap that passes the throttle, while a throttled tap returns early and
        // leaves the popup open.
        dismiss()
    }
}
