/*
 * A RecommendFocusHolder that uses the custom-background layout and paints its footer with the
 * same background colour. The shorter constructors chain to the four-argument one, defaulting the
 * colour to color_ffffff and isRefresh to false. resetState does nothing, and updateTheme only
 * recolours a visible marquee.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import zjol.com.cn.list.R;

public class RecommendFocusCustomBgHolder extends RecommendFocusHolder {
    public View footerView;

    public RecommendFocusCustomBgHolder(ViewGroup parent) {
        this(parent, ContextCompat.getColor(parent.getContext(), R.color.color_ffffff), false);
    }

    public RecommendFocusCustomBgHolder(ViewGroup parent, @ColorInt int bgColor) {
        this(parent, bgColor, false);
    }

    public RecommendFocusCustomBgHolder(ViewGroup parent, boolean isRefresh) {
        this(parent, ContextCompat.getColor(parent.getContext(), R.color.color_ffffff), isRefresh);
    }

    public RecommendFocusCustomBgHolder(ViewGroup parent, @ColorInt int bgColor, boolean isRefresh) {
        super(parent, R.layout.module_list_custom_bg_recommend_focus_holder, bgColor, isRefresh);

        footerView = itemView.findViewById(R.id.module_list_view_footer);
        footerView.setBackgroundColor(bgColor);
    }

    @Override
    protected void resetState() {

    }

    @Override
    protected void updateTheme(boolean isNight) {
        // isNight is not read, so visible marquee lines get color_151515 in both day and night
        // modes; a hidden marquee is left unchanged.
        if (marqueeContainer.getVisibility() == View.VISIBLE) {
            marqueeFirst.setTextColor(ContextCompat.getColor(marqueeContainer.getContext(), R.color.color_151515));
            marqueeSecond.setTextColor(ContextCompat.getColor(marqueeContainer.getContext(), R.color.color_151515));
            marqueeThird.setTextColor(ContextCompat.getColor(marqueeContainer.getContext(), R.color.color_151515));
        }
    }
}
