/*
 * Wires the app's response parser, URL transform, exception transform and lazy client loader into
 * one ApiConfig and passes it, with the Application, to ApiManager.init.
 */
package cn.com.jalvimex.biz.core.network;

import android.app.Application;

import com.core.network.ApiConfig;
import com.core.network.ApiManager;

/**
 * 网络框架管理 初始化
 */
public class DailyNetworkManager {

    public static void init(Application application) {
        ApiManager.init(application, ApiConfig.builder()
                .setParseResponse(new DailyParseResponse(application))
                .setUrlTransform(new DailyUrlTransform())
                .setExceptionTransform(new DailyExceptionTransformImpl())
                .setLazyClientLoader(new DailyLazyClientLoader())
        );
    }
}
