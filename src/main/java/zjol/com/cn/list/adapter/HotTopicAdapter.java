/*
 * Lists hot topics and a trailing "more" cell in one RecyclerView. A TopicLabelBean entry gets the
 * hot topic holder, and anything else, including a null entry, gets the more holder. Each bind
 * attaches a click listener that checks the holder's class. A hot topic holder reports its bean to
 * onTopicClick, and a more holder calls onMoreClick. With no listener set, clicks are ignored.
 */
package zjol.com.cn.list.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.TopicLabelBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.GlideApp;

import java.util.List;

import zjol.com.cn.list.R;

public class HotTopicAdapter extends BaseRecyclerAdapter<TopicLabelBean> {

    private static final int TYPE_HOT_TOPIC = 1;
    private static final int TYPE_MORE = 2;

    private OnHotTopicItemClickListener itemClickListener;

    public HotTopicAdapter(List<TopicLabelBean> datas) {
        super(datas);
    }

    /**
     * Decides the callback from the holder's class; only the topic branch reads the data at the
     * position.
     */
    private void dispatchItemClick(RecyclerView.ViewHolder holder, int position, View view) {
        if (holder instanceof HotTopicViewHolder) {
            if (itemClickListener != null) {
                itemClickListener.onTopicClick(getData(position));
            }
        } else if (holder instanceof MoreTopicViewHolder) {
            if (itemClickListener != null) {
                itemClickListener.onMoreClick();
            }
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        TopicLabelBean bean = getData(position);
        // instanceof is false for null, so a null slot in the list is what produces the more cell.
        if (bean instanceof TopicLabelBean) {
            return TYPE_HOT_TOPIC;
        }
        return TYPE_MORE;
    }

    public void setOnHotTopicItemClickListener(OnHotTopicItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is replaced on every bind and keeps the position from that bind, so a click
        // reports the item that was at that position when it was last bound.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
        return super.onAbsBindViewHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_MORE gets a hot topic holder.
        return viewType == TYPE_MORE ? new MoreTopicViewHolder(parent) : new HotTopicViewHolder(parent);
    }

    static class HotTopicViewHolder extends BaseRecyclerViewHolder<TopicLabelBean> {

        TextView nameView;
        ImageView hotIcon;
        ImageView newIcon;
        ImageView rankIcon;

        public HotTopicViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_list_item_hot_topic);
            nameView = itemView.findViewById(R.id.search_hot_topic_name);
            hotIcon = itemView.findViewById(R.id.iv_tag_hot);
            newIcon = itemView.findViewById(R.id.iv_tag_new);
            rankIcon = itemView.findViewById(R.id.iv_tag_rank);
        }

        @Override
        public void bindView() {
            if (mData == null) return;
            nameView.setText(mData.getName());
            // The hot and new badges each follow their own flag; both, one or neither can be
            // shown.
            hotIcon.setVisibility(mData.isShow_hot() ? View.VISIBLE : View.GONE);
            newIcon.setVisibility(mData.isShow_new() ? View.VISIBLE : View.GONE);
            // The rank badge appears only when a non-empty logo URL is given, and Glide fits the
            // image inside the view.
            if (!TextUtils.isEmpty(mData.getRank_logo())) {
                rankIcon.setVisibility(View.VISIBLE);
                GlideApp.with(rankIcon)
                        .load(mData.getRank_logo())
                        .fitCenter()
                        .into(rankIcon);
            } else {
                rankIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The holder has no data to bind; it only inflates the more layout.
     */
    static class MoreTopicViewHolder extends BaseRecyclerViewHolder {
        public MoreTopicViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_list_item_more);
        }

        @Override
        public void bindView() {

        }
    }

    public interface OnHotTopicItemClickListener {
        void onTopicClick(TopicLabelBean bean);
        void onMoreClick();
    }
}
