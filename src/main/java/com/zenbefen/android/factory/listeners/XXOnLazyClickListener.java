package com.zenbefen.android.factory.listeners;

import com.zenbefen.android.factory.tencentlive.listener.OnLazyClickListener;

/** The XingXiu screens' name for the click listener that drops clicks closer than 500 ms. */
public abstract class XXOnLazyClickListener extends OnLazyClickListener {
}
