/*
 * Downloads the new APK while mirroring progress in one status-bar notification, then installs it
 * or offers a retry. The constructor creates a low-importance channel and a builder bound to it.
 * startDownloadApk posts an indeterminate notification, sets UpdateManager.isDownloading and hands
 * a ParamsBody with an anonymous callback to DownloadUtils. That callback edits the same builder
 * and reposts under the same id, so each state replaces the last, and it passes results to the
 * optional external callback. On success the path is saved for UpdateManager.isHasPreloadApk and a
 * tap goes to UpdateReceiver to install; on failure a tap asks the same receiver to retry.
 */
package cn.com.jalvimex.biz.core.update.notify;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.update.Constants;
import cn.com.jalvimex.biz.core.update.UpdateManager;
import cn.com.jalvimex.biz.core.update.ui.InstallApkDialog;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;
import cn.com.jalvimex.biz.core.utils.download.callback.OnDownloadCallback;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.UIUtils;

/**
 * 通知下载
 */
public class NotifyDownloadManager {
    //最新版本信息
    private ResourceBiz.LatestVersionBean mLatestBean;
    //上下文
    private Context mContext;
    /**
     * Reused for every update, so fields set earlier, such as the content title, carry into later
     * states unless overwritten.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    /**
     * One id for progress, completion and failure, so each notify call replaces the previous
     * notification instead of adding one.
     */
    private static final int NOTIFY_PROGRESS_ID = 11111;
    //外部监听
    private OnDownloadCallback mOnDownloadCallback;
    //更新时间，避免刷新过于频繁
    private long mUpdateTime;
    //更新时间间隔
    private final static long UPDATE_DURATION_TIME = 500;
    //是否wifi自动更新过来的
    private boolean mIsWifiAutoUpdate;

    /**
     * onDownloadCallback may be null; latestBean must not be, since its version and pkg_url are
     * read when the download starts.
     */
    public NotifyDownloadManager(Context context, OnDownloadCallback onDownloadCallback, ResourceBiz.LatestVersionBean latestBean, boolean isWifiAutoUpdate) {
        mLatestBean = latestBean;
        mContext = context;
        mIsWifiAutoUpdate = isWifiAutoUpdate;
        mOnDownloadCallback = onDownloadCallback;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Re-creating an existing channel id does not duplicate it, so building a new manager for
        // each retry does not add channels.
        NotificationChannel mChannel = new NotificationChannel(
                "app_download", "应用更新",
                NotificationManager.IMPORTANCE_LOW);
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        mChannel.setShowBadge(false);
        mNotificationManager.createNotificationChannel(mChannel);
        // The builder's channel id must equal the one registered above, or the notification is not
        // shown on Android 8 and later.
        mBuilder = new NotificationCompat.Builder(mContext, "app_download");
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        mBuilder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
    }

