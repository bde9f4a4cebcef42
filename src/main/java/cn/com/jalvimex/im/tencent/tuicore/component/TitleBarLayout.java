/*
 * A FrameLayout that inflates the title bar through view binding, hides the unread badge and makes
 * the left group close the hosting screen. Callers style or wire the middle and right texts
 * through the returned TextViews.
 */
package cn.com.jalvimex.im.tencent.tuicore.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.jalvimex.im.databinding.TitleBarLayoutBinding;

/**
 * Kit title bar: back on the left (closes the screen), the title, an action on the right.
 */
public class TitleBarLayout extends FrameLayout {
    private final TitleBarLayoutBinding binding;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The badge starts hidden; a caller has to make it visible again to show it.
        binding.newMessageTotalUnread.setVisibility(GONE);
        binding.pageTitleLeftGroup.setOnClickListener(v -> {
            // The context is checked before the cast; when it is not an Activity the tap does
            // nothing rather than throw a ClassCastException.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Returns the live view, so text or listeners set on it take effect at once.
     */
    public TextView getMiddleTitle() {
        return binding.pageTitle;
    }

    public TextView getRightTitle() {
        return binding.pageTitleRightText;
    }
}
