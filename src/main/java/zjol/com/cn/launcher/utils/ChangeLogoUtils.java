/*
 * A lazily created shared instance, obtained through getInstance, which checks the field again
 * inside a lock on the class before constructing it.
 */
package zjol.com.cn.launcher.utils;

/**
 * 桌面icon切换工具类
 */
public class ChangeLogoUtils {
    private static ChangeLogoUtils instance;

    private ChangeLogoUtils() {
    }

    public static ChangeLogoUtils getInstance() {
        if (instance == null) {
            synchronized (ChangeLogoUtils.class) {
                if (instance == null) {
                    instance = new ChangeLogoUtils();
                }
            }
        }
        return instance;
    }

    public void changeLogo() {
    }
}
