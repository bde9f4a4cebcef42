package com.obribex.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of the detail pages.
 */
public class DetailLayoutManager extends LinearLayoutManager {

    public DetailLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
