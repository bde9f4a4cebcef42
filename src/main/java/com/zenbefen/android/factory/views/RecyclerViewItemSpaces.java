/*
 * Puts half the space on each side of every cell, so neighbours end up a full space apart. With an
 * odd space such as 9, integer division gives 4 per side.
 */
package com.zenbefen.android.factory.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even space around list and grid cells. */
public class RecyclerViewItemSpaces extends RecyclerView.ItemDecoration {
	private final int space;

	public RecyclerViewItemSpaces(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(space / 2, space / 2, space / 2, space / 2);
	}
}
