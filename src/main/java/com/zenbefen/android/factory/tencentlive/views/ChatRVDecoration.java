/*
 * Adds a fixed gap, in pixels, under every item of a RecyclerView.
 */
package com.zenbefen.android.factory.tencentlive.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space below each chat line. */
public class ChatRVDecoration extends RecyclerView.ItemDecoration {
	private final int space;

	public ChatRVDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Only the bottom offset is set; the other sides keep the zero that RecyclerView starts
		// from.
		outRect.bottom = space;
	}
}
