package com.zenbefen.android.factory.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.zenbefen.android.factory.variable.Variable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The host app's sign-in, as this app hosts the module: the app's signed-in user (UserBiz) is the
 * module's host user in Variable. goLogin answers at once when there is one; otherwise it opens the
 * app's log-in and waits for the LoginEvent posted when that closes, which a registered screen hands
 * on to onEventMainThread.
 */
public class LoginUtil {
	private static LoginUtil instance;
	private final Context context;
	private ILoginListener pending;

	private LoginUtil(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static synchronized LoginUtil getInstance(Context context) {
		if (instance == null) instance = new LoginUtil(context);
		return instance;
	}

	/** sign names the module asking; listener hears the outcome. */
	public void goLogin(String sign, ILoginListener listener) {
		if (!TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) {
			if (listener != null) listener.onLoginSuccess(context);
		} else {
			pending = listener;
			LoginHelper.get().loginForResult(() -> {
				setHostUser();
				EventBus.getDefault().post(new LoginEvent(UserBiz.get().isLoginUser()));
			});
		}
	}

	/** Run once as the app starts: its user now, and again on each log-in/log-out broadcast. */
	public static void followHostUser(Context context) {
		setHostUser();
		IntentFilter filter = new IntentFilter("user_login");
		filter.addAction("user_logout");
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				setHostUser();
			}
		}, filter);
	}

	/** The app's signed-in user as the host user (its account id, nick name, avatar, access token); none clears it. */
	private static void setHostUser() {
		UserBiz user = UserBiz.get();
		AccountBean account = user.isLoginUser() ? user.getAccount() : null;
		Variable.SETTING_USER_ID = account == null ? "" : text(user.getAccountID());
		Variable.SETTING_USER_NAME = account == null ? "" : text(account.getNick_name());
		Variable.SETTING_USER_AVATAR = account == null ? "" : text(account.getImage_url());
		Variable.SETTING_USER_TOKEN = account == null ? "" : text(user.getAccessToken());
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	/** The screen hears the host's LoginEvent (in its @Subscribe method) while registered. */
	public void register(Object screen) {
		try {
			if (!EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().register(screen);
		} catch (EventBusException e) {
			// a screen without @Subscribe methods hears nothing
		}
	}

	public void unregister(Object screen) {
		pending = null;
		EventBus.getDefault().unregister(screen);
	}

	public void onEventMainThread(LoginEvent event) {
		ILoginListener listener = pending;
		pending = null;
		if (listener == null || event == null) return;
		if (event.success && !TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) listener.onLoginSuccess(context);
		else if (event.success) listener.onLoginFailure(context);
		else listener.onLoginCancel(context);
	}
}
