/*
 * Renders a mixed feedback list whose rows may be server feedback responses, locally stored
 * feedback, or plain strings used as history time headers. The class is raw-typed so one list can
 * hold all three, and the item's runtime class picks a view type that in turn selects the holder.
 * The time header holder is defined here as a private nested class.
 */
package cn.com.jalvimex.me.adapter.feedback;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.feedback.FeedbackListResponse;
import cn.com.jalvimex.me.bean.feedback.FeedbackLocalBean;
import cn.com.jalvimex.me.holder.feedback.FeedbackListViewHolder;
import cn.com.jalvimex.me.holder.feedback.FeedbackLocalViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Raw type lets the list mix FeedbackListResponse, FeedbackLocalBean and String items.
 */
public class FeedbackListAdapter extends BaseRecyclerAdapter {
    /**
     * The three constants are matched by onAbsCreateViewHolder, so a new row kind needs both a
     * constant and a branch there.
     */
    private static final int TYPE_FEEDBACK = 1;
    private static final int TYPE_LOCAL = 2;
    private static final int TYPE_HISTORY_TIME = 3;


    /**
     * Only datas reaches the base adapter; the recyclerView argument is not stored.
     */
    public FeedbackListAdapter(RecyclerView recyclerView, List datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // instanceof checks are tried in order; for example, a FeedbackLocalBean yields
        // TYPE_LOCAL.
        Object data = getData(position);
        if (data instanceof FeedbackListResponse) return TYPE_FEEDBACK;
        if (data instanceof FeedbackLocalBean) return TYPE_LOCAL;
        if (data instanceof String) return TYPE_HISTORY_TIME;
        // Items of any other class get the base class's type.
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, final int viewType) {
        // Each branch pairs one constant with its holder; a type matching none of the three
        // returns null.
        if (viewType == TYPE_FEEDBACK) {
            return new FeedbackListViewHolder(parent);
        }
        if (viewType == TYPE_LOCAL) {
            return new FeedbackLocalViewHolder(parent);
        }
        if (viewType == TYPE_HISTORY_TIME) {
            return new FeedbackHistoryTimeViewHolder(parent);
        }
        return null;
    }

    /**
     * Shows a String item as a time header above history entries.
     */
    private static class FeedbackHistoryTimeViewHolder extends BaseRecyclerViewHolder<String> {


        public FeedbackHistoryTimeViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_me_feedback_history_time_item);
        }

        /**
         * Looks up the text view on every bind instead of caching it, then shows the header
         * string.
         */
        @Override
        public void bindView() {
            ((TextView) itemView.findViewById(R.id.feedback_history_time)).setText(mData);
        }
    }

}
