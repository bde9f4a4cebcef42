/*
 * Holds process-wide app identity in static fields that init fills in. Package and version come
 * from PackageManager. The app id, install channel and server lists come from manifest meta-data.
 * An id comes from GtcManager, and giuid is its MD5 hex digest. init must run before other code
 * reads these fields; InitTask calls it first. It also registers the three server groups with
 * ServerManager, using manifest lists when present and built-in defaults otherwise.
 */
package com.getui.gis.sdk.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.getui.gis.sdk.support.GiLogger;
import com.getui.gtc.api.GtcIdCallback;
import com.getui.gtc.api.GtcManager;
import com.getui.gtc.base.crypt.CryptTools;
import com.getui.gtc.server.ServerManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AppInfo {
    /**
     * Empty until init, and init throws if it is still empty after reading meta-data.
     */
    public static String appId = "";
    public static String gtcId = "";
    public static String giuid = "";
    public static String installChannel = "";
    public static String packageName;
    public static String versionName;
    public static int versionCode;
    public static Context appContext;
    /**
     * Comma-separated url lists from the GI-CS, GI-BS and GI-AS meta-data; null when absent, which
     * selects the built-in list below.
     */
    public static String csServers;
    public static String bsServers;
    public static String asServers;

    public static void init(Context context) throws Throwable {
        appContext = context.getApplicationContext();
        packageName = appContext.getPackageName();
        // Outside the try, so a missing package makes init itself throw.
        PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
        versionName = packageInfo.versionName;
        versionCode = packageInfo.versionCode;
        // Meta-data read errors are only logged; a missing app id is caught by the check right
        // after.
        try {
            ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                appId = applicationInfo.metaData.getString("GI_APPID");
                // GI_APPID wins; GETUI_APPID is only read when the first key is missing or empty.
                if (appId == null || TextUtils.isEmpty(appId)) {
                    appId = applicationInfo.metaData.getString("GETUI_APPID");
                }
                // The channel is only set when still empty, so a value from an earlier init is
                // kept. get() is used so non-string meta-data, such as a number, becomes its text.
                if (TextUtils.isEmpty((installChannel))) {
                    Object channel = applicationInfo.metaData.get("GT_INSTALL_CHANNEL");
                    if (channel != null) {
                        installChannel = channel.toString();
                    }
                }
                String string = applicationInfo.metaData.getString("GI-CS");
                if (!TextUtils.isEmpty(string)) {
                    csServers = string;
                }
                string = applicationInfo.metaData.getString("GI-BS");
                if (!TextUtils.isEmpty(string)) {
                    bsServers = string;
                }
                string = applicationInfo.metaData.getString("GI-AS");
                if (!TextUtils.isEmpty(string)) {
                    asServers = string;
                }
            }
        } catch (Throwable e) {
            GiLogger.error(e);
        }

        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("appid not found");
        }

        // configured servers, falling back to the built-in ones when not configured
        Map buildInMap = new HashMap<>();
        try {
            // When csServers is null, split throws and the catch registers the built-in pair
            // instead; "a,b" becomes the list [a, b].
            buildInMap.put("gi.cs", Arrays.asList(csServers.split(",")));
        } catch (Throwable e) {
            buildInMap.put("gi.cs", Arrays.asList("https://c-gi.getui.net,https://c-gi.gepush.com".split(",")));
        }
        try {
            buildInMap.put("gi.as", Arrays.asList(asServers.split(",")));
        } catch (Throwable e) {
            buildInMap.put("gi.as", Arrays.asList("https://gi.getui.net,https://gi.gepush.com".split(",")));
        }
        try {
            buildInMap.put("gi.bs", Arrays.asList(bsServers.split(",")));
        } catch (Throwable e) {
            buildInMap.put("gi.bs", Arrays.asList("https://b-gi.getui.net,https://b-gi.gepush.com".split(",")));
        }
        // Registered before any report task asks ServerManager for a server.
        ServerManager.addBuildInServerMap(buildInMap);

        // initialize returns the current id right away; the callback may deliver a different one
        // later.
        gtcId = GtcManager.getInstance().initialize(appContext, new GtcIdCallback.Stub() {
            @Override
            public void onSuccess(String newId) {
                try {
                    // The id is only replaced when the old and new ids are both non-empty and
                    // differ; giuid is recomputed so the two stay in step.
                    if (!TextUtils.isEmpty(gtcId)
                            && !TextUtils.isEmpty(newId)
                            && !gtcId.equals(newId)) {
                        gtcId = newId;
                        giuid = CryptTools.digestToHexString("MD5", newId.getBytes());
                    }
                } catch (Throwable e) {
                    GiLogger.error(e);
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });

        // giuid is the MD5 hex string of the id's bytes in the default charset.
        giuid = CryptTools.digestToHexString("MD5", gtcId.getBytes());
    }
}
