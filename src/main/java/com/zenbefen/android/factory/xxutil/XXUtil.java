/*
 * Static helpers for a live-streaming module: permission checks, saving the logged-in user into
 * global Variable fields and a local database, view sizing, blurred backgrounds, a low-balance
 * dialog, and date and duration formatting. Several getters read JSON cached in
 * SharedPreferenceService under fixed keys ("gift_list", "global_score", "currency_type",
 * "extra_set", "comment_set"). When a key is empty they start an XXApiUtil fetch with the caller's
 * callback and return a fallback at once, so the first call after a cold start gets null, "" or a
 * default. Callers must handle that and read again later.
 */
package com.zenbefen.android.factory.xxutil;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.zenbefen.android.factory.bean.DBListBean;
import com.zenbefen.android.factory.bean.XXExtraRuleBean;
import com.zenbefen.android.factory.bean.XXGiftBean;
import com.zenbefen.android.factory.bean.XXGlobalScoreBean;
import com.zenbefen.android.factory.bean.XXUserBean;
import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.constants.ModXXConstant;
import com.zenbefen.android.factory.dialog.XXSendGiftNoMoneyDialog;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.ui.views.blur.FastBlurUtil;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.file.SharedPreferenceService;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XXUtil {

	/**
	 * Shared static handle, reassigned from getInstance on every putDataIntoSp and getDataFromSp
	 * call, so no call depends on an earlier one having set it.
	 */
	private static SharedPreferenceService sp;
	private final static String KEY_ID = "id";
	private final static String KEY_NAME = "name";
	private final static String KEY_PORTRAIT = "portrait";

	/**
	 * Below Android M the camera permission is checked through checkCallingOrSelfPermission. On M
	 * and above, and on any exception, the method reports true, so runtime grants must be checked
	 * with checkPermission.
	 */
	public static boolean isHavePermission(Context context){
		boolean isPermission;
		try {
			isPermission = true;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				int result = context.checkCallingOrSelfPermission(Manifest.permission.CAMERA);
				isPermission= result == PackageManager.PERMISSION_GRANTED;
			} else {
				isPermission = true;
			}
		} catch (Exception e) {
			isPermission = true;
			e.printStackTrace();
		}
		return isPermission;
	}

	public static boolean checkPermission(Activity mContext) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the two results gives
			// 0 only when both camera and audio are granted. For example, 0 | -1 = -1 asks for
			// both again.
			int result = mContext.checkSelfPermission(Manifest.permission.CAMERA)|mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
			if (result != PackageManager.PERMISSION_GRANTED) {
				// Request code 100 comes back in the activity's onRequestPermissionsResult. A
				// false return only means the request was started, not that the user refused.
				ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO}, 100);
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * 存储登陆用户信息
	 */
	public static void saveXXUserInfo(XXUserBean userBean) {
		// A bean counts as empty when it is null or its id is -1. Every field below then gets a
		// blank or zero value, and MOD_XX_IS_LOGIN becomes false.
		boolean isEmpty = userBean != null && userBean.getId() != -1 ? false : true;
		Variable.MOD_XX_USER_ID = isEmpty ? "" : String.valueOf(userBean.getId());
		Variable.MOD_XX_USER_NAME = isEmpty ? "" : userBean.getNick_name();
		Variable.MOD_XX_USER_SEX = isEmpty ? 0 : userBean.getSex();
		Variable.MOD_XX_USER_RECEIVE = isEmpty ? 0 : userBean.getBalance();
		Variable.MOD_XX_USER_MOBILE = isEmpty ? "" : userBean.getMobile();
		Variable.MOD_XX_USER_AVATAR = isEmpty ? "" : userBean.getAvatar();
		// Unlike the other fields, the IM token is copied whenever the bean is non-null, even when
		// its id is -1.
		Variable.MOD_XX_IM_TOKEN = userBean == null ? "" : userBean.getIm_token();
		Variable.MOD_XX_IS_LOGIN = !isEmpty;
		Variable.MOD_XX_SECRET = isEmpty ? "" : userBean.getSecret();
		Variable.MOD_XX_SALT = isEmpty ? "" : userBean.getSalt();
	    // Runs only for a non-null bean, including one with id -1. The delete with a null
	    // condition runs before the save, so the new bean is written after the earlier rows are
	    // cleared.
	    if(userBean!=null){
		Util.getFinalDb().deleteByWhere(XXUserBean.class , null);
		Util.getFinalDb().save(userBean);
	    }
	}

	/**
	 * 存储用户信息
	 */
	public static boolean saveUserInfo(XXUserInfo userInfo){
		try {
			if(userInfo != null){
				// The where clause is built by concatenating the raw id, for example id 42 gives
				// xxuserid=42. getUserInfoById builds the same form from its string argument.
				String where = "" + "xxuserid" + "=" + userInfo.getId();
				// Only id, name and portrait are written into the JSON that Util.save stores.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put(KEY_ID,userInfo.getId());
				jsonObject.put(KEY_NAME,userInfo.getName());
				jsonObject.put(KEY_PORTRAIT,userInfo.getPortrait());
				XXUserInfo bean = (XXUserInfo) Util.find(Util.getFinalDb(),XXUserInfo.class,where);
				if(bean != null){
					Util.save(Util.getFinalDb(), XXUserInfo.class,jsonObject.toString(), where);
				}else{
					Util.save(Util.getFinalDb(), XXUserInfo.class,jsonObject.toString(), where);
				}
				// Returns true once the save call is made. It returns false for a null userInfo or
				// when building the JSON throws.
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 根据用户id获取用户信息
	 */
	public static XXUserInfo getUserInfoById(String userId){
		String where = "" + "xxuserid" + "=" + userId;
		return (XXUserInfo) Util.find(Util.getFinalDb(),XXUserInfo.class,where);
	}

	/**
	 * 显示充值窗口
	 */
	private final static int REQCODE_BALANCE_RECHARGE = 0x1025;
	/**
	 * The sign and the REQCODE_BALANCE_RECHARGE request code are passed to Go2Util, so the result
	 * returns to the activity that mContext refers to.
	 */
	public static void showRechargeDialogForResult(Context mContext, String sign) {
		Go2Util.startDetailActivityForResult(mContext,sign,"ModUserCenterRechargeDialog",null,null,REQCODE_BALANCE_RECHARGE);
	}

	/**
	 * 设置view的宽高属性
	 */
	public static void setViewLength(View view, int width, int height) {
		ViewGroup.LayoutParams param = view.getLayoutParams();
		// A view that has not been attached yet may have no layout params, so plain ViewGroup
		// params are created with the given size.
		if (null == param) {
			view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		} else {
			param.width = width;
			param.height = height;
			view.setLayoutParams(param);
		}
	}

	/**
	 * 设置view的margin
	 */
	public static void setViewMargin(View view , int leftMargin, int topMargin) {
		ViewGroup.LayoutParams param = view.getLayoutParams();
		// Margins are applied only when the current params support them. Otherwise the call
		// changes nothing.
		if (param instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) param).topMargin = topMargin;
			((ViewGroup.MarginLayoutParams) param).leftMargin = leftMargin;
			view.setLayoutParams(param);
		}
	}

	public static void showPlayBg(final Activity mActivity, final ImageView view, final String url){
		// The placeholder image is shown first and stays in place if the url is empty or loading
		// fails, since onLoadFailed does nothing.
		ThemeUtil.setImageResource(mActivity,view,R.mipmap.xx_host_icon_anchor_375);
		if(!Util.isEmpty(url)){
			ImageLoaderUtil.loadingImg(mActivity, url, new ImageLoaderUtil.LoadingImageListener() {
				@Override
				public <T> void onResourceReady(final T t) {
					// Blurring runs on a new thread to keep it off the UI thread. The result is
					// posted back through runOnUiThread, because views may only be changed on the
					// UI thread. The cast assumes the loader delivers a Bitmap.
					new Thread(new Runnable() {
						@Override
						public void run() {
							final Bitmap bitmap = (Bitmap) t;
							final Bitmap blurBitmap = FastBlurUtil.toBlur(bitmap, 2);
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									view.setImageBitmap(blurBitmap);
								}
							});
						}
					}).start();
				}

				@Override
				public void onLoadFailed() {
				}
			});
		}
	}

	public static XXSendGiftNoMoneyDialog getXXSendGiftNoMoneyDialog(final Context mContext){
		final XXSendGiftNoMoneyDialog mXXSendGiftNoMoneyDialog = new XXSendGiftNoMoneyDialog(mContext,R.style.ObjectInformationActivityDialog);
		// Title, message and button handlers are bound in onShow, so they are set again each time
		// the dialog is shown, not when it is built.
		mXXSendGiftNoMoneyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				String title = mContext.getString(R.string.xx_live_sendift_nomoeny_title);
				String message = mContext.getString(R.string.xx_live_sendift_nomoeny_message);
				mXXSendGiftNoMoneyDialog.initXXSendGiftNoMoneyDialog(title, message, new XXSendGiftNoMoneyDialog.DialogEventClickListener() {
					@Override
					public void onSubmit() {
						// Submit opens the recharge screen with an empty sign and then dismisses
						// the dialog, so both actions happen from one tap.
						XXUtil.showRechargeDialogForResult(mContext,"");
						mXXSendGiftNoMoneyDialog.dismiss();
					}
					@Override
					public void onCancel() {
						mXXSendGiftNoMoneyDialog.dismiss();
					}
				});
			}
		});
		return mXXSendGiftNoMoneyDialog;
	}

	public static void putDataIntoSp(Context context,String key,String value){
		sp = SharedPreferenceService.getInstance(context);
		sp.put(key,value);
	}

	public static String getDataFromSp(Context context,String key){
		sp = SharedPreferenceService.getInstance(context);
		return sp.get(key,"");
	}

	public static ArrayList<XXGiftBean> getAllGift(Context mContext, ResultCallback<String> callback) {
		// A non-empty cache is parsed straight into the list. Otherwise a fetch is started with
		// the callback and null is returned, so callers must check for null.
		String jsonSting = getDataFromSp(mContext, "gift_list");
		if (!Util.isEmpty(jsonSting)) {
			return JsonUtil.getJsonList(jsonSting, XXGiftBean.class);
		}else {
			XXApiUtil.getInstance(mContext).initGiftList(callback);
		}
		return null;
	}

	public static XXGiftBean getGiftById(Context mContext,String giftId) {
		// Passes a null callback, so a cache miss here starts a fetch that reports to no caller
		// and gives null.
		List<XXGiftBean> giftBeens = getAllGift(mContext,null);
		if (giftBeens != null) {
			for (int i = 0; i < giftBeens.size(); i++) {
				XXGiftBean giftBean = giftBeens.get(i);
				// Ids are compared as strings, so giftId must match String.valueOf of the numeric
				// id exactly, for example "7" and not "07".
				if (TextUtils.equals(String.valueOf(giftBean.getId()), giftId)) {
					return giftBean;
				}
			}
		}
		return null;
	}

	public static XXGlobalScoreBean getGlobalScoreBean(Context mContext,ResultCallback<String> callback){
		String scoreJson = XXUtil.getDataFromSp(mContext, "global_score");
		if(!Util.isEmpty(scoreJson)){
			// Returns the parsed bean on a cache hit. A miss starts initGlobalScore and returns
			// null.
			return JsonUtil.getJsonBean(scoreJson,XXGlobalScoreBean.class);
		}else{
			XXApiUtil.getInstance(mContext).initGlobalScore(callback);
		}
		return null;
	}

	public static String getCurrenyType(Context mContext,ResultCallback<String> callback){
		String currenyType = "";
		String typeJson = getDataFromSp(mContext, "currency_type");
		if(!Util.isEmpty(typeJson)){
			com.alibaba.fastjson.JSONObject object = JSON.parseObject(typeJson);
			if(object!=null&&object.containsKey("currency_type")) {
				currenyType = object.getString("currency_type");
			}
		}else{
			XXApiUtil.getInstance(mContext).initCurrenyType(callback);
		}
		// Returns "" when the cache is empty and a fetch was started, and also when the cached
		// JSON has no currency_type key.
		return currenyType;
	}

	public static XXExtraRuleBean getExtraSetRule(Context mContext,ResultCallback<String> callback) {
		// The default bean is returned when the cache is empty, so callers get an object instead
		// of null on a miss.
		XXExtraRuleBean ruleBean = new XXExtraRuleBean();
		String ruluJson = getDataFromSp(mContext, "extra_set");
		if (!Util.isEmpty(ruluJson)) {
			ruleBean = JsonUtil.getJsonBean(ruluJson, XXExtraRuleBean.class);
		} else {
			XXApiUtil.getInstance(mContext).initExtraSetRule(callback);
		}
		return ruleBean;
	}

	public static boolean isCommentOpen(Context mContext, ResultCallback<String> callback) {
		// Comments count as open by default, both on a cache miss and when forbid_comment is
		// absent. The stored flag is inverted, so forbid_comment true gives false.
		boolean isComemntOpen = true;
		String commentSetJson = getDataFromSp(mContext, "comment_set");
		if (!Util.isEmpty(commentSetJson)){
			com.alibaba.fastjson.JSONObject object = JSON.parseObject(commentSetJson);
			if(object!=null&&object.containsKey("forbid_comment")) {
				isComemntOpen = !object.getBooleanValue("forbid_comment");
			}
		}else{
			XXApiUtil.getInstance(mContext).initCommentSet(callback);
		}
		return isComemntOpen;
	}


	public static String getCurrenyByType(String currencyType) {
		// currencyType must not be null, because equals is called on it. "gold" picks MEMBER_GOLD,
		// and any other value picks GOLD_OR_JIFEN.
		return currencyType.equals(ModXXConstant.CURRENCY_TYPE.gold.name()) ? Variable.MEMBER_GOLD : Variable.GOLD_OR_JIFEN;
	}

	public static void updateCostByType(String currencyType, int costFee) {
		if (currencyType.equals(ModXXConstant.CURRENCY_TYPE.gold.name())) {
			// The balance is stored as a string, so it is converted, reduced and written back. For
			// example "100" with costFee 30 becomes "70". Nothing stops the value going below
			// zero.
			Variable.MEMBER_GOLD = String.valueOf(ConvertUtils.toInt(Variable.MEMBER_GOLD) - costFee);
		} else {
			Variable.GOLD_OR_JIFEN = String.valueOf(ConvertUtils.toInt(Variable.GOLD_OR_JIFEN) - costFee);
		}
	}


	public static String fromISOTimeOne(String time){
		// Turns input such as yyyy-MM-dd'T'HH:mm:ss into yyyy.MM.dd  HH:mm, with two spaces before
		// the time. If parsing fails, the input string comes back unchanged.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
		try {
			Date longTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time);
			time = sdf1.format(longTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public static String formattedTime(long time) {
		// time is in seconds. For example 3725 gives h=1, m=2, s=5, which prints as "01:02:05".
		// Hours are not capped, so 360000 seconds prints as "100:00:00".
		long h = time / 3600;
		long m = (time % 3600) / 60;
		long s = (time % 3600) % 60;
		String hs;
		String ms;
		String ss;
		if (h < 10) {
			hs = "0" + h;
		} else {
			hs = h + "";
		}
		if (m < 10) {
			ms = "0" + m;
		} else {
			ms = m + "";
		}
		if (s < 10) {
			ss = "0" + s;
		} else {
			ss = s + "";
		}
		return hs + ":" + ms + ":" + ss;
	}

	public static String getTimeFormat(Context mContext, String timestamp) {
		String strFormat = "";
		// An empty timestamp, and any later parse failure, falls back to the "recent" string.
		if (TextUtils.isEmpty(timestamp)) {
			return mContext.getString(R.string.time_format_recent);
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
			Long aLong = sdf.parse(timestamp).getTime();
			// The age is measured against the device clock in whole seconds. For example 5400
			// seconds gives msM=90 and msH=1, so the hour branch prints "1" followed by
			// time_format_hour.
			Long msY = (System.currentTimeMillis() - aLong) / 1000;
			Long msM = msY / 60;
			Long msH = msM / 60;
			Long msD = msH / 24;
			if (msM < 1) {
				strFormat = mContext.getString(R.string.time_format_recent);
			} else if (msM < 60) {
				strFormat = msM + mContext.getString(R.string.time_format_minute);
			} else if (msH < 24) {
				strFormat = msH + mContext.getString(R.string.time_format_hour);
			} else if (msD < 30) {
				strFormat = msD + mContext.getString(R.string.time_format_day);
			} else {
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd");
				strFormat = sdf1.format(aLong);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			strFormat = mContext.getString(R.string.time_format_recent);
		}
		return strFormat;
	}


	public static void showViewSoftkeyborad(Activity context) {
		if (context == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is showing, so
		// this call does not always show it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	public static void hideViewSoftkeyboard(Activity context) {
		// A focused view is needed because its window token tells InputMethodManager which
		// window's keyboard to close.
		if (context == null || context.getCurrentFocus() == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
	}

	/**
	 *
	 * @param videoPath
	 * @param width
	 *            指定输出视频缩略图的宽度
	 * @param height
	 *            指定输出视频缩略图的高度度
	 * @return 指定大小的视频缩略图
	 */
	public static Bitmap createVideoThumbnail(String videoPath, int width,
                                              int height) {
		Bitmap bitmap = null;
		int kind = 1;
		// 获取视频的缩略图
		android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// On API 14 and above the data source is set through the overload that takes
				// request headers, here given an empty map.
				Map<String, String> headerMap = new HashMap<String, String>();
				retriever.setDataSource(videoPath, headerMap);
			} else {
				retriever.setDataSource(videoPath);
			}

			// getFrameAtTime with no argument leaves the choice of frame to the retriever. Any
			// exception from the setup or the frame grab leaves bitmap null, so callers must
			// handle a null result.
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException ex) {
			// Assume this is a corrupt video file
		} catch (RuntimeException ex) {
			// Assume this is a corrupt video file.
		} finally {
			try {
				// release runs in finally so the retriever is freed whether or not a frame was
				// read. Errors during cleanup are ignored.
				retriever.release();
			} catch (RuntimeException | java.io.IOException ex) {
				// Ignore failures while cleaning up.
			}
		}
		if (kind == 3 /* MICRO_KIND */ && bitmap != null) {
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		}
		return bitmap;
	}

}
