/*
 * Holds the process-wide IM engine and live engine, creating each lazily and initializing it with
 * the stored context and the current user. init must come first: getIMEngine throws through
 * checkInit when it has not run, and the engines are initialized with mContext. register remembers
 * the user and sets up both engines, while unregister logs out and discards only the IM engine.
 * getModuleObject instantiates any class by name through its public no-argument constructor.
 */
package com.zenbefen.android.factory.manager;

import android.content.Context;

import com.zenbefen.android.factory.bean.XXUserInfo;
import com.zenbefen.android.factory.engine.RongIMEngine;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.interfaces.XXIMEngine;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class XXEngineManager {
	private static XXEngineManager mXXEngineManager;
	private Context mContext;
	private XXIMEngine mXXIMEngine;
	private XXLiveEngine mXXLiveEngine;
	private XXUserInfo mUserInfo;

	private boolean isInit = false;

	private XXUserInfo userInfo;

	private XXEngineManager() {
	};

	public static synchronized XXEngineManager get() {
		if (mXXEngineManager == null) {
			mXXEngineManager = new XXEngineManager();
		}
		return mXXEngineManager;

	}

	/**
	 * Stores the context used by every later engine init and enables getIMEngine.
	 */
	public void init(Context context) {
		mContext = context;
		isInit = true;
	}

	public void register(XXUserInfo userInfo) {
		mUserInfo = userInfo;
		registerIMEngine(userInfo);
		registerLiveEngine(userInfo);
	}

	/**
	 * The live engine and the stored user are left in place, so a later getIMEngine creates a new
	 * IM engine and logs it in with that user.
	 */
	public void unregister() {
		if (mXXIMEngine != null) {
			mXXIMEngine.logout();
			mXXIMEngine = null;
		}
	}

	/**
	 * 主动触发注册IMEngine
	 * 
	 * @param xxUser
	 *            XXuser当前用户
	 */
	public void registerIMEngine(XXUserInfo xxUser) {
		if (mXXIMEngine == null) {
			mXXIMEngine = new RongIMEngine();
		}
		// init runs on every registration, even for an existing engine, and login is skipped for a
		// null user.
		mXXIMEngine.init(mContext);
		if (xxUser != null) {
			mXXIMEngine.login(xxUser);
		}
	}

	public void registerLiveEngine(XXUserInfo xxUser) {
		if (mXXLiveEngine == null) {
			mXXLiveEngine = new XXLiveEngine();
		}
		mXXLiveEngine.init(mContext, xxUser);
	}

	public XXIMEngine getIMEngine() {
		checkInit();
		if (mXXIMEngine == null) {
			if (mUserInfo != null) {
				registerIMEngine(mUserInfo);
			} else {
				//当用户未执行登录操作时,注册IMEngine userInfo=null
				registerIMEngine(null);
			}
		}
		return mXXIMEngine;
	}

	public XXLiveEngine getLiveEngine() {
		// Unlike getIMEngine, this re-initializes the live engine on every call and does not check
		// init.
		if (mUserInfo != null) {
			registerLiveEngine(mUserInfo);
		} else {
			//当用户未执行登录操作时,注册LiveEngine userInfo=null
			registerLiveEngine(null);
		}
		return mXXLiveEngine;
	}

	private void checkInit() {
		if (!isInit) {
			// This is an Error rather than an exception, so ordinary catch (Exception) blocks do
			// not stop it.
			throw new ExceptionInInitializerError("must call init first");
		}
	}

	/**
	 * 获取一个自定义模块中的对象
	 * 
	 * @param str
	 *            自定义模块类全名
	 * @return object
	 */
	public Object getModuleObject(String str) {
		try {
			Class<?> cls = Class.forName(str);
			Class[] parameterTypes = {};
			Object[] parameter = {};
			Constructor<?> con = cls.getConstructor(parameterTypes);
			// Any listed reflection failure is printed and ends in null, so callers must check the
			// result.
			return con.newInstance(parameter);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return null;
	}
}
