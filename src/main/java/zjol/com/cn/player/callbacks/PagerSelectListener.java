/*
 * Callback that receives a selected position together with a View.
 */
package zjol.com.cn.player.callbacks;

import android.view.View;

public interface PagerSelectListener {
    void onPageSelected(int position, View view);
}
