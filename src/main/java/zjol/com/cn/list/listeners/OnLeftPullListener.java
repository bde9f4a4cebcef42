package zjol.com.cn.list.listeners;

import android.view.View;

/**
 * 横向列表左拉查看更多
 */
public interface OnLeftPullListener {

    /**
     * @param v 左拉更多的footer
     */
    void onLeftPull(View v);
}
