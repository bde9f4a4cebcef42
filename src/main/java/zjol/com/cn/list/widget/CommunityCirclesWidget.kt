/*
 * Styles and fills a small circle label on a news list item, then makes it open that circle on
 * tap. The init block reads the shared ThemeManager theme once, at construction, and only when the
 * hosting context implements MainActivityInterface. It tints the text and background from the
 * theme's main color and may swap the logo for a cached image file. setData then decides
 * visibility for each article and installs a click listener that navigates and records an
 * analytics event.
 */
package zjol.com.cn.list.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ArticleBean
import cn.com.jalvimex.biz.core.model.type.UserPageType
import cn.com.jalvimex.biz.core.nav.Nav
import cn.com.jalvimex.biz.core.utils.ThemeManager
import cn.torvavel.news.analytics.Analytics
import com.selrovel.core.glide.GlideApp
import com.selrovel.core.utils.UIUtils
import com.selrovel.core.utils.click.ClickTracker
import java.io.File
import zjol.com.cn.list.databinding.ModuleListLayoutNewsCirclesBinding

class CommunityCirclesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ModuleListLayoutNewsCirclesBinding =
        ModuleListLayoutNewsCirclesBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (context is MainActivityInterface){
            val themeBean = ThemeManager.instance.themeBean
            if (themeBean != null) {
                if (!TextUtils.isEmpty(themeBean.global_config?.main_color)) {
                    try {
                        // Example: a main_color of #FF0000 gives text #FF0000 and, after
                        // lowercasing and inserting the alpha, background #1fff0000, the same red
                        // at 31 of 255 opacity. A value that already has eight hex digits becomes
                        // ten, fails to parse, and the catch leaves the default look.
                        val mainTextColor: Int = Color.parseColor(themeBean.global_config!!.main_color)
                        // 在 # 后插入 1f 透明度作为背景色
                        val mainBgColor: Int = Color.parseColor(StringBuilder(themeBean.global_config!!.main_color!!.lowercase()).insert(1, "1f").toString())
                        binding.circlesText.setTextColor(mainTextColor)
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.cornerRadius = UIUtils.dp2px(11f).toFloat()
                        gradientDrawable.setColor(mainBgColor)
                        binding.root.background = gradientDrawable
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(themeBean.list_news_circles_image_path)){
                    // The theme image is loaded only if that file exists on disk; otherwise the
                    // layout's own logo stays.
                    if (File(themeBean.list_news_circles_image_path!!).exists()) {
                        GlideApp.with(binding.logo)
                            .load(themeBean.list_news_circles_image_path)
                            .into(binding.logo)
                    }
                }
            }
        }
    }
    fun setData(articleBean: ArticleBean){
        // Inside a circle's own detail tabs the label is always hidden; elsewhere it shows only
        // when the article has a non-empty circle name.
        if (articleBean.user_page_type == UserPageType.CIRCLES_DETAIL_SELECTED_TAB || articleBean.user_page_type == UserPageType.CIRCLES_DETAIL_NORMAL_TAB){
            visibility = GONE
        }else{
            if (!TextUtils.isEmpty(articleBean.circle?.name)){
                visibility = VISIBLE
                binding.circlesText.text = articleBean.circle?.name
            }else{
                visibility = GONE
            }
        }
        // Each setData call replaces the listener, so a tap always acts on the most recently bound
        // article.
        setOnClickListener {
            val circle = articleBean.circle
            if (!ClickTracker.isFastClick() && circle!=null && !circle.url.isNullOrEmpty() && circle.id!=null){
                Nav.with(it.context).to(circle.url)
                Analytics.createWithPageTypeAndEnd(
                    "540001",
                    "",
                    false
                )
                    .setEventName("点击进入圈子")
                    .setSelfObjectId(articleBean.id)
                    .setObjectId(articleBean.mlf_id)
                    .setEndEventName(Analytics.AnalyticsExtBuilder().setCircleId(circle.id!!).toJsonString())
                    .build()
                    .reset()
            }


        }
    }
}
