/*
 * RecyclerView that reports a tap to an optional OnclickClistener when a finger lifts near where
 * it went down, while still passing every event on to normal RecyclerView handling.
 */
package com.zenbefen.android.factory.tencentlive.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

public class LiveChatRecyclerView extends RecyclerView {
	/**
	 * Allowed movement between press and release, in dp, checked on each axis; at density 2.0 this
	 * is 200 px.
	 */
	private static final float ONCLICK_OFFSET = 100;
	/**
	 * Press position saved on ACTION_DOWN and compared on ACTION_UP.
	 */
	private float x, y;
	private OnclickClistener mOnclickClistener;

	public LiveChatRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getAction();
		switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = e.getX();
                y = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // treat a release close to the press point as a click
                if (Math.abs(e.getX() - x) < dpToPx(ONCLICK_OFFSET) && Math.abs(e.getY() - y) < dpToPx(ONCLICK_OFFSET)) {
                    if (null != mOnclickClistener) {
                        mOnclickClistener.onClick();
                    }
                }
                break;
		}
		// Calling super keeps scrolling and flinging working; the click callback fires in addition
		// to that handling, not instead of it.
		return super.onTouchEvent(e);
	}

	/**
	 * Converts dp to pixels using the display density and truncates the result, so 100 dp at
	 * density 2.75 gives 275.
	 */
	public int dpToPx(float dp) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
		return (int) px;
	}

	public void setOnclickClistener(OnclickClistener onclickClistener) {
		mOnclickClistener = onclickClistener;
	}

	public interface OnclickClistener {
		void onClick();
	}
}
