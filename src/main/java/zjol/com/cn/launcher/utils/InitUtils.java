package zjol.com.cn.launcher.utils;

import android.app.Application;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.task.ApiInit;
import cn.com.jalvimex.push.insight.Insight;
import cn.com.jalvimex.push.utils.Push;

import com.ads.adscore.manager.AdsManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.CrashCompat;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;

import zjol.com.cn.launcher.R;

/**
 * Starts the services that may run only after the user has agreed to the privacy agreement:
 * crash handlers, the API session, the passport, push, insight and the ads SDK.
 */
public final class InitUtils {
    /**
     * True once init has run in this process.
     */
    public static boolean initDone;

    private InitUtils() {
    }

    public static void init() {
        initDone = true;
        Application app = UIUtils.getApplication();
        CrashHandler.getInstance().init(app);
        CrashCompat.install();
        ApiInit.init(app);
        ZbPassport.initWithBuilder(app, new ZbConfig.Builder()
                .setAppName(app.getString(R.string.app_name))
                .setChannel(AppUtils.getChannel())
                .setDebug(UIUtils.isDebug())
                .setBaseUrl(APIManager.scheme() + "://" + SettingManager.getInstance().getPassport()));
        Push.init(app);
        Insight.initialize(app);
        AdsManager.init(app);
    }
}
