/*
 * Callback that receives a screen orientation int; the source-only annotation only marks that
 * parameter and is gone at runtime.
 */
package zjol.com.cn.player.manager.normal.orientation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OrientationListener {
    @Retention(RetentionPolicy.SOURCE)
    @interface ScreenOrientation {

    }

    /**
     * @param orientation current orientation
     */
    void onOrientationChanged(@ScreenOrientation int orientation);

}
