package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: apply to become an anchor; the form needs every field and both ID photos before anything is sent, and the
 * signed-in user's anchor entry shows the application under review, or refused with the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorApplicationTest {

	@Test
	public void anApplicationWithoutPhotosIsNotSent() {
		ActivityController<ModXingXiuAuthenticationActivity> controller = Robolectric.buildActivity(ModXingXiuAuthenticationActivity.class);
		controller.get().setTheme(R.style.AppTheme);
		ModXingXiuAuthenticationActivity activity = controller.setup().get();
		((EditText) activity.findViewById(R.id.xx_authority_name)).setText("Wang");
		((EditText) activity.findViewById(R.id.xx_authority_phone)).setText("13800138000");
		((EditText) activity.findViewById(R.id.xx_authority_id)).setText("330100199001011234");
		((EditText) activity.findViewById(R.id.xx_authority_reason)).setText("I sing");
		activity.findViewById(R.id.xx_authority_submit).performClick();

		assertEquals(activity.getString(R.string.xx_authority_information_complete), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theAnchorEntryShowsTheApplicationUnderReviewOrRefusedWithTheReason() throws Exception {
		LoopbackServer server = new LoopbackServer();
		String login = ModXingXiuApi.XX_CLIENT_LOGIN, client = ModXingXiuApi.API_CLIENT;
		ModXingXiuApi.XX_CLIENT_LOGIN = server.url("/clientapi/m2o_login/");
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		Variable.SETTING_USER_ID = "101";
		Variable.SETTING_USER_TOKEN = "t101";
		server.body = "{\"id\":203,\"apply_status\":2,\"refuse_reason\":\"照片不清晰\"}";
		try {
			FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			ModXingXiuStyle2Fragment home = new ModXingXiuStyle2Fragment();
			Bundle args = new Bundle();
			args.putString("sign", "xxlive");
			home.setArguments(args);
			tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
			View entry = tab.findViewById(R.id.iv_goto_host);
			LoopbackServer.await(entry::isShown);

			ModXingXiuAuthenResultActivity refused = resultAfterTapping(entry);
			assertEquals("GET /clientapi/apply/203/", server.requests.get(server.requests.size() - 1));
			assertEquals("认证未通过", ((TextView) refused.findViewById(R.id.xx_authen_result_title)).getText().toString());
			assertEquals("原因：照片不清晰", ((TextView) refused.findViewById(R.id.xx_authen_result_reason)).getText().toString());

			server.body = "{\"apply_status\":0}";
			ModXingXiuAuthenResultActivity review = resultAfterTapping(entry);
			assertEquals("申请已提交，正在审核中", ((TextView) review.findViewById(R.id.xx_authen_result_title)).getText().toString());
			assertEquals(View.GONE, review.findViewById(R.id.xx_authen_result_reason).getVisibility());
			assertEquals(View.GONE, review.findViewById(R.id.xx_authen_result_reapply).getVisibility());
		} finally {
			ModXingXiuApi.XX_CLIENT_LOGIN = login;
			ModXingXiuApi.API_CLIENT = client;
			Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = "";
			XXUtil.saveXXUserInfo(null);
			server.stop();
		}
	}

	private static ModXingXiuAuthenResultActivity resultAfterTapping(View entry) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		entry.performClick();
		LoopbackServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ModXingXiuAuthenResultActivity.class.getName(), started.getComponent().getClassName());
		ActivityController<ModXingXiuAuthenResultActivity> controller = Robolectric.buildActivity(ModXingXiuAuthenResultActivity.class, started);
		controller.get().setTheme(R.style.AppTheme);
		return controller.setup().get();
	}
}
