package cn.com.jalvimex.push.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity handed to the push SDK to keep the process alive; it shows nothing and closes at once.
 */
public class KeepLiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
