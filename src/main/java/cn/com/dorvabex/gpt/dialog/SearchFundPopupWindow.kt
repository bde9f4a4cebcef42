/*
 * Shows fund search results in a popup list, built the same way as the company results popup, but
 * passes only the tapped fund's full name to the callback. The init block sets up the list,
 * adapter and empty-state holder, then measures the root with no limits so the popup takes the
 * content's natural size. A tap reaches onItemClick, which drops fast repeats and indexes the same
 * list the adapter was given, so list positions match rows.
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
import cn.com.dorvabex.gpt.adapter.SearchFundAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptPpwSearchFundBinding
import cn.com.dorvabex.gpt.model.FundBean
import cn.com.dorvabex.gpt.widget.SearchEmptyHolder

import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker

/**
 * 搜索基金结果弹窗
 *
 */
class SearchFundPopupWindow(
    context: Context?,
    private val funds: List<FundBean>?,
    callback: (String) -> Unit
) : PopupWindow(), OnItemClickListener {

    private val binding by lazy {
        ModuleGptPpwSearchFundBinding.inflate(LayoutInflater.from(context), null, false)
    }
    private val adapter = SearchFundAdapter(funds)
    /**
     * Reassignable receiver of the chosen fund name.
     */
    var onFundSelected = callback

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.rvFund.outlineSpotShadowColor = ContextCompat.getColor(context!!, R.color.color_p5000000)
        }
        binding.rvFund.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener(this)
        adapter.setEmpty(SearchEmptyHolder(binding.rvFund, "该基金不存在"))
        binding.rvFund.adapter = adapter

        // Must run before width and height are read, since the measured size is zero until the
        // view has been measured.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        width = binding.root.measuredWidth
        height = binding.root.measuredHeight

        isOutsideTouchable = true
        // Leaves focus with the window below, so typing there can continue while results are
        // shown.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView = binding.root
    }

    override fun onItemClick(view: View?, position: Int) {
        if (ClickTracker.isFastClick()) return
        // A null full_name is sent as an empty string, so the callback always gets a non-null
        // String.
        onFundSelected(funds!![position].full_name.orEmpty())
    }
}
