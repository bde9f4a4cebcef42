package cn.com.jalvimex.biz.core.callbacks;

public interface OnRefreshOffsetChangeListener {
    /** offset: pull progress, 0 at rest, 1 once the refresh point is reached */
    void onOffsetChange(float offset);
}
