/*
 * Binds a province row in the city list. bindView shows the bean's name and picks an up arrow when
 * the bean is selected and a down arrow otherwise. Both are set on every bind, so recycled rows
 * match their data.
 */
package zjol.com.cn.news.home.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

import zjol.com.cn.news.R;

/**
 * 省份
 */
public class ProvinceViewHolder extends BaseRecyclerViewHolder<TabBean> {

    private TextView nameView;
    private ImageView expandIcon;

    public ProvinceViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_city_province_item);
        nameView = itemView.findViewById(R.id.module_news_tv_province_name);
        expandIcon = itemView.findViewById(R.id.module_news_iv_province_expand_status);
    }

    @Override
    public void bindView() {
        nameView.setText(mData.getName());
        expandIcon.setImageResource(mData.getSelected() ? R.mipmap.module_news_ic_arrow_up : R.mipmap.module_news_ic_arrow_down);
    }
}
