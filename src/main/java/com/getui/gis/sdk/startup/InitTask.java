/*
 * Runs SDK start-up and reports the result to the listener. It refuses to run outside the main
 * process. It then fills AppInfo, fetches config, and queues the two report tasks. It binds the
 * user at most once per 12 hours, and only when at least one device id is available. The listener
 * gets giuid on success or the error text on failure.
 */
package com.getui.gis.sdk.startup;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.getui.gis.sdk.db.CacheManager;
import com.getui.gis.sdk.config.SdkConfig;
import com.getui.gis.sdk.listener.IGInsightEventListener;
import com.getui.gis.sdk.report.UserBinder;
import com.getui.gis.sdk.support.DeviceInfo;
import com.getui.gis.sdk.support.GiLog;
import com.getui.gis.sdk.support.GiLogger;
import com.getui.gis.sdk.support.ThreadPools;

public final class InitTask implements Runnable {

    final Context context;
    final IGInsightEventListener listener;

    public InitTask(Context context, IGInsightEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // The process name read from cmdline equals the package name only in the main process;
            // other processes of the app have different names.
            if (context == null || !context.getPackageName().equals(DeviceInfo.readCmdline(Process.myPid()))) {
                throw new RuntimeException("not main process");
            }

            GiLog.logDebug("GInsight init");
            // Order matters: AppInfo must be filled before the config fetch and the report tasks
            // read appId and gtcId.
            AppInfo.init(context);
            SdkConfig.fetchConfig();

            // Queued, not awaited; the tasks log their own failures, which never reach the
            // listener.
            ThreadPools.getTaskExecutor().execute(new Type51ReportTask());
            ThreadPools.getTaskExecutor().execute(new AlReportTask());

            long lastBindTs = CacheManager.Holder.getInstance().keyValueTable.getSlot1();
            long nowTs = System.currentTimeMillis();
            // 12 * 3600 * 1000 = 43,200,000 ms. A stored 0 (never bound) always passes.
            if (nowTs - lastBindTs < 12 * 3600 * 1000) {
                GiLogger.debug("bind is limited by interval");
            } else {
                try {
                    String strAaid = DeviceInfo.getDimValue1();
                    String strImei1 = DeviceInfo.getDimValue7();
                    String strOaid = DeviceInfo.getDimValue3();
                    String strImei2 = DeviceInfo.getDimValue8();
                    String strGuid = DeviceInfo.getDimValue5();
                    int validIdCount = 0;
                    validIdCount += TextUtils.isEmpty(strAaid) ? 0 : 1;
                    validIdCount += TextUtils.isEmpty(strImei1) ? 0 : 1;
                    validIdCount += TextUtils.isEmpty(strOaid) ? 0 : 1;
                    validIdCount += TextUtils.isEmpty(strImei2) ? 0 : 1;
                    validIdCount += TextUtils.isEmpty(strGuid) ? 0 : 1;
                    // If all five ids are empty there is nothing to bind.
                    if (validIdCount <= 0) {
                        throw new RuntimeException("valid device ids less than 1");
                    }
                    UserBinder.bindUser();
                    // The timestamp is only saved after bindUser returns.
                    CacheManager.Holder.getInstance().keyValueTable.setSlot1(nowTs);
                } catch (Throwable e) {
                    // A failure of the first-ever bind fails the whole init; later failures are
                    // only logged, since an earlier binding exists.
                    if (lastBindTs == 0) {
                        throw e;
                    } else {
                        GiLog.logError("bind failed", e);
                    }
                }
            }

            GiLog.logDebug("GInsight init success. appid: " + AppInfo.appId + ", giuid: " + AppInfo.giuid);
            listener.onSuccess(AppInfo.giuid);
        } catch (Throwable e) {
            GiLog.logError("GInsight init error", e);
            listener.onError(e.toString());
        }
    }
}
