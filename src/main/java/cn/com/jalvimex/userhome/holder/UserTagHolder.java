/*
 * Shows one UserTagBean as a tag item in a recycler list: its text always, plus an icon when the
 * bean carries an image resource.
 */
package cn.com.jalvimex.userhome.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.userhome.R;
import cn.com.jalvimex.userhome.bean.UserTagBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class UserTagHolder extends BaseRecyclerViewHolder<UserTagBean> {

    private TextView tagView;

    private ImageView iconView;

    public UserTagHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_user_home_user_item_flexbox_tag);
        iconView = itemView.findViewById(R.id.iv_icon);
        tagView = itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        // A resource id of 0 means no icon. Visibility is set on every bind, so a reused holder
        // never keeps the icon from an earlier item, and GONE lets the text take the icon's space.
        if (mData.getImage_resource() != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(mData.getImage_resource());
        } else {
            iconView.setVisibility(View.GONE);
        }

        tagView.setText(mData.getTag());
    }
}
