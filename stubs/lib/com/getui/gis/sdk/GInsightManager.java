// Stand-in for part of the Getui GInsight SDK (com.getui.gis.sdk) that the tree does not hold; the
// vendor SDK is not served. The insight servers are the vendor's, so reports stay off and server calls
// fail as an unreachable server would.
package com.getui.gis.sdk;

import android.content.Context;

import com.getui.gis.sdk.listener.IGInsightEventListener;
import com.getui.gis.sdk.startup.InitTask;
import com.getui.gis.sdk.support.ThreadPools;

public final class GInsightManager {

    private static final GInsightManager INSTANCE = new GInsightManager();

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    /** Runs the in-tree InitTask on the SDK's task executor; the listener gets its outcome. */
    public void init(Context context, IGInsightEventListener listener) {
        ThreadPools.getTaskExecutor().execute(new InitTask(context, listener));
    }
}
