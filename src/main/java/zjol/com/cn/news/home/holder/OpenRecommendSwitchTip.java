/*
 * List item prompting the user to turn on the recommendation switch; its button forwards taps to
 * the given listener. When the host context implements MainActivityInterface and the theme
 * supplies a main colour, the constructor tints the button's border and text, the tip text and the
 * row background. Otherwise the layout's colours stay.
 */
package zjol.com.cn.news.home.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.obribex.adapter.page.PageItem;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.news.R;
import zjol.com.cn.news.databinding.ModuleNewsItemOpenRecommendSwitchBinding;

/**
 * 开启推荐开关提示item
 */
public class OpenRecommendSwitchTip extends PageItem {

    public OpenRecommendSwitchTip(ViewGroup parent, View.OnClickListener clickListener) {
        super(PageItem.inflate(R.layout.module_news_item_open_recommend_switch, parent, false));

        // The view binding over the already inflated itemView gives typed access to its child
        // views.
        ModuleNewsItemOpenRecommendSwitchBinding binding = ModuleNewsItemOpenRecommendSwitchBinding.bind(itemView);

        binding.moduleNewsOpenRecommendSwitch.setOnClickListener(clickListener);

        //修改主题色
        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
            if (themeBean != null && themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
                try {
                    int mainColor = Color.parseColor(themeBean.getGlobal_config().getMain_color());

                    //修改背景色
                    String lowerColor = themeBean.getGlobal_config().getMain_color().toLowerCase();
                    StringBuilder sb = new StringBuilder(lowerColor);
                    // Inserting "80" after the '#' turns "#rrggbb" into "#80rrggbb", the same hue
                    // at alpha 0x80, about 50% opacity. For example, "#ff0000" becomes
                    // "#80ff0000". A colour that already carries alpha becomes ten digits,
                    // parseColor throws, and the catch skips the rest of the theming.
                    sb.insert(1, "80");
                    int backgroundColor = Color.parseColor(sb.toString());
                    binding.switchLayout.setBackgroundColor(backgroundColor);

                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(UIUtils.dp2px(12f));
                    shape.setStroke(UIUtils.dp2px(0.5f), mainColor);
                    binding.moduleNewsOpenRecommendSwitch.setBackground(shape);

                    binding.moduleNewsOpenRecommendSwitch.setTextColor(mainColor);
                    binding.moduleNewsTvRecommendSwitch.setTextColor(mainColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
