/*
 * Shows a live title that collapses to a line limit and expands fully when tapped. setUnreadCount
 * gives the title a width and setTitle gives it text. Both call getTitleLineCount, which measures
 * the line count with a StaticLayout and shows the more icon only when the text exceeds the
 * collapsed limit. The expanded flag, set through setVisible, picks a limit of 1 line when true
 * and 2 when false. toggleExpand switches between that limit and unlimited lines with the expand
 * background.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.databinding.ModulePlayerLiveChatTitleBinding;
import zjol.com.cn.player.impl.ILiveChatTitle;

public class LiveChatTitle extends ConstraintLayout implements View.OnClickListener, ILiveChatTitle {

    private ModulePlayerLiveChatTitleBinding binding;
    /**
     * Stays 0 until setUnreadCount runs; until then getTitleLineCount skips measuring.
     */
    private int availableWidth;

    private String titleText;
    /**
     * Set by setVisible and cleared by setTitle; when true the collapsed limit is 1 line,
     * otherwise 2.
     */
    private boolean expanded;
    /**
     * Measured line count at availableWidth; it stays 0 before any measurement, so taps are
     * ignored.
     */
    private int lineCount;

    public LiveChatTitle(@NonNull Context context) {
        this(context, null);
    }

    public LiveChatTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        binding = ModulePlayerLiveChatTitleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.titleBg.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.moreIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        // Titles under two lines never toggle.
        if (lineCount < 2) return;
        toggleExpand();
    }

    private void toggleExpand() {
        // Collapsing restores the limit for the current mode: 1 line when expanded is true, 2 when
        // false.
        if (binding.expandLayout.getVisibility() == VISIBLE) {
            binding.expandLayout.setVisibility(View.GONE);
            binding.titleBg.setVisibility(View.GONE);
            binding.moreIcon.setImageResource(R.mipmap.module_player_ic_live_title_shrink);
            if (expanded) {
                binding.titleText.setMaxLines(1);
            } else {
                binding.titleText.setMaxLines(2);
            }

        } else {
            // Expands only when the text exceeds the current limit; e.g. lineCount 2 with expanded
            // false leaves the title as it is.
            if (expanded && lineCount > 1 || !expanded && lineCount > 2) {
                binding.expandLayout.setVisibility(View.VISIBLE);
                binding.titleBg.setVisibility(View.VISIBLE);
                binding.titleText.setMaxLines(Integer.MAX_VALUE);
                binding.moreIcon.setImageResource(R.mipmap.module_player_ic_live_title_expand);
            }
        }
    }

    @Override
    public void setUnreadCount(int width) {
        // Example at 3x density: an activity 1080 px wide and width 200 give 1080 - 200 - 90 = 790
        // px for the text, and the icon's right margin becomes 200 + 45 px.
        availableWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(getContext())) - width - UIUtils.dp2px(30);
        ((ViewGroup.MarginLayoutParams)binding.moreIcon.getLayoutParams()).rightMargin = width + UIUtils.dp2px(15);
        getTitleLineCount();
    }

    public void setTitle(String title) {
        expanded = false;
        this.titleText = title;
        getTitleLineCount();
    }

    private void getTitleLineCount() {
        // Without a width or a title, the views keep their previous state.
        if (availableWidth <= 0 || TextUtils.isEmpty(titleText)) {
            return;
        }
        binding.expandLayout.setVisibility(GONE);
        binding.titleBg.setVisibility(GONE);
        int maxLines = expanded ? 1 : 2;
        binding.titleText.setMaxLines(maxLines);
        binding.moreIcon.setImageResource(R.mipmap.module_player_ic_live_title_shrink);
        binding.titleText.setText(titleText);
        // Measures with the TextView's own paint at availableWidth, with line spacing multiplier
        // 1, extra 0 and no font padding, so lineCount tracks that width, not the laid-out view.
        StaticLayout layout = new StaticLayout(titleText, binding.titleText.getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL,1,0.0f,false);
        lineCount = layout.getLineCount();
        // When the title fits in the collapsed limit (1 line when expanded, 2 otherwise), the icon
        // keeps a 1 px width and stays invisible.
        binding.moreIcon.getLayoutParams().width = lineCount > maxLines ? UIUtils.dp2px(18) : 1;
        binding.moreIcon.setVisibility(lineCount > maxLines ? VISIBLE : INVISIBLE);
    }

    public void setTitleMarginTop(int margin) {
        ((ConstraintLayout.LayoutParams)binding.titleText.getLayoutParams()).topMargin = margin;
    }

    @Override
    public void setVisible(boolean isVisible) {
        // The mode is always stored, but the icon and line limit update now only while collapsed;
        // while expanded, the new limit applies on the next collapse in toggleExpand.
        expanded = isVisible;
        if (binding.expandLayout.getVisibility() == GONE) {
            if (isVisible) {
                binding.moreIcon.getLayoutParams().width = lineCount > 1 ? UIUtils.dp2px(18) : 1;
                binding.moreIcon.setVisibility(lineCount > 1 ? VISIBLE : INVISIBLE);
                binding.titleText.setMaxLines(1);
            } else {
                binding.moreIcon.getLayoutParams().width = lineCount > 2 ? UIUtils.dp2px(18) : 1;
                binding.moreIcon.setVisibility(lineCount > 2 ? VISIBLE : INVISIBLE);
                binding.titleText.setMaxLines(2);
            }
        }
    }
}
