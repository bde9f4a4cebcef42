/*
 * Builds the view holder for an empty-list page: it inflates the empty layout, looks up its icon,
 * content text and tip text views, then applies an optional ArgsBuilder. Each of the three views
 * is shown only when its value was set and is hidden otherwise. Size, color and margin overrides
 * apply only to a view that is shown. With null args nothing is applied, and the layout's own
 * defaults remain.
 */
package com.obribex.adapter.page;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.obribex.adapter.R;

/**
 * 空列表数据.
 *
 */
public class EmptyPageHolder extends PageItem {

    private ImageView iconView;
    private TextView contentView;
    private TextView tipView;

    public EmptyPageHolder(ViewGroup parent, ArgsBuilder args) {
        super(PageItem.inflate(R.layout.module_adapter_layout_footer_empty,  parent, false));
        // The views must be looked up before bindArgs, which dereferences them.
        initViews();
        bindArgs(args);
    }

    private void bindArgs(ArgsBuilder args) {
        if (args == null) {
            return;
        }

        // Integer.MIN_VALUE marks an unset icon, so the icon is shown only after setIconRes was
        // called.
        if (args.iconRes != Integer.MIN_VALUE) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(args.iconRes);
            // iconHeight is in pixels, and 0 or less keeps the layout's height. Changing layout
            // params in place does not trigger a new layout on its own, which is why requestLayout
            // follows.
            if (args.iconHeight > 0) {
                iconView.getLayoutParams().height = args.iconHeight;
                iconView.requestLayout();
            }
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Null or empty text hides the view, and its size, color and margin settings are then
        // ignored.
        if (!TextUtils.isEmpty(args.contentText)) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(args.contentText);
            // setTextSize(float) reads the value as sp.
            if (args.contentTextSize > 0) {
                contentView.setTextSize(args.contentTextSize);
            }
            // A color equal to Integer.MIN_VALUE counts as unset and keeps the layout's color.
            if (args.contentColor != Integer.MIN_VALUE) {
                contentView.setTextColor(args.contentColor);
            }

            // The margin is in pixels; the cast requires the view's layout params to be margin
            // layout params.
            if (args.contentTopMargin > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView
                        .getLayoutParams();
                lp.topMargin = args.contentTopMargin;
                contentView.requestLayout();
            }
        } else {
            contentView.setVisibility(View.GONE);
        }

        // The tip text follows the same rules as the content text.
        if (!TextUtils.isEmpty(args.tipText)) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(args.tipText);
            if (args.tipTextSize > 0) {
                tipView.setTextSize(args.tipTextSize);
            }
            if (args.tipColor != Integer.MIN_VALUE) {
                tipView.setTextColor(args.tipColor);
            }

            if (args.tipTopMargin > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tipView
                        .getLayoutParams();
                lp.topMargin = args.tipTopMargin;
                tipView.requestLayout();
            }
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        iconView = itemView.findViewById(R.id.iv_icon);
        contentView = itemView.findViewById(R.id.tv_content);
        tipView = itemView.findViewById(R.id.tv_content_tip);
    }

    /**
     * Collects optional display values; fields left at their defaults mean keep or hide, as
     * applied in bindArgs. Obtain it through create() and chain the setters, each of which returns
     * the same instance.
     */
    public static final class ArgsBuilder {

        /**
         * Integer.MIN_VALUE marks a value as not set for the icon and the colors; a size, height
         * or margin of 0 also means not set.
         */
        private int iconRes = Integer.MIN_VALUE;
        private int iconHeight;
        private String contentText;
        private float contentTextSize;
        @ColorInt
        private int contentColor = Integer.MIN_VALUE;
        private int contentTopMargin;
        private String tipText;
        private float tipTextSize;
        @ColorInt
        private int tipColor = Integer.MIN_VALUE;
        private int tipTopMargin;

        private ArgsBuilder() {
        }

        public static ArgsBuilder create() {
            return new ArgsBuilder();
        }


        public ArgsBuilder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public ArgsBuilder setContentColor(@ColorInt int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public ArgsBuilder setContentTopMargin(int contentTopMargin) {
            this.contentTopMargin = contentTopMargin;
            return this;
        }

        public ArgsBuilder setContentTextSize(float contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public ArgsBuilder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public ArgsBuilder setTipColor(@ColorInt int tipColor) {
            this.tipColor = tipColor;
            return this;
        }

        public ArgsBuilder setTipTopMargin(int tipTopMargin) {
            this.tipTopMargin = tipTopMargin;
            return this;
        }

        public ArgsBuilder setTipTextSize(float tipTextSize) {
            this.tipTextSize = tipTextSize;
            return this;
        }

        public ArgsBuilder setIconHeight(int iconHeight) {
            this.iconHeight = iconHeight;
            return this;
        }

        public ArgsBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }
}
