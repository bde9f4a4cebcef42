/*
 * Wraps a GTC Logger in one shared instance; the static debug and error methods forward to it and
 * print any failure with printStackTrace instead of letting it propagate.
 */
package com.getui.gis.sdk.support;

import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.log.Logger;

public final class GiLogger {

    public Logger logger;

    /**
     * 延迟加载的单例
     */
    public static final class GiLoggerHolder {
        /**
         * Created when GiLoggerHolder is first initialized, which needs GtcProvider.context(); if
         * construction throws, later calls fail as well, and the static methods catch those
         * failures.
         */
        private static GiLogger instance = new GiLogger();

        public static GiLogger getInstance() {
            return instance;
        }
    }

    private GiLogger () {
        logger = new Logger(GtcProvider.context());
        logger.setGlobalTag("gi");
        // 配置连接GTC那边 开启日志落地的开关
        logger.setFileEnableProperty("gi.fileLog");
        // Logcat output is left to GiLog, which writes to android.util.Log itself.
        logger.setLogcatEnable(false);
        logger.setLogFileNameSuffix("gi");
        // 设置offset 定位当前的日志是打印在哪里
        logger.setStackOffset(1);
    }

    public static void debug(String text) {
        try {
            GiLoggerHolder.getInstance().logger.d(text);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void error(Throwable throwable) {
        try {
            GiLoggerHolder.getInstance().logger.e(throwable);
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
        }
    }

    public static void error(String msg, Throwable throwable) {
        try {
            GiLoggerHolder.getInstance().logger.e(msg, throwable);
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
        }
    }
}
