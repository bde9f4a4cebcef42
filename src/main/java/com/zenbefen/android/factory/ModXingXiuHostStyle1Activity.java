package com.zenbefen.android.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenbefen.android.factory.base.BaseSimpleActivity;

/** The anchor centre page (ModXingXiuHostStyle1Fragment) as a screen: the main screen of a module whose native_ui names it. */
public class ModXingXiuHostStyle1Activity extends BaseSimpleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Fragment page = new ModXingXiuHostStyle1Fragment();
			page.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		}
	}
}
