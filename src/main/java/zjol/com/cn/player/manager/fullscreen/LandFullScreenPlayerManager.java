/*
 * Builds the landscape full-screen version of the daily player. It swaps in landscape player and
 * controller views, each filling the builder's container, and reacts to device rotation. A
 * landscape reading is applied to the activity's requested orientation. A portrait reading leaves
 * full screen by pressing back, but only when the host activity is on top of the activity stack.
 */
package zjol.com.cn.player.manager.fullscreen;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.selrovel.core.utils.AppManager;

import zjol.com.cn.player.manager.normal.DailyPlayerManager;

public class LandFullScreenPlayerManager extends DailyPlayerManager {

    @Override
    protected void createPlayerView() {
        playerView = new LandFullScreenPlayerView(builder);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView((View) playerView, params);
        // The player is reset only after its view has been attached to the container.
        playerView.resetPlayer();
    }

    @Override
    protected void createControllerView() {
        controllerView = new LandFullScreenControllerView(builder.getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.getContainer().addView((View) controllerView, params);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Rotation readings are ignored while the activity is paused.
        if (activityPaused) return;
        // Any other orientation value matches no case and is ignored.
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                if (builder.getActivity() != null) {
                    builder.getActivity().setRequestedOrientation(orientation);
                }
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                // 只有当前Activity为栈顶时才处理
                if (builder.getActivity() != AppManager.getInstance().getTopActivity()) {
                    return;
                }
                if (builder.getActivity() != null) {
                    builder.getActivity().onBackPressed();
                }
                break;
        }
    }
}
