/*
 * Binds one lottery record row. It loads the record's activity image, fitted and clipped to 6dp
 * rounded corners, and formats the end time as hours:minutes:seconds. The record's type and status
 * then choose the title, the time label, the result icon and the action button. The click listener
 * passed in by the caller goes on the action button, and the bound record is stored as that
 * button's tag, so the listener can read which record was tapped.
 */
package zjol.com.cn.player.ui.holder;

import android.annotation.SuppressLint;
import android.view.View;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.TimeUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.ActivityRecordBean;
import zjol.com.cn.player.databinding.ModulePlayerItemActivationRecordBinding;

/**
 * 功能描述：中奖记录模块
 */
public class ActivationRecordHolder extends BaseRecyclerViewHolder<ActivityRecordBean.LotteryRecordListBean> {

    /**
     * Created once in the constructor from the already-inflated item view and reused by every
     * later bind of this recycled holder.
     */
    ModulePlayerItemActivationRecordBinding binding;
    View.OnClickListener clickListener;

    public ActivationRecordHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        binding = ModulePlayerItemActivationRecordBinding.bind(itemView);
        clickListener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView() {
        binding.actionText.setOnClickListener(clickListener);
        GlideApp.with(itemView.getContext()).load(getData().getActivity_img()).
                apply(new RequestOptions().transform(new FitCenter(),
                        new RoundedCorners(UIUtils.dp2px(6.0F)))).into(binding.logoIcon);
        // The pattern keeps only the time of day, so any date part of end_time does not appear in
        // the row.
        String time = TimeUtils.formatTime(getData().getEnd_time(), "HH:mm:ss");
        // Type 1 gets a fixed title and a draw-time label; every other type shows the record's own
        // name with a deadline label.
        if (getData().getType() == 1) {
            binding.titleText.setText("超级福袋");
            binding.contentText.setText("开奖时间: " + time);
        } else {
            binding.titleText.setText(getData().getName());
            binding.contentText.setText("截止时间: " + time);

        }
        // The tag is refreshed on every bind, even when the button ends up hidden, so a recycled
        // button carries the current record.
        binding.actionText.setTag(getData());
        // Status picks the icon and the button. A value other than -1, 0, 1 or 2 matches no case,
        // so those views keep whatever an earlier bind set on this recycled row.
        switch (getData().getStatus()) {
            case -1:
                // Resource id 0 clears the result icon. Only type 1 keeps a visible "view details"
                // button; other types hide it.
                binding.lotteryIcon.setImageResource(0);
                binding.actionText.setVisibility(View.VISIBLE);
                if (getData().getType() == 1) {
                    binding.actionText.setBackgroundResource(R.drawable.module_player_shape_record_blue);
                    binding.actionText.setText("查看详情");
                    binding.actionText.setVisibility(View.VISIBLE);
                } else {
                    binding.actionText.setVisibility(View.GONE);
                }
                break;
            case 0:
                //未中奖
                binding.actionText.setVisibility(View.GONE);
                binding.lotteryIcon.setImageResource(R.mipmap.module_player_ic_gift_fail);
                break;
            case 1:
                //已中奖
                binding.actionText.setVisibility(View.VISIBLE);
                binding.lotteryIcon.setImageResource(R.mipmap.module_player_ic_gift_success);
                binding.actionText.setBackgroundResource(R.drawable.module_player_shape_record_blue);
                binding.actionText.setText("领取奖品");
                break;
            case 2:
                //已中奖已领取
                binding.actionText.setVisibility(View.VISIBLE);
                binding.lotteryIcon.setImageResource(R.mipmap.module_player_ic_gift_success);
                binding.actionText.setBackgroundResource(R.drawable.module_player_shape_record_gray);
                binding.actionText.setText("已领取");
                break;
        }
    }

}
