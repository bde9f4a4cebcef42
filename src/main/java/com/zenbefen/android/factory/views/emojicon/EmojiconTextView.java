package com.zenbefen.android.factory.views.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for user names and chat text that may hold emoji (drawn by the system font). */
public class EmojiconTextView extends AppCompatTextView {
	public EmojiconTextView(Context context) {
		super(context);
	}

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
