/*
 * Static entry points for the app-update flow: deciding whether a newer version exists, showing
 * the update dialogs, starting a background APK download and launching the system installer.
 * checkUpdate first consults the shared isDownloading flag, which NotifyDownloadManager sets when
 * a download starts and clears on success or failure. It then compares versions and adds an
 * UpdateDialogFragment carrying the version bean. wifiDownloadApk hands the bean to
 * NotifyDownloadManager in Wi-Fi auto-update mode. installApk is also called from the download
 * callback and from UpdateReceiver, so it takes a plain Context, and isHasPreloadApk reads the
 * URL-to-path entry that a successful download stores in preferences.
 */
package cn.com.jalvimex.biz.core.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.update.listenter.OnOperateListener;
import cn.com.jalvimex.biz.core.update.notify.NotifyDownloadManager;
import cn.com.jalvimex.biz.core.update.ui.UpdateDialogFragment;
import cn.com.jalvimex.biz.core.update.ui.WifiAutoUpdateDialogFragment;
import cn.com.jalvimex.biz.core.update.util.VersionCompareUtils;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.ZBToast;

import java.io.File;

/**
 * UpdateManager
 */
public class UpdateManager {

    //是否正在下载，避免多次下载
    public static boolean isDownloading = false;

    /**
     * 检查版本并更新
     *
     * @param activity
     * @param bean
     */
    public static void checkUpdate(AppCompatActivity activity, ResourceBiz.LatestVersionBean bean) {
        checkUpdate(activity, bean, null);
    }

    /**
     * 检查版本并更新
     *
     * @param activity
     * @param bean
     * @param listener 一般不需要设置
     */
    public static void checkUpdate(AppCompatActivity activity, ResourceBiz.LatestVersionBean bean, OnOperateListener listener) {
        // The flag is static, so a download started from any screen blocks the dialog here; only
        // NotifyDownloadManager's success or failure callback resets it.
        if (isDownloading) {
            ZBToast.showShortText(activity, "正在更新中");
            return;
        }
        // When the installed version is not older, nothing is shown and the caller gets no signal.
        if (isNeedUpdate(activity, bean)) {
            UpdateDialogFragment updateDialog = new UpdateDialogFragment();
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable fragment argument under UPDATE_INFO, the same key
            // the retry broadcast uses, so it is restored if the fragment is recreated.
            bundle.putSerializable(Constants.Key.UPDATE_INFO, bean);
            updateDialog.setArguments(bundle);
            updateDialog.setOnOperateListener(listener);
            // commitAllowingStateLoss lets the add proceed even after the activity has saved its
            // state, where commit would throw; the tag is the class simple name.
            activity.getSupportFragmentManager().beginTransaction().add(updateDialog,
                    UpdateDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * 显示wifi状态下自动更新的对话框
     *
     * @param activity
     * @param bean
     */
    public static void showWifiAutoUpdateDialog(AppCompatActivity activity, ResourceBiz.LatestVersionBean bean, OnOperateListener listener) {
        // Same argument wiring as checkUpdate, but with no isDownloading or version check, so the
        // caller decides that an update is due.
        WifiAutoUpdateDialogFragment updateDialog = new WifiAutoUpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.Key.UPDATE_INFO, bean);
        updateDialog.setArguments(bundle);
        updateDialog.setOnOperateListener(listener);
        activity.getSupportFragmentManager().beginTransaction().add(updateDialog,
                WifiAutoUpdateDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * 下载新版本APK
     *
     * @param mLatestBean
     */
    public static void wifiDownloadApk(Activity activity, ResourceBiz.LatestVersionBean mLatestBean) {
        // Passes true for the Wi-Fi flag and no callback, so a finished download shows an
        // InstallApkDialog instead of launching the installer at once.
        new NotifyDownloadManager(activity, null, mLatestBean, true).startDownloadApk();
    }

    /**
     * 安装APK
     *
     * @param activity
     * @param filePath
     */
    public static void installApk(Context activity, String filePath) {
        File file = new File(filePath);
        // A missing file is ignored silently, for example when a notification tap delivers the
        // path of an APK that has since been deleted.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because callers may pass a non-activity Context, such as the
            // broadcast receiver's context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus .fileProvider; it must match the provider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            // Grants the installer temporary read access to the content URI, which it could not
            // open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, activity.getString(R.string.update_mime_apk));
            activity.startActivity(intent);
        }
    }

    /**
     * 获取是否有预加载APK
     *
     * @return
     */
    public static boolean isHasPreloadApk(String url) {
        try {
            // The key is the download URL and the value is the local path, as written by
            // NotifyDownloadManager after a successful download.
            String path = SPHelper.newInstance(Constants.Key.PREFERENCE_NAME).getString(url, "");
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                // A zero-length file counts as absent, and any exception, including one from the
                // preference read, also yields false.
                if (file.exists() && file.length()>0) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    public static boolean isNeedUpdate(AppCompatActivity activity, ResourceBiz.LatestVersionBean bean) {
        String currentName = "5.0";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            if (info != null) {
                currentName = info.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only when compareVersionName returns exactly -1 for (installed, latest); equality
        // or any other result gives false.
        return VersionCompareUtils.compareVersionName(currentName, bean.version) == -1;
    }

}
