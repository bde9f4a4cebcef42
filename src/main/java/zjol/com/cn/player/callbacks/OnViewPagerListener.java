package zjol.com.cn.player.callbacks;

import android.view.View;

public interface OnViewPagerListener {
    /**
     * Called when the page has been selected.
     */
     void onPageSelected(int position, View ivBackGround);

    void onPageRelease();

    /**
     * Pages are identified here by a view hash code, not by position.
     */
    void onPageIndexChanged(int viewHashCode);

}
