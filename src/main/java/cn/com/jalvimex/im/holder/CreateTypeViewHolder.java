/*
 * Binds one selectable group-type option: its radio, a mask shown only when the option is checked,
 * the name, and the logo loaded with rounded corners.
 */
package cn.com.jalvimex.im.holder;

import android.annotation.SuppressLint;
import android.view.View;

import cn.com.jalvimex.im.bean.GroupTypeBean;
import cn.com.jalvimex.im.databinding.ItemCreateGroupChatTypeBinding;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

@SuppressLint("all")
public class CreateTypeViewHolder extends BaseRecyclerViewHolder<GroupTypeBean> {

    private ItemCreateGroupChatTypeBinding binding;

    public CreateTypeViewHolder(View itemView) {
        super(itemView);
        binding = ItemCreateGroupChatTypeBinding.bind(itemView);
    }

    @Override
    public void bindView() {
        // Both the radio state and the mask follow isCheck, so flipping the bean and rebinding the
        // row updates both together.
        binding.groupTypeRadio.setSelected(mData.isCheck());
        binding.groupTypeSelectedMask.setVisibility(mData.isCheck() ? View.VISIBLE : View.GONE);
        binding.groupTypeName.setText(mData.getName());
        GlideApp.with(itemView.getContext()).load(mData.getLogo())
                .apply(AppGlideOptions.centerCropRoundedSixDefault())
                .into(binding.groupTypePic);
    }
}
