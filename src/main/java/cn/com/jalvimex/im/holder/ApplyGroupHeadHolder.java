/*
 * Binds one avatar in a strip of group member heads; the last row of the adapter is a fixed "more"
 * icon rather than a member. The constructor saves the container's layout margins. bindView zeroes
 * those margins for the last row and puts them back when a recycled view is bound to a member
 * again.
 */
package cn.com.jalvimex.im.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ItemApplyGroupHeadBinding;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * 群聊成员头像控制container
 */
@SuppressLint("all")
public class ApplyGroupHeadHolder extends BaseRecyclerViewHolder<V2TIMUserFullInfo> {

    ItemApplyGroupHeadBinding binding;
    /**
     * Left, top, right and bottom margins from the inflated layout. It stays null if the container
     * has no margin params, and then margins are never restored.
     */
    private int[] defaultMargins;

    public ApplyGroupHeadHolder(View itemView) {
        super(itemView);
        binding = ItemApplyGroupHeadBinding.bind(itemView);
        if (binding.container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.container.getLayoutParams();
            defaultMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
        }
    }

    @Override
    public void bindView() {
        if (getBindingAdapter() == null) return;
        // The last adapter position is the "more" slot: with 5 items, position 4 shows the icon
        // and mData is not read.
        if (getLayoutPosition() == getBindingAdapter().getItemCount() - 1) {
            binding.headView.setImageResource(R.drawable.ic_apply_more);
            setViewMargins(binding.container, 0, 0, 0, 0);
        } else {
            if (defaultMargins != null) {
                setViewMargins(binding.container, defaultMargins[0], defaultMargins[1], defaultMargins[2], defaultMargins[3]);
            }
            GlideApp.with(binding.headView)
                    .load(mData.getFaceUrl())
                    .apply(AppGlideOptions.circleBorderDefault(0.5f, R.color.color_ffffff))
                    .into(binding.headView);
        }

    }

    /**
     * setMargins takes pixel values, and the saved defaults are already pixels. Nothing changes if
     * the view has no margin params.
     */
    public void setViewMargins(View v, int startDP, int topDP, int endDP, int bottomDP) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(startDP, topDP, endDP, bottomDP);
            // requestLayout is needed for the new margins to take effect.
            v.requestLayout();
        }
    }

}
