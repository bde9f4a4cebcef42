/*
 * Acts as an intermediate screen for one share request. It asks the demo share manager to open the
 * share screen, waits for its result, passes the outcome back to the manager, and then closes
 * itself.
 */
package com.zenbefen.android.factory.tencentlive.manager;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class SpotLiveDemoShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only on a fresh start. A recreated activity, for example after
        // rotation, is already waiting for a result and must not launch the share a second time.
        if (savedInstanceState == null) {
            SpotLiveDemoShareManager.getInstance().requestShare(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SpotLiveDemoShareManager.CODE_REQUEST_SHARE
                && resultCode == SpotLiveDemoShareManager.CODE_RESULT_SHARE && data != null) {
            handleShareResult(data);
        } else {
            SpotLiveDemoShareManager.getInstance().resultCallbackSuccess();
        }
        finish();
    }

    private void handleShareResult(Intent data) {
        // If the result has no "result" extra, the outcome counts as success.
        int result = data.getIntExtra("result", SpotLiveDemoShareManager.RESULT_SHARE_SUCCESS);
        SpotLiveDemoShareManager.getInstance().resultCallback(result);
    }
}
