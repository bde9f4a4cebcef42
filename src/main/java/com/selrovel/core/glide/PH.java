package com.selrovel.core.glide;

import androidx.annotation.DrawableRes;

import com.selrovel.core.R;

/**
 * Placeholder drawables for image loads: placeholder() for content pictures, defaultPlaceholder()
 * where no picture-specific placeholder is given.
 */
public final class PH {

    private PH() {
    }

    @DrawableRes
    public static int placeholder() {
        return R.drawable.module_core_ph_placeholder;
    }

    @DrawableRes
    public static int defaultPlaceholder() {
        return R.drawable.module_core_ph_default;
    }
}
