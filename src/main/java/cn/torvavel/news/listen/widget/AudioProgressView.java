/*
 * Shows audio playback progress as a seek bar between an elapsed-time label and a total-time
 * label, all inflated from a layout into this view. The host calls updateProgress repeatedly to
 * pull position and duration from the AudioPlayer singleton. User drags are handled by the seek
 * bar listener. A tracking flag is set while a finger is on the bar, which makes updateProgress
 * skip so polled values do not overwrite the drag. The seek is sent to the player only when the
 * touch ends.
 */
package cn.torvavel.news.listen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.utils.AudioPlayer;

/**
 * 描述：播放页进度条
 */
public class AudioProgressView extends ConstraintLayout {
    private AppCompatSeekBar seekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    /**
     * Fallback duration for updateProgress when the player reports a negative duration; set
     * through setTotalTime.
     */
    private long totalTime;
    /**
     * True from touch start until touch stop on the seek bar; updateProgress reads it to decide
     * whether to skip.
     */
    private boolean tracking;

    public AudioProgressView(Context context) {
        this(context, null);
    }

    public AudioProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; programmatic setProgress calls from
                // updateProgress set the label themselves.
                if (fromUser) {
                    String currentTime = FormatUtils.formatDuration(seekBar.getProgress());
                    currentTimeView.setText(currentTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Without a player singleton no seek is sent, and the bar keeps the dragged
                // position because updateProgress also returns early in that case.
                if (AudioPlayer.getInstance() == null) return;
                AudioPlayer.getInstance().seekTo(seekBar.getProgress());
            }
        });
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.module_listen_audio_progress_view, this, true);
        seekBar = inflate.findViewById(R.id.module_listen_play_audio_progress);
        currentTimeView = inflate.findViewById(R.id.module_listen_play_audio_current_time);
        totalTimeView = inflate.findViewById(R.id.module_listen_play_audio_total_time);
    }

    public void updateProgress() {
        // Skipped during a drag so the thumb is not pulled back to the player position
        // mid-gesture.
        if (tracking || AudioPlayer.getInstance() == null) return;
        long currentPosition = AudioPlayer.getInstance().getCurrentPosition();
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        long duration = AudioPlayer.getInstance().getDuration();
        // A negative duration falls back to totalTime, and if that is negative too the bar gets
        // max 0. For example, duration -1 with totalTime 180000 gives max 180000.
        if (duration < 0) {
            duration = totalTime;
        }
        if (duration < 0) {
            duration = 0;
        }
        // Both values are cast to int, so positions and durations must fit in an int to map onto
        // the seek bar.
        seekBar.setMax((int) duration);
        seekBar.setProgress((int) currentPosition);
        currentTimeView.setText(FormatUtils.formatDuration(currentPosition));
        totalTimeView.setText(FormatUtils.formatDuration(duration));
    }

    public void setTotalTime(long time) {
        this.totalTime = time;
    }
}
