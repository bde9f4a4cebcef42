package com.zenbefen.android.factory.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space to the right of each visitor avatar in the room's top bar. */
public class ModXingXiuVisitorRVDecoration extends RecyclerView.ItemDecoration {
	private final int space;

	public ModXingXiuVisitorRVDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.right = space;
	}
}
