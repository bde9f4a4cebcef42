/*
 * Checks the gift money rules in XXUtil and the gift screens, using static balances in Variable
 * and values cached through putDataIntoSp. The tests cover which balance each currency reads and
 * charges, and how the gift window shows a negative balance. They also cover a gift lookup limited
 * to the cached catalogue, and the no-money dialog leading to the recharge screen.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenbefen.android.factory.dialog.XXSendGiftNoMoneyDialog;
import com.zenbefen.android.factory.popupwindow.ModXingXiuGiftWindow;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxutil.XXUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: send gifts to an anchor (balance per currency, cost taken after a send). */
@RunWith(RobolectricTestRunner.class)
public class GiftBalanceTest {

	@Test
	public void goldPaysFromGoldOtherCurrenciesFromCredits() {
		Variable.MEMBER_GOLD = "50";
		Variable.GOLD_OR_JIFEN = "7";
		// gold reads MEMBER_GOLD; the other type here, jifen, reads GOLD_OR_JIFEN.
		assertEquals("50", XXUtil.getCurrenyByType("gold"));
		assertEquals("7", XXUtil.getCurrenyByType("jifen"));
		XXUtil.updateCostByType("gold", 30);
		XXUtil.updateCostByType("jifen", 10);
		// Costs are taken with no floor and kept as strings: 50 - 30 = 20 gold, and 7 - 10 = -3
		// credits.
		assertEquals("20", Variable.MEMBER_GOLD);
		assertEquals("-3", Variable.GOLD_OR_JIFEN);
	}

	@Test
	public void giftWindowShowsANegativeBalanceAsZero() {
		// The window reads the currency type, the currency name and the gift list from the cache,
		// so all three are stored before it is built.
		XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "currency_type", "{\"currency_type\":\"jifen\"}");
		XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "global_score", "{\"name\":\"coins\",\"icon\":\"\"}");
		XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "gift_list", "[{\"id\":1,\"name\":\"rose\",\"value\":5}]");
		Variable.GOLD_OR_JIFEN = "-5";
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ModXingXiuGiftWindow window = new ModXingXiuGiftWindow(activity);
		window.updateBalance();

		TextView balance = window.getContentView().findViewById(com.zenbefen.android.factory.xxlivebase.R.id.tv_gold_balance);
		// The balance of -5 shows as 0, followed directly by the cached name coins with no space.
		assertEquals("0coins", balance.getText().toString());
	}

	@Test
	public void aGiftIsFoundOnlyInTheCachedCatalogue() {
		XXUtil.putDataIntoSp(RuntimeEnvironment.getApplication(), "gift_list", "[{\"id\":1,\"name\":\"rose\",\"value\":5}]");
		assertEquals("rose", XXUtil.getGiftById(RuntimeEnvironment.getApplication(), "1").getName());
		// Id 2 is not in the cached list, so the lookup gives null.
		assertNull(XXUtil.getGiftById(RuntimeEnvironment.getApplication(), "2"));
	}

	@Test
	public void tooLittleBalanceOffersRechargeWhichAnswersUnpaid() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XXSendGiftNoMoneyDialog dialog = XXUtil.getXXSendGiftNoMoneyDialog(activity);
		dialog.show();
		// Lets the dialog finish showing before its submit view is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(com.zenbefen.android.factory.xxlivebase.R.id.tv_submit).performClick();

		Intent recharge = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(ModUserCenterRechargeDialogActivity.class.getName(), recharge.getComponent().getClassName());
		ModUserCenterRechargeDialogActivity screen = Robolectric.buildActivity(ModUserCenterRechargeDialogActivity.class, recharge).setup().get();
		// The recharge screen is built with no payment made, so its result stays RESULT_CANCELED;
		// the dialog has closed on submit.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertFalse(dialog.isShowing());
	}
}
