package zjol.com.cn.list.widget;

import java.util.ArrayList;

/**
 * A list read in a circle: next() returns the items in order and starts again after the last.
 */
public class CircleList<T> extends ArrayList<T> {

    private int cursor;

    public T next() {
        if (isEmpty()) {
            return null;
        }
        if (cursor >= size()) {
            cursor = 0;
        }
        return get(cursor++);
    }
}
