package zjol.com.cn.news.common.callback;

/**
 * A floating view that slides aside while a list scrolls and comes back when it stops
 * (NestedConstraintLayout calls these on its descendants).
 */
public interface FloatView {

    /**
     * 收起
     */
    void collapse();

    /**
     * 展开
     */
    void expand();
}
