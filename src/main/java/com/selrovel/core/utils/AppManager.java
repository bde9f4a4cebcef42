/*
 * Keeps a process-wide stack of activities that callers push and remove, and offers lookups and
 * bulk finishing by class or by identity. The single instance is created lazily with
 * double-checked locking on a volatile field. Push, remove, finishOthers and the size query are
 * synchronized. The iterating lookups and finishAllActivities are not. exitApp finishes every
 * tracked activity, kills the other processes listed by ActivityManager, and then kills its own
 * process. count and timestamp are plain stored values that only their getters read.
 */
package com.selrovel.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * @description:应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {
    private int count;
    private long timestamp;//时间

    private volatile static AppManager instance;
    //Activity用堆栈的方式进行管理
    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }


    public static AppManager getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null)
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /***
     * 通过遍历运行的进程列表通过杀死进程的方式退出应用
     */
    public void exitApp() {
        try {
            //清除所有Activity
            finishAllActivities();

            ActivityManager activityManager = (ActivityManager) UIUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // The own process is killed last, after every other listed process, because that call
            // ends this code.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid != Process.myPid()) {
                    Process.killProcess(appProcess.pid);
                }
            }

            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean hasActivity(Class<? extends Activity> activityClass) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.peek();
    }

    public void finishByClass(Class<?> clazz) {
        // The loop iterates a clone so removeAndFinish can remove entries from the real stack
        // without breaking this iterator. Every matching instance is finished, not only the first.
        Stack<Activity> tempStack = (Stack<Activity>) activityStack.clone();
        for (Activity activity : tempStack) {
            if (activity.getClass().equals(clazz)) {
                removeAndFinish(activity);
            }
        }
        tempStack.clear();
    }

    public void finishByClasses(Class<?>... clazzes) {
        Stack<Activity> tempStack = (Stack<Activity>) activityStack.clone();
        for (Activity activity : tempStack) {
            // If a class is listed twice, the second match finds the activity already removed, and
            // removeAndFinish returns false without calling finish again.
            for (Class<?> clazz : clazzes) {
                if (activity.getClass().equals(clazz)) {
                    removeAndFinish(activity);
                }
            }
        }
        tempStack.clear();
    }

    public synchronized boolean removeAndFinish(Activity activity) {
        if (activity == null) {
            return false;
        }
        // finish is called only for an activity still on the stack, so a repeated call for the
        // same activity returns false.
        if (activityStack.remove(activity)) {
            activity.finish();
            return true;
        }
        return false;
    }

    public synchronized void finishOthers(Activity activity) {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        try {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity item = iterator.next();
                // Entries are compared by identity, so other instances of the same class are
                // finished too. If the given activity is not on the stack, every entry is
                // finished.
                if (item != activity) {
                    item.finish();
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAllActivities() {
        if (activityStack == null || activityStack.isEmpty()) {
            return;
        }
        try {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity != null) {
                    activity.finish();
                }
                // Null entries are removed as well, so the stack ends empty unless an exception
                // stops the loop partway.
                iterator.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从堆栈取出一个Activity
     *
     * @return
     */
    public Activity popActivity() {
        // Takes the most recently pushed activity. On an empty stack, pop throws
        // EmptyStackException.
        Activity activity = activityStack.pop();
        activity.finish();
        return activity;
    }

    /**
     * 查找对应的类返回指定的Activity
     */
    public Activity findActivity(Class<? extends Activity> cls) {
        if (activityStack == null)
            return null;
        if (activityStack.size() == 0)
            return null;
        //倒序遍历找到对应的Activity并返回
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls))
                return activity;
        }
        return null;
    }


    public int getCount() {
        return count;
    }

    /**
     * Returns the live stack rather than a copy, so changes made through it skip the synchronized
     * methods.
     */
    public Stack<Activity> getActivityStack() {
        return activityStack;
    }


    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 当前打开的activity的数量
     *
     * @return
     */
    public synchronized int getActivityCount() {
        return activityStack.size();
    }

    public Boolean hasActivities() {
        return activityStack != null && !activityStack.isEmpty();
    }

    /**
     * 获取上一个Activity的
     *
     * @param currentActivity 当前Activity对象
     * @return
     */
    public Activity getPreviousActivity(Activity currentActivity) {
        Stack<Activity> activities = getInstance().getActivityStack();
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        // indexOf matches with equals. For the stack [A, B, C], passing C returns B. The bottom
        // entry (index 0) and an absent activity (index -1) both give null.
        int index = activities.indexOf(currentActivity);
        if (index > 0) {
            index--;
            return activities.get(index);
        } else {
            return null;
        }
    }

    /**
     * 当前Activity销毁的时候移除
     *
     * @param activity
     */
    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
