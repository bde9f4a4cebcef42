/*
 * Gets the device OAID and stores it in the static oaid field. Until the SDK reports a value, that
 * field holds the unique device id. initOaidSdk starts the process on non-x86 CPUs. If the cert
 * file exists it runs initCert(true); otherwise it downloads the cert, and on success the main
 * thread calls reinitCert(false). The false flag stops a failing init from starting another
 * download, so there is at most one download per startup after init. All SDK calls catch Error, so
 * a failure in the native library leaves oaid at its fallback.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 获取OAID
 */

public class OaidUtil {


    private static final String CERT_DIR = "oaid_cert";
    private static final String CERT_NAME = "cert.pem";

    private static final String CERT_URL = "https://cdn.news-portal.example/logo/app.cert.pem";

    /**
     * Starts as the fallback device id and is replaced only when the SDK callback gives a
     * non-empty OAID.
     */
    public static String oaid = AppUtils.getUniqueDeviceId();
    /**
     * Set once InitCert succeeds, so later inits skip loading the cert again.
     */
    private static boolean isCertInit;

    /**
     * Does nothing if external storage is unavailable, and a failed download leaves oaid
     * unchanged.
     */
    private static void downloadCert(){
        File dir = UIUtils.getApplication().getExternalFilesDir(CERT_DIR);
        if(dir==null){
            return;
        }
        // The current time is added as a query parameter so each request URL is different.
        FileDownLoadUtil.download(dir.getAbsolutePath(), CERT_NAME, CERT_URL+"?time="+System.currentTimeMillis(), new FileDownLoadUtil.OnDownLoadListener() {
            @Override
            public void onSuccess() {
                // 下载证书成功后重新初始化
                UIUtils.getMainHandler().post(() -> reinitCert(false));

            }

            @Override
            public void onFail() {

            }
        });
    }

    private static void initCert(boolean download){
        if(!isCertInit){
            try {
                isCertInit = MdidSdkHelper.InitCert(UIUtils.getApplication(), loadPem());
            }catch (Error error){
                error.printStackTrace();
            }
        }

        try{
            // Set before InitSdk so the timeout applies to this init.
            MdidSdkHelper.setGlobalTimeout(5000);
        }catch (Error error){
            error.printStackTrace();
        }


        try {
            // The result is delivered through the callback, which may run after InitSdk returns.
            // The ret value only decides whether a download is needed.
            int ret = MdidSdkHelper.InitSdk(UIUtils.getApplication(), false, (IdSupplier idSupplier) -> {
                if ((null != idSupplier) && !TextUtils.isEmpty(idSupplier.getOAID())) {
                    oaid = idSupplier.getOAID();
                }
            });

            // 返回1008616时下载证书并重新初始化
            if(download && ret==1008616){
                downloadCert();
            }

        }catch (Error error){
            error.printStackTrace();
        }
    }

    public static void initOaidSdk() {

        // Returns before the native library is loaded, so unsupported devices never touch the SDK.
        if(!isCpuSupport()){
            return;
        }

        System.loadLibrary("msaoaidsec");

        File certFile = new File(UIUtils.getApplication().getExternalFilesDir(CERT_DIR),CERT_NAME);

        if(certFile.exists()){
            initCert(true);
        }else{
            downloadCert();
        }

    }


    /**
     * 判断CPU是否支持
     * @return 是否支持
     */
    private static boolean  isCpuSupport(){
        // Stays false when the property is empty or the reflective call fails, so unknown CPUs
        // count as unsupported.
        boolean isSupport = false;
        try {
            //先拿到系统属性类
            Class cls = Class.forName("android.os.SystemProperties");

            //在反射它的get方法
            Method get = cls.getMethod("get", new Class[]{String.class, String.class});

            //读取CPU架构
            String result = (String) get.invoke(cls, "ro.product.cpu.abi", "");

            if (result != null && !TextUtils.isEmpty(result)) {
                // Any ABI string containing "x86" counts as unsupported.
                isSupport = !result.contains("x86");
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }

        return isSupport;
    }


    /**
     * Returns "" when the file is missing or cannot be read. Otherwise it returns the file's
     * lines, each ending in '\n'.
     */
    private static String loadPem() {
        FileInputStream is =null;
        try {
            File certFile = new File(UIUtils.getApplication().getExternalFilesDir(CERT_DIR),CERT_NAME);

            if(!certFile.exists()){
                return "";
            }

            is = new FileInputStream(certFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null)
            {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        }finally {
            if(is!=null ){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Package-visible entry point for re-running init after the cert download.
     */
    static void reinitCert(boolean download) {
        initCert(download);
    }
}
