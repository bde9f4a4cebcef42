/*
 * Binds one award entry of a lucky-bag list into a view-binding layout. bindView loads the prize
 * image with Glide using fit-center placeholder options. It shows the name and description only
 * when their strings are non-empty and hides them otherwise.
 */
package zjol.com.cn.player.ui.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.databinding.ModulePlayerItemLuckyBagInfoBinding;

/**
 * 抽奖信息
 */
public class LuckBagInfoHolder extends BaseRecyclerViewHolder<LuckBagInfoBean.AwardsBean> {
    private ModulePlayerItemLuckyBagInfoBinding binding;

    public LuckBagInfoHolder(@NonNull View itemView) {
        super(itemView);
        // The binding is created once per holder and reused by every bindView call.
        binding = ModulePlayerItemLuckyBagInfoBinding.bind(itemView);
    }

    @Override
    public void bindView() {
        GlideApp.with(binding.prizeImage)
                .load(mData.getAward_img())
                .apply(AppGlideOptions.fitCenterDefaultPlaceholder())
                .into(binding.prizeImage);

        // Visibility is set in both branches because holders are reused, and a view hidden for an
        // earlier award would otherwise stay hidden.
        if (!TextUtils.isEmpty(mData.getAward_name())) {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(mData.getAward_name());
        } else {
            binding.nameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mData.getAward_illustrate())) {
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setText(mData.getAward_illustrate());
        } else {
            binding.descriptionText.setVisibility(View.GONE);
        }
    }
}
