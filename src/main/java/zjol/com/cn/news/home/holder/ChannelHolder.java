/*
 * Binds one TabBean channel entry to a grid cell. The constructor inflates the layout and caches
 * three views, and bindView restyles them from mData's flags. Each branch sets every view's
 * colour, visibility and selected state explicitly, so a recycled cell never keeps an earlier
 * channel's look.
 */
package zjol.com.cn.news.home.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.utils.AutoSizeTextUtil;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

import zjol.com.cn.news.R;

public class ChannelHolder extends BaseRecyclerViewHolder<TabBean> {

    private TextView titleText;
    private ImageView defaultIcon;
    private TextView defaultLabel;

    public ChannelHolder(ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.module_news_item_channel, parent, false));
        initView();
    }

    private void initView() {
        titleText = itemView.findViewById(R.id.tv_text);
        defaultIcon = itemView.findViewById(R.id.iv_default_channel);
        defaultLabel = itemView.findViewById(R.id.module_news_tv_default_channel);
    }


    @Override
    public void bindView() {
        itemView.setSelected(mData.getCollapsed());
        // Colour priority is selected, then collapsed, then the plain black default. For example,
        // a bean that is both selected and collapsed gets color_main text, while itemView still
        // takes the collapsed selected state.
        if (mData.getSelected()) {
            titleText.setTextColor(ContextCompat.getColor(titleText.getContext(),
                    R.color.color_main));
        } else {
            if (mData.getCollapsed()) {
                titleText.setTextColor(ContextCompat.getColor(titleText.getContext(),
                        R.color.color_999999));
            } else {
                titleText.setTextColor(Color.BLACK);
            }
        }

        if (mData.getAccount_set_default_status() == 1) {
            defaultIcon.setVisibility(View.VISIBLE);
        } else {
            defaultIcon.setVisibility(View.GONE);
        }
        defaultIcon.setSelected(mData.isDefaultable());

        // The label needs both conditions, so status 1 with isDefaultable false shows the icon in
        // its unselected state but no label.
        defaultLabel.setVisibility(mData.getAccount_set_default_status() == 1 && mData.isDefaultable() ? View.VISIBLE : View.GONE);

        AutoSizeTextUtil.setAutoTextSize(titleText, mData.getName(), 6, 16);
    }
}
