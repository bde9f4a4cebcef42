/*
 * Page item for an empty page that shows an icon and a message, filled from an ArgsBuilder. Any
 * value left unset keeps the inflated layout's own default.
 */
package zjol.com.cn.player.ui.widget;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.adapter.page.PageItem;

import zjol.com.cn.player.R;

public class EmptyDarkPageHolder extends PageItem {
    ImageView iconView;
    TextView contentView;

    public EmptyDarkPageHolder(ViewGroup parent, EmptyDarkPageHolder.ArgsBuilder builder) {
        super(inflate(R.layout.module_player_layout_dark_empty_holder, parent, false));

        iconView = itemView.findViewById(R.id.iv_icon);
        contentView = itemView.findViewById(R.id.tv_content);
        bindArgs(builder);
    }



    private void bindArgs(ArgsBuilder builder) {
        // A null builder leaves both views exactly as inflated.
        if (builder == null) {
            return;
        }
        // An icon of zero counts as unset and keeps the layout's image; in the same way, null or
        // empty content keeps the default text.
        if (ArgsBuilder.getIconRes(builder) != 0) {
            iconView.setImageResource(ArgsBuilder.getIconRes(builder));
        }
        if (!TextUtils.isEmpty(ArgsBuilder.getContent(builder))) {
            contentView.setText(ArgsBuilder.getContent(builder));
        }
    }

    /**
     * Fluent holder built with create() and chained setters. The package-level static getters let
     * the page item read its private fields.
     */
    public final static class ArgsBuilder {
        private String content;
        private int iconRes;

        private ArgsBuilder() {
        }

        public static ArgsBuilder create() {
            return new ArgsBuilder();
        }


        public ArgsBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ArgsBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }


        static String getContent(ArgsBuilder argsBuilder) {
            return argsBuilder.content;
        }


        static int getIconRes(ArgsBuilder argsBuilder) {
            return argsBuilder.iconRes;
        }
    }
}
