/*
 * Inflates an empty-state page with an icon and a text line, and lets callers override either one
 * through an ArgsBuilder. The constructor inflates the layout, looks up the two views, and then
 * applies the builder. The views must be found before bindArgs runs. Any value left unset in the
 * builder keeps the layout's own default.
 */
package cn.com.jalvimex.me.widget.header;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.page.PageItem;

/**
 * <p>
 * 红包空页面
 */
public class RedPacketEmptyPageHolder extends PageItem {
    private ImageView iconView;
    private TextView contentView;

    public RedPacketEmptyPageHolder(ViewGroup parent, ArgsBuilder argsBuilder) {
        super(inflate(R.layout.module_me_layout_empty_red_packet, parent, false));
        initViews();
        bindArgs(argsBuilder);
    }

    private void bindArgs(ArgsBuilder argsBuilder) {
        // With no builder, the page shows the layout exactly as inflated.
        if (argsBuilder == null) return;
        // Resource ids use 0 to mean not set, which matches the int field default, so an unset
        // icon keeps the layout image.
        if (ArgsBuilder.getIconRes(argsBuilder) != 0) {
            iconView.setImageResource(ArgsBuilder.getIconRes(argsBuilder));
        }
        // Null and empty text both count as unset and leave the layout text alone.
        if (!TextUtils.isEmpty(ArgsBuilder.getText(argsBuilder))) {
            contentView.setText(ArgsBuilder.getText(argsBuilder));
        }
        // Same 0-means-unset rule; a nonzero id restyles the content text only.
        if (ArgsBuilder.getTextAppearanceRes(argsBuilder) != 0) {
            contentView.setTextAppearance(contentView.getContext(),
                    ArgsBuilder.getTextAppearanceRes(argsBuilder));
        }
    }

    private void initViews() {
        iconView = itemView.findViewById(R.id.iv_icon);
        contentView = itemView.findViewById(R.id.tv_content);
    }

    /**
     * Callers fill it through chained setters starting from create(). The static getters are
     * package-visible, so only the holder reads the values back.
     */
    public static final class ArgsBuilder {
        private String text;
        private int iconRes;
        private int textAppearanceRes;

        private ArgsBuilder() {
        }

        public static ArgsBuilder create() {
            return new ArgsBuilder();
        }

        public ArgsBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ArgsBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ArgsBuilder setTextAppearanceRes(int textAppearanceRes) {
            this.textAppearanceRes = textAppearanceRes;
            return this;
        }

        static String getText(ArgsBuilder argsBuilder) {
            return argsBuilder.text;
        }

        static int getIconRes(ArgsBuilder argsBuilder) {
            return argsBuilder.iconRes;
        }

        static int getTextAppearanceRes(ArgsBuilder argsBuilder) {
            return argsBuilder.textAppearanceRes;
        }
    }
}
