/*
 * Keeps one shared DailyPlayerManager behind a SoftReference. The garbage collector may clear it
 * under memory pressure, and getInstance() then builds a new one.
 */
package zjol.com.cn.player.manager.normal;

import java.lang.ref.SoftReference;

public class LiveListPlayerManager extends DailyPlayerManager {

    private static volatile SoftReference<LiveListPlayerManager> sInstance = null;

    public static LiveListPlayerManager getInstance() {
        // Double-checked locking: the volatile field plus a second check inside the lock ensure
        // only one instance is created when the reference is empty.
        LiveListPlayerManager instance = sInstance == null ? null : sInstance.get();
        if (instance == null) {
            synchronized (LiveListPlayerManager.class) {
                instance = sInstance == null ? null : sInstance.get();
                if (instance == null) {
                    instance = new LiveListPlayerManager();
                    sInstance = new SoftReference<>(instance);
                }
            }
        }
        return instance;
    }


}
