// Stand-in over the served com.tencent.imsdk 5.1.62 class of the same name, the SDK's bridge to its native
// library (libImSDK, built for Android devices only, so it never loads on this JVM). The login identity is
// answered here as an IM with nobody logged in (no user id, tiny id 0), so the SDK's getLoginUser works;
// every other call still goes to the missing library and ends in UnsatisfiedLinkError, and the SDK's init
// refuses before it as the library is not loaded.
package com.tencent.imsdk.manager;

import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMLogListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.common.ICallback;

public class NativeManager {

    protected static String nativeGetIdentifier() {
        return "";
    }

    protected static long nativeGetTinyid() {
        return 0L;
    }

    public static native void initNativeLog(int logLevel, int callbackLogLevel, boolean console, TIMLogListener listener);

    protected static native void nativeInitSdk(long appId, String a, String b, String c, String d, String e, int type,
                                               boolean f, boolean g, boolean h);

    protected static native void nativeUnInitSdk();

    protected static native void nativeLogin(String user, String userSig, boolean auto, ICallback callback);

    protected static native void nativeLogout(ICallback callback);

    protected static native void nativeSetToken(int a, int b, String token, ICallback callback);

    protected static native void nativeSetOfflinePushConfig(int a, String b, String c, String d, ICallback callback);

    protected static native void nativeGetOfflinePushConfig(ICallback callback);

    protected static native void nativeSetUserConfig(TIMUserConfig config);

    protected static native String nativeGetVersion();

    protected static native void nativeDoBackground(int count, TIMBackgroundParam param, ICallback callback);

    protected static native void nativeDoForeground(int a, ICallback callback);

    public static native int nativeInitStorage(String user, ICallback callback);

    public static native long nativeGetServerTimeDiff();

    public static native long nativeGetServerTime();

    public static native void nativeOnNetworkChanged(boolean connected);

    public static native void nativeSetCustomVersion(String version);

    public static native void nativeSetOnlyDNSSource();

    public static native void nativeReduceUnreadNumberWhenRemoveMessage();

    static native long nativeGetClockTickInHz();

    static native long nativeGetTimeTick();
}
