/*
 * Host-side broadcasting screen that reads a horizontal-push flag from module config to fix the
 * orientation. Once camera and microphone permissions are held, it builds a
 * ModXingXiuPublishHelper over the inflated publish form and a horizontal or vertical push view
 * inside the preview frame. When the helper reports that a live starts, the listener sets up the
 * push view with title and cover, starts streaming, removes the cover and hides the form. If
 * permissions are missing, initData and initListener do nothing until onRequestPermissionsResult
 * sees both granted and runs them again; otherwise the screen closes. Back and goBack show the
 * push view's close dialog, and onDestroy releases the push view.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.views.ModXingXiuPushVideoViewBase;
import com.zenbefen.android.factory.views.ModXingXiuPushVideoViewHor;
import com.zenbefen.android.factory.views.ModXingXiuPushVideoViewVertical;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxlivebase.R;

/**
 * 主播端直播
 */
public class ModXingXiuLivePushActivity extends BaseSimpleActivity {

    private ViewGroup view_preview;
    protected View view_root;
    protected View view_publish;

    /**
     * Null until permissions are granted; it owns the publish form and reports the start of a live
     * through its listener.
     */
    private ModXingXiuPublishHelper mPublishHelper;
    /**
     * Horizontal or vertical subtype chosen by isHorizontalPush; null before permissions are
     * granted, which is why back handling and onDestroy check it.
     */
    private ModXingXiuPushVideoViewBase modXingXiuPushVideoView;

    private boolean isStartLive;

    private XXNoticesBean mNoticesBean;

    /**
     * Request code tying the permission request in checkPermission to its answer in
     * onRequestPermissionsResult.
     */
    private static final int CODE_FOR_OPEN_CAMERA = 100;
    /**
     * Read once in onCreate; it decides the orientation, the helper's layout mode and the push
     * view subtype.
     */
    private boolean isHorizontalPush;

    @Override
    protected void left2Right() {

    }

    @Override
    protected void right2Left() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Module config attribute, with "0" used as the fallback when it is absent.
        isHorizontalPush = ConvertUtils.toBoolean(
                ConfigureUtils.getMultiValue(module_data, "attrs/isHorizontalPush", "0")
        );

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The orientation is locked to match the push view subtype that initData creates later.
        if (isHorizontalPush) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.mod_xx_host_live_push_activity);

        mContext = this;

        if (tintManager != null) {
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(R.color.transparent));
        }

        initToolbar();
        initView();
        initData();
        initListener();
        initOther();
    }

    private void initToolbar() {
        actionBar.setVisibility(View.GONE);
    }

    /**
     * 初始化View
     */
    private void initView() {
        view_root = findViewById(R.id.view_root);
        view_preview = (ViewGroup) findViewById(R.id.view_preview);

        // The publish form sits in a ViewStub and is inflated here, because the helper is given
        // the inflated view.
        ViewStub viewStub = (ViewStub) view_root.findViewById(R.id.view_publish);
        view_publish = viewStub.inflate();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Without both permissions, a request is sent and setup waits for
        // onRequestPermissionsResult to call this method again.
        if (!checkPermission()) {
            return;

        } else {
            // The bundle may be absent, in which case the helper receives a null notice bean.
            if (bundle != null) {
                mNoticesBean = (XXNoticesBean) bundle.getSerializable("notice_details");
            }

            mPublishHelper = new ModXingXiuPublishHelper(this, view_publish, mNoticesBean, isHorizontalPush);

            if (isHorizontalPush) {
                modXingXiuPushVideoView = new ModXingXiuPushVideoViewHor(mContext);
            } else {
                modXingXiuPushVideoView = new ModXingXiuPushVideoViewVertical(mContext);
            }
            // Clears the preview frame so that it holds only the newly created push view.
            view_preview.removeAllViews();
            view_preview.addView(modXingXiuPushVideoView);
        }
    }

    /**
     * 事件init
     */
    private void initListener() {
        // 未获得权限时 initData 不会创建 mPublishHelper
        if (mPublishHelper == null) {
            return;
        }
        // This is where the form hands over to streaming: title and the helper's cover go to the
        // view before startLive, then the cover is dropped and the form hidden.
        mPublishHelper.setOnPublishListener(new ModXingXiuPublishHelper.OnPublishListener() {
            @Override
            public void onStartLive(String title, String roomId, String pushUrl, boolean isImage, String screen_mode) {
                modXingXiuPushVideoView.setPushVideoView(sign, title, mPublishHelper.getCover());
                modXingXiuPushVideoView.startLive(title, roomId, pushUrl, isImage, screen_mode);

                if (mPublishHelper != null) {
                    mPublishHelper.removeCover();
                }
                view_publish.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 其他初始化
     */
    private void initOther() {

    }

    private boolean checkPermission() {
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the two results is 0
            // only when both are granted; for example, 0 | -1 = -1 triggers the request.
            if ((this.checkSelfPermission(Manifest.permission.CAMERA)
                    | this.checkSelfPermission(Manifest.permission.RECORD_AUDIO))
                    != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        CODE_FOR_OPEN_CAMERA
                );
            }
        }
        // Below Android M, permissions are granted at install, so true is returned without asking.
        return isGranted;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mPublishHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (requestCode == CODE_FOR_OPEN_CAMERA) {
            // Both results must come back granted, camera first and audio second as requested,
            // before setup runs again; any other answer shows a toast and finishes.
            if (permissions.length >= 2 && grantResults.length >= 2
                    && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && permissions[1].equals(Manifest.permission.RECORD_AUDIO) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Runs the setup steps that onCreate skipped while permissions were missing.
                initData();
                initListener();
            } else {
                CustomToast.showToast(this, R.string.live_error_permission_miss, 0);
                finish();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if(modXingXiuPushVideoView != null){
            // The close dialog is built on the first back press and reused on later ones.
            if (modXingXiuPushVideoView.closeDialog  == null) {
                modXingXiuPushVideoView.closeDialog = modXingXiuPushVideoView.getCloseDialog(mContext);
            }
            modXingXiuPushVideoView.closeDialog.show();
        }
    }

    @Override
    public void goBack() {
        if(modXingXiuPushVideoView != null){
            if (modXingXiuPushVideoView.closeDialog  == null) {
                modXingXiuPushVideoView.closeDialog = modXingXiuPushVideoView.getCloseDialog(mContext);
            }
            modXingXiuPushVideoView.closeDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The push view exists only if permissions were granted, so it is released only when
        // non-null.
        if (modXingXiuPushVideoView != null) {
            modXingXiuPushVideoView.onDestroy();
        }

        super.onDestroy();
    }
}
