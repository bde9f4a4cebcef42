package com.zenbefen.android.factory.constants;

/** Constants of the XingXiu live module. */
public class ModXXConstant {
	/** Currencies a gift can be paid in: the member's gold, or credits (jifen). */
	public enum CURRENCY_TYPE {
		gold, jifen
	}
}
