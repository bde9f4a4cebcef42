package cn.com.jalvimex.biz.core.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks pages that leave the centre, down to minScale one page away.
 */
public class Viewpager2ScaleInTransformer implements ViewPager2.PageTransformer {
    private final float mMinScale;

    /** The theme preview's scale, as on the default-home pager. */
    public Viewpager2ScaleInTransformer() {
        this(0.88f);
    }

    public Viewpager2ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mMinScale) * offset;
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
