/*
 * Shows the switch-city list. Rows whose TabBean is flagged as a province use a province holder
 * under view type 1; every other row uses a city holder under the base adapter's view type.
 */
package zjol.com.cn.news.home.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.TabBean;

import java.util.List;

import zjol.com.cn.news.home.holder.ProvinceViewHolder;
import zjol.com.cn.news.home.holder.SwitchCityHolder;

/**
 * 类描述：切换城市
 */
public class SwitchCityAdapter extends BaseRecyclerAdapter<TabBean> {

    private static final int PROVINCE_VIEW_TYPE = 1;

    public SwitchCityAdapter(List<TabBean> list) {
        super(list);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Only province rows get this type; onAbsCreateViewHolder maps it back to
        // ProvinceViewHolder.
        if (isProvinceAt(position)) {
            return PROVINCE_VIEW_TYPE;
        }
        return super.getAbsItemViewType(position);
    }

    /**
     * 判断位置是否是省级
     */
    public boolean isProvinceAt(int position) {
        // Relies on the isProvince flag that the switch-city screen sets when it groups its areas;
        // only areas are flagged there, never cities.
        TabBean itemData = getData(position);
        return itemData.isProvince();
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PROVINCE_VIEW_TYPE) {
            return new ProvinceViewHolder(parent);
        }
        return new SwitchCityHolder(parent);
    }
}
