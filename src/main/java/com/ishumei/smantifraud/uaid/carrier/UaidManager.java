/*
 * Gathers a box id, a carrier token and that token's operator, and once all three are present
 * sends one encoded uaidtoken request. The reply's UAID and timeout are saved to shared
 * preferences and may be cached in uaid. init starts three carrier fetchers, each reporting
 * through setUaidToken with its own operator name, and setBoxId supplies the box id. These can
 * arrive in any order, and whichever call completes the set sends the request; the requested flag
 * limits this to once per instance. init must run before the set completes, because the request
 * body reads option. Static helpers build region-specific profile, config and retry URLs.
 */
package com.ishumei.smantifraud.uaid.carrier;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.ishumei.smantifraud.storage.CloudConfigStore;
import com.ishumei.smantifraud.dfp.SMSDK;
import com.ishumei.smantifraud.util.TimeFormatter;

import org.json.JSONObject;

public class UaidManager implements HttpUtil.TokenCallback {
    private static final String IT_HOST = "fp-it.service.example";
    private static final String SA_IT_HOST = "fp-sa-it.service.example";
    private static final String NA_IT_HOST = "fp-na-it-acc.service.example";
    private static final String BJ_RETRY_HOST = "api-fp-retry-bj.service.example";
    private static final String SA_RETRY_HOST = "api-fp-retry-sa.service.example";
    private static final String NA_RETRY_HOST = "api-fp-retry-na.service.example";

    private static final String DEVICE_PROFILE_PATH = "/deviceprofile/v4";
    private static final String CLOUD_CONF_PATH = "/v3/cloudconf";
    private static final String MOBILE_OPERATOR = "mobile";
    private static final String UNICOM_OPERATOR = "unicom";
    private static final String TELECOM_OPERATOR = "telecom";
    private static String OS_NAME = "android";
    private static String SDK_VERSION = "3.12.0";
    private static String BUILD_TAG = "build1";
    private static int TIMEOUT_SECONDS = 30;
    private static boolean initialized;
    private static boolean enabled;
    private String boxId;
    private String uaidToken;
    private String operator;
    private String uaid;
    /**
     * Set once the request starts and never cleared, so later token or box updates are stored but
     * not resent.
     */
    private boolean requested;
    /**
     * Lazily created shared instance, guarded by the synchronized getInstance.
     */
    private static UaidManager instance;
    private SmAntiFraud.SmOption option;
    private Context appContext;

    /**
     * Leaves appContext and option null; only the private constructor reached through getInstance
     * stores a context.
     */
    public UaidManager() {
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized UaidManager getInstance(Context context) {
        if (instance == null) {
            instance = new UaidManager(context);
        }
        return instance;
    }

    public static String buildProfileUrl(String region, boolean useHttps) {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme(useHttps));
        sb.append(selectHost(region, false));
        sb.append(DEVICE_PROFILE_PATH);
        return sb.toString();
    }

    private static String scheme(boolean useHttps) {
        return useHttps ? "https://" : "http://";
    }

    // Maps a region name to its numeric code; other values pass through unchanged.
    public static String toRegionCode(String str) {
        // A switch on a null String throws NullPointerException.
        switch (str) {
            case "bj":
                return "001";
            case "xjp":
                return "010";
            case "fjny":
                return "011";
            default:
                return str;
        }
    }

