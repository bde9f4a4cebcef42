/*
 * Ends the process with System.exit(0) when it is debuggable, running in an emulator, attached to
 * a debugger or traced through TracerPid. antiDebuggable runs the debuggable-flag and emulator
 * checks once. It then starts a background thread that checks for a debugger and TracerPid every
 * 300 ms while guardRunning is true, and finally runs one TracerPid check itself. guardThread and
 * guardRunning are static and shared by antiDebuggable and stop. stop only clears the flag, so the
 * loop ends after its current sleep and checks.
 */
package com.melvitix.powerenter.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

/**
 * debug检测
 */
public class DebuggerUtils {

    /**
     * Kept across calls so that a second antiDebuggable call does not start another thread while
     * this one is alive.
     */
    private static Thread guardThread;
    private static boolean guardRunning;

    /**
     * 反调试
     *
     * @param c 上下文
     */
    public static void antiDebuggable(Context c) {
        // isEmulator is called here and again below, so it runs twice per call.
        Log.e("main","是否模拟器 = "+SimulatorUtils.isEmulator(c));
        // 方式一：是否设置了debug标识位
        boolean debug = isDebuggable(c);
        // 退出程序
        if (debug)
            System.exit(0);
        // 是否模拟器
        if (SimulatorUtils.isEmulator(c))
            System.exit(0);
        // 方式二：线程守卫
        guardRunning = true;
        // guardRunning is set to true before this test, so an alive thread left by an earlier
        // stop() keeps looping instead of exiting.
        if (guardThread != null && guardThread.isAlive()) {
            Log.e("main", "DebuggerUtils, start: thread is alive");
        } else {
            guardThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (guardRunning) {
                        try {
                            // Checks run every 300 ms, after the sleep.
                            Thread.sleep(300);
                            boolean debug = Debug.isDebuggerConnected();
                            if (debug) {
                                // 执行退出动作
                                System.exit(0);
                            }
                            if (isBeingTraced()) {
                                // 执行退出动作
                                System.exit(0);
                            }
                        } catch (InterruptedException e) {
                            // An interrupt is only logged, and the loop goes on while guardRunning
                            // is true.
                            e.printStackTrace();
                        }

                    }
                }
            }, "SafeGuardThread");
            guardThread.start();
        }
        // 方式三：TracerPid检测
        boolean tracing = isBeingTraced();
        if (tracing)
            System.exit(0);
    }

    /**
     * 是否设置了debug标志位
     *
     * @param c 上下文
     * @return true : 是
     */
    public static boolean isDebuggable(Context c) {
        boolean isDebug = false;
        try {
            // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, and any exception leaves
            // the result false.
            isDebug = (0 != (c.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return isDebug;
    }

    /***
     * 读取/proc/[pid]/status中的TracerPid
     *
     * @return true代表被跟踪调试，false代表没有
     */
    private static boolean isBeingTraced() {
        File file;
        BufferedReader br = null;
        // Locale.US keeps the pid digits ASCII in the path.
        String status_file = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        file = new File(status_file);
        try {
            br = new BufferedReader(new FileReader(file));

            String line = null;
            while ((line = br.readLine()) != null) {
                // The line reads like "TracerPid:\t0", and splitting on ":" gives two parts whose
                // trimmed second part is parsed. 0 means no tracer, so reading goes on, and any
                // other value returns true. A read or parse failure falls through to false.
                if (line.contains("TracerPid")) {
                    String[] tracers = line.split(":");
                    if (tracers.length == 2) {
                        int tracer_id = Integer.parseInt(tracers[1].trim());
                        if (tracer_id != 0) {
                            return true;
                        }
                    }
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only clears the flag, and guardThread stays set, so a later antiDebuggable reuses it if it
     * is still alive.
     */
    public static void stop() {
        if (guardRunning) {
            guardRunning = false;
        }
    }
}
