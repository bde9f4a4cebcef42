package com.zenbefen.android.factory.constants;

/** How the host app lays out its modules: a bottom tab bar, a side menu, or a single screen. */
public enum MainUI {
	tabbed, slide, single
}
