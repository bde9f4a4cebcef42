/*
 * Lets a host report second-floor opening changes and whether the follow fragment shows.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface MainActivityInterface {

    void onSecondFloorStateChanged(boolean isOpening);

    boolean isFollowFragmentShown();
}