    /**
     * 开始下载APK
     */
    public void startDownloadApk() {
        if (mBuilder != null && mNotificationManager != null) {
            mBuilder.setContentTitle(mContext.getString(R.string.app_name));
            mBuilder.setContentText("更新" + mContext.getString(R.string.app_name) + "到" + mLatestBean.version);
            // Max 0 with indeterminate true shows a moving bar until the first throttled progress
            // update.
            mBuilder.setProgress(0, 0, true);
            mNotificationManager.notify(NOTIFY_PROGRESS_ID, mBuilder.build());
        }
        // Starting the throttle clock here means progress reports within the first 500 ms are
        // dropped.
        mUpdateTime = System.currentTimeMillis();
        UpdateManager.isDownloading = true;
        // The file goes to the APK_FOLDER subfolder rather than the public external storage
        // directory; the same URL later serves as the preference key.
        ParamsBody paramsBody = new ParamsBody.Builder().url(mLatestBean.pkg_url)
                .setExternalStoragePublicDirectory(false)
                .setDir(Constants.Key.APK_FOLDER)
                .callback(new AbsDownloadCallback() {
                    @Override
                    public void onLoading(int progress) {
                        // Set again on each report, though it already stays true from
                        // startDownloadApk.
                        UpdateManager.isDownloading = true;
                        // Throttle example: with reports 300 ms and 700 ms after the last refresh,
                        // only the 700 ms one gets through. The external callback sits behind this
                        // check too, so it also sees only throttled progress.
                        if (System.currentTimeMillis() - mUpdateTime < UPDATE_DURATION_TIME) {
                            return;
                        }
                        mUpdateTime = System.currentTimeMillis();
                        if (mBuilder != null && mNotificationManager != null) {
                            mBuilder.setAutoCancel(false);
                            // Progress is drawn as a value out of 100; auto-cancel stays off so a
                            // tap can't dismiss it mid-download.
                            mBuilder.setProgress(100, progress, false);
                            mNotificationManager.notify(NOTIFY_PROGRESS_ID, mBuilder.build());
                        }
                        if (mOnDownloadCallback != null) {
                            mOnDownloadCallback.onLoading(progress);
                        }
                    }

                    @Override
                    public void onSuccess(String path) {
                        UpdateManager.isDownloading =false;
                        // Stores URL to path so isHasPreloadApk can detect this APK later.
                        SPHelper.newInstance(Constants.Key.PREFERENCE_NAME).put(mLatestBean.pkg_url, path).applyChanges();
                        if (mBuilder != null && mNotificationManager != null) {
                            Intent intent = new Intent(mContext, UpdateReceiver.class);
                            intent.setAction(Constants.Action.DOWNLOAD_COMPLETE);
                            intent.putExtra(Constants.Key.APK_PATH, path);
                            // Request code 100 with FLAG_UPDATE_CURRENT reuses the PendingIntent
                            // for this action and refreshes its extras, so the tap carries the
                            // newest path; FLAG_IMMUTABLE is required on Android 12 and later.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            mBuilder.setContentIntent(pendingIntent);
                            mBuilder.setContentText(mContext.getString(R.string.download_complete_tip));
                            // Zero max with indeterminate false removes the progress bar.
                            mBuilder.setProgress(0, 0, false);
                            mBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                            // The notification disappears once tapped.
                            mBuilder.setAutoCancel(true);
                            mNotificationManager.notify(NOTIFY_PROGRESS_ID, mBuilder.build());
                        }
                        if (mIsWifiAutoUpdate) {
                            // Uses the current top activity when one exists, otherwise the context
                            // given to the constructor.
                            Context activity = UIUtils.getTopActivity();
                            Dialog updateDialog = new InstallApkDialog(activity == null ? mContext : activity, mLatestBean);
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.show();
                        } else {
                            // Manual mode launches the installer right away; the notification tap
                            // offers the same install again later.
                            UpdateManager.installApk(mContext, path);
                        }
                        // The external callback runs only after the dialog or installer has been
                        // started.
                        if (mOnDownloadCallback != null) {
                            mOnDownloadCallback.onSuccess(path);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        UpdateManager.isDownloading =false;
                        if (mBuilder != null && mNotificationManager != null) {
                            Intent intent = new Intent(mContext, UpdateReceiver.class);
                            intent.setAction(Constants.Action.DOWNLOAD_RETRY);
                            // The whole bean rides in the broadcast, so UpdateReceiver can start a
                            // fresh download with no other state.
                            intent.putExtra(Constants.Key.UPDATE_INFO, mLatestBean);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            mBuilder.setContentText(mContext.getString(R.string.download_error_tip)).setProgress(0, 0, false);
                            mBuilder.setContentIntent(pendingIntent);
                            mBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                            mBuilder.setAutoCancel(true);
                            mNotificationManager.notify(NOTIFY_PROGRESS_ID, mBuilder.build());
                        }
                        if (mOnDownloadCallback != null) {
                            // The failure message reaches only the external callback; the
                            // notification shows a fixed error text.
                            mOnDownloadCallback.onFail(msg);
                        }
                    }
                }).build();
        // Results arrive only through the callback above; this method itself reports nothing.
        DownloadUtils.get().download(paramsBody);
    }

}
