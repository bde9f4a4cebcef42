/*
 * Renders the recent-search block as one flexbox chip per stored history entry, with each chip
 * inflated from a shared layout. Tapping a chip passes its text to the hosting context when that
 * context implements OnKeywordClickListener. It then records an analytics event that carries the
 * word.
 */
package com.selrovel.daily.search.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.home.interfaces.OnKeywordClickListener;
import com.selrovel.daily.search.home.model.SearchHistoryWordResponse;

import java.util.List;

public class SearchHistoryWordViewHolder extends BaseRecyclerViewHolder<SearchHistoryWordResponse> {
    private FlexboxLayout latelyLayout;

    public SearchHistoryWordViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.module_search_home_item_history_word);
        latelyLayout = itemView.findViewById(R.id.flex_lately);
    }


    @Override
    public void bindView() {
        // Clearing first keeps chips from piling up when a recycled holder is bound again.
        latelyLayout.removeAllViews();
        List<HistorySearchBean> lastWordBeans = getData().history_word_list;
        for (HistorySearchBean lastWordListBean : lastWordBeans) {

            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_search_item_flexbox,
                    latelyLayout, false);
            TextView tvContent = view.findViewById(R.id.text);
            // The lambda calls a static handler, so the word is read back from the tapped TextView
            // rather than captured from the bean.
            tvContent.setOnClickListener(v -> onWordClick(v));
            tvContent.setText(lastWordListBean.getContent());
            latelyLayout.addView(view);
        }
    }

    private static void onWordClick(View view) {
        if (ClickTracker.isFastClick()) return;
        // Both checks must pass. If the host is not a listener, or the view is not a TextView, the
        // tap does nothing, and no analytics event is sent.
        if (view.getContext() instanceof OnKeywordClickListener && view instanceof TextView) {
            OnKeywordClickListener listener = (OnKeywordClickListener) view.getContext();
            String text = ((TextView) view).getText().toString();
            listener.onKeywordClick(text);
            Analytics.createWithPageTypeAndEnd("A0013", "\u641c\u7d22\u9875", false)
                    .setActionName("\u70b9\u51fb\u6700\u8fd1\u641c\u7d22\u8bcd")
                    .setSearchWord(text)
                    .build()
                    .sendEvent();
        }
    }
}
