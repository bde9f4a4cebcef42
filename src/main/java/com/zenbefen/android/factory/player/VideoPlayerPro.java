/*
 * Builds its whole view tree in code as a stack of layers in one FrameLayout: the video surface,
 * an empty layer handed to DanmakuUtil, the top bar and the bottom comment bar. Taps on the bar's
 * buttons are passed on through VideoPlayListener, OnGiftOPenListener and
 * SendDanMuMessageListener, so the screen must set these listeners to get any effect. The
 * orientation methods and setLiveInteractive share the full and liveInteractive flags, which
 * together decide whether the comment bar shows. The screen must forward its onResume, onPause,
 * onStop and onDestroy so the LiteAV player and its view follow the screen's life.
 */
package com.zenbefen.android.factory.player;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.danma.DanmakuUtil;
import com.zenbefen.android.factory.player.bean.PlayBean;
import com.zenbefen.android.factory.util.Util;

import java.util.List;
import java.util.Map;

/**
 * The spot's live player (Tencent LiteAV): the video, bullet comments over it, a top bar (back,
 * programme name, gift switch, angles, share, full screen) and, in full screen, a line to send a
 * bullet comment.
 */
public class VideoPlayerPro extends VideoPlayerBase {
	private final Activity activity;
	private final TXCloudVideoView videoView;
	private final TXLivePlayer player;
	private final DanmakuUtil danmakuUtil;
	private final TextView programName;
	private final ToggleButton giftSwitch;
	private final LinearLayout angles;
	private final ImageView shareButton;
	private final LinearLayout danmuBar;
	private VideoPlayListener playListener;
	private SendDanMuMessageListener danMuListener;
	/**
	 * Kept so openVisual can count the angles; null until setVisualangle is called.
	 */
	private List<PlayBean> visualAngles;
	/**
	 * True between onOrientationLandscape and onOrientationPortrait.
	 */
	private boolean full;
	private boolean liveInteractive;
	private boolean autoRotate;
	/**
	 * Height to restore on return to portrait; WRAP_CONTENT until setVideoLayoutBaseData gives a
	 * real one.
	 */
	private int portraitHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

	/** Sends a bullet comment typed in full screen (btn_send_danmu is disabled while it goes). */
	public interface SendDanMuMessageListener {
		void sendDanMuMessage(Button btn_send_danmu, String message);
	}

