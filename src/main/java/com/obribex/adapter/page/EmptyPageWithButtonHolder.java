/*
 * Builds the view holder for an empty page with an action button: it inflates its layout, finds
 * the icon, content and action views, and copies any values set in the ArgsBuilder onto them.
 * Unlike EmptyPageHolder, it never hides a view; values that are not set leave the layout's
 * defaults in place.
 */
package com.obribex.adapter.page;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.adapter.R;

public class EmptyPageWithButtonHolder extends PageItem {

    ImageView iconView;
    TextView contentView;
    TextView actionView;

    public EmptyPageWithButtonHolder(ViewGroup parent, ArgsBuilder args) {
        super(PageItem.inflate(R.layout.module_adapter_layout_empty_with_button, parent, false));
        iconView = itemView.findViewById(R.id.iv_icon);
        contentView = itemView.findViewById(R.id.tv_content);
        actionView = itemView.findViewById(R.id.tv_empty_action);
        bindArgs(args);
    }

    private void bindArgs(ArgsBuilder args) {
        if (args == null) {
            return;
        }

        // Here 0 marks an unset icon; empty text and a null listener likewise leave the layout
        // unchanged.
        if (args.iconRes != 0) {
            iconView.setImageResource(args.iconRes);
        }
        if (!TextUtils.isEmpty(args.contentText)) {
            contentView.setText(args.contentText);
        }
        if (!TextUtils.isEmpty(args.actionText)) {
            actionView.setText(args.actionText);
        }
        if (args.actionListener != null) {
            actionView.setOnClickListener(args.actionListener);
        }
    }

    /**
     * Built through create() with chained setters; a null builder skips binding entirely.
     */
    public static final class ArgsBuilder {

        private String contentText;

        private String actionText;
        private View.OnClickListener actionListener;
        private int iconRes;

        private ArgsBuilder() {
        }

        public static ArgsBuilder create() {
            return new ArgsBuilder();
        }

        public ArgsBuilder setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public ArgsBuilder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public ArgsBuilder setActionListener(View.OnClickListener actionListener) {
            this.actionListener = actionListener;
            return this;
        }

        public ArgsBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }
}
