/*
 * Shows one country in a picker list with its name and dialing code, and marks the selected
 * country. bindView reads the name, code and selection flag from the bound item. The selection
 * flag drives the selected state of the background, name and code views together, and the
 * visibility of a check icon.
 */
package cn.com.jalvimex.me.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.CountryBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class SelectCountryViewHolder extends BaseRecyclerViewHolder<CountryBean> {

    private final RelativeLayout countryBgView;
    private final TextView countryNameView;
    private final ImageView selectedIconView;
    private final TextView countryCodeView;

    public SelectCountryViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_country_item, parent, false));
        countryBgView = itemView.findViewById(R.id.module_me_rl_country_bg);
        countryNameView = itemView.findViewById(R.id.module_me_tv_country_name);
        selectedIconView = itemView.findViewById(R.id.module_me_iv_selected_country);
        countryCodeView = itemView.findViewById(R.id.module_me_tv_country_code);
    }

    @Override
    public void bindView() {
        String countryName = mData.getCountryName();
        String countryCode = mData.getCountryCode();
        countryNameView.setText(countryName);
        // The code is shown with a leading plus, so "86" becomes "+86".
        countryCodeView.setText("+" + countryCode);

        // Both branches set the state of every view, so a reused row does not keep the highlight
        // of a previously selected country.
        if (mData.isSelected()) {
            countryBgView.setSelected(true);
            countryNameView.setSelected(true);
            countryCodeView.setSelected(true);
            selectedIconView.setVisibility(View.VISIBLE);
        } else {
            countryBgView.setSelected(false);
            countryNameView.setSelected(false);
            countryCodeView.setSelected(false);
            selectedIconView.setVisibility(View.GONE);
        }
    }
}
