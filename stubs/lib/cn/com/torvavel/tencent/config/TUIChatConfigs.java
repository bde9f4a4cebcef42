// Stand-in for the chat kit's (TUIKit, not served) chat settings: one shared general config.
package cn.com.torvavel.tencent.config;

public class TUIChatConfigs {
    private static final TUIChatConfigs instance = new TUIChatConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIChatConfigs getInstance() {
        return instance;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static class GeneralConfig {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
