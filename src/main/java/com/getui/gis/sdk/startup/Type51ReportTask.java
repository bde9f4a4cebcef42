/*
 * Records a pipe-separated status line into slot 3 at most once per configured interval, then
 * sends whatever is buffered. Slot 2 holds the time of the last send and slot 3 the pending lines.
 * Both are reset only after reportType51 returns, so lines from a failed send stay buffered for a
 * later run. Reads AppInfo, so it must run after AppInfo.init.
 */
package com.getui.gis.sdk.startup;

import android.text.TextUtils;

import com.getui.gis.sdk.config.SdkConfig;
import com.getui.gis.sdk.db.CacheManager;
import com.getui.gis.sdk.report.BiReporter;
import com.getui.gis.sdk.support.GiLogger;
import com.getui.gtc.base.util.CommonUtil;
import com.getui.gtc.base.util.NetworkUtil;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class Type51ReportTask implements Runnable {

    @Override
    public final void run() {
        try {
            if (!SdkConfig.isType51Enabled()) {
                GiLogger.debug("type51 is not enabled");
                return;
            }

            long lastReportTs = CacheManager.Holder.getInstance().keyValueTable.getSlot2();
            long nowTs = System.currentTimeMillis();
            // Within the interval no new line is added, but buffered data is still sent below.
            if (nowTs - lastReportTs < SdkConfig.getType51Interval()) {
                GiLogger.debug("type 51 is limited by interval");
            } else {
                // Fields in order: local time, gtcId, appId, "0" in foreground or "1" in
                // background, "android", UTC offset in hours, and network availability as true or
                // false.
                CacheManager.Holder.getInstance().keyValueTable.appendSlot3(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())
                                + "|"
                                + AppInfo.gtcId
                                + "|"
                                + AppInfo.appId
                                + "|"
                                + (CommonUtil.isAppForeground() ? "0" : "1")
                                + "|"
                                + "android"
                                + "|"
                                + formatTimeZone()
                                + "|"
                                + (NetworkUtil.isNetWorkAvailable(AppInfo.appContext))
                );
            }

            String data = CacheManager.Holder.getInstance().keyValueTable.getSlot3();
            if (!TextUtils.isEmpty(data)) {
                BiReporter.reportType51();
                // Set here even when only older lines were sent, so the interval restarts from
                // now.
                CacheManager.Holder.getInstance().keyValueTable.setSlot2(nowTs);
                CacheManager.Holder.getInstance().keyValueTable.setSlot3("");
            }
        } catch (Throwable e) {
            GiLogger.error("type 51 error", e);
        }
    }

    private String formatTimeZone() {
        Calendar c = Calendar.getInstance();
        // The offset includes daylight saving time. Example: UTC+8 gives 28,800,000 ms and "8";
        // +05:45 gives "5.75"; -03:30 gives "-3.5". The default-locale format may use a comma as
        // the decimal separator.
        int offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        double t = (double) offset / (3600 * 1000);
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        return format.format(t);
    }
}
