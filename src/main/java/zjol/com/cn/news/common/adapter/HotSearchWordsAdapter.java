/*
 * Shows a list of hot-search beans in an AdapterView, one text row per bean, reusing row views
 * through a holder kept in the view tag. A bean with a set colour tints its row, and every other
 * row gets the colours the layout gave the text view.
 */
package zjol.com.cn.news.common.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.holder.HotSearchWordsHolder;
import zjol.com.cn.news.home.bean.HotSearchBean;

public class HotSearchWordsAdapter extends BaseAdapter {
    private List<HotSearchBean> items;
    /**
     * Captured from a freshly inflated row, before any tint is applied, so it holds the layout's
     * own colours. A reused row that an earlier bean tinted is set back to these.
     */
    private ColorStateList defaultTextColors;

    public HotSearchWordsAdapter(List<HotSearchBean> items){
        this.items = items;
    }

    @Override
    public HotSearchBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotSearchWordsHolder viewHolder = null;
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_news_hot_search_words_item_layout, viewGroup, false);
            viewHolder = new HotSearchWordsHolder(view);
            // Taken before setTextColor runs on this new view. Each inflation overwrites it with
            // the same layout colours.
            defaultTextColors = viewHolder.textView.getTextColors();
            view.setTag(viewHolder);
        } else {
            viewHolder = (HotSearchWordsHolder) view.getTag();
        }

        // 绑定数据
        HotSearchBean bean = getItem(i);
        // Integer.MIN_VALUE means no colour was set, so the text uses the layout's default colour.
        if(bean.getTextColor() != Integer.MIN_VALUE){
            viewHolder.textView.setTextColor(bean.getTextColor());
        } else {
            // Needed because a recycled view may still carry an earlier bean's tint.
            viewHolder.textView.setTextColor(defaultTextColors);
        }
        viewHolder.textView.setText(bean.getContent());
        return view;
    }


}
