package zjol.com.cn.player.manager.normal;

import java.lang.ref.SoftReference;

public class LiveListPlayerManager extends DailyPlayerManager {

    /**
     * The soft reference lets the shared manager be collected under memory pressure. getInstance
     * then builds a new, unstarted one.
     */
    private static volatile SoftReference<LiveListPlayerManager> sInstance = null;

    public static LiveListPlayerManager getInstance() {
        if (sInstance == null || sInstance.get() == null) {
            synchronized (LiveListPlayerManager.class) {
                if (sInstance == null || sInstance.get() == null) {
                    sInstance = new SoftReference<>(new LiveListPlayerManager());
                }
            }
        }
        return sInstance.get();
    }


}
