package zjol.com.cn.news.common.holder;

import android.view.View;
import android.widget.TextView;

import zjol.com.cn.news.R;

/**
 * View holder of one hot search word row (module_news_hot_search_words_item_layout).
 */
public class HotSearchWordsHolder {
    public TextView textView;

    public HotSearchWordsHolder(View itemView) {
        textView = itemView.findViewById(R.id.text);
    }
}
