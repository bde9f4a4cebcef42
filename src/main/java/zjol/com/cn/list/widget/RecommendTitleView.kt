/*
 * Shows or hides a recommendation block's header and chooses how it looks from the bean's
 * title_style. Style 1 shows only a full-size picture. Style 2 shows the title text beside a
 * header icon taken from title_pic. Any other style shows the text beside an icon taken from the
 * theme or a bundled default. getImage lets callers reach the style-1 picture view directly.
 */
package zjol.com.cn.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean
import cn.com.jalvimex.biz.core.utils.ThemeManager
import com.bumptech.glide.request.target.Target
import com.selrovel.core.glide.GlideApp
import java.io.File
import zjol.com.cn.list.R
import zjol.com.cn.list.databinding.ModuleListRecommendTitleBinding

class RecommendTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ModuleListRecommendTitleBinding =
        ModuleListRecommendTitleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(bean: ProposalRecommendBean?) {
        // A null bean changes nothing, so the view keeps whatever state it was last bound with.
        if (bean != null) {
            visibility = if (bean.isTitle_show) VISIBLE else GONE
            if (bean.isTitle_show){
                when(bean.title_style){
                    1->{
                        binding.titleImage.visibility = View.VISIBLE
                        binding.titleGroup.visibility = View.GONE
                        // SIZE_ORIGINAL loads the picture at its source dimensions instead of
                        // fitting it to the view's measured size.
                        GlideApp.with(context)
                            .load(bean.title_pic)
                            .override(Target.SIZE_ORIGINAL)
                            .into(binding.titleImage)
                    }
                    2->{
                        binding.titleImage.visibility = View.GONE
                        binding.titleGroup.visibility = View.VISIBLE
                        binding.titleText.text = bean.title

                        // If title_pic fails to load, the bundled default header icon is shown
                        // instead.
                        GlideApp.with(context)
                                .load(bean.title_pic)
                                .error(R.mipmap.module_list_ic_default_title_header)
                                .override(Target.SIZE_ORIGINAL)
                                .into(binding.titleHeaderImage)
                    }
                    else->{
                        binding.titleImage.visibility = View.GONE
                        binding.titleGroup.visibility = View.VISIBLE
                        binding.titleText.text = bean.title

                        val theme = ThemeManager.instance.themeBean
                        // The theme icon is used only inside a MainActivityInterface host, and
                        // only when its path is non-empty and the file exists. Every other case
                        // falls back to the bundled default, so the icon is always reset on
                        // rebinding.
                        if (context is MainActivityInterface && !theme?.list_recommend_indicator_image_path.isNullOrEmpty()
                            && File(theme?.list_recommend_indicator_image_path!!).exists()){
                            GlideApp.with(context)
                                .load(theme.list_recommend_indicator_image_path!!)
                                .into(binding.titleHeaderImage)
                        }else{
                            GlideApp.with(context)
                                .load(R.mipmap.module_list_ic_default_title_header)
                                .into(binding.titleHeaderImage)
                        }
                    }
                }
            }
        }
    }
    fun getImage(): ImageView {
        return binding.titleImage
    }

}
