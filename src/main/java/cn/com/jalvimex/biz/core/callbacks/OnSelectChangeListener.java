package cn.com.jalvimex.biz.core.callbacks;

/**
 * Read-preference selection: ids of the selected items, joined as ReadPreferLayout builds them.
 */
public interface OnSelectChangeListener {
    void onInit(String ids);

    void onChange(String ids);
}
