/*
 * Shows company search results in a popup list and passes the tapped company to a callback. The
 * init block sets up the list and adapter and an empty-state holder for empty results. It then
 * measures the inflated root with no limits, so the popup's width and height match the content's
 * natural size before it becomes the content view. A tap goes from the adapter to onItemClick,
 * which looks up the company in the same list the adapter renders.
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
import cn.com.dorvabex.gpt.adapter.SearchCompanyAdapter
import cn.com.dorvabex.gpt.databinding.ModuleGptPpwSearchCompanyBinding
import cn.com.dorvabex.gpt.model.CompanyBean
import cn.com.dorvabex.gpt.widget.SearchEmptyHolder

import com.obribex.adapter.click.OnItemClickListener
import com.selrovel.core.utils.click.ClickTracker

/**
 * 搜索公司结果弹窗
 *
 */
class SearchCompanyPopupWindow(
    context: Context?,
    private val companies: List<CompanyBean>?,
    callback: (CompanyBean) -> Unit
) : PopupWindow(), OnItemClickListener {

    private val binding by lazy {
        ModuleGptPpwSearchCompanyBinding.inflate(LayoutInflater.from(context), null, false)
    }
    private val adapter = SearchCompanyAdapter(companies)
    /**
     * Public and reassignable, so the receiver of taps can be swapped after construction.
     */
    var onCompanySelected = callback

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.rvCompany.outlineSpotShadowColor = ContextCompat.getColor(context!!, R.color.color_p5000000)
        }
        binding.rvCompany.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemClickListener(this)
        adapter.setEmpty(SearchEmptyHolder(binding.rvCompany, "该公司不存在"))
        binding.rvCompany.adapter = adapter

        // UNSPECIFIED lets the layout report its natural size, and measuredWidth and
        // measuredHeight are only meaningful after this call.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        width = binding.root.measuredWidth
        height = binding.root.measuredHeight

        isOutsideTouchable = true
        // Not focusable, so input focus stays with the window beneath while the results show.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView = binding.root
    }

    override fun onItemClick(view: View?, position: Int) {
        // A repeat tap inside the throttle window is dropped, so the callback cannot fire twice
        // for one quick double tap.
        if (ClickTracker.isFastClick()) return
        onCompanySelected(companies!![position])
    }
}
