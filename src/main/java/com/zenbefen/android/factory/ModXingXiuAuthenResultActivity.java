/*
 * Shows the result of an anchor application based on the bundle's authen_step. A refused result
 * shows the reason and a reapply button. The button opens ModXingXiuAuthentication with the same
 * sign and closes this screen.
 */
package com.zenbefen.android.factory;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.xxlivebase.R;

/**
 * Result of an anchor application. authen_step 2: under review; 3: refused, with
 * authen_refuse_reason and a new application from here.
 */
public class ModXingXiuAuthenResultActivity extends BaseSimpleActivity implements View.OnClickListener {

    private TextView mXxAuthenResultTitle;
    private TextView mXxAuthenResultReason;
    private Button mXxAuthenResultReapply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mod_xx_authen_result_activity);
        actionBar.setTitle(getString(R.string.title_host_authen));

        mXxAuthenResultTitle = (TextView) findViewById(R.id.xx_authen_result_title);
        mXxAuthenResultReason = (TextView) findViewById(R.id.xx_authen_result_reason);
        mXxAuthenResultReapply = (Button) findViewById(R.id.xx_authen_result_reapply);

        // Any step other than 3, including a missing one (which defaults to 2), shows the
        // under-review state.
        if (bundle.getInt("authen_step", 2) == 3) {
            mXxAuthenResultTitle.setText(getString(R.string.xx_authen_result_refused));
            // The reason is formatted into the string resource; a missing reason becomes an empty
            // string.
            mXxAuthenResultReason.setText(getString(R.string.xx_authen_result_reason, bundle.getString("authen_refuse_reason", "")));
            // The click listener is set only in the refused case; in every other case the button
            // is hidden.
            mXxAuthenResultReapply.setOnClickListener(this);
        } else {
            mXxAuthenResultTitle.setText(getString(R.string.xx_authen_result_review));
            mXxAuthenResultReason.setVisibility(View.GONE);
            mXxAuthenResultReapply.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xx_authen_result_reapply) {
            Go2Util.startDetailActivity(mContext, sign, "ModXingXiuAuthentication", null, null);
            // Finishing here stops Back from returning to this result after the new application
            // opens.
            finish();
        }
    }
}
