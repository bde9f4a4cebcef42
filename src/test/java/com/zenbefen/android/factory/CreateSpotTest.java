/*
 * Exercises the create-spot form with Robolectric. open() builds the activity with a spot sign,
 * toastAfterCreate presses create and reads the latest toast, and pickTime confirms the time
 * picker dialog. The first test fills the form one field at a time and checks that each press
 * names the next missing field. The second fills everything, answers the album intent with a file
 * written to disk, and inspects the multipart POST recorded by the loopback server. It restores
 * the location statics and stops the server in finally.
 */
package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenbefen.android.factory.modspotbase.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.variable.Variable;

import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: create a spot live; the form is checked in order and only the first fault is told; a filled form is posted. */
@RunWith(RobolectricTestRunner.class)
public class CreateSpotTest {

	private ModSpotCreateSpotActivity open() {
		Bundle extra = new Bundle();
		extra.putString("sign", "spot");
		ActivityController<ModSpotCreateSpotActivity> controller =
				Robolectric.buildActivity(ModSpotCreateSpotActivity.class, new Intent().putExtra("extra", extra));
		// The theme comes from the xxlivebase R class and is set before setup(), so the layout
		// inflates with it.
		controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
		return controller.setup().get();
	}

	private String toastAfterCreate(ModSpotCreateSpotActivity activity) {
		activity.findViewById(R.id.spot_create_spot).performClick();
		// The latest toast of the test is read; a press that shows no new toast would return the
		// earlier text.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Opens the time picker from the given row and confirms the time it shows. */
	private void pickTime(ModSpotCreateSpotActivity activity, int row) {
		activity.findViewById(row).performClick();
		// Runs the queued main-looper work so the picker dialog is shown before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
		ViewGroup form = (ViewGroup) root.getChildAt(0);
		// The dialog is walked by position: the content frame's first child is the form, and the
		// form's last child is the button row. A change in that layout order breaks this lookup.
		ViewGroup buttons = (ViewGroup) form.getChildAt(form.getChildCount() - 1);
		// The second button of the row is the one pressed to confirm the shown time.
		buttons.getChildAt(1).performClick();
	}

	@Test
	public void theFormIsCheckedInOrder() {
		ModSpotCreateSpotActivity activity = open();
		// With nothing filled, the first check made is the start time.
		assertEquals(activity.getString(R.string.spot_choose_start_time), toastAfterCreate(activity));
		pickTime(activity, R.id.spot_start_time_layout);
		assertEquals(activity.getString(R.string.spot_choose_end_time), toastAfterCreate(activity));
		// the same moment for the end passes the time check; the title is next
		pickTime(activity, R.id.spot_end_time_layout);
		assertEquals(activity.getString(R.string.spot_add_title), toastAfterCreate(activity));
	}

	@Test
	public void aFilledFormPostsTheSpotWithItsCover() throws Exception {
		LoopbackServer server = new LoopbackServer();
		// The create endpoint is looked up by name in ConfigureUtils.api_map; this entry sends it
		// to the loopback server and keeps the appid query.
		ConfigureUtils.api_map.put("tuwenol_topic_create", server.url("/spot/tuwenol_topic_create?appid=1"));
		// The location goes out with the spot; the body check below looks for a lat part.
		Variable.LAT = "30.25";
		Variable.LNG = "120.16";
		// A real file gives the album result something to read; its name and bytes are then
		// searched for in the recorded body.
		File cover = new File("target/spot-cover.jpg");
		Files.write(cover.toPath(), "cover bytes".getBytes(StandardCharsets.UTF_8));
		try {
			server.body = "[{\"id\":\"1001\"}]";
			ModSpotCreateSpotActivity activity = open();
			((EditText) activity.findViewById(R.id.spot_title)).setText("湖滨夜跑");
			pickTime(activity, R.id.spot_start_time_layout);
			pickTime(activity, R.id.spot_end_time_layout);
			// the cover: from the album, which answers with the picked file
			activity.findViewById(R.id.spot_cover).performClick();
			// Item 1 of the cover-source dialog is the album, as the ACTION_GET_CONTENT check
			// below shows.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
			assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
			// Answers the album request with RESULT_OK and a file Uri, which the form takes as the
			// cover.
			shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover.getAbsoluteFile())));

			activity.findViewById(R.id.spot_create_spot).performClick();
			// the success shows for a second before the form closes
			LoopbackServer.await(() -> {
				// Each poll moves the main looper on by 200 ms, so the delayed finish gets to run;
				// polling ends once the activity is finishing.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
				return activity.isFinishing();
			});
			String sent = server.requests.get(0);
			assertTrue(sent, sent.startsWith("POST /spot/tuwenol_topic_create?appid=1"));
			// The cover is sent as a multipart part named indexpic, carrying the file's own name
			// and its bytes.
			assertTrue(sent, sent.contains("name=\"indexpic\"; filename=\"spot-cover.jpg\"") && sent.contains("cover bytes"));
			assertTrue(sent, sent.contains("湖滨夜跑") && sent.contains("name=\"lat\""));
			assertTrue(activity.isFinishing());
		} finally {
			// The location statics are blanked even when an assert fails, so later tests start
			// without a position.
			Variable.LAT = Variable.LNG = "";
			server.stop();
		}
	}
}
