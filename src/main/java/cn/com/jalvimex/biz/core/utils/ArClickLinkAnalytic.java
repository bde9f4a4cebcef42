/*
 * Detects AR-scan links by comparing the URI path with a router path string resource, and records
 * a 210010 click event for each link that matches.
 */
package cn.com.jalvimex.biz.core.utils;

import android.net.Uri;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.UIUtils;

/**
 * ar点击链接的统计
 */
public class ArClickLinkAnalytic {

    /**
     * 如果是ar的链接，新增统计事件
     */
    public static boolean isARLink(String link, String pageCode) {
       return isARLink(link, pageCode, null, null);
    }

    /**
     * Returns false for an empty link or a path that differs from the resource. Otherwise it logs
     * the event with the link's ar_id (null if absent) and returns true. The two-argument form
     * passes a null data source and date.
     */
    public static boolean isARLink(String link, String pageCode, String dataSource, String date) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        if (uri == null) {
            return false;
        }
        if (!TextUtils.equals(uri.getPath(), UIUtils.getStringById(R.string.router_path_native_ar_scan))) {
            return false;
        }
        String ar_id = uri.getQueryParameter("ar_id");
        Analytics.createWithPageTypeAndEnd("210010", pageCode, false)
                .setLoc("点击AR入口")
                .setArId(ar_id)
                .setId(link)
                .setDataSource(dataSource)
                .setDate(date)
                .build()
                .reset();
        return true;
    }
}
