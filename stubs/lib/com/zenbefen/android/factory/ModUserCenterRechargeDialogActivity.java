package com.zenbefen.android.factory;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the host app's recharge screen ("ModUserCenterRechargeDialog", a billing service
 * that is not rebuilt here). It answers at once: unpaid (RESULT_CANCELED), unless a test has called
 * setPaidForTest(true), then RESULT_OK.
 */
public class ModUserCenterRechargeDialogActivity extends Activity {
	private static boolean paid;

	/** For tests only: whether the next recharge answers paid. */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
