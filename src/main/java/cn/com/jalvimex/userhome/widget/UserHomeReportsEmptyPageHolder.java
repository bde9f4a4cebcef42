/*
 * Builds the empty-list footer page for the reports list. It inflates its layout, finds the icon,
 * message and action views, and applies the options from an ArgsBuilder once, in the constructor.
 * Each option left at its default (0, empty text, null listener) keeps what the layout already
 * defines. Visibility is the exception: it is applied every time, even when left at its default.
 */
package cn.com.jalvimex.userhome.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.userhome.R;

import com.obribex.adapter.page.PageItem;

/**
 * 记者爆料 空列表
 */
public class UserHomeReportsEmptyPageHolder extends PageItem {


    ImageView iconView;
    TextView contentView;
    TextView emptyReportView;

    public UserHomeReportsEmptyPageHolder(ViewGroup parent, ArgsBuilder builder) {
        super(PageItem.inflate(R.layout.module_user_home_layout_reports_footer_empty, parent, false));
        iconView = itemView.findViewById(R.id.iv_icon);
        contentView = itemView.findViewById(R.id.tv_content);
        emptyReportView = itemView.findViewById(R.id.tv_empty_report);
        // The options are read only here and the builder is not stored, so changing the builder
        // later has no effect on this holder; a null builder leaves the layout as inflated.
        bindArgs(builder);
    }

    private void bindArgs(ArgsBuilder builder) {
        if (builder == null) {
            return;
        }
        // An image resource of 0 counts as no image and leaves the layout's icon in place.
        if (ArgsBuilder.getImageResource(builder) != 0) {
            iconView.setImageResource(ArgsBuilder.getImageResource(builder));
        }
        // visible defaults to false, so the action view stays hidden unless setVisible(true) was
        // called.
        emptyReportView.setVisibility(ArgsBuilder.isVisible(builder) ? View.VISIBLE : View.GONE);
        // Null or empty text keeps the layout's own message.
        if (!TextUtils.isEmpty(ArgsBuilder.getText(builder))) {
            contentView.setText(ArgsBuilder.getText(builder));
        }
        // A text appearance of 0 counts as unset and keeps the layout's text style.
        if (ArgsBuilder.getTextAppearance(builder) != 0) {
            contentView.setTextAppearance(contentView.getContext(), ArgsBuilder.getTextAppearance(builder));
        }
        // With a null listener, this class adds no click handler to the action view.
        if (ArgsBuilder.getClickListener(builder) != null) {
            emptyReportView.setOnClickListener(ArgsBuilder.getClickListener(builder));
        }
    }

    /**
     * Collects optional settings through chained setters. The constructor is private, so instances
     * come only from create(). The static getters are package-private, so code outside this
     * package cannot read the settings back.
     */
    public static final class ArgsBuilder {
        private String text;
        private boolean visible;
        private View.OnClickListener clickListener;
        private int imageResource;
        private int textAppearance;

        private ArgsBuilder() {
        }

        public static ArgsBuilder create() {
            return new ArgsBuilder();
        }

        public ArgsBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ArgsBuilder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public ArgsBuilder setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        public ArgsBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public ArgsBuilder setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        static String getText(ArgsBuilder builder) {
            return builder.text;
        }

        static boolean isVisible(ArgsBuilder builder) {
            return builder.visible;
        }

        static View.OnClickListener getClickListener(ArgsBuilder builder) {
            return builder.clickListener;
        }

        static int getImageResource(ArgsBuilder builder) {
            return builder.imageResource;
        }

        static int getTextAppearance(ArgsBuilder builder) {
            return builder.textAppearance;
        }
    }
}
