/*
 * Reacts to connectivity broadcasts for a player. On a mobile network it shows a one-time warning
 * in the player's activity. When the network is lost it rechecks after a delay and shows an error
 * toast at most once every 15 seconds. A player manager must be set for the mobile warning, and
 * setIgnoreChanges turns all handling off.
 */
package zjol.com.cn.player.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import cn.com.jalvimex.biz.core.utils.NetUtils;

import com.selrovel.core.utils.ZBToast;

import zjol.com.cn.player.R;
import zjol.com.cn.player.impl.IPlayerManager;

/**
 * 视频播放网络及提示
 */

public class ShortVideoNetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Bound to the constructing thread's looper, so the receiver must be created on a thread that
     * has one.
     */
    private Handler handler = new Handler();
    private IPlayerManager playerManager;

    private long lastToastTime;
    private boolean ignoreChanges;

    public void setIgnoreChanges(boolean ignoreChanges) {
        this.ignoreChanges = ignoreChanges;
    }

    public void setPlayerManager(IPlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (ignoreChanges) {
            return;
        }
        if (NetUtils.isAvailable(context)) {

            // The warning flag lives in PlayerSettings, so once it is set no receiver in the
            // process shows the warning again.
            if (NetUtils.isMobile(context) && !PlayerSettings.isMobileWarningShown()
                    && playerManager != null) {

                if (playerManager.getBuilder() != null) {
                    // 移动网络 + 非之前显示下的提示
                    Activity activity = playerManager.getBuilder().getActivity();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        ZBToast.showLongText(activity, activity.getString(R.string.module_player_using_mobile_net));
                    }
                }

                // Set even when no toast appeared because the builder or activity was unavailable,
                // so the warning is not retried.
                PlayerSettings.setMobileWarningShown(true);
            }
        } else {
            // 防抖
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    /** 延迟后再次判断网络 */
                    if (!NetUtils.isAvailable(context)) {
                        // lastToastTime starts at 0, so the first offline check always toasts;
                        // later ones need more than 15000 ms since the last toast.
                        if (System.currentTimeMillis() - lastToastTime > 15000) {
                            ZBToast.show(context, context.getString(R.string.module_core_load_error_tip), 4);
                            lastToastTime = System.currentTimeMillis();
                        }
                    }
                }
            }, 1500);
        }
    }
}
