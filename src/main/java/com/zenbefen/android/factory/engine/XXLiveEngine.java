/*
 * Drives a live-streaming session through one shared player, one pusher and one IM engine held in
 * static fields; the register methods create them lazily, and this class never clears them.
 * Starting a broadcast is a chain of callbacks: fetch a room id and push URL from the server if
 * the caller lacks either, create the IM group, start pushing, then create the room on the server.
 * A failure after the group exists closes it, and a createRoom failure also stops the push.
 * Viewers join the IM group first and then call enterRoom. The register methods must run before
 * the other calls, which do nothing or report an error while a needed field is null.
 */
package com.zenbefen.android.factory.engine;

import android.content.Context;
import android.util.Log;

import com.zenbefen.android.factory.bean.XXRoomInfo;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.interfaces.XXCallback;
import com.zenbefen.android.factory.interfaces.XXLivePlayerInterface;
import com.zenbefen.android.factory.interfaces.XXLivePusherInterface;
import com.zenbefen.android.factory.tencentlive.XXTencentLivePlayer;
import com.zenbefen.android.factory.tencentlive.XXTencentLivePusher;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxutil.XXApiUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class XXLiveEngine {

	/**
	 * Static, so every XXLiveEngine instance and every static method act on the same player,
	 * pusher and IM engine.
	 */
	protected static XXLivePlayerInterface mXXLivePlayer;
	protected static XXLivePusherInterface mXXLivePusher;
	protected static XXLiveIMEngine mXXLiveIMEngine;

	protected XXUserInfo mXXUserInfo;

	public void init(Context context, XXUserInfo userInfo){
		this.mXXUserInfo = userInfo;
	}

	/**
	 * 用于播放播放器接口 外部通过XXLivePlayerInterface调用真正的直播播放引擎
	 */
	public static XXLivePlayerInterface registerLivePlayerEngine(Context context) {
		// Created once; later calls return the first instance, and the context argument is not
		// used to build it.
		if(mXXLivePlayer == null){
			mXXLivePlayer = new XXTencentLivePlayer();
		}
		return mXXLivePlayer;
	}

	/**
	 * 用于推流接口 外部通过XXLivePusherInterface调用真正的直播推流引擎
	 */
	public static XXLivePusherInterface registerLivePusherEngine(Context context, boolean isHorPush) {
		// isHorPush only takes effect on the first call, since later calls return the existing
		// pusher unchanged.
		if(mXXLivePusher == null){
			mXXLivePusher = new XXTencentLivePusher(context, isHorPush);
		}
		return mXXLivePusher;
	}

	/**
	 * 用于im接口 外部通过XXLiveIMEngine调用真正的IM引擎
	 */
	public static XXLiveIMEngine registerLiveIMEngine(Context context, XXUserInfo userInfo) {
		// Login happens only when the engine is first created; a later call with another user
		// returns the existing engine without logging in again.
		if(mXXLiveIMEngine == null){
			mXXLiveIMEngine = new XXLiveIMEngine(context);
			if (userInfo != null) {
				mXXLiveIMEngine.login(userInfo);
			}
		}
		return mXXLiveIMEngine;
	}

	public static void startLive(Context context, String title, String cover, String roomId, String pushUrl, boolean isImage, String screen_mode, XXCallback<String> callback) {
		// Either value missing means the server must issue both; for example roomId "42" with an
		// empty pushUrl still goes to getPushUrl, and "42" is discarded.
		if (Util.isEmpty(roomId) || Util.isEmpty(pushUrl)) {
			startLiveGetRoomId(context, title, cover, isImage, screen_mode, callback);
		} else {
			startLiveCreateGroup(context, roomId, pushUrl, title, cover, isImage, screen_mode, callback);
		}
	}

	/**
	 * Asks the server for a new push address and room id, then continues in startLiveCreateGroup;
	 * a parse failure or server error goes to the caller's onError, and no group is created.
	 */
	private static void startLiveGetRoomId(Context context, String title, String cover, boolean isImage, String screen_mode, XXCallback<String> callback) {
		XXApiUtil.getInstance(context).getPushUrl(new ResultCallback<String>() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					// Whatever parseJsonBykey yields is passed on unchecked; startLiveCreateGroup
					// rejects an empty room_id, and an empty push_url once the group exists.
					String room_id = JsonUtil.parseJsonBykey(jsonObject, "room_id");
					String push_url = JsonUtil.parseJsonBykey(jsonObject, "push_url");
					Log.e("XXLiveEngine", "=========================startLive getRoomId success:" + room_id + "==================>");
					startLiveCreateGroup(context, room_id, push_url, title, cover, isImage, screen_mode, callback);
				} catch (JSONException e) {
					e.printStackTrace();
					if (callback != null) {
						callback.onError(e);
					}
				}
			}

			@Override
			public void onError(String error) {
				Log.e("XXLiveEngine", "=========================startLive getRoomId error==================>");
				if (callback != null) {
					callback.onError(new Exception("startLive getRoomId error"));
				}
			}
		});
	}

	/**
	 * Runs the remaining steps strictly in order: IM group, push stream, server room. Each failure
	 * undoes only the steps already done, so a createGroup error rolls back nothing, while a
	 * createRoom error closes the group and stops the push.
	 */
	private static void startLiveCreateGroup(Context context, String room_id, String push_url, String title, String cover, boolean isImage, String screen_mode, XXCallback<String> callback) {
		if (Util.isEmpty(room_id)) {
			Log.e("XXLiveEngine", "=========================startLive getRoomId null==================>");
			if (callback != null) {
				callback.onError(new Exception("startLive getRoomId null"));
			}
			return;
		}
		if (mXXLiveIMEngine != null) {
			mXXLiveIMEngine.createGroup(room_id, new XXCallback() {
				@Override
				public void onSuccess() {
					Log.e("XXLiveEngine", "=========================startLive createGroup success==================>");
					if (mXXLivePusher != null) {
						// The push URL is checked only after the group exists, so this path must
						// close the group it just created.
						if (Util.isEmpty(push_url)) {
							CustomToast.showToast(context, "获取推流地址失败，请重新打开", 0);
							mXXLiveIMEngine.closeGroup();
							if (callback != null) {
								callback.onError(new Exception("startLive push_url null"));
							}
						} else {
							// Stream errors are forwarded to the caller as they arrive and, unlike
							// onError, close nothing.
							mXXLivePusher.startPushStream(push_url, isImage, screen_mode, new XXCallback() {
								@Override
								public void onSuccess() {
									Log.e("XXLiveEngine", "=========================startLive startPushStream success==================>");
									XXApiUtil.getInstance(context).createRoom(room_id, title, cover, screen_mode, new ResultCallback<String>() {
										@Override
										public void onSuccess(String data) {
											Log.e("XXLiveEngine", "=========================startLive createRoom success==================>");
											if (callback != null) {
												// The result must be set before onSuccess, because
												// the room id reaches the caller through setResult
												// rather than through onSuccess arguments.
												callback.setResult(room_id);
												callback.onSuccess();
											}
										}

										@Override
										public void onError(String error) {
											Log.e("XXLiveEngine", "=========================startLive createRoom error==================>");
											mXXLiveIMEngine.closeGroup();
											// The server room failed after pushing began, so both
											// the push and the group are rolled back.
											mXXLivePusher.stopPushStream();
											if (callback != null) {
												callback.onError(new Exception(error));
											}
										}
									});
								}

								@Override
								public void onError(Exception e) {
									Log.e("XXLiveEngine", "=========================startLive mXXLiveIMEngine error==================>");
									mXXLiveIMEngine.closeGroup();
									if (callback != null) {
										callback.onError(e);
									}
								}

								@Override
								public void onStreamError(boolean isConnect) {
									if (callback != null) {
										callback.onStreamError(isConnect);
									}
								}
							});
						}
					} else {
						Log.e("XXLiveEngine", "=========================startLive mXXLivePusher null==================>");
						mXXLiveIMEngine.closeGroup();
						if (callback != null) {
							callback.onError(new Exception("startLive mXXLivePusher null"));
						}
					}
				}

				@Override
				public void onError(Exception e) {
					Log.e("XXLiveEngine", "=========================startLive createGroup error==================>");
					if (callback != null) {
						callback.onError(e);
					}
				}
			});
		} else {
			Log.e("XXLiveEngine", "=========================startLive mXXLiveIMEngine null==================>");
			if (callback != null) {
				callback.onError(new Exception("startLive mXXLiveIMEngine null"));
			}
		}
	}

	/**
	 * Viewer path: join the IM group by the room's group id, then register entry with the server
	 * by room id. The player is only checked for existence here, not started. mXXRoomInfo must be
	 * non-null, because its group id is read before any check.
	 */
	public static void enterLive(final Context context, final XXRoomInfo mXXRoomInfo, final XXCallback callback) {
		if (mXXLiveIMEngine != null) {
			Log.e("XXLiveEngine", "=========================enterLive joinGroup" + mXXRoomInfo.getGroupId() + "==================>");
			mXXLiveIMEngine.joinGroup(mXXRoomInfo.getGroupId(), new XXCallback() {
				@Override
				public void onSuccess() {
					Log.e("XXLiveEngine", "=========================enterLive joinGroup success==================>");
					if (mXXLivePlayer != null) {
						XXApiUtil.getInstance(context).enterRoom(mXXRoomInfo.getRoomId(), new ResultCallback<String>() {
							@Override
							public void onSuccess(String data) {
								if (callback != null) {
									callback.onSuccess();
								}
							}

							@Override
							public void onError(String error) {
								if (callback != null) {
									callback.onError(new Exception("enterLive error"));
								}
							}
						});
					} else {
						if (callback != null) {
							callback.onError(new Exception("enterLive mXXLivePlayer null"));
						}
					}
				}

				@Override
				public void onError(Exception e) {
					Log.e("XXLiveEngine", "=========================enterLive joinGroup error==================>");
					// A visitor login is requested with no callback, so the caller's onError fires
					// without waiting for its outcome.
					XXApiUtil.getInstance(context).visitorLoginM2o(null);
					if (callback != null) {
						callback.onError(e);
					}
				}
			});
		} else {
			Log.e("XXLiveEngine", "=========================enterLive mXXLiveIMEngine null==================>");
			if (callback != null) {
				callback.onError(new Exception("enterLive mXXLiveIMEngine null"));
			}
		}
	}

	public static void resumeLive() {
		if (mXXLivePlayer != null) {
			mXXLivePlayer.resume();
		}
	}

	/**
	 * Does nothing, and never calls the callback, when no IM engine exists.
	 */
	public static void sendLike(XXCallback callback){
		if (mXXLiveIMEngine != null) {
			mXXLiveIMEngine.sendLike(callback);
		}
	}

	/**
	 * 停止预览
	 */
	public void stopPreview() {
		// Although this is an instance method, it acts on the shared static pusher, so any
		// instance stops the preview.
		if (mXXLivePusher != null) {
			mXXLivePusher.stopPreview();
		}
	}

	/**
	 * 暂停预览
	 */
	public static void pausePreview() {
		if (mXXLivePusher != null) {
			mXXLivePusher.pausePreview();
		}
	}

	/**
	 * 恢复预览
	 */
	public static void recoveryPreview() {
		if (mXXLivePusher != null) {
			mXXLivePusher.recoveryPreview();
		}
	}

	/**
	 * Pauses the push before telling viewers over IM; the sendPause result is only logged, so a
	 * failed notice does not undo the pause.
	 */
	public static void didEnterBackground() {
		Log.e("XXLiveEngine", "=========================didEnterBackground==================>");
		if (mXXLivePusher != null) {
			mXXLivePusher.pausePushStream();
		}
		if (mXXLiveIMEngine != null) {
			mXXLiveIMEngine.sendPause(new XXCallback() {
				@Override
				public void onSuccess() {
					Log.e("XXLiveEngine", "=========================mXXLiveIMEngine sendPause success==================>");
				}
				@Override
				public void onError(Exception e) {
					e.printStackTrace();
					Log.e("XXLiveEngine", "=========================mXXLiveIMEngine sendPause error==================>");
				}
			});
		}
	}

	/**
	 * Mirrors didEnterBackground: resumes the push, then sends the resume notice and only logs its
	 * outcome.
	 */
	public static void didEnterForeground() {
		Log.e("XXLiveEngine", "=========================didEnterForeground==================>");
		if (mXXLivePusher != null) {
			mXXLivePusher.resumePushStream();
		}
		if (mXXLiveIMEngine != null) {
			mXXLiveIMEngine.sendResume(new XXCallback() {
				@Override
				public void onSuccess() {
					Log.e("XXLiveEngine", "=========================mXXLiveIMEngine sendResume success==================>");
				}
				@Override
				public void onError(Exception e) {
					e.printStackTrace();
					Log.e("XXLiveEngine", "=========================mXXLiveIMEngine sendResume error==================>");
				}
			});
		}
	}

	public static boolean startFilter() {
		// False when no pusher exists; otherwise whatever the pusher returns.
		return mXXLivePusher != null ? mXXLivePusher.startFilter() : false;
	}

	/**
	 * Does nothing, and never calls mCallback, until registerLivePlayerEngine has created the
	 * player.
	 */
	public void play(String url, XXCallback mCallback) {
		if (mXXLivePlayer != null) {
			mXXLivePlayer.play(url, mCallback);
		}
	}

	public boolean isPlaying(){
		return mXXLivePlayer != null ? mXXLivePlayer.isPlaying() : false;
	}

	public void release(){
		// The static reference is kept after release, so registerLivePlayerEngine returns this
		// released instance rather than building a new one.
		if (mXXLivePlayer != null) {
			mXXLivePlayer.release();
		}
	}
}
