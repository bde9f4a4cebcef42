/*
 * Shows a chat edit box as a comment screen and posts the typed text, with the topic_id and
 * thread_id from the start bundle, to the api_data address named tuwenol_comment_create. onCreate
 * builds the box, registers this activity as its send listener and focuses it; the box then calls
 * sendMessage. Only a response that ValidateHelper accepts sets RESULT_OK and closes the screen;
 * an error leaves the box open with the text ready to send again.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.views.ChatBottomEditBox;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.widget.CustomToast;

import java.util.HashMap;

/**
 * A spot's comment box (ModSpotStyle6LiveDetail2Activity.sendMsg: topic_id, thread_id). The text goes
 * out through tuwenol_comment_create; a sent comment closes the box with RESULT_OK.
 */
public class Spot4CreateCommentActivity extends BaseSimpleActivity implements ChatBottomEditBox.ChatMessageSendListener {

	private ChatBottomEditBox mEditBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.setTitle(getString(R.string.spot_comment));
		mEditBox = new ChatBottomEditBox(mContext);
		mEditBox.setListener(this);
		setContentView(mEditBox);
		mEditBox.requestEditFocus();
	}

	@Override
	public void sendMessage(String text) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("content", text);
		// Bundle.getString gives null for a missing key, so the map then carries a null id.
		params.put("topic_id", bundle.getString("topic_id"));
		params.put("thread_id", bundle.getString("thread_id"));
		params.put("type", "comment");
		// Sending is switched off here until one of the two callbacks below switches it back on.
		mEditBox.setSendOff();
		mDataRequestUtil.post(ConfigureUtils.getUrl(api_data, "tuwenol_comment_create"), new DataRequestUtil.SuccessResponseListener() {
			@Override
			public void successResponse(String t) {
				mEditBox.setSendOn();
				if (ValidateHelper.isValidData(mContext, t)) {
					CustomToast.showToast(mContext, getString(R.string.spot_live_send_success), 102);
					setResult(RESULT_OK);
					finish();
				}
			}
		}, new DataRequestUtil.ErrorResponseListener() {
			@Override
			public void errorResponse(String error) {
				mEditBox.setSendOn();
				ValidateHelper.showFailureError(mContext, error);
			}
		}, params);
	}
}
