package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.zenbefen.android.factory.modspotbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: create a spot live; the form is checked in order and only the first fault is told. */
@RunWith(RobolectricTestRunner.class)
public class CreateSpotTest {

	private ModSpotCreateSpotActivity open() {
		Bundle extra = new Bundle();
		extra.putString("sign", "spot");
		ActivityController<ModSpotCreateSpotActivity> controller =
				Robolectric.buildActivity(ModSpotCreateSpotActivity.class, new Intent().putExtra("extra", extra));
		controller.get().setTheme(com.zenbefen.android.factory.xxlivebase.R.style.AppTheme);
		return controller.setup().get();
	}

	private String toastAfterCreate(ModSpotCreateSpotActivity activity) {
		activity.findViewById(R.id.spot_create_spot).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Opens the time picker from the given row and confirms the time it shows. */
	private void pickTime(ModSpotCreateSpotActivity activity, int row) {
		activity.findViewById(row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
		ViewGroup form = (ViewGroup) root.getChildAt(0);
		ViewGroup buttons = (ViewGroup) form.getChildAt(form.getChildCount() - 1);
		buttons.getChildAt(1).performClick();
	}

	@Test
	public void theFormIsCheckedInOrder() {
		ModSpotCreateSpotActivity activity = open();
		assertEquals(activity.getString(R.string.spot_choose_start_time), toastAfterCreate(activity));
		pickTime(activity, R.id.spot_start_time_layout);
		assertEquals(activity.getString(R.string.spot_choose_end_time), toastAfterCreate(activity));
		// the same moment for the end passes the time check; the title is next
		pickTime(activity, R.id.spot_end_time_layout);
		assertEquals(activity.getString(R.string.spot_add_title), toastAfterCreate(activity));
	}
}
