package cn.com.jalvimex.biz.core.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager that the comment sheet scrolls with its own smooth scroller.
 */
public class CustomScrollLayoutManager extends LinearLayoutManager {
    public CustomScrollLayoutManager(Context context) {
        super(context);
    }
}
