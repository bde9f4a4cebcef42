/*
 * Static helpers that read package metadata, asset text, process names and device settings from
 * the application returned by UIUtils.getApplication. Others build intents to open settings, scan
 * media files and launch apps. The channel and the unique device id are cached in static fields,
 * and the device id is also saved under "UniqueDeviceID" in SPHelper so later process starts reuse
 * it. Most lookups catch failures and return a fallback: "unknown", "0.0.0", version code 1, the
 * current time, false or null.
 */
package com.selrovel.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.db.SPHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Stays empty until setChannel stores a value, and getChannel returns it unchanged.
     */
    private static String channel = "";

    private AppUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    //包名  版本名  版本号
    public static String getAppInfo() {
        try {
            String pkName = UIUtils.getApplication().getPackageName();
            String versionName = UIUtils.getApplication().getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            int versionCode = UIUtils.getApplication().getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            // Joins the package name and version name with three spaces, then adds two spaces
            // before the version code.
            return pkName + "   " + versionName + "  " + versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknown";
    }


    // 读取assets中的文本文件
    public static String readAssetFile(String fileName) {
        AssetManager assetManager = UIUtils.getApplication().getAssets();
        StringBuffer stringBuffer = null;
        try {
            // Lines are appended without separators, so line breaks are dropped; "a\nb" becomes
            // "ab". A missing asset or an IOException returns null.
            stringBuffer = new StringBuffer();
            InputStream inputStream = assetManager.open(fileName);
            String result;
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inputStream));
            while ((result = bufferReader.readLine()) != null) {
                stringBuffer.append(result);
            }
            bufferReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stringBuffer.toString();
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * 获取应用的第一次安装时间（毫秒）
     *
     * @return
     */
    public static long getFirstInstallTime() {
        PackageManager pm = UIUtils.getApplication().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(UIUtils.getApplication().getPackageName(), 0);
            return pi.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the current time is returned, so a failed lookup reads as a fresh
            // install.
            return System.currentTimeMillis();
        }
    }

    /**
     * 友盟接收的 SHARE_MEDIA 转换为包名
     */
    @Nullable
    public static String getSharePackageName(SHARE_MEDIA share_media) {
        String pkName = null;
        // QQ and QZONE share one package, as do WEIXIN and WEIXIN_CIRCLE. Every other platform
        // yields null, and a null argument throws NullPointerException at the switch.
        switch (share_media) {
            case QQ:
            case QZONE:
                pkName = PackageName.QQ_PACKAGE;
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pkName = PackageName.WECHAT_PACKAGE;
                break;
            case DINGTALK:
                pkName = PackageName.DINGTALK_PACKAGE;
                break;
            case SINA:
                pkName = PackageName.WEIBO_PACKAGE;
                break;
           
            default:
                break;
        }
        return pkName;
    }

    /**
     * 通过pid 获取ProcessName
     */
    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) UIUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        // Returns null both when the list is null and when no entry has the given pid.
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo l : runningAppProcesses) {
            if (l.pid == pid) {
                return l.processName;
            }
        }
        return null;
    }

    private static String uniqueDeviceId;

    /**
     * 获取唯一设备标识符，并存入SharedPreferences
     *
     */
    synchronized public static String getUniqueDeviceId() {
        // Reads the in-memory cache first, then the stored preference, and generates a new id only
        // when both are empty. Synchronization makes concurrent first calls share one id.
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            uniqueDeviceId = SPHelper.getInstance().getString("UniqueDeviceID", "");
            if (TextUtils.isEmpty(uniqueDeviceId)) {
                uniqueDeviceId = UniqueID.getUniqueId(UIUtils.getApplication(), "24");
                // The id is saved before it is returned, so the next process start finds it in
                // preferences.
                SPHelper.getInstance().put("UniqueDeviceID", uniqueDeviceId).applyChanges();
            }
        }
        return uniqueDeviceId;
    }

    /**
     * 获取app versionName 如"2.2.9"
     *
     */
    public static String getVersionName() {
        try {
            Context context = UIUtils.getApplication();
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.0.0";
    }

    /**
     * 获取app version Code 如 39
     *
     */
    public static int getVersionCode() {
        // The default of 1 is returned only when NameNotFoundException is caught. Other exceptions
        // propagate.
        int versionCode = 1;
        try {
            PackageManager manager = UIUtils.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(UIUtils.getApplication().getPackageName(), 0);
            // 版本号
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //判断定位服务是否开启
    public static boolean isLocationEnabled() {
        // On API 28 and above LocationManager is asked directly. If that call throws, the secure
        // setting is read instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager =
                    (LocationManager) UIUtils.getApplication().getSystemService(Context.LOCATION_SERVICE);
            try {
                return locationManager.isLocationEnabled();
            } catch (Exception e) {
                e.printStackTrace();
                return isLegacyLocationEnabled();
            }
        } else {
            return isLegacyLocationEnabled();
        }
    }

    //安卓版本低于28或查询失败时 走这个逻辑
    private static boolean isLegacyLocationEnabled() {
        // Starting from LOCATION_MODE_OFF means a failed read reports location as disabled.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(
                    UIUtils.getApplication().getContentResolver(),
                    Settings.Secure.LOCATION_MODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * 检查手机号是否合法
     */
    public static boolean isPhoneNumber(String phone) {
        // Empty strings, strings with non-digits and any length other than 11 are rejected before
        // the regex runs. The regex then requires a leading 1, so "13800000000" passes and
        // "23800000000" fails.
        if (TextUtils.isEmpty(phone) || !AppUtils.isDigitsOnly(phone)
                || phone.length() != 11)
            return false;
        Pattern p = Pattern.compile("[1]\\d{10}");
        Matcher m = p.matcher(phone);

        return m.matches();
    }

    /**
     * 判断是否匹配数字
     */
    public static boolean isDigitsOnly(String str) {
        // matches() must cover the whole string, so "12a" fails. Because of *, an empty string
        // passes.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * 检测安装包
     *
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(String packageName) {
        // 检查参数
        if (TextUtils.isEmpty(packageName))
            return false;

        try {
            PackageManager packageManager = UIUtils.getApplication().getPackageManager();
            // A package that is not installed makes getPackageInfo throw NameNotFoundException,
            // which is caught and reported as false.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开应用设置
     *
     * @param context
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI with this app's name selects this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /***
     * 拍照后调用系统方法刷新相册
     * @param path
     */
    public static void scanFile(String path) {
        if (TextUtils.isEmpty(path))
            return;

        // Broadcasts a scan request for the one file so the media store indexes it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri uri = Uri.fromFile(new File(path));

        scanIntent.setData(uri);

        UIUtils.getApplication().sendBroadcast(scanIntent);

    }

    /**
     * 设置渠道
     */
    public static void setChannel(String channel) {
        AppUtils.channel = channel;
    }

    /**
     * 打开指定包名的应用
     */
    public static void launchApp(String pkgName) {
        // The intent is null when the package is missing or has no launcher activity, and then
        // nothing is started.
        Intent intent = UIUtils.getApplication().getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent != null)
            UIUtils.getApplication().startActivity(intent);
    }

}
