/*
 * Callback that carries one boolean, isShow, through onShareDialogShow.
 */
package zjol.com.cn.player.callbacks;

/**
 * @description 分享面板弹出时的回调
 */
public interface onShareDialogShowListener {

    void onShareDialogShow(boolean isShow);
}
