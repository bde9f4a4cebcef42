/*
 * Builds a successful PayResp, packs it into a bundle and sends it through the WeChat SDK's
 * MMessageActV2 to the declared <package>.wxapi.WXPayEntryActivity name. It then checks that the
 * package manager resolves that name to WXPayEntryActivity. Finally, launching with the delivered
 * intent must show the paid toast, broadcast success and finish.
 */
package com.share.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: a WeChat Pay result, sent as WeChat sends it (to <package>.wxapi.WXPayEntryActivity), reaches the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class WXPayResultTest {

	@Test
	public void aPaidResultArrivesAtTheDeclaredNameAndIsAnnounced() {
		Application app = RuntimeEnvironment.getApplication();
		PayResp paid = new PayResp();
		paid.errCode = 0;
		paid.prepayId = "wx20261215";
		Bundle bundle = new Bundle();
		// toBundle writes the response's fields into the bundle, so the activity can rebuild the
		// PayResp from the delivered extras.
		paid.toBundle(bundle);
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
		args.content = "weixin://sendresp";
		args.bundle = bundle;
		// send starts an activity from the application context, so the delivered intent is read
		// from the application's shadow.
		MMessageActV2.send(app, args);

		Intent delivered = shadowOf(app).getNextStartedActivity();
		ResolveInfo answers = app.getPackageManager().resolveActivity(delivered, 0);
		// targetActivity is set when the resolved entry is an activity-alias. This asserts that
		// the declared .wxapi name is an alias pointing at WXPayEntryActivity.
		assertEquals(WXPayEntryActivity.class.getName(), answers.activityInfo.targetActivity);
		WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, delivered).setup().get();
		assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
		// anyMatch only requires the success broadcast to be among those sent, whatever else the
		// screen broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "afterWXPaySuccess".equals(i.getAction())));
		assertTrue(pay.isFinishing());
	}
}
