/*
 * Binds a channel tab to a row with its name, optional extra information, and a selector whose
 * selected state mirrors whether the tab is the default.
 */
package cn.com.jalvimex.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

public class DefaultChannelHolder extends BaseRecyclerViewHolder<TabBean> {

    private final TextView nameView, informationView, parenthesesView;
    private final ImageView selectorView;

    public DefaultChannelHolder(ViewGroup parent) {
        super(inflate(R.layout.module_me_layout_item_channel, parent, false));
        nameView = itemView.findViewById(R.id.module_me_tv_channel_name);
        informationView = itemView.findViewById(R.id.module_me_tv_channel_information);
        parenthesesView = itemView.findViewById(R.id.module_me_tv_channel_parentheses);
        selectorView = itemView.findViewById(R.id.module_me_iv_channel_selector);
    }

    @Override
    public void bindView() {
        nameView.setText(mData.getName());
        // Empty information hides both the information text and the parentheses view together, so
        // neither shows alone.
        if (TextUtils.isEmpty(mData.getInformation())) {
            informationView.setVisibility(View.GONE);
            parenthesesView.setVisibility(View.GONE);
        } else {
            informationView.setVisibility(View.VISIBLE);
            parenthesesView.setVisibility(View.VISIBLE);
            // The opening full-width parenthesis is part of the bound text, while parenthesesView
            // is shown and hidden in step with it.
            informationView.setText("（" + mData.getInformation());
        }
        // Set on every bind, so a recycled row never keeps the previous tab's default mark.
        selectorView.setSelected(mData.isDefaultable());
    }
}
