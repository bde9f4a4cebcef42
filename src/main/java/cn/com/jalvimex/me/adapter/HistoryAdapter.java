/*
 * Shows previously read news as a list of titles, each row holding one ReadNewsBean. The adapter
 * builds an inner holder that inflates the history item layout and fills in a single text view.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.daily.db.bean.ReadNewsBean;

import java.util.List;

public class HistoryAdapter extends BaseRecyclerAdapter<ReadNewsBean> {
    public HistoryAdapter(List<ReadNewsBean> noticeBeans) {
        super(noticeBeans);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(parent);
    }


    /**
     * Caches the title view so rebinding only sets text.
     */
    static class HistoryViewHolder extends BaseRecyclerViewHolder<ReadNewsBean> {

        TextView titleView;

        public HistoryViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_me_history_item);
            // The lookup runs once per holder at creation, not on every bind, and relies on the
            // layout containing history_title_name.
            titleView = (TextView) itemView.findViewById(R.id.history_title_name);
        }

        @Override
        public void bindView() {
            // Puts the current item's title into the cached view each time the row is bound.
            titleView.setText(mData.getTitle());
        }
    }
}
