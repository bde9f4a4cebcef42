/*
 * Shows a list of country entries, one SelectCountryViewHolder per row, with the list handed to
 * the base adapter.
 */
package cn.com.jalvimex.me.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.me.bean.CountryBean;
import cn.com.jalvimex.me.holder.SelectCountryViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class CountryAdapter extends BaseRecyclerAdapter<CountryBean> {

    public CountryAdapter(List<CountryBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder, since viewType is never checked.
        return new SelectCountryViewHolder(parent);
    }
}