    /**
     * Always uses the non-retry host, so the config request has no fallback URL here.
     */
    public static String buildConfUrl(String region, boolean https) {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme(https));
        sb.append(selectHost(region, false));
        sb.append(CLOUD_CONF_PATH);
        return sb.toString();
    }

    // Picks the region's host; the retry flag selects the fallback host.
    private static String selectHost(String region, boolean retry) {
        // Any value other than "xjp" or "fjny", including "bj", gets the default host. A null
        // region throws NullPointerException.
        if (!region.equals("xjp")) {
            if (!region.equals("fjny")) {
                return retry ? BJ_RETRY_HOST : IT_HOST;
            }
            return retry ? NA_RETRY_HOST : NA_IT_HOST;
        }
        return retry ? SA_RETRY_HOST : SA_IT_HOST;
    }

    /**
     * Same as buildProfileUrl but with the retry host, so "bj" and unknown regions share the
     * default retry host.
     */
    public static String buildRetryProfileUrl(String region, boolean https) {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme(https));
        sb.append(selectHost(region, true));
        sb.append(DEVICE_PROFILE_PATH);
        return sb.toString();
    }

    private UaidManager(Context context) {
        // Keeps the application context rather than the caller's, since the singleton outlives any
        // single component.
        this.appContext = context.getApplicationContext();
    }

    private synchronized void requestUaidToken() {
        // Proceeds only when box id, token and operator are all non-null and nothing has been sent
        // yet. Setting requested inside this synchronized method stops concurrent callers from
        // sending twice.
        if (!(boxId == null || uaidToken == null || operator == null || requested)) {
            requested = true;
            StringBuilder sb = new StringBuilder();
            sb.append("{\n");
            sb.append("        \"appId\": \"");
            sb.append(option.getAppId());
            sb.append("\",\n");
            sb.append("        \"organization\": \"");
            sb.append(option.getOrganization());
            sb.append("\",\n");
            sb.append("        \"os\": \"android\",\n");
            sb.append("        \"rtype\": \"uaidtoken\",\n");
            sb.append("        \"sessionId\": \"");
            sb.append(TimeFormatter.sessionId());
            sb.append("\",\n");
            sb.append("        \"box\": \"");
            sb.append(boxId);
            sb.append("\",\n");
            sb.append("        \"uaidToken\":\"");
            sb.append(uaidToken);
            sb.append("\",\n");
            sb.append("        \"uaidtoken_operator\":\"");
            sb.append(operator);
            sb.append("\" \n");
            sb.append("}");
            final String requestBody = sb.toString();

            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Encodes the body with the option's public key, organization and app id,
                        // then posts it to the option's URL.
                        String u1 = SMSDK.u1(requestBody, option.getPublicKey(), option.getOrganization(), option.getAppId());
                        // Without a detail object nothing is stored and uaid keeps its previous
                        // value.
                        JSONObject optJSONObject = new JSONObject(HttpUtil.post(option.getUrl(), u1)).optJSONObject("detail");
                        if (optJSONObject == null) {
                            return;
                        }
                        String optString = optJSONObject.optString("uaid");
                        // An empty uaid is not saved, but the timeout handling below still runs.
                        if (!TextUtils.isEmpty(optString)) {
                            try {
                                SharedPreferences.Editor editor = appContext.getSharedPreferences("cloudms.conf", Context.MODE_PRIVATE).edit();
                                editor.putString("ud", optString);
                                editor.apply();
                            } catch (Throwable th) {
                            }
                        }
                        // uaidTimeout is multiplied by 1000 before storing. A missing or
                        // non-numeric value throws NumberFormatException, which the outer catch
                        // swallows after the uaid may already have been saved.
                        long parseLong = Long.parseLong(optJSONObject.optString("uaidTimeout")) * 1000;
                        if (parseLong > 0) {
                            try {
                                SharedPreferences.Editor editor = appContext.getSharedPreferences("cloudms.conf", Context.MODE_PRIVATE).edit();
                                editor.putLong("uet", parseLong);
                                editor.apply();
                            } catch (Throwable th) {
                            }
                        }
                        // Compares the stored value with the current epoch milliseconds. For
                        // example, "86400" becomes 86,400,000, which is far below the current
                        // time, so uaid is cleared.
                        if (parseLong > System.currentTimeMillis()) {
                            uaid = optString;
                        } else {
                            uaid = null;
                        }
                    } catch (Throwable th) {
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the cached uaid, otherwise reads CloudConfigStore and caches that. A null from the
     * store leaves the cache empty, so the next call reads the store again.
     */
    public final String getUaid() {
        if (uaid != null) {
            return uaid;
        }

        String sb = CloudConfigStore.getUserData(this.appContext);
        uaid = sb;
        return sb;
    }

    public final void init(SmAntiFraud.SmOption smOption) {
        option = smOption;
        // Starts three independent carrier fetches. Each success overwrites the token and
        // operator, but only those arriving before the request is sent affect it.
        TokenFetcher.fetchToken(smOption.getUaidOption(), this);
        final UaidManager uaidManager = this;
        CuTokenFetcher.fetchToken(smOption.getUaidOption(), new HttpUtil.TokenCallback() {
            @Override
            public final void onToken(String str) {
                uaidManager.setUaidToken(str, UNICOM_OPERATOR);
            }
        });
        final UaidManager uaidManager2 = this;
        TelecomTokenFetcher.requestToken(smOption.getUaidOption(), new HttpUtil.TokenCallback() {
            @Override
            public final void onToken(String str) {
                uaidManager2.setUaidToken(str, TELECOM_OPERATOR);
            }
        });
    }

    /**
     * Can be called before or after tokens arrive; the request goes out when the last missing
     * input appears.
     */
    public final void setBoxId(String str) {
        boxId = str;
        requestUaidToken();
    }

    public final void setUaidToken(String str, String operator) {
        // Token and operator are replaced together under the lock, so a request never pairs one
        // carrier's token with another carrier's name.
        synchronized (this) {
            this.uaidToken = str;
            this.operator = operator;
            requestUaidToken();
        }
    }

    /**
     * Reached through the fetch that init starts with this instance as its callback, so this path
     * always tags the mobile operator.
     */
    @Override
    public void onToken(String str) {
        setUaidToken(str, MOBILE_OPERATOR);
    }
}
