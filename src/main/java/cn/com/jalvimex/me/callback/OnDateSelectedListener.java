/*
 * Callback that receives a single chosen Date when one is selected.
 */
package cn.com.jalvimex.me.callback;

import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(Date date);
}
