/*
 * Shows a country item's name as a section header row; the name is the only bound data.
 */
package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.CountryBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class CountryHeaderViewHolder extends BaseRecyclerViewHolder<CountryBean> {
    /**
     * Package-private; found once in the constructor and rewritten on every bind.
     */
    TextView nameView;

    public CountryHeaderViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_country_header_item, parent, false));
        nameView = itemView.findViewById(R.id.module_me_tv_country_header_name);
    }

    @Override
    public void bindView() {
        nameView.setText(mData.getCountryName());
    }
}
