/*
 * Three tests of the anchor application flow. The first fills the text fields without photos,
 * submits, and expects the incomplete-form toast with no screen started. The second points the API
 * and upload hosts at a LoopbackServer and picks and crops one generated JPEG into both photo
 * slots. It then submits, waits for the result screen and inspects the recorded requests: two
 * uploads and a final application POST with two attachment URLs. The third sets a signed-in user,
 * taps the live tab's anchor entry and reads the result screen for a refused and then an
 * under-review answer. Static fields changed by a test are restored in its finally block.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.zenbefen.android.factory.constants.ModXingXiuApi;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.cropImage.CropImageActivity;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXUtil;
import com.zenbefen.xxqiniusdklibrary.resumableio.ResumableIO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: apply to become an anchor; the form needs every field and both ID photos before anything is sent; a filled form
 * uploads both cropped photos, sends the application with their addresses and ends on the result screen; the
 * signed-in user's anchor entry shows the application under review, or refused with the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorApplicationTest {

	@Test
	public void anApplicationWithoutPhotosIsNotSent() {
		ActivityController<ModXingXiuAuthenticationActivity> controller = Robolectric.buildActivity(ModXingXiuAuthenticationActivity.class);
		// The theme is set before setup, so the layout inflated during onCreate resolves its
		// attributes against AppTheme.
		controller.get().setTheme(R.style.AppTheme);
		ModXingXiuAuthenticationActivity activity = controller.setup().get();
		((EditText) activity.findViewById(R.id.xx_authority_name)).setText("Wang");
		((EditText) activity.findViewById(R.id.xx_authority_phone)).setText("13800138000");
		((EditText) activity.findViewById(R.id.xx_authority_id)).setText("330100199001011234");
		((EditText) activity.findViewById(R.id.xx_authority_reason)).setText("I sing");
		activity.findViewById(R.id.xx_authority_submit).performClick();

		// The expected toast is read from the app's own string resource, so the assert follows the
		// resource text.
		assertEquals(activity.getString(R.string.xx_authority_information_complete), ShadowToast.getTextOfLatestToast());
		// A null next-started activity shows that the submit stopped at validation and started
		// nothing.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aFilledApplicationUploadsBothPhotosSendsThemAndShowsTheResult() throws Exception {
		LoopbackServer server = new LoopbackServer();
		// The original static values are saved so finally can restore them. Other tests in the
		// same JVM read these same statics.
		String anchor = ModXingXiuApi.API_ANCHOR, client = ModXingXiuApi.API_CLIENT, upload = ResumableIO.UPLOAD_HOST;
		ModXingXiuApi.API_ANCHOR = server.url("/anchorapi/");
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		ResumableIO.UPLOAD_HOST = server.url("/upload");
		// User id 203 reappears in the application path and in the attachment file names asserted
		// below.
		Variable.MOD_XX_USER_ID = "203";
		// the upload token, the upload and the application each read what they need of this one answer
		server.body = "{\"token\":\"up1\",\"status\":0}";
		// A real 500x300 JPEG at quality 90 is written to disk, because the pick and crop path
		// reads a file Uri. The same file fills both slots.
		File photo = new File("target/anchor-id-photo.jpg");
		try (OutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(500, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		try {
			ActivityController<ModXingXiuAuthenticationActivity> controller = Robolectric.buildActivity(ModXingXiuAuthenticationActivity.class);
			controller.get().setTheme(R.style.AppTheme);
			ModXingXiuAuthenticationActivity activity = controller.setup().get();
			// Robolectric reports a permission as denied unless it is granted, so the grant comes
			// before the slots are tapped.
			shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
			((EditText) activity.findViewById(R.id.xx_authority_name)).setText("Wang");
			((EditText) activity.findViewById(R.id.xx_authority_phone)).setText("13800138000");
			((EditText) activity.findViewById(R.id.xx_authority_id)).setText("330100199001011234");
			((EditText) activity.findViewById(R.id.xx_authority_reason)).setText("I sing");
			pickAndCrop(activity, R.id.xx_authority_photo1, Uri.fromFile(photo));
			pickAndCrop(activity, R.id.xx_authority_photo2, Uri.fromFile(photo));
			activity.findViewById(R.id.xx_authority_submit).performClick();

			// The uploads and the application run off the main thread, so the test polls until a
			// screen is started. peek leaves that intent for getNextStartedActivity below.
			LoopbackServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
			Intent result = shadowOf(activity).getNextStartedActivity();
			assertEquals(ModXingXiuAuthenResultActivity.class.getName(), result.getComponent().getClassName());
			// The result screen is expected to open at authen_step 2.
			assertEquals(2, result.getBundleExtra("extra").getInt("authen_step"));
			List<String> sent;
			// The server's threads append to requests under its own monitor, so a copy is taken
			// under that lock.
			synchronized (server.requests) {
				sent = new ArrayList<>(server.requests);
			}
			// Exactly two POSTs to /upload must carry a multipart field named "file", one for each
			// photo slot.
			assertEquals(2, sent.stream().filter(r -> r.startsWith("POST /upload") && r.contains("name=\"file\"")).count());
			// The last request is the application. It is URL-decoded so the JSON characters in its
			// form body can be matched literally.
			String apply = URLDecoder.decode(sent.get(sent.size() - 1), "UTF-8");
			assertTrue(apply, apply.startsWith("POST /clientapi/live/right_apply/203/"));
			assertTrue(apply, apply.matches("(?s).*attachments=\\[\\{\"url\":\"http://cdn\\.example/203_avatar_[^\"]+\"},\\{\"url\":\"http://cdn\\.example/203_avatar_.*"));
		} finally {
			ModXingXiuApi.API_ANCHOR = anchor;
			ModXingXiuApi.API_CLIENT = client;
			ResumableIO.UPLOAD_HOST = upload;
			// The user id is reset to an empty string rather than to its previous value.
			Variable.MOD_XX_USER_ID = "";
			server.stop();
		}
	}

	/** A photo slot's 从相册选择: the album answers with the photo, whose crop is confirmed with 完成. */
	private static void pickAndCrop(ModXingXiuAuthenticationActivity activity, int slot, Uri photo) {
		// Tapping a slot opens a popup. The second child of its content is tapped, which ties the
		// test to the popup layout's child order.
		activity.findViewById(slot).performClick();
		ViewGroup popup = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		popup.getChildAt(1).performClick();
		ShadowActivity form = shadowOf(activity);
		Intent album = form.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// Feeds the album's result back to the form as if the picker returned the photo Uri. The
		// form answers by starting the crop screen read next.
		form.receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo));
		Intent crop = form.getNextStartedActivity();
		CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
		// The crop screen's root is the first child of its content. Its second child holds the
		// bar, whose second child is the confirm button.
		ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) screen.getChildAt(1)).getChildAt(1).performClick(); // the bar's 完成
		// Hands the cropper's recorded result code and intent back to the form, which completes
		// the activity-result step for that slot.
		form.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	@Test
	public void theAnchorEntryShowsTheApplicationUnderReviewOrRefusedWithTheReason() throws Exception {
		LoopbackServer server = new LoopbackServer();
		String login = ModXingXiuApi.XX_CLIENT_LOGIN, client = ModXingXiuApi.API_CLIENT;
		ModXingXiuApi.XX_CLIENT_LOGIN = server.url("/clientapi/m2o_login/");
		ModXingXiuApi.API_CLIENT = server.url("/clientapi/");
		Variable.SETTING_USER_ID = "101";
		Variable.SETTING_USER_TOKEN = "t101";
		// The first answer is a refusal, apply_status 2, carrying the reason the result screen
		// must show.
		server.body = "{\"id\":203,\"apply_status\":2,\"refuse_reason\":\"照片不清晰\"}";
		try {
			View entry = LoopbackServer.hostLiveTab().requireView().findViewById(R.id.iv_goto_host);
			// The entry is polled until it is shown, because it does not appear at once.
			LoopbackServer.await(entry::isShown);

			ModXingXiuAuthenResultActivity refused = resultAfterTapping(entry);
			// The last recorded request is the application lookup, using id 203 from the answer.
			assertEquals("GET /clientapi/apply/203/", server.requests.get(server.requests.size() - 1));
			assertEquals("认证未通过", ((TextView) refused.findViewById(R.id.xx_authen_result_title)).getText().toString());
			assertEquals("原因：照片不清晰", ((TextView) refused.findViewById(R.id.xx_authen_result_reason)).getText().toString());

			// Every later request now gets apply_status 0, so the next tap reads an application
			// under review.
			server.body = "{\"apply_status\":0}";
			ModXingXiuAuthenResultActivity review = resultAfterTapping(entry);
			assertEquals("申请已提交，正在审核中", ((TextView) review.findViewById(R.id.xx_authen_result_title)).getText().toString());
			// When under review, the screen hides both the reason and the reapply button.
			assertEquals(View.GONE, review.findViewById(R.id.xx_authen_result_reason).getVisibility());
			assertEquals(View.GONE, review.findViewById(R.id.xx_authen_result_reapply).getVisibility());
		} finally {
			ModXingXiuApi.XX_CLIENT_LOGIN = login;
			ModXingXiuApi.API_CLIENT = client;
			// The user statics and the saved user info are cleared, so later tests do not start
			// signed in.
			Variable.SETTING_USER_ID = Variable.SETTING_USER_TOKEN = "";
			XXUtil.saveXXUserInfo(null);
			server.stop();
		}
	}

	/**
	 * Taps the entry, waits for the screen it starts and builds that screen with AppTheme. The
	 * application's shadow is polled because the entry's fragment starts the screen through a
	 * context not held here.
	 */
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
