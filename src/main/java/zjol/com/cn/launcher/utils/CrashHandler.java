/*
 * Installed as the default uncaught-exception handler, it ends the app on any uncaught exception.
 * In debug builds it first copies the stack trace to the clipboard and shows a toast for about two
 * seconds. Then it finishes all activities, kills each other process listed by ActivityManager,
 * and finally kills its own process.
 */
package zjol.com.cn.launcher.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常错误捕获类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler INSTANCE = new CrashHandler();

    private static final String LOG_TAG = "CrashHandler";

    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Must be called before any crash, because uncaughtException gets system services through this
     * context, which is null until then.
     */
    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        if (UIUtils.isDebug()) {
            ex.printStackTrace();
            String errorStr = stackTraceToString(ex);
            //复制到剪贴板
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", errorStr);
            cm.setPrimaryClip(mClipData);

            // A toast needs a Looper, and the crashing thread may not have a usable one, so a new
            // thread prepares and runs its own.
            new Thread() {
                @Override
                public void run() {
                    //Toast 显示需要出现在一个线程的消息队列中
                    Looper.prepare();
                    ZBToast.show(context, "应用已崩溃\n崩溃信息已\n放入剪切板", 4);
                    Looper.loop();
                }
            }.start();
            //延时
            try {
                // Keeps the process alive long enough for the toast to appear before everything is
                // killed.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e(LOG_TAG, "InterruptedException", e);
            }
        }

        AppManager.getInstance().finishAllActivities();
        //保证进程退出，防止子进程退不出来
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : manager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Renders the full printStackTrace output, causes included, into a String; the writer is
     * closed even if printing throws.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            throwable.printStackTrace(pw);
            return sw.toString();
        } finally {
            pw.close();
        }
    }
}
