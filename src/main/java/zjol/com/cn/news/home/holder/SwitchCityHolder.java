/*
 * Binds one city name row. bindView copies the bean's selected flag onto the name view, so a
 * selector drawable or colour in the layout can mark the selected entry, and then sets the name.
 */
package zjol.com.cn.news.home.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

import zjol.com.cn.news.R;

/**
 * 切换城市
 */
public class SwitchCityHolder extends BaseRecyclerViewHolder<TabBean> {

    private TextView nameView;

    public SwitchCityHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_local_item_city_switch);
        nameView = itemView.findViewById(R.id.module_news_tv_city_name);
    }

    @Override
    public void bindView() {
        nameView.setSelected(mData.getSelected());
        nameView.setText(mData.getName());
    }
}
