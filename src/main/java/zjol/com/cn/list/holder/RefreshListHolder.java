/*
 * Shows a refresh prompt row whose look is set once in the constructor; bindView does nothing.
 * When the context implements MainActivityInterface and the theme has a main color, that color
 * draws a 1 dp rounded outline on the background and tints the refresh icon and label.
 * Color.parseColor throws on a malformed string; the exception is caught, leaving the layout's
 * default styling.
 */
package zjol.com.cn.list.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.RefreshListBean;
import zjol.com.cn.list.databinding.ModuleListItemRefreshBinding;

public class RefreshListHolder extends BaseRecyclerViewHolder<RefreshListBean> {
    public RefreshListHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_item_refresh);
        ModuleListItemRefreshBinding binding = ModuleListItemRefreshBinding.bind(itemView);
        // Theme colors apply only inside a context that implements MainActivityInterface;
        // elsewhere the layout keeps its default look.
        if (parent.getContext() instanceof MainActivityInterface) {
            ThemeBean theme = ThemeManager.getInstance().getThemeBean();
            if (theme != null && theme.getGlobal_config() != null && !TextUtils.isEmpty(theme.getGlobal_config().getMain_color())) {
                try {
                    int color = Color.parseColor(theme.getGlobal_config().getMain_color());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // A 17 dp corner radius gives rounded ends with a stroke-only outline, since
                    // no fill color is set.
                    gradientDrawable.setCornerRadius(UIUtils.dp2px(17F));
                    gradientDrawable.setStroke(UIUtils.dp2px(1F), color);
                    binding.bgView.setBackground(gradientDrawable);
                    binding.ivRefresh.setColorFilter(color);
                    binding.tvRefresh.setTextColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All styling happens at construction, so binding new data changes nothing.
     */
    @Override
    public void bindView() {

    }
}
