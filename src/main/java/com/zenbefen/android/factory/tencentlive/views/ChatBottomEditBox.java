/*
 * Chat input bar for a live room, made of a send button, the real content field and a helper field
 * whose focus is forwarded to the content field. A text watcher enables sending only for non-blank
 * text. A tap on send passes the trimmed text to ChatMessageSendListener and clears the field.
 */
package com.zenbefen.android.factory.tencentlive.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.modspotstyle6.R;

public class ChatBottomEditBox extends FrameLayout implements View.OnClickListener {

	private EditText et_assist;
	private EditText et_content;
	private Button btn_send;

	private boolean isDanMu = false;

	private ChatMessageSendListener listener;

	public ChatBottomEditBox(Context context) {
		super(context);
		init(context);
	}

	public ChatBottomEditBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChatBottomEditBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void setListener(ChatMessageSendListener listener) {
		this.listener = listener;
	}

	/**
	 * Called from every constructor. The inflated layout is added as this frame's child only at
	 * the end, after all views are wired.
	 */
	public void init(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.spot_tx_live_view_chat_message_edit, null);
		btn_send = (Button) v.findViewById(R.id.btn_send);
		et_assist = (EditText) v.findViewById(R.id.et_assist);
		et_content = (EditText) v.findViewById(R.id.et_content);
		et_content.setHint(R.string.xx_commont_edit_text1);
		et_assist.setFocusable(true);
		et_content.setFocusable(true);
		btn_send.setOnClickListener(this);
		// The field starts empty, so the button begins disabled with white text.
		setSendOff();

		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// Whitespace-only input such as three spaces has length 3 but trims to empty, so
				// sending stays off.
				if (et_content.getText().length() > 0 && !et_content.getText().toString().trim().equals("")) {
					setSendOn();
				} else {
					setSendOff();
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		et_assist.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Focusing the helper field hands focus to the content field 400 ms later.
				if (hasFocus) {
					// hand focus on to the real input after a short delay
					postDelayed(new Runnable() {
						@Override
						public void run() {
							et_content.requestFocus();
						}
					}, 400);
				}
			}
		});

		addView(v);
	}

	@Override
	public void onClick(View view) {
		String strContent;
		if (listener != null) {
			if (view.getId() == btn_send.getId()) {
				strContent = et_content.getText().toString().trim();
				if (!TextUtils.isEmpty(strContent)) {
					listener.sendMessage(strContent);
					// Clearing the field fires the watcher, which turns the send button off again.
					et_content.setText("");
				} else {
					// Reached when the trimmed text is empty; nothing is sent in that case.
					Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public void setSendOn() {
		btn_send.setEnabled(true);
		btn_send.setTextColor(Color.parseColor("#1D1D1D"));
	}

	/**
	 * Disables the button and shows white text; setSendOn restores the enabled state with dark
	 * text.
	 */
	public void setSendOff() {
		btn_send.setEnabled(false);
		btn_send.setTextColor(Color.parseColor("#ffffff"));
	}

	/**
	 * Focuses the helper field rather than the content field, so the content field gets focus
	 * through the 400 ms delay set in init.
	 */
	public void requestEditFocus() {
		et_assist.requestFocus();
	}

	/**
	 * Prefills the content field and puts the caret after the last character. strContent must not
	 * be null because its length is read. The watcher updates the send button for the new text.
	 */
	public void setResponseContent(String strContent) {
		et_content.setText(strContent);
		et_content.setSelection(strContent.length());
	}

	/**
	 * Receives the trimmed, non-empty message when send is tapped.
	 */
	public interface ChatMessageSendListener {
		void sendMessage(String msg);
	}
}
