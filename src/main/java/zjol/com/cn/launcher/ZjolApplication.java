/*
 * Sets up each app process. In the main process only, it initializes shared utilities, the
 * distribution channel, the database, analytics (off the main thread), login and push, and
 * registers lifecycle callbacks. Those callbacks keep the AppManager activity stack and a
 * started-activity count, use the count to detect the app leaving and returning to the foreground,
 * and reopen the splash screen if the app returns after a configured delay. Every process pins
 * resources to Simplified Chinese with font scale 1.0 and sets its own WebView data directory
 * suffix.
 */
package zjol.com.cn.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.multidex.MultiDexApplication;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.network.DailyNetworkManager;
import cn.com.jalvimex.biz.core.utils.GrayUtil;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.push.utils.Push;
import cn.com.jalvimex.quick_login.OneClickLogin;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;

import com.bumptech.glide.Glide;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.LanguageUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.zenbefen.android.factory.login.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Locale;

import zjol.com.cn.launcher.activity.SplashActivity;
import zjol.com.cn.launcher.utils.InitUtils;

public class ZjolApplication extends MultiDexApplication {
    /**
     * Works with AppManager's shared state: the stack of live activities, a count of started but
     * not yet stopped activities, and a timestamp that stays 0 unless a background deadline is
     * pending.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstance) {
            AppManager.getInstance().pushActivity(activity);
            //首页进行灰度处理
            if (activity instanceof MainActivity) {
                GrayUtil.setGrayStyle(activity.getWindow().getDecorView());
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            AppManager.getInstance().removeActivity(activity);
        }

        // A count of 1 means the app just came to the foreground. If a deadline is pending, the
        // activity is neither MainActivity nor SplashActivity, and the deadline has passed, every
        // tracked activity finishes and the splash opens in a new task with no transition. The
        // deadline is then cleared. For example, with a 30 s delay and the app sent to the
        // background at T, returning at T+40 s shows the splash, while returning at T+10 s only
        // clears the deadline. If MainActivity is the first activity started, the deadline stays
        // pending.
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            AppManager.getInstance().setCount(AppManager.getInstance().getCount() + 1);
            long ms = AppManager.getInstance().getTimestamp();
            if (AppManager.getInstance().getCount() == 1 && ms > 0 && !(activity instanceof MainActivity)) {
                if (ms < System.currentTimeMillis() && !(activity instanceof SplashActivity)) {
                    //回到前台要显示启动页
                    AppManager.getInstance().finishAllActivities();
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
                AppManager.getInstance().setTimestamp(0);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // A count of 0 while AudioPlayer has no player means the app went to the background. A
            // positive start_page_delay_time, in seconds, then sets the deadline to now plus that
            // value times 1000 ms. If a player exists or no delay is configured, no deadline is
            // set.
            AppManager.getInstance().setCount(AppManager.getInstance().getCount() - 1);
            if (AppManager.getInstance().getCount() == 0 && AudioPlayer.getInstance().getPlayer() == null) {
                //从前台退到后台
                ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
                if (null != resourceBiz && resourceBiz.start_page_delay_time > 0) {
                    AppManager.getInstance().setTimestamp(System.currentTimeMillis() + resourceBiz.start_page_delay_time * 1000L);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    };

    /**
     * Returns this process's name. Android P and later use the public API; earlier versions call
     * ActivityThread.currentProcessName by reflection. Any failure is printed and yields null,
     * which onCreate treats as not the main process.
     */
    private String readCurrentProcessName() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                Class<?> clazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                Method method = clazz.getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                Object result = method.invoke(null);
                if (result instanceof String) {
                    processName = (String) result;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    private void initOneClickLogin() {
        OneClickLogin.init(this, "YOUR_ONE_CLICK_LOGIN_APP_ID");
    }

    /**
     * Runs in every process. On Android P and later, each process that uses WebView needs its own
     * data directory suffix, and the process name is used here. WebView rejects the call once it
     * is already in use in the process, and the catch absorbs that.
     */
    private void setWebViewDataSuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            try {
                //9.0以上同一个应用在多个进程内使用WebView，需要分别配置数据目录
                WebView.setDataDirectorySuffix(processName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-initializes the analytics SDK with the app key from resources and the channel, then
     * emits one item and completes.
     */
    private void initUmeng(String channel, ObservableEmitter emitter) throws Exception {
        UMConfigure.preInit(this, getString(R.string.umeng_appkey), channel);
        emitter.onNext("");
        emitter.onComplete();
    }

    /**
     * Runs initUmeng on an IO scheduler thread, so onCreate does not wait for it.
     */
    private void initUmengAsync(String channel) {
        Observable.create(emitter -> initUmeng(channel, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in Simplified Chinese, so resources resolve in that locale from
        // the start, whatever the device language.
        super.attachBaseContext(LanguageUtils.createLocalizedContext(base, Locale.SIMPLIFIED_CHINESE));
    }

    @Override
    public Resources getResources() {
        // Resets font scale to 1.0 whenever it differs, so the system font size setting does not
        // resize the app's text. The check runs on every call.
        Resources resources = super.getResources();
        //防止字体大小随系统发生变化
        if (null != resources && resources.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = resources.getConfiguration();
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a system configuration change, reapplies the Simplified Chinese configuration to
        // the app's resources.
        Context localized = LanguageUtils.createLocalizedContext(this, Locale.SIMPLIFIED_CHINESE);
        getResources().updateConfiguration(localized.getResources().getConfiguration(), getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //只在主进程中初始化
        String selfPackageName = getPackageName();
        // The main process is the one named after the package. Other processes skip all setup
        // below except the WebView suffix.
        boolean isMain = TextUtils.equals(selfPackageName, readCurrentProcessName());
        if (isMain) {
            //初始化工具类
            UIUtils.init(this);
            DailyNetworkManager.init(this);
            //获取渠道
            String channel = WalleChannelReader.getChannel(this);
            // An empty channel read from the APK falls back to "bianfeng".
            if (TextUtils.isEmpty(channel)) {
                channel = "bianfeng";
            }
            //设置渠道
            AppUtils.setChannel(channel);
            AudioPlayerCompat.init(this);
            EmojiCompat.init(new BundledEmojiCompatConfig(this));
            DatabaseLoader.init(this);
            ReadNewsDaoHelper.getInstance().cleanupExpired();
            initUmengAsync(channel);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            // Keeps the app in light mode whatever the system night setting is.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

            // Registered only in the main process, so the foreground tracking covers only its
            // activities.
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
            //一键登录
            initOneClickLogin();
            Push.preInitPush(this);
            // InitUtils.init runs here only when the stored "isShowPrivacy2.0.0" flag is false.
            // The flag defaults to true, so a start with no stored value skips it.
            boolean isShowPrivacy = SPHelper.getInstance().getBoolean("isShowPrivacy2.0.0", true);
            if (!isShowPrivacy) {
                InitUtils.init();
            }
            // The live and spot module's host user: the signed-in user, now and on each log-in/log-out.
            LoginUtil.followHostUser(this);
            // Builds the Glide singleton now, before the first image load.
            Glide.get(getApplicationContext());
        }
        setWebViewDataSuffix();
    }
}
