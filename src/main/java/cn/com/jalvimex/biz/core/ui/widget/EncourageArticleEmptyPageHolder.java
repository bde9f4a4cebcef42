/*
 * Builds an empty-state page item: it inflates its layout and fills an icon, a message and a
 * publish click listener from an ArgsBuilder. Each value is optional. A zero resId, empty content
 * or null listener leaves that view as the layout defines it, and a null builder leaves all three.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.R;

import com.obribex.adapter.page.PageItem;

public class EncourageArticleEmptyPageHolder extends PageItem {

    private ImageView mIvIcon;
    private TextView mTvContent;
    private TextView mTvPublish;

    public EncourageArticleEmptyPageHolder(ViewGroup parent, ArgsBuilder builder) {
        super(inflate(R.layout.module_biz_layout_encourage_article_empty, parent,false));
        mIvIcon = (ImageView)itemView.findViewById(R.id.iv_icon);
        mTvContent = (TextView)itemView.findViewById(R.id.tv_content);
        mTvPublish = (TextView)itemView.findViewById(R.id.tv_empty_publish);
        // Binding happens once, in the constructor, so the builder is read only at construction
        // time.
        bindView(builder);
    }

    private void bindView(ArgsBuilder builder){
        if(builder == null){
            return;
        }
        if(ArgsBuilder.getResId(builder) != 0){
            mIvIcon.setImageResource(ArgsBuilder.getResId(builder));
        }
        if (!TextUtils.isEmpty(ArgsBuilder.getContent(builder))) {
            mTvContent.setText(ArgsBuilder.getContent(builder));
        }
        if(ArgsBuilder.getListener(builder) != null){
            mTvPublish.setOnClickListener(ArgsBuilder.getListener(builder));
        }
    }


    /**
     * Private constructor plus chained setters. The package-level static getters let the holder
     * read the values without public accessors.
     */
    public static final class ArgsBuilder {
        private String content;
        private int resId;
        private View.OnClickListener listener;

        private ArgsBuilder() {
        }

        public static ArgsBuilder newBuilder() {
            return new ArgsBuilder();
        }

        public ArgsBuilder content(String content) {
            this.content = content;
            return this;
        }

        public ArgsBuilder listener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ArgsBuilder resId(int resId) {
            this.resId = resId;
            return this;
        }

        static String getContent(ArgsBuilder builder) {
            return builder.content;
        }

        static View.OnClickListener getListener(ArgsBuilder builder) {
            return builder.listener;
        }

        static int getResId(ArgsBuilder builder) {
            return builder.resId;
        }
    }

}
