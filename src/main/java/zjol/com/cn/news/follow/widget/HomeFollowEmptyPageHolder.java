/*
 * A placeholder list item for an empty followed-articles column. The constructor inflates the
 * empty layout and then applies the options gathered in an ArgsBuilder. Callers get a builder from
 * create(), chain any setters, and pass it in. Each option is applied only when it was set, so
 * anything left unset keeps the layout's own icon, text, style and click behaviour.
 */
package zjol.com.cn.news.follow.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.adapter.page.PageItem;

import zjol.com.cn.news.R;

/** 首页-全部列文章栏为空占位 */

public class HomeFollowEmptyPageHolder extends PageItem {
    /**
     * These initialisers run after the super constructor has inflated the layout into itemView and
     * before the constructor body calls bindArgs, so the lookups find the inflated views.
     */
    ImageView icon = itemView.findViewById(R.id.iv_icon);
    TextView content = itemView.findViewById(R.id.tv_content);
    TextView column = itemView.findViewById(R.id.module_news_follow_column);


    public HomeFollowEmptyPageHolder(ViewGroup parent, ArgsBuilder builder) {
        super(PageItem.inflate(R.layout.module_news_layout_follow_empty, parent, false));
        bindArgs(builder);
    }

    /**
     * A null builder leaves the layout as inflated. A resource id of zero means not set, and so
     * does a null or empty text. For example, a builder with only setText("x") changes the text
     * and nothing else.
     */
    private void bindArgs(ArgsBuilder builder) {
        if (builder == null) {
            return;
        }
        if (ArgsBuilder.getImageRes(builder) != 0) {
            icon.setImageResource(ArgsBuilder.getImageRes(builder));
        }

        if (!TextUtils.isEmpty(ArgsBuilder.getText(builder))) {
            content.setText(ArgsBuilder.getText(builder));
        }
        if (ArgsBuilder.getTextAppearance(builder)!=0){
            content.setTextAppearance(content.getContext(),ArgsBuilder.getTextAppearance(builder));
        }

        // The listener goes on the column view only, not on the whole item, so only that view
        // responds to taps.
        if (ArgsBuilder.getClickListener(builder) != null) {
            column.setOnClickListener(ArgsBuilder.getClickListener(builder));
        }
    }

    /**
     * The private constructor means instances come only from create(). The static getters are
     * package-level, so only code in this package reads the fields, through the builder argument.
     */
    public final static class ArgsBuilder {
        private int imageRes;
        private String text;
        private int textAppearance;
        private View.OnClickListener clickListener;

        private ArgsBuilder() {
        }

        static String getText(ArgsBuilder builder) {
            return builder.text;
        }

        static View.OnClickListener getClickListener(ArgsBuilder builder) {
            return builder.clickListener;
        }

        static int getImageRes(ArgsBuilder builder) {
            return builder.imageRes;
        }

        static int getTextAppearance(ArgsBuilder builder) {
            return builder.textAppearance;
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

        public ArgsBuilder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public ArgsBuilder setTextAppearance(int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

    }
}
