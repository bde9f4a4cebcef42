/*
 * Turns relative API paths into absolute URLs, using the scheme from APIManager and the host from
 * SettingManager, both read on every call.
 */
package cn.com.jalvimex.biz.core.network;

import android.net.Uri;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;

import com.core.network.option.UrlTransform;
import com.selrovel.core.utils.SettingManager;

public class DailyUrlTransform implements UrlTransform {

    private String getBaseUrl() {
        String scheme = APIManager.scheme();
        String host = SettingManager.getInstance().getHost();
        return new Uri.Builder().authority(host).scheme(scheme).build().toString();
    }

    @Override
    public String onUrlTransform(String url) {
        // 以"/"开头的相对路径补全为完整地址
        if (url != null && url.startsWith("/")) {
            url = getBaseUrl() + url;
        }
        return url;
    }
}
