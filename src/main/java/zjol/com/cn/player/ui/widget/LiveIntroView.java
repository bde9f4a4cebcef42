/*
 * Shows a live intro text in a pager item and, for longer intros, collapses it to five lines with
 * an expand and collapse action. bind sets the text, background and click handler, and
 * toggleExpand later flips between the two states.
 */
package zjol.com.cn.player.ui.widget;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.obribex.adapter.page.PageItem;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.databinding.ModulePlayerLayoutIntroBinding;

public class LiveIntroView extends PageItem {

    private ModulePlayerLayoutIntroBinding binding;

    public LiveIntroView(ViewGroup parent) {
        super(parent, R.layout.module_player_layout_intro);
        binding = ModulePlayerLayoutIntroBinding.bind(itemView);
    }

    /**
     * Reads the current state from the action label: if it contains the expand word, it shows all
     * lines, clears the tail text and switches the label to collapse; otherwise it goes back to
     * five lines and restores endAppend. Fast repeated clicks are ignored.
     */
    private void toggleExpand(CharSequence endAppend, View view) {
        if (ClickTracker.isFastClick()) return;
        if (binding.moduleTvAction.getText().toString().contains("展开")) {
            binding.moduleTvIntro.setMaxLines(Integer.MAX_VALUE);
            binding.moduleTvEnd.setText(null);
            binding.moduleTvAction.setText("收起");
        } else {
            binding.moduleTvIntro.setMaxLines(5);
            binding.moduleTvEnd.setText(endAppend);
            binding.moduleTvAction.setText("展开");
        }
        // Asks for a new layout so the parent measures the new line count.
        binding.getRoot().requestLayout();
    }

    public void bind(SpannableString content, int length, CharSequence endAppend) {
        // The tail text and action are shown only when length is above 6, for example 7. At 6 or
        // less they keep the visibility set in the layout, and the max-lines limit is not set
        // here.
        if (length > 6) {
            binding.moduleTvEnd.setVisibility(View.VISIBLE);
            binding.moduleTvAction.setVisibility(View.VISIBLE);

            binding.moduleTvIntro.setMaxLines(5);
            binding.moduleTvEnd.setText(endAppend);
        }
        // A length of 1 or less gets the r22 background shape, and any larger length gets the r11
        // shape.
        if (length > 1) {
            binding.getRoot().setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.module_player_live_shape_message_r11));
        } else {
            binding.getRoot().setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.module_player_live_shape_message_r22));
        }

        binding.moduleTvIntro.setText(content);
        // The listener captures endAppend, so collapsing restores the same tail text that bind
        // set.
        binding.moduleTvAction.setOnClickListener(view -> toggleExpand(endAppend, view));
    }
}
