package zjol.com.cn.tab_layout;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    default void onTabReselect(int position) {
    }

    /** The selected page changed, by a tap, a swipe or setCurrentTab. */
    default void onTabChanged(int position) {
    }
}
