package com.zenbefen.android.factory.constants;

/** Argument keys of the module's pages. */
public class Constants {
	/** Height (dp) of the host app's bottom menu under the page; 0 when the page has none. */
	public static final String MENU_HEIGHT = "menu_height";
}
