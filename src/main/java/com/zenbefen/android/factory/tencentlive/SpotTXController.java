/*
 * Opens the live publishing screen, the live watching screen or any screen named by class name,
 * passing a bundle of extras.
 */
package com.zenbefen.android.factory.tencentlive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbefen.android.factory.util.Util;

public class SpotTXController {

	public static final String ACTIVITY_LIVE_PUSH = "com.zenbefen.android.factory.ModSpotLivePushActivity";
	public static final String ACTIVITY_LIVE_PLAY = "com.zenbefen.android.factory.ModSpotLivePlayActivity";

	public static void goToPublish(Context context, Bundle bundle) {
		Intent intent = new Intent();
		// The activity is looked up by name at runtime. NEW_TASK lets a context that is not an
		// Activity start it.
		intent.setClassName(context ,ACTIVITY_LIVE_PUSH);
		intent.putExtra("extra", bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		context.startActivity(intent);
	}

	public static void goToLiveWatch(Context context, Bundle bundle) {
		// Watching needs a non-empty "id" in the bundle. Otherwise no screen opens and a short
		// toast asks the user to refresh and re-enter.
		String topic_id = bundle.getString("id");
		if(!Util.isEmpty(topic_id)){
			Intent intent = new Intent();
			intent.setClassName(context ,ACTIVITY_LIVE_PLAY);
			intent.putExtra("extra", bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else{
			Toast.makeText(context, "id为空，请刷新重新进入!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike the two methods above, this copies the bundle's entries straight into the intent
	 * instead of nesting them under "extra". An empty or null class name does nothing.
	 */
	public static void goToClass(Context context, String Activity, Bundle bundle) {  // bundle 用于携带其他数据
        if(!TextUtils.isEmpty(Activity)) {
            Intent i = new Intent();
			i.setClassName(context, Activity);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(bundle!=null) {
				i.putExtras(bundle);
			}
            context.startActivity(i);
        }
    }

}
