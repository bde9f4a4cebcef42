package cn.com.jalvimex.biz.core.update.listenter;

/**
 * Told once the user has acted on an update dialog, so the caller's next step can run.
 */
public interface OnOperateListener {
    void onOperate();
}