	/** type: the player style of the calling screen. */
	public VideoPlayerPro(Activity activity, int type) {
		// Children are added bottom to top, since a FrameLayout draws later children over earlier
		// ones: the bullet comments sit above the video and both bars above both.
		super(activity);
		this.activity = activity;
		setBackgroundColor(Color.BLACK);
		videoView = new TXCloudVideoView(activity);
		addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		player = new TXLivePlayer(activity);
		// The player renders into videoView; without this binding the stream would play with no
		// picture.
		player.setPlayerView(videoView);
		FrameLayout danmakuLayer = new FrameLayout(activity);
		addView(danmakuLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		danmakuUtil = new DanmakuUtil(danmakuLayer);

		LinearLayout top = new LinearLayout(activity);
		top.setGravity(Gravity.CENTER_VERTICAL);
		top.setBackgroundColor(0x66000000);
		// Icons come from the platform's own drawables, so the player needs no resources of its
		// own.
		ImageView back = button(android.R.drawable.ic_media_previous);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (playListener != null) playListener.back();
			}
		});
		top.addView(back);
		programName = new TextView(activity);
		programName.setTextColor(Color.WHITE);
		// The name gets weight 1 with zero width, taking all spare room and pushing the remaining
		// buttons to the right edge.
		top.addView(programName, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		angles = new LinearLayout(activity);
		angles.setVisibility(GONE);
		top.addView(angles);
		giftSwitch = new ToggleButton(activity);
		giftSwitch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle itself is handed over; by click time it has already flipped, so the
				// listener reads the new state from isChecked.
				if (giftListener != null) giftListener.onGiftOPenListener(giftSwitch);
			}
		});
		top.addView(giftSwitch);
		shareButton = button(android.R.drawable.ic_menu_share);
		shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (playListener != null) playListener.share();
			}
		});
		top.addView(shareButton);
		ImageView fullButton = button(android.R.drawable.ic_menu_crop);
		fullButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (playListener != null) playListener.fullScreen();
			}
		});
		top.addView(fullButton);
		addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

		danmuBar = new LinearLayout(activity);
		// Stays hidden until onOrientationLandscape shows it.
		danmuBar.setVisibility(GONE);
		final EditText input = new EditText(activity);
		input.setTextColor(Color.WHITE);
		danmuBar.addView(input, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		final Button send = new Button(activity);
		send.setText(android.R.string.ok);
		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				// Empty or whitespace-only input is ignored and leaves the button enabled.
				if (danMuListener != null && !TextUtils.isEmpty(text)) {
					// The button is disabled before the hand-over and passed to the listener,
					// which must make it clickable again; the input is cleared right after,
					// whatever the send's outcome.
					send.setClickable(false);
					danMuListener.sendDanMuMessage(send, text);
					input.setText("");
				}
			}
		});
		danmuBar.addView(send);
		addView(danmuBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	private ImageView button(int icon) {
		ImageView b = new ImageView(activity);
		b.setImageResource(icon);
		int pad = Util.dip2px(8);
		b.setPadding(pad, pad, pad, pad);
		return b;
	}

	/** Size of the player in portrait (width × height px). */
	public VideoPlayerPro setVideoLayoutBaseData(String sign, Map<String, String> moduleData, int width, int height, int screenWidth) {
		// Remembered so that onOrientationPortrait can give back this height after full screen.
		portraitHeight = height;
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return this;
	}

	public void setOnVideoPlayListener(VideoPlayListener listener) {
		this.playListener = listener;
	}

	public void setSendDanMuMessageListener(SendDanMuMessageListener listener) {
		this.danMuListener = listener;
	}

	public DanmakuUtil getDanmakuUtil() {
		return danmakuUtil;
	}

	public void onOrientationPortrait() {
		full = false;
		danmuBar.setVisibility(GONE);
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null) {
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Width always goes back to MATCH_PARENT, not to the width given to
			// setVideoLayoutBaseData.
			lp.height = portraitHeight;
			setLayoutParams(lp);
		}
	}

	public void onOrientationLandscape() {
		full = true;
		// Landscape shows the comment bar unless interactive mode keeps comments below the video.
		danmuBar.setVisibility(liveInteractive ? GONE : VISIBLE);
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp != null) {
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			setLayoutParams(lp);
		}
	}

	public boolean isFull() {
		return full;
	}

	/** Portrait interactive mode: comments are sent below the video, not on it. */
	public void setLiveInteractive(boolean liveInteractive) {
		this.liveInteractive = liveInteractive;
		// Only reapplied while in full screen; in portrait the bar stays hidden and the flag is
		// applied at the next landscape switch.
		if (full) danmuBar.setVisibility(liveInteractive ? GONE : VISIBLE);
	}

	public void setTopShareBtnVisible(boolean visible) {
		shareButton.setVisibility(visible ? VISIBLE : GONE);
	}

	/** Share goes through the screen's title bar instead of the player's own button. */
	public void showWithActionBar(HogeActionBar actionBar) {
		setTopShareBtnVisible(false);
	}

	/** Whether the title bar stays above the player (else the player's top bar is the only one). */
	public void setHasFixedActionBar(boolean fixed) {
	}

	/** Bullet comments come from the screen (its events), not from a socket of the player. */
	public void disconnectWebSocket() {
	}

	public void setDanMuUseWebSocket(boolean useWebSocket) {
	}

	public void setAutoRoate(boolean autoRotate) {
		this.autoRotate = autoRotate;
	}

	public void showGift() {
		// setChecked does not fire the click listener, so giftListener is not told that showGift
		// turned the switch on.
		giftSwitch.setVisibility(VISIBLE);
		giftSwitch.setChecked(true);
	}

	public void hideGift() {
		giftSwitch.setVisibility(GONE);
	}

	public void setProgramName(String name) {
		programName.setText(name);
	}

	/** The camera angles of the live; a tap on one plays it. */
	public void setVisualangle(List<PlayBean> beans) {
		visualAngles = beans;
		// Old angle buttons are removed first, so calling again replaces rather than appends.
		angles.removeAllViews();
		for (final PlayBean bean : beans) {
			TextView angle = new TextView(activity);
			angle.setTextColor(Color.WHITE);
			angle.setText(bean.getAngle());
			int pad = Util.dip2px(6);
			angle.setPadding(pad, pad, pad, pad);
			angle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap both renames the programme to the angle's title and switches the
					// stream.
					setProgramName(bean.getTitle());
					setPlayBean(bean);
				}
			});
			angles.addView(angle);
		}
	}

	public void openVisual(boolean open) {
		// Shown only with at least two angles: a list with one angle stays hidden even when open
		// is true.
		angles.setVisibility(open && visualAngles != null && visualAngles.size() > 1 ? VISIBLE : GONE);
	}

	/** Plays the bean's stream: rtmp, flv or HLS by its address. */
	public void setPlayBean(PlayBean bean) {
		String url = bean.getM3u8();
		// Stopped before the address is checked, so a bean with an empty address leaves the player
		// silent.
		player.stopPlay(true);
		if (TextUtils.isEmpty(url)) return;
		int type = url.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP
				: url.contains(".flv") ? TXLivePlayer.PLAY_TYPE_LIVE_FLV : TXLivePlayer.PLAY_TYPE_VOD_HLS;
		player.startPlay(url, type);
		// The screen hears the address only once playback has been started.
		if (playListener != null) playListener.loadVideoUrl(url);
	}

	public void onResume() {
		player.resume();
		videoView.onResume();
	}

	public void onPause() {
		player.pause();
		videoView.onPause();
	}

	public void onStop() {
		// Stop only pauses, leaving the stream loaded for a later onResume.
		player.pause();
	}

	public void onDestroy() {
		// Stopping with true also clears the last frame before the view is released.
		player.stopPlay(true);
		videoView.onDestroy();
	}
}
