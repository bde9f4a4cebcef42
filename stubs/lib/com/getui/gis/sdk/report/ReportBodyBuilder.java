// Stand-in for part of the Getui GInsight SDK (com.getui.gis.sdk) that the tree does not hold; the
// vendor SDK is not served. The insight servers are the vendor's, so reports stay off and server calls
// fail as an unreachable server would.
package com.getui.gis.sdk.report;

import com.getui.gis.sdk.startup.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class ReportBodyBuilder {

    /** The app's ids as a JSON body. */
    public static byte[] buildReportBody() throws JSONException {
        JSONObject body = new JSONObject()
                .put("appid", AppInfo.appId)
                .put("giuid", AppInfo.giuid)
                .put("gtcid", AppInfo.gtcId)
                .put("package", AppInfo.packageName);
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
