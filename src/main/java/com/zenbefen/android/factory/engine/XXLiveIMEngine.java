/*
 * Wraps the IM engine from XXEngineManager for one live room at a time, registering itself as the
 * chatroom module so incoming messages reach onNewMessage. createGroup and joinGroup store the
 * current group id, and later sends, closes, exits and listener lookups use that id, so one of
 * them must run first. Like, pause and resume notices go out as JSON strings with an event name
 * and message text.
 */
package com.zenbefen.android.factory.engine;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.im.XXIMConversationType;
import com.zenbefen.android.factory.im.XXIMListener;
import com.zenbefen.android.factory.im.XXIMMessage;
import com.zenbefen.android.factory.im.XXIMModule;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXIMEngine;
import com.zenbefen.android.factory.manager.XXEngineManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XXLiveIMEngine extends XXIMModule {

	private Context mContext;
	private XXIMEngine mXXIMEngine;

	private String groupId;
	/**
	 * One listener per group id; adding another while the same group is current replaces the
	 * previous one.
	 */
	private Map<String, XXIMListener> listeners = new HashMap<>();

	public XXLiveIMEngine(Context context) {
		init(context);
	}
	
	public void init(Context context){
		this.mContext = context;
		this.mXXIMEngine = XXEngineManager.get().getIMEngine();
		this.mXXIMEngine.registerModule(this, XXIMConversationType.CHATROOM);
	}

	public void addListener(XXIMListener listener) {
		// Listeners added before createGroup or joinGroup sets a group id are dropped.
		if (!TextUtils.isEmpty(groupId)) {
			listeners.put(groupId, listener);
		}
	}

	public void removeIMListener(XXIMListener listener) {
		// listeners are keyed by group id, so remove by value
		listeners.values().remove(listener);
	}
	
	public void login(XXUserInfo userInfo){
		mXXIMEngine.login(userInfo);
	}

	public void logout(){
		mXXIMEngine.logout();
	}

	public void createGroup(String id, XXCallback callback){
		// The id is stored even when empty, which clears the current group for the methods that
		// check it.
		this.groupId = id;
		if (!TextUtils.isEmpty(groupId)) {
			mXXIMEngine.createGroup(groupId, callback);
		} else {
			if (callback != null) {
				callback.onError(new Exception("createGroup groupId is null"));
			}
		}
	}

	public void closeGroup(){
		if (!TextUtils.isEmpty(groupId)) {
			mXXIMEngine.closeGroup(groupId);
		}
	}

	public void joinGroup(String id, final XXCallback callback){
		Log.e("XXLiveIMEngine", "=========================joinGroup" + id + "==================>");
		this.groupId = id;
		if (!TextUtils.isEmpty(groupId)) {
			mXXIMEngine.joinGroup(groupId, callback);
		} else {
			// Unlike createGroup, callback is not null-checked here, so callers must pass one.
			callback.onError(new Exception("group id is null"));
		}
	}

	public void exitGroup(){
		if (!TextUtils.isEmpty(groupId)) {
			mXXIMEngine.exitGroup(groupId);
		}
	}

	public void sendGroupMessage(String content, XXCallback callback){
		if (!TextUtils.isEmpty(groupId)) {
			mXXIMEngine.sendGroupMessage(groupId, content, callback);
		}
	}

	public void sendGroupMessage(XXIMMessage message, XXCallback callback){
		if (!TextUtils.isEmpty(groupId)) {
			mXXIMEngine.sendGroupMessage(groupId, message, callback);
		}
	}

	public void sendLike(final XXCallback callback){
		if (!TextUtils.isEmpty(groupId)) {
			// The payload has event "like" and an empty message; with no group id, neither the
			// message nor the callback fires.
			JSONObject data = new JSONObject();
			try {
				data.put("event", "like");
				data.put("message", "");
				mXXIMEngine.sendCustomGroupMessage(groupId, data.toString(), callback);
			} catch (JSONException e) {
				e.printStackTrace();
				if (callback != null) {
					callback.onError(new Exception(e));
				}
			}
		}
	}

	public void sendPause(final XXCallback callback){
		// Event host_pause carries the text viewers see while the host is away; sendResume builds
		// host_resume the same way.
		JSONObject data = new JSONObject();
		try {
			data.put("event", "host_pause");
			data.put("message", "主播暂时离开");
			mXXIMEngine.sendCustomGroupMessage(groupId, data.toString(), callback);
		} catch (JSONException e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(new Exception(e));
			}
		}
	}

	public void sendResume(final XXCallback callback){
		JSONObject data = new JSONObject();
		try {
			data.put("event", "host_resume");
			data.put("message", "主播回来了");
			mXXIMEngine.sendCustomGroupMessage(groupId, data.toString(), callback);
		} catch (JSONException e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onError(new Exception(e));
			}
		}
	}

	@Override
	public void onNewMessage(XXIMMessage message) {
		// Messages for any other target, or arriving while no listener is stored for the current
		// group, are dropped.
		if (TextUtils.equals(message.getTargetId(), groupId)) {
			if (listeners.containsKey(groupId)) {
				XXIMListener listener = listeners.get(groupId);
				listeners.get(groupId).onNewMessage(message);
			}
		}
	}
}
