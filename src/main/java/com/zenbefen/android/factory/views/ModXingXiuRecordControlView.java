/*
 * Drives playback of a recorded video with a play button, a seek bar and a remaining-time label.
 * The play button forwards clicks to the registered record listener, and releasing the seek bar
 * seeks the attached player. Callers feed the bar's range, position and time text through setMax,
 * setProgress and setTimeProgress, and changePlayStatus toggles the player between pause and
 * resume.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenbefen.android.factory.interfaces.XXLivePlayerInterface;
import com.zenbefen.android.factory.listeners.XXRecordControListener;
import com.zenbefen.android.factory.xxlivebase.R;

public class ModXingXiuRecordControlView extends ModXingXiuBaseView implements SeekBar.OnSeekBarChangeListener {
	private LinearLayout view_control_layout;
	public ImageView tv_control;
	private TextView live_view_times;
	public SeekBar sb_control;
	private XXLivePlayerInterface mXXLivePlayer;
	private XXRecordControListener listener;

	public ModXingXiuRecordControlView(Context context) {
		super(context);
		init();
	}

	public ModXingXiuRecordControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ModXingXiuRecordControlView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void initFirst() {
	}

	@Override
	protected int setContentView() {
		return R.layout.mod_xx_live_record_control_layout;
	}

	@Override
	protected void initView() {
		view_control_layout = (LinearLayout) root_view.findViewById(R.id.live_view_control_layout);
		tv_control = (ImageView) root_view.findViewById(R.id.live_view_tv_control);
		sb_control = (SeekBar) root_view.findViewById(R.id.live_view_sb_control);
		live_view_times = (TextView) root_view.findViewById(R.id.live_view_times);
		// The button starts with the play icon.
		tv_control.setImageResource(R.mipmap.xx_live_player_play);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
		tv_control.setOnClickListener(this);
		sb_control.setOnSeekBarChangeListener(this);
	}

	@Override
	protected void initOther() {

	}

	public void setXXLivePlayer(XXLivePlayerInterface livePlayer) {
		mXXLivePlayer = livePlayer;
	}

	public void setMax(int max) {
		sb_control.setMax(max);
	}

	public void setProgress(int progress) {
		sb_control.setProgress(progress);
	}
	
	/**
	 * Shows time remaining as mm:ss: duration 125 and progress 20 give 105 seconds, "01:45";
	 * progress past the end shows "00:00".
	 */
	public void setTimeProgress(int duration,int progress) {
		duration = duration - progress;
		if (duration >= 0) {
			live_view_times.setText(String.format("%02d:%02d", duration / 60, duration % 60));
		} else {
			live_view_times.setText("00:00");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == tv_control.getId()) {
			listener.recordContro();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Seeks only when the drag ends, not on each change, passing the bar's position in whatever
	 * unit setMax was given.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mXXLivePlayer != null) {
			mXXLivePlayer.seekTo(seekBar.getProgress());
		}
	}

	/**
	 * Returns true only when it resumed playback; pausing, or having no player attached, returns
	 * false.
	 */
	public boolean changePlayStatus() {
		if (mXXLivePlayer != null) {
			if (mXXLivePlayer.isPlaying()) {
				mXXLivePlayer.vodPause();
			} else {
				mXXLivePlayer.resume();
				return true;
			}
		}
		return false;
	}

	public void setXXRecordControListener(XXRecordControListener listener) {
		this.listener = listener;
	}
}
