/*
 * Popup that shows a read-only seek bar and two formatted time labels for a progress and duration
 * pair. The constructor inflates the layout, measures it to fix the popup height, and draws the
 * current values. setProgressAndDuration then stores new values and redraws them.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.utils.FormatUtils;

import zjol.com.cn.player.R;

/**
 * 用以展示当前位置以及时间的弹窗
 */

public class VideoProgressPopupWindow extends PopupWindow {

    private TextView progressText;
    private TextView durationText;

    private SeekBar seekBar;

    private long progress;
    private long duration;

    public VideoProgressPopupWindow(Context context) {
        super();
        initView(context);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.module_player_popuo_draginfo, null);
        progressText = contentView.findViewById(R.id.tv_drag_progress);
        durationText = contentView.findViewById(R.id.tv_drag_duration);
        seekBar = contentView.findViewById(R.id.module_player_seek_bar_progress);
        // Measuring with an unspecified height spec lets the layout report its natural height,
        // which becomes the popup height while the width fills the parent.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Disabled so the bar only shows the position and cannot be dragged.
        seekBar.setEnabled(false);
        setOutsideTouchable(false);
        setContentView(contentView);

        int height = contentView.getMeasuredHeight();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);

        // Both fields are still zero here, so the labels and bar start at zero until values are
        // set.
        updateViews();
    }

    private View contentView;

    private void updateViews() {
        progressText.setText(FormatUtils.formatDuration(progress));
        durationText.setText(FormatUtils.formatDuration(duration));

        // Both values are cast to int for the seek bar, while the labels format the full long
        // values.
        seekBar.setProgress((int) progress);
        seekBar.setMax((int) duration);
    }

    public void setProgressAndDuration(long progress, long duration) {
        this.progress = progress;
        this.duration = duration;
        // The guard skips redrawing when the label view is absent; the stored values remain for a
        // later update.
        if (progressText != null) {
            updateViews();
        }
    }
}
