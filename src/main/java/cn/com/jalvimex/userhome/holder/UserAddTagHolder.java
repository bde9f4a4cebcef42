/*
 * Binds a UserTagBean to the add-tag item layout of a recycler list by showing the bean's tag
 * text.
 */
package cn.com.jalvimex.userhome.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.userhome.R;
import cn.com.jalvimex.userhome.bean.UserTagBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

public class UserAddTagHolder extends BaseRecyclerViewHolder<UserTagBean> {


    private TextView tagView;

    public UserAddTagHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_user_home_flexbox_item_add_tag);
        tagView = itemView.findViewById(R.id.module_user_tv_add_tag);
    }

    @Override
    public void bindView() {
        // With no bound data the method returns early, so the text view keeps whatever it showed
        // before.
        if (mData == null) {
            return;
        }
        tagView.setText(mData.getTag());
    }
}
