/*
 * Shows one chat message as "name: message", with the name and colon tinted in one of two colors
 * that alternate by row. The background shape depends on whether the text wraps onto more than one
 * line.
 */
package zjol.com.cn.player.ui.holder;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.LiveMessageBean;
import zjol.com.cn.player.databinding.ModulePlayerItemLiveChatTextBinding;

/**
 * 功能描述：互动消息
 */
public class LiveMessageHolder extends BaseRecyclerViewHolder<LiveMessageBean> {

    ModulePlayerItemLiveChatTextBinding binding;
    private int textWidth;

    public LiveMessageHolder(ViewGroup parent) {
        super(ModulePlayerItemLiveChatTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        binding = ModulePlayerItemLiveChatTextBinding.bind(itemView);
        // The available text width is computed once per holder. It uses the parent width, or, if
        // the parent is not laid out yet, the activity width minus 15dp and 108dp; the text view's
        // start and end padding is then taken off. Example: a 1080px activity at density 3 gives
        // 1080 - 45 - 324 = 711px before padding.
        int textViewWidth = parent.getWidth();
        if (textViewWidth <= 0) {
            textViewWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext())) - UIUtils.dp2px(15.0F) - UIUtils.dp2px(108.0F);
        }
        textWidth = textViewWidth - binding.textView.getPaddingStart() - binding.textView.getPaddingEnd();
    }

    @Override
    public void bindView() {
        // Even layout positions use color_main and odd ones color_ffd094. A position of -1 gives
        // -1 % 2 = -1, so it falls in the odd branch.
        int color = getLayoutPosition() % 2 == 0 ?
                ContextCompat.getColor(binding.textView.getContext(), R.color.color_main) :
                ContextCompat.getColor(binding.textView.getContext(), R.color.color_ffd094);
        SpannableStringBuilder span = new SpannableStringBuilder(getData().getName() + ": " + getData().getMessage());
        // Ending at the name length + 1 also tints the colon after the name; the space that
        // follows stays untinted.
        span.setSpan(new ForegroundColorSpan(color), 0, getData().getName().length() + 1, 
		        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textView.setText(span);

        // The span is measured offscreen with the view's own paint, line spacing and font padding
        // at the precomputed width, so the line count is known before the view lays out. More than
        // one line selects the r11 shape; a single line selects r22.
        StaticLayout staticLayout =
                new StaticLayout(span, binding.textView.getPaint(), textWidth, Layout.Alignment.ALIGN_NORMAL,
                        binding.textView.getLineSpacingMultiplier(), binding.textView.getLineSpacingExtra(),
                        binding.textView.getIncludeFontPadding());
        if (staticLayout.getLineCount() > 1) {
            binding.textView.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.module_player_live_shape_message_r11));
        } else {
            binding.textView.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.module_player_live_shape_message_r22));
        }
    }
}
