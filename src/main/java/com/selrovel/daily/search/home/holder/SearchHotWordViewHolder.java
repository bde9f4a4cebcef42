/*
 * Renders the hot-search block as flexbox chips, one per entry in the response's hot-word list,
 * using the same chip layout as the history block. A tap forwards the chip's text to the host
 * context when it implements OnKeywordClickListener. It also records an analytics event with that
 * word, under a different action name from the history block's event.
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
import com.selrovel.daily.search.R;
import com.selrovel.daily.search.home.interfaces.OnKeywordClickListener;
import com.selrovel.daily.search.home.model.HotWordListBean;
import com.selrovel.daily.search.home.model.SearchHotWordResponse;

import java.util.List;

public class SearchHotWordViewHolder extends BaseRecyclerViewHolder<SearchHotWordResponse> {

    private FlexboxLayout hotWordLayout;


    public SearchHotWordViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.module_search_home_item_hot_word);
        hotWordLayout = itemView.findViewById(R.id.search_hot_word);
    }

    @Override
    public void bindView() {
        // Removing the old chips first means a rebind shows only the current list.
        hotWordLayout.removeAllViews();
        List<HotWordListBean> hotWordBeans = getData().hot_word_list;

        for (HotWordListBean hotWordBean : hotWordBeans) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.module_search_item_flexbox,
                    hotWordLayout, false);
            TextView tvContent = view.findViewById(R.id.text);
            // A new listener object is made for each chip. It reads the text from the tapped view,
            // so every chip shares the same logic.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickTracker.isFastClick()) return;
                    // If the host is not a listener or the view is not a TextView, the tap is
                    // ignored and no event is sent.
                    if (v.getContext() instanceof OnKeywordClickListener && v instanceof TextView) {
                        OnKeywordClickListener listener = (OnKeywordClickListener) v.getContext();
                        String text = ((TextView) v).getText().toString();
                        listener.onKeywordClick(text);
                        Analytics.createWithPageTypeAndEnd("A0013", "\u641c\u7d22\u9875", false)
                                .setActionName("\u70b9\u51fb\u70ed\u641c\u8bcd\u641c\u7d22")
                                .setSearchWord(text)
                                .build()
                                .sendEvent();
                    }
                }
            });
            tvContent.setText(hotWordBean.getContent());
            hotWordLayout.addView(view);
        }
    }
}
