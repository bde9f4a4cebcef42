package cn.com.jalvimex.biz.core.callbacks;

/**
 * An item that a list inserts at a fixed position rather than in order.
 */
public interface InsertData {
    int getInsertPosition();
}
