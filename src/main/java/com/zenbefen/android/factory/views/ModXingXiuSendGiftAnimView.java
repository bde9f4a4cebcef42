package com.zenbefen.android.factory.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.XXGiftBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.popupwindow.ModXingXiuGiftWindow;
import com.zenbefen.android.factory.ui.views.imageview.RoundImageView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Gift banners of a live room: "avatar, name sent gift, picture, xN". A banner stays SHOW_TIME ms
 * after its last gift; while it shows, the same user's same gift is a combo and adds to its count.
 */
public class ModXingXiuSendGiftAnimView extends LinearLayout {
	public static final long SHOW_TIME = 3000;
	private final Map<String, Banner> banners = new HashMap<>();

	private class Banner implements Runnable {
		final LinearLayout view;
		final TextView count;
		final String key;
		int total;

		Banner(String key, XXUserBean user, XXGiftBean gift) {
			this.key = key;
			view = new LinearLayout(getContext());
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setBackgroundColor(0x66000000);
			int size = Util.dip2px(32);
			RoundImageView avatar = new RoundImageView(getContext());
			ImageLoaderUtil.loadingImg(getContext(), user.getAvatar(), avatar, size, size);
			view.addView(avatar, new LayoutParams(size, size));
			TextView text = new TextView(getContext());
			text.setTextColor(Color.WHITE);
			text.setText(user.getNick_name() + " " + gift.getName());
			view.addView(text);
			ImageView picture = new ImageView(getContext());
			ImageLoaderUtil.loadingImg(getContext(), gift.getMini_image(), picture, size, size);
			view.addView(picture, new LayoutParams(size, size));
			count = new TextView(getContext());
			count.setTextColor(0xffffdd00);
			view.addView(count);
		}

		void show(int n) {
			total = n;
			count.setText("x" + n);
			removeCallbacks(this);
			postDelayed(this, SHOW_TIME);
		}

		@Override
		public void run() {
			removeView(view);
			banners.remove(key);
		}
	}

	public ModXingXiuSendGiftAnimView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	private static String key(Object userId, Object giftId) {
		return userId + "/" + giftId;
	}

	/** Whether a banner of this user's gift still shows (a further one is a combo). */
	public boolean isCombGift(Object userId, Object giftId) {
		return banners.containsKey(key(userId, giftId));
	}

	/** The count the banner of this user's gift shows; 0 when none shows. */
	public int getCombNum(Object userId, Object giftId) {
		Banner banner = banners.get(key(userId, giftId));
		return banner == null ? 0 : banner.total;
	}

	/** Sets the combo count that the next addGift of this user's gift shows (a combo from the room). */
	public void setCombNum(Object userId, Object giftId, int combNum) {
		Banner banner = banners.get(key(userId, giftId));
		if (banner != null) banner.total = combNum;
	}

	/**
	 * Shows a gift. mine: sent by this user, whose count adds to a running combo; from the room, a
	 * running combo shows the count set by setCombNum.
	 */
	public void addGift(boolean mine, ModXingXiuGiftWindow window, XXUserBean user, XXGiftBean gift, int count) {
		String key = key(user.getId(), gift.getId());
		Banner banner = banners.get(key);
		if (banner == null) {
			banner = new Banner(key, user, gift);
			banners.put(key, banner);
			addView(banner.view);
			banner.show(count);
		} else {
			banner.show(mine ? banner.total + count : Math.max(banner.total, count));
		}
	}
}
