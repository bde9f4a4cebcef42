/*
 * Previews the bundled default background and confirms the reset. Confirm finishes with RESULT_OK,
 * which BackgroundPreviewActivity treats as a request to reset the background to the default;
 * cancel finishes with no result set.
 */
package cn.com.jalvimex.userhome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.widget.photoview.PhotoView;
import cn.com.jalvimex.userhome.R;

/**
 * 还原背景图
 */
public class RestoreImageActivity extends DailyActivity implements View.OnClickListener {

    private PhotoView photoView;
    private TextView cancelButton;
    private TextView confirmButton;

    private void showDefaultImage() {
        photoView.setImageResource(R.mipmap.module_user_home_bg_user);
    }

    /**
     * Must run after setContentView, or the lookups return null and setting the listeners fails.
     */
    private void bindViews() {
        photoView = findViewById(R.id.pv_view);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a tap on any other view does nothing.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // 确定
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_home_activity_restore_image);
        bindViews();
        showDefaultImage();
    }
}
