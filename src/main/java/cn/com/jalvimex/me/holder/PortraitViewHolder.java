/*
 * Shows one selectable avatar in a portrait list. The image is loaded as a circle, and the view's
 * selected state follows the item's default flag.
 */
package cn.com.jalvimex.me.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.PortraitResponse;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

public class PortraitViewHolder extends BaseRecyclerViewHolder<PortraitResponse.DataBean.PortraitListBean> {

    private final ImageView portraitView;

    public PortraitViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_me_item_user_portrait_layout);
        portraitView = itemView.findViewById(R.id.iv_user_portrait);
    }


    @Override
    public void bindView() {
        // Selected state mirrors default_flag, so the item flagged as default is drawn as
        // selected.
        portraitView.setSelected(mData.default_flag);
        GlideApp.with(itemView.getContext()).load(mData.image_url).apply(AppGlideOptions.circleAvatarDefault()).into(portraitView);

    }
}
