/*
 * Starts the GInsight SDK with the application context and a listener whose success and error
 * callbacks are empty, so results are ignored.
 */
package cn.com.jalvimex.push.insight;

import android.content.Context;

import com.getui.gis.sdk.GInsightManager;
import com.getui.gis.sdk.listener.IGInsightEventListener;

public class Insight {

    public static void initialize(Context context) {
        GInsightManager.getInstance().init(context.getApplicationContext(), new IGInsightEventListener() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(String s) {

            }
        });

    }
}
