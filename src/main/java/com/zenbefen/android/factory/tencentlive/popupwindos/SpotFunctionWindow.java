/*
 * Popup panel of four host toggles for a live stream: beauty, camera switch, mirror and mute. The
 * base-class hooks inflate the layout, bind the views and make this class the click handler for
 * all four buttons. Each click flips a boolean, restyles that button's icon and text between
 * yellow (active) and white, and then reports the tapped view with a fixed code to the registered
 * OnHostFunctionListener.
 */
package com.zenbefen.android.factory.tencentlive.popupwindos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.popupwindos.BasePopupWindow;
import com.zenbefen.android.factory.tencentlive.listener.OnHostFunctionListener;
import com.zenbefen.android.factory.tencentlive.manager.AnimManager;

public class SpotFunctionWindow extends BasePopupWindow implements View.OnClickListener {

	private LinearLayout iv_beauty;
	private LinearLayout iv_mirror;
	private LinearLayout iv_record;
	private LinearLayout iv_live_switch_camera;

	private ImageView iv_beauty_img;
	private TextView iv_beauty_text;
	private ImageView iv_mirror_img;
	private TextView iv_mirror_text;
	private ImageView ivReocordImg;
	private TextView ivReocordText;
	private ImageView ivLiveLampImg;
	private TextView ivLiveLampText;
	private ImageView ivLiveSwitchCameraImg;
	private TextView ivLiveSwitchCameraText;
	private OnHostFunctionListener mOnHostFunctionListener;
	private LinearLayout ll_host_function;
	/**
	 * Each flag mirrors one button's highlight. Beauty starts true, and initView paints it yellow
	 * to match; the other buttons keep their layout look at first.
	 */
	private boolean isBeauty = true;
	private boolean isSwitch = true;
	private boolean isMirror = true;
	private boolean isMute = false;
	private int x;
	private int y;

	public SpotFunctionWindow(Context mContext, int x, int y) {
		super(mContext);
		this.x = x;
		this.y = y;
	}

	@Override
	protected void initFirst() {
		// An empty BitmapDrawable gives the window a non-null, transparent background, which
		// PopupWindow uses so that outside touches, enabled below, dismiss it.
		setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);
	}

	@Override
	protected View setContentView() {
		return LayoutInflater.from(mContext).inflate(R.layout.spot_inner_live_host_function, null);
	}

	@Override
	protected void initView() {
		ll_host_function = (LinearLayout) findViewById(R.id.ll_host_function);
		iv_beauty = (LinearLayout) findViewById(R.id.iv_beauty);
		iv_mirror = (LinearLayout) findViewById(R.id.iv_mirror);

		iv_mirror_img = (ImageView) findViewById(R.id.iv_mirror_img);
		iv_mirror_text = (TextView) findViewById(R.id.iv_mirror_text);
		iv_beauty_img = (ImageView) findViewById(R.id.iv_beauty_img);
		iv_beauty_text = (TextView) findViewById(R.id.iv_beauty_text);
		iv_record = (LinearLayout) findViewById(R.id.iv_record);
		iv_live_switch_camera = (LinearLayout) findViewById(R.id.iv_live_switch_camera);

		ivReocordImg = (ImageView) findViewById(R.id.iv_reocord_img);
		ivReocordText = (TextView) findViewById(R.id.iv_reocord_text);
		ivLiveSwitchCameraImg = (ImageView) findViewById(R.id.iv_live_switch_camera_img);
		ivLiveSwitchCameraText = (TextView) findViewById(R.id.iv_live_switch_camera_text);

		// The beauty toggle starts enabled, so its button is drawn highlighted from the start to
		// agree with isBeauty.
		iv_beauty_text.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
		iv_beauty_img.setImageResource(R.drawable.ic_living_beauty_pre);

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		// One handler serves all four buttons, and onClick tells them apart by view id.
		iv_record.setOnClickListener(this);
		iv_beauty.setOnClickListener(this);
		iv_live_switch_camera.setOnClickListener(this);
		iv_mirror.setOnClickListener(this);
	}

	@Override
	protected void initOther() {

	}

	@Override
	public void onClick(View v) {
		// With no listener set, taps are ignored entirely, so neither the flag nor the button's
		// look changes.
		if (mOnHostFunctionListener != null) {
			int id = v.getId();
			// Codes passed to the listener are beauty 0, camera switch 1, mirror 2 and mute 3.
			if (id == R.id.iv_beauty) {
				// Example: the first tap, with isBeauty true, sets it false and turns the button
				// white with the plain icon; the next tap restores yellow.
				if (!isBeauty) {
					isBeauty = true;
					iv_beauty_text.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
					iv_beauty_img.setImageResource(R.drawable.ic_living_beauty_pre);
				} else {
					isBeauty = false;
					iv_beauty_text.setTextColor(mContext.getResources().getColor(R.color.white));
					iv_beauty_img.setImageResource(R.drawable.ic_living_beauty);
				}
				mOnHostFunctionListener.OnFunction(v, 0);
			} else if (id == R.id.iv_live_switch_camera) {
				// Here the highlight is inverted: isSwitch false gives the yellow front-camera
				// look, and true gives the white back-camera look.
				if (!isSwitch) {
					isSwitch = true;
					ivLiveSwitchCameraText.setTextColor(mContext.getResources().getColor(R.color.white));
					ivLiveSwitchCameraImg.setImageResource(R.drawable.icon_living_change_back);
				} else {
					isSwitch = false;
					ivLiveSwitchCameraText.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
					ivLiveSwitchCameraImg.setImageResource(R.drawable.icon_living_change_front);
				}
				mOnHostFunctionListener.OnFunction(v, 1);
			} else if (id == R.id.iv_mirror) {
				// Same inverted pattern: isMirror false shows yellow text with the left-facing
				// icon.
				if (!isMirror) {
					isMirror = true;
					iv_mirror_text.setTextColor(mContext.getResources().getColor(R.color.white));
					iv_mirror_img.setImageResource(R.drawable.icon_living_fliplens_right);
				} else {
					isMirror = false;
					iv_mirror_text.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
					iv_mirror_img.setImageResource(R.drawable.icon_living_fliplens_left);
				}
				mOnHostFunctionListener.OnFunction(v, 2);
			} else if (id == R.id.iv_record) {
				// Mute starts false, so the first tap sets it true and paints the yellow pressed
				// icon.
				if (!isMute) {
					isMute = true;
					ivReocordText.setTextColor(mContext.getResources().getColor(R.color.live_color_ffdd00));
					ivReocordImg.setImageResource(R.drawable.ic_living_mute_pre);
				} else {
					isMute = false;
					ivReocordText.setTextColor(mContext.getResources().getColor(R.color.white));
					ivReocordImg.setImageResource(R.drawable.ic_living_mute);
				}
				mOnHostFunctionListener.OnFunction(v, 3);
			}
		}
	}

	public void show() {
		// Only attaches a 200 ms fade-in to the content layout; it does not itself call any
		// PopupWindow display method.
		ll_host_function.setAnimation(AnimManager.get().getShowAlphaAnimation(200));
	}

	/**
	 * Replaces any earlier listener; passing null makes the buttons ignore taps again.
	 */
	public void setOnHostFunctionListener(OnHostFunctionListener onHostFunctionListener) {
		mOnHostFunctionListener = onHostFunctionListener;
	}
}
