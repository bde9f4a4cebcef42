/*
 * Answers routing questions about link URIs and rewrites their queries. A lazily created singleton
 * loads inner host names and path regexes from resources once. It then tells whether a link is
 * inner, native, live or an applet jump, and reads per-position digits of a control query value.
 * Nav asks these questions inside onIntercept. The static helpers rebuild a query without or with
 * a changed parameter.
 */
package cn.com.jalvimex.biz.core.nav;

import android.net.Uri;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;

import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class LinkControl {

    /**
     * Assigned once under the class lock in getInstance; volatile so the unsynchronized first
     * check sees a fully built instance.
     */
    private static volatile LinkControl mInstance;

    private List<String> sInnerHost;
    private List<String> sInnerPath;

    /**
     * The first getInstance call needs UIUtils to reach app resources already; both lists are read
     * here and never reloaded.
     */
    private LinkControl() {
        sInnerHost = Arrays.asList(UIUtils.getResources().getStringArray(R.array.inner_host));
        sInnerPath = Arrays.asList(UIUtils.getResources().getStringArray(R.array.inner_path));
    }

    /**
     * Returns the builder unbuilt so callers can keep editing it. A repeated key keeps only its
     * first value, so a=1&a=2&b=3 with param b gives a=1.
     */
    public static Uri.Builder deleteQuery(Uri url, String param) {
        Set<String> keys = url.getQueryParameterNames();
        Uri.Builder builder = url.buildUpon().clearQuery();
        for (String key : keys) {
            if (!TextUtils.equals(param, key)) {
                builder.appendQueryParameter(key, url.getQueryParameter(key));
            }
        }
        return builder;
    }

    public static LinkControl getInstance() {
        if (mInstance == null) {
            synchronized (LinkControl.class) {
                if (mInstance == null) {
                    mInstance = new LinkControl();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reads the digit at position of app_control, falling back to zjxw_control when that is empty,
     * and reports whether it is '0'. needCharAt only decides the result when no control string
     * exists or it is too short. '#' is escaped first so parameters written after it are still
     * read. Example: app_control=0110 gives true at 0, false at 1, true at 3.
     */
    private boolean isZeroCharAt(Uri url, int position, char needCharAt) {
        if (url.toString().contains("#")) {
            url = Uri.parse(url.toString().replace("#", "%23"));
        }

        String controls = null;
        try {
            controls = url.getQueryParameter("app_control");
            if (TextUtils.isEmpty(controls)) {
                controls = url.getQueryParameter("zjxw_control");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(controls)) return needCharAt == '0';
        if (position >= controls.length()) {
            return needCharAt == '0';
        }
        return controls.charAt(position) == '0';
    }

    /**
     * Every value of param collapses to one newValue, or param=newValue is appended when it is
     * absent. Other keys keep their first value: a=1&b=2 with (c,9) gives a=1&b=2&c=9.
     */
    public static Uri replaceOrAppendUriParameter(Uri url, String param, String newValue) {
        Set<String> keys = url.getQueryParameterNames();
        Uri.Builder builder = url.buildUpon().clearQuery();
        boolean find = false;
        for (String key : keys) {
            if (TextUtils.equals(key, param)) {
                find = true;
                builder.appendQueryParameter(key, newValue);
            } else {
                builder.appendQueryParameter(key, url.getQueryParameter(key));
            }
        }
        if (!find) builder.appendQueryParameter(param, newValue);
        return builder.build();
    }

    /***
     * 是否支持分享
     */
    public boolean isAllowShare(Uri url) {
        // Share stays allowed unless position 1 is '0', including when no control digit exists.
        return !isZeroCharAt(url, 1, '1');
    }

    /**
     * 是否需要注入JS接口
     */
    public boolean isImportNativeJs(Uri uri) {
        // Injects unless position 3 is '0'; a missing digit means inject.
        return !isZeroCharAt(uri, 3, '1');
    }

    /**
     * The first regex that fully matches the path decides. Either newspaper pattern returns true
     * whatever the host; any other match also needs an exact host in the list. A null link, empty
     * host or empty path gives false.
     */
    public boolean isInnerUrl(Uri linkUrl) {
        if (linkUrl == null || sInnerHost == null || sInnerPath == null) return false;
        String host = linkUrl.getHost();
        if (TextUtils.isEmpty(host)) return false;
        String path = linkUrl.getPath();
        if (TextUtils.isEmpty(path)) return false;

        boolean pathContains = false;
        for (String pathPattern : sInnerPath) {
            if (Pattern.compile(pathPattern).matcher(path).matches()) {
                if (TextUtils.equals(pathPattern, UIUtils.getStringById(R.string.router_path_newspaper_zjxw))
                        || TextUtils.equals(pathPattern, UIUtils.getStringById(R.string.router_path_pattern_newspaper_qjwb))) return true;
                pathContains = true;
                break;
            }
        }
        return sInnerHost.contains(host) && pathContains;
    }

    public boolean isJumpToApplet(Uri uri) {
        return TextUtils.equals(UIUtils.getStringById(R.string.router_path_native_applet), uri.getPath());
    }

    /**
     * 目标页面是否为原生页面
     * 即是否在APP内部页面内跳转
     */
    public boolean isJumpToNativePage(Uri linkUri) {
        // Any one flag marks the target native. Three of them need the value "1", external_link
        // needs "true".
        if (linkUri.toString().contains("#")) {
            linkUri = Uri.parse(linkUri.toString().replace("#", "%23"));
        }
        boolean param_gazeoper = false;
        boolean param_appjump = false;
        boolean param_tianmujump = false;
        boolean param_external_link = false;

        try {
            String gaze_open = linkUri.getQueryParameter("gaze_open");
            param_gazeoper = TextUtils.equals("1", gaze_open);
            String app_jump = linkUri.getQueryParameter("app_jump");
            param_appjump = TextUtils.equals("1", app_jump);
            String tianmu_jump = linkUri.getQueryParameter("tianmu_jump");
            param_tianmujump = TextUtils.equals("1", tianmu_jump);
            String external_link = linkUri.getQueryParameter("external_link");
            param_external_link = TextUtils.equals("true", external_link);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param_gazeoper || param_appjump || param_tianmujump || param_external_link;
    }

    /**
     * 是否是APP内的直播跳转（需要强制用Native播放器）
     */
    public boolean isNativeLive(Uri uri) {
        // Needs both the exact live path and native=1; any other native value is not native.
        return TextUtils.equals(UIUtils.getStringById(R.string.router_path_live), uri.getPath())
                && TextUtils.equals("1", uri.getQueryParameter("native"));
    }

    /**
     * 是否需要打开跳转提醒Dialog
     */
    public boolean isOpenAlert(Uri uri) {
        // True when position 2 holds anything but '0'. With no digit there, the default '0' makes
        // it false.
        return !isZeroCharAt(uri, 2, '0');
    }

    /**
     * 是否需要在外部浏览器打开
     */
    public boolean isOuterBrowserOpen(Uri url) {
        // True only when position 0 is '0'; a missing digit defaults to '1' and gives false.
        return isZeroCharAt(url, 0, '1');
    }

    public Uri removeQueryParameter(Uri url, String param) {
        if (TextUtils.isEmpty(param)) {
            return url;
        }
        ArrayList<String> params = new ArrayList<>();
        params.add(param);
        return removeQueryParameters(url, params);
    }

    public Uri removeQueryParameters(Uri uri, List<String> params) {
        Set<String> keys = uri.getQueryParameterNames();
        if (keys == null || keys.isEmpty()) {
            return uri;
        }

        // The escaped fragment stays in the output as part of the last value: x=1&y=2#f becomes
        // x=1&y=2%23f, so y reads as 2#f.
        if (uri.toString().contains("#")) {
            uri = Uri.parse(uri.toString().replace("#", "%23"));
            keys = uri.getQueryParameterNames();
        }

        Uri.Builder builder = uri.buildUpon().clearQuery();
        // Unlike deleteQuery, every value of a repeated key is kept, in order.
        for (String key : keys) {
            if (!params.contains(key)) {
                List<String> querys = uri.getQueryParameters(key);
                for (String value : querys) {
                    builder.appendQueryParameter(key, value);
                }
            }
        }
        return builder.build();
    }
}
