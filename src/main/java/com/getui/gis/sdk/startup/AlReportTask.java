/*
 * Sends a rate-limited POST of a report body to the "gi.as" server group, at most once per
 * configured interval. It checks the enable flag and the time since the last success, which is
 * stored in slot 4. It then loops: on an IOException it asks ServerManager to switch servers and
 * retries. Any other failure, or an IOException with no switch, ends the attempt. Slot 4 is only
 * updated after a successful response, so a failed run leaves the next run free to try again.
 * Errors are caught and logged.
 */
package com.getui.gis.sdk.startup;

import com.getui.gis.sdk.config.SdkConfig;
import com.getui.gis.sdk.db.CacheManager;
import com.getui.gis.sdk.report.HttpClients;
import com.getui.gis.sdk.report.ReportBodyBuilder;
import com.getui.gis.sdk.support.GiLogger;
import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.Response;
import com.getui.gtc.server.ServerManager;

import java.io.IOException;

import org.json.JSONObject;

final class AlReportTask implements Runnable {

    @Override
    public final void run() {
        try {
            if (!SdkConfig.isAlEnabled()) {
                GiLogger.debug("type al is not enabled");
                return;
            }

            long lastReportTs = CacheManager.Holder.getInstance().keyValueTable.getSlot4();
            long nowTs = System.currentTimeMillis();
            // Example: with a 24 h interval and the last success 10 h ago, the task returns. A
            // stored 0 (no prior success) lets it through.
            if (nowTs - lastReportTs < SdkConfig.getAlInterval()) {
                GiLogger.debug("type al is limited by interval");
                return;
            }

            while (true) {
                // The server is fetched again on each pass, since switchServer may have changed
                // it.
                String baseUrl = ServerManager.getServer("gi.as");
                boolean switchBaseUrl = false;
                try {
                    Request request = new Request.Builder()
                            .url(String.format("%s/rp", baseUrl))
                            .method("POST")
                            .addHeader("api_version", "2")
                            .body(ReportBodyBuilder.buildReportBody())
                            .tag("report al")
                            .build();

                    Response response = HttpClients.encryptedClient
                            .newCall(request)
                            .execute();

                    int code = response.code();
                    String responseMsg = response.message();

                    // A non-200 code is turned into an IOException, so it takes the server-switch
                    // path like a network error.
                    if (code != 200) {
                        throw new IOException("response code: " + code + ", message: " + responseMsg);
                    }

                    String responseBody = response.body().string();
                    JSONObject json = new JSONObject(responseBody);
                    // Success needs no "error_info", a "data" object and data.result true.
                    // Anything else raises a RuntimeException, which does not switch servers and
                    // is rethrown.
                    if (json.has("error_info")
                            || !json.has("data")
                            || !json.getJSONObject("data").getBoolean("result")) {
                        throw new RuntimeException("error response: " + responseBody);
                    }
                } catch (Throwable e) {
                    if (e instanceof IOException) {
                        // A true result makes the loop retry with the next server; false rethrows
                        // the error to the outer catch.
                        switchBaseUrl = ServerManager.switchServer("gi.as", baseUrl);
                    }
                    if (!switchBaseUrl) {
                        throw e;
                    }
                }
                if (switchBaseUrl) {
                    continue;
                }
                break;
            }
            // Only reached through the break after a successful response.
            CacheManager.Holder.getInstance().keyValueTable.setSlot4(nowTs);
        } catch (Throwable e) {
            GiLogger.error("type al error", e);
        }
    }
}
