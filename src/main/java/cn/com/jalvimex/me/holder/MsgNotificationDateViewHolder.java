/*
 * Shows a date header in a list of notifications; the bound item is the header text itself.
 */
package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class MsgNotificationDateViewHolder extends BaseRecyclerViewHolder<String> {

    private TextView timeView;

    public MsgNotificationDateViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_me_item_msg_notification_date);
        initView();
    }

    private void initView() {
        timeView = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void bindView() {
        // Removes any click listener on the row, so tapping the date header does nothing.
        itemView.setOnClickListener(null);
        timeView.setText(mData);
    }
}
