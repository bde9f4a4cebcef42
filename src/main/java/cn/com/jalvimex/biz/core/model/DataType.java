package cn.com.jalvimex.biz.core.model;

/**
 * A list row that is not a bean of its own: data for the row and the adapter view type that
 * draws it.
 */
public class DataType<T> {
    private final T data;
    private final int viewType;

    public DataType(T data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }

    public T getData() {
        return data;
    }

    public int getViewType() {
        return viewType;
    }
}
