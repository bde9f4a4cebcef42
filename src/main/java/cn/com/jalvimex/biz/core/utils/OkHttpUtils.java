/*
 * Lazily builds one shared OkHttpClient for the app. All callers reuse its interceptor, SSL
 * settings and disk cache. The client is created on the first getClient call, using double-checked
 * locking on a volatile field.
 */
package cn.com.jalvimex.biz.core.utils;

import cn.com.jalvimex.biz.core.network.DailyHeaderInterceptor;

import com.core.network.okhttp.SSLSocketManager;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * OkHttp工具
 */
public class OkHttpUtils {


    //HTTP缓存目录
    public static final String CACHE_FILENAME = "HttpCache";
    //HTTP缓存最大容量
    public static final int CACHE_MAX_SIZE = 10 * 1024 * 1024;


    /**
     * 构建网络缓存
     * @return 缓存
     */
    private static Cache getCache(){
        // The cache lives under the app cache directory in a "HttpCache" folder and is capped at
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        File httpCacheDir = new File(UIUtils.getApplication().getCacheDir(), CACHE_FILENAME);
        return new Cache(httpCacheDir, CACHE_MAX_SIZE);
    }


    /**
     * OkHttpClient单例变量
     */
    private volatile static OkHttpClient mClient;

    /**
     * 构建OkHttpClient
     *
     * @return OkHttpClient实例对象
     */
    public static OkHttpClient getClient(){
        // The volatile field lets the unlocked first check see a fully built client. The second
        // check inside the lock stops two threads from both building one.
        if(mClient == null) {
            synchronized (OkHttpUtils.class) {
                if(mClient == null) {
                    mClient = initClient().build();
                }
            }
        }
        return mClient;
    }


    private static OkHttpClient.Builder initClient(){
        // The socket factory, trust manager and hostname verifier all come from this one manager,
        // so they share its settings.
        SSLSocketManager manager = new SSLSocketManager();

        // Connects fail after 5 seconds and reads or writes after 20 seconds. Failed connections
        // are retried.
        return new OkHttpClient.Builder()
                .addInterceptor(new DailyHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(manager.getSslSocketFactory(), manager.getTrustManager())
                .hostnameVerifier(manager.getHostnameVerifier())
                .cache(getCache());
    }

}
