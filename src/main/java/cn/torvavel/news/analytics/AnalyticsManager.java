/*
 * Holds the process-wide analytics config and sets up the GsManager SDK. init() configures and
 * starts the SDK only for a non-null, enabled config. It then stores the config in a static field
 * that Analytics checks before every SDK call.
 */
package cn.torvavel.news.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;

public class AnalyticsManager {
    static String source;
    /**
     * null until init() runs; Analytics treats null or disabled as sending nothing.
     */
    public static GSConfig config;

    public static void init(Context context, String channel, String source, GSConfig config) {
        AnalyticsManager.source = source;
        if (config != null) {
            if (config.enabled) {
                GsConfig.setDebugEnable(config.debugEnable);
                GsConfig.setInstallChannel(channel);
                // The online app id is used only when the saved host equals the env_online string
                // resource; any other host gets the test id.
                GsConfig.setAppId(TextUtils.equals(SettingManager.getInstance().getHost(), UIUtils.getStringById(R.string.env_online)) ? "YOUR_GS_APP_ID_ONLINE" : "YOUR_GS_APP_ID_TEST");
                // Zero, the GSConfig default, leaves the SDK session timeout unchanged.
                if (config.getSessionTimeoutMillis() != 0) {
                    GsConfig.setSessionTimoutMillis(config.getSessionTimeoutMillis());
                }
                GsManager.getInstance().init(context);
            }
        }
        // Stored even when null or disabled, and only after GsManager.init, so builders created
        // before this line see no config.
        AnalyticsManager.config = config;
    }

    public static class GSConfig {
        private String accountId;
        private String accountName;
        private boolean debugEnable;
        private boolean enabled;
        private long sessionTimeoutMillis;


        /**
         * Defaults: enabled, debug off, and no session timeout override.
         */
        public GSConfig() {
            debugEnable = false;
            enabled = true;
            sessionTimeoutMillis = 0;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public long getSessionTimeoutMillis() {
            return sessionTimeoutMillis;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isDebugEnable() {
            return debugEnable;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setDebugEnable(boolean debugEnable) {
            this.debugEnable = debugEnable;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setSessionTimeoutMillis(long sessionTimeoutMillis) {
            this.sessionTimeoutMillis = sessionTimeoutMillis;
        }
    }
}
