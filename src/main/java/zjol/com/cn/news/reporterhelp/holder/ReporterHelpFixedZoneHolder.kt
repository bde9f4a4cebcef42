/*
 * Renders a fixed row of entry tiles on the reporter help home page and routes taps on them. Four
 * tiles each map to a zone type, which is passed as a query parameter to the native reporter help
 * zone route. A fifth, custom tile opens an external link taken from the app's report resource
 * config. bindView stores that link in rkUrl and onClick reads it, so a click uses whatever the
 * last bind found. Zone taps also send an analytics event with the tile's label, while the custom
 * link returns before that.
 */
package zjol.com.cn.news.reporterhelp.holder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.SettingBiz
import cn.torvavel.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.selrovel.core.glide.AppGlideOptions
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import zjol.com.cn.news.R
import zjol.com.cn.news.databinding.ModuleNewsItemReporterHelpHomeFixedZoneBinding

class ReporterHelpFixedZoneHolder(parent: ViewGroup) :
    BaseRecyclerViewHolder<Any>(
        ModuleNewsItemReporterHelpHomeFixedZoneBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).root
    ), View.OnClickListener {

    /**
     * The holder itself is the click listener for all five tiles, and it is attached once when the
     * binding is created.
     */
    private val mBinding = ModuleNewsItemReporterHelpHomeFixedZoneBinding.bind(itemView).apply {
        affairsLayout.setOnClickListener(this@ReporterHelpFixedZoneHolder)
        helpLayout.setOnClickListener(this@ReporterHelpFixedZoneHolder)
        groupLayout.setOnClickListener(this@ReporterHelpFixedZoneHolder)
        shopLayout.setOnClickListener(this@ReporterHelpFixedZoneHolder)
        customLayout.setOnClickListener(this@ReporterHelpFixedZoneHolder)
    }

    private var rkUrl: String? = null

    override fun bindView() {
        // rkUrl is cleared first, so a rebind with missing config hides the custom tile instead of
        // keeping the previous link.
        rkUrl = null
        SettingBiz.get().resourceBiz?.report_resource_config?.run {
            // The custom tile needs all three of link, text and picture; if any of them is null or
            // empty, rkUrl stays null.
            if (!rk_url.isNullOrEmpty()&&!kjrk_text.isNullOrEmpty()&&!kjrk_pic_url.isNullOrEmpty()){
                mBinding.customLayout.visibility = View.VISIBLE
                GlideApp.with(itemView.context)
                    .load(kjrk_pic_url)
                    .apply(AppGlideOptions.circleAvatarDefault())
                    .into(mBinding.customIcon)

                mBinding.customText.text = kjrk_text

                rkUrl = rk_url
            }

        }
        mBinding.customLayout.visibility = if (rkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // When ClickTracker.isFastClick reports true, the method returns early and neither
        // navigation nor analytics runs.
        if (ClickTracker.isFastClick()){
            return
        }
        var type: String? = null
        var label: String? = null
        when(v){
            mBinding.affairsLayout -> {
                label = itemView.context.getString(R.string.module_biz_first_tier_square)
                type = "1"
            }
            mBinding.helpLayout -> {
                label = itemView.context.getString(R.string.module_biz_first_tier_report)
                type = "2"
            }
            mBinding.groupLayout -> {
                label = itemView.context.getString(R.string.module_biz_first_tier_question)
                type = "3"
            }
            mBinding.shopLayout -> {
                label = itemView.context.getString(R.string.module_biz_shop_help)
                type = "5"
            }
            mBinding.customLayout -> {
                //打开自定义外链
                if (!rkUrl.isNullOrEmpty()){
                    Nav.with(v.context)
                        .to(rkUrl!!)
                    return
                }
            }
        }
        // For example, a tap on groupLayout builds the zone route path with type=3 appended as a
        // query parameter.
        Nav.with(v.context).to(
            Uri.Builder().encodedPath(UIUtils.getStringById(R.string.router_path_native_reporter_help_zone))
                .appendQueryParameter("type",type).build().toString()
        )
        Analytics.createWithPageTypeAndEnd("600016", "记者帮首页", false)
            .setEventName("点击进入专区")
            .setLabel(label)
            .build().reset()
    }
}
