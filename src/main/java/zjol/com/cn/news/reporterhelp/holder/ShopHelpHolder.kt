/*
 * Shows one list row built from a ShopHelpBean: a header indicator image, an optional recommended
 * picture that links to a URL, and a nested list of report items that does not scroll. The
 * constructor sets up the indicator, the click listeners and the nested list once. Each bindView
 * call, made with mData set, shows or hides the picture, the list and the divider between them
 * based on that data. A click on the zone entry opens the reporter help zone route and records an
 * analytics event, and a click on the picture opens the recommended URL.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.torvavel.news.analytics.Analytics

import com.obribex.adapter.BaseRecyclerViewHolder
import com.obribex.adapter.divider.ListSpaceDivider
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.click.ClickTracker

import java.io.File

import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsLayoutShopHelpHolderBinding
import zjol.com.cn.news.reporterhelp.adapter.ReporterHelpEventListAdapter
import zjol.com.cn.news.reporterhelp.bean.ShopHelpBean

class ShopHelpHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<ShopHelpBean>(
        ModuleNewsLayoutShopHelpHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).root
    ),
    View.OnClickListener {

    /**
     * Binds to the itemView already inflated for the superclass, so every view this holder touches
     * belongs to that row layout.
     */
    private var viewBinding = ModuleNewsLayoutShopHelpHolderBinding.bind(itemView)

    init {
        val themeBean = ThemeManager.instance.themeBean
        // The themed indicator image is considered only when the host context implements
        // MainActivityInterface; any other host always gets the bundled default header icon.
        if (parent.context is MainActivityInterface) {
            if (themeBean?.list_recommend_indicator_image_path.isNullOrEmpty()) {
                GlideApp.with(parent.context).load(R.mipmap.module_list_ic_default_title_header)
                    .into(viewBinding.indicatorImage)
            } else {
                // A non-empty theme path is still checked on disk, because the themed image is
                // loaded as a local file; if that file is missing, the default icon is used
                // instead.
                if (themeBean?.list_recommend_indicator_image_path?.let { File(it).exists() } == true)
                    GlideApp.with(parent.context)
                        .load(themeBean.list_recommend_indicator_image_path)
                        .into(viewBinding.indicatorImage)
                else
                    GlideApp.with(parent.context).load(R.mipmap.module_list_ic_default_title_header)
                        .into(viewBinding.indicatorImage)
            }
        } else {
            GlideApp.with(parent.context).load(R.mipmap.module_list_ic_default_title_header)
                .into(viewBinding.indicatorImage)
        }
        viewBinding.enterZoneLayout.setOnClickListener(this)
        viewBinding.ivPic.setOnClickListener(this)
        // The list is laid out inside the outer list, so it does not scroll on its own
        viewBinding.helpList.layoutManager = object : LinearLayoutManager(itemView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Together with the layout manager above, this keeps the inner list from taking scroll
        // gestures away from the outer list.
        viewBinding.helpList.isNestedScrollingEnabled = false
        // Added once in the constructor; adding it in bindView would stack another decoration on
        // every rebind.
        viewBinding.helpList.addItemDecoration(ListSpaceDivider(10.0))
    }

    override fun bindView() {
        // If mData is null, nothing is rebound and the views keep whatever the previous binding
        // left in them.
        val mData = mData ?: return
        // The picture appears only when both its image URL and its target URL are non-empty, so a
        // visible picture always has somewhere to go when clicked.
        if (mData.recommend_config?.pic_url.isNullOrEmpty() ||
            mData.recommend_config?.url.isNullOrEmpty()
        ) {
            viewBinding.ivPic.visibility = View.GONE
        } else {
            viewBinding.ivPic.visibility = View.VISIBLE
            GlideApp.with(viewBinding.ivPic).load(mData.recommend_config?.pic_url)
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(viewBinding.ivPic)
        }
        if (mData.report_list.isNullOrEmpty()) {
            viewBinding.helpList.visibility = View.GONE
        } else {
            viewBinding.helpList.visibility = View.VISIBLE
            // A fresh adapter is created on every bind, so a recycled row never shows the previous
            // item's reports.
            viewBinding.helpList.adapter = ReporterHelpEventListAdapter(mData.report_list)
        }
        // The divider shows only when both the picture and the list are visible
        viewBinding.viewDivider.visibility =
            if (viewBinding.ivPic.visibility == View.VISIBLE && viewBinding.helpList.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        // Rapid repeated taps are ignored, so one burst of taps opens only one page.
        if (ClickTracker.isFastClick()) return
        if (view == viewBinding.enterZoneLayout) {
            // Builds a relative URI string from the route path with the query parameter type=5,
            // giving a result such as path?type=5.
            val uri = Uri.Builder()
                .encodedPath(view.context.getString(R.string.router_path_native_reporter_help_zone))
                .appendQueryParameter("type", "5")
                .build()
                .toString()
            Nav.with(view.context).to(uri)
            // This analytics event is recorded only for the zone entry, not for picture clicks,
            // and it is labelled with the shop help column name from resources.
            Analytics.createWithPageTypeAndEnd("670002", "记者帮首页", false)
                .setEventName("点击进入专区")
                .setColumnName(view.context.getString(R.string.module_biz_shop_help)).build().reset()
        } else if (view == viewBinding.ivPic) {
            // Uses the recommended URL that bindView already checked as non-empty before it made
            // the picture visible.
            Nav.with(view.context).to(mData.recommend_config?.url)
        }
    }
}
