/*
 * Top bar for a channel list screen. The base class inflates the layout that getLayoutId names,
 * and the constructor fills the title and wires the back button. Callers may later replace the
 * text through setTopBarText or the exposed title view.
 */
package zjol.com.cn.news.home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TopBarViewHolder;

import zjol.com.cn.news.R;

/**
 * TopBar
 */
public class ChannelListTopBarHolder extends TopBarViewHolder {

    TextView title;

    public ChannelListTopBarHolder(ViewGroup parent, Activity activity, String titleText) {
        super(parent, activity);

        title = findViewById(R.id.tv_tool_bar_title);
        // A null or empty title leaves the layout's own text untouched. A title of exactly two
        // characters is spaced out, so "AB" shows as "A B". Any other length is shown as given.
        if (!TextUtils.isEmpty(titleText)) {
            int length = titleText.length();

            if (length == 2) {
                char first = titleText.charAt(0);
                char second = titleText.charAt(1);
                title.setText(first + " " + second);
            } else {
                title.setText(titleText);
            }

        }
        setBackOnClickListener(R.id.iv_tool_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_news_channel_list_top_bar;
    }

    public TextView getTitleView() {
        return title;
    }

    public void setTopBarText(String text) {
        title.setText(text);
    }

}
