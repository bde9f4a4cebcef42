package com.zenbefen.android.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zenbefen.android.factory.xxlivebase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: apply to become an anchor; the form needs every field and both ID photos before anything is sent. */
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
}
