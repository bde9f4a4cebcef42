/*
 * Runs a full-screen live-stream push screen: it shows the push engine's camera preview, fetches
 * the topic's detail to get a push address, and hands that detail to a LiveHelper. onCreate sets
 * mContext first, then runs initView before initData, so the preview is attached before any data
 * arrives. initData continues only when camera and microphone permission are already held;
 * otherwise it asks for them, and onRequestPermissionsResult either reruns initData or finishes
 * the screen. Each failure to fetch or read a push address shows a toast and finishes the
 * activity. startLive passes a push URL and screen mode to the pusher's startPushStream.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.DBDetailBean;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.SpotCallback;
import com.zenbefen.android.factory.tencentlive.SpotLiveEngine;
import com.zenbefen.android.factory.tencentlive.SpotLivePusher;
import com.zenbefen.android.factory.tencentlive.SpotTencentLiveEngine;
import com.zenbefen.android.factory.tencentlive.helper.LiveHelper;
import com.zenbefen.android.factory.tencentlive.manager.SpotLiveDemoShareManager;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.SpotJsonUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;

import java.util.ArrayList;

public class ModSpotLivePushActivity extends BaseSimpleActivity {
    /**
     * Request code that links the requestPermissions call in checkPermission to the matching
     * branch in onRequestPermissionsResult.
     */
    private static final int CODE_FOR_OPEN_CAMERA = 100;// 推流前权限检查

    //tencent
    private static final String MODULE_LIVE = "com.zenbefen.android.factory.tencentlive.SpotLiveEngine";
    private static final String MODULE_LIVE_PUSHER = "com.zenbefen.android.factory.tencentlive.SpotTencentLivePusher";
    private static final String MODULE_LIVE_PLAYER = "com.zenbefen.android.factory.tencentlive.SpotTencentLivePlayer";

    protected View view_root;
    private ViewGroup view_preview;
    private SpotBean spotBean;
    private String sign;
    private String topic_id;
    private String push_stream;
    private static SpotLivePusher mSpotLivePusher;
    private SpotLiveEngine mSpotLiveEngine;
    /**
     * Stays null until the detail request returns a non-empty push address, so activity and
     * permission results reach it only after that.
     */
    private LiveHelper mLiveHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spot_tencent_live_activity);
        // initView passes mContext to registerLivePusherEngine, so it must be set before initView
        // runs.
        mContext = this;
        if (null != tintManager) {
            tintManager.setStatusBarTintColor(mContext.getResources().getColor(R.color.transparent));
        }
        initToolbar();
        initView();
        initData();
        initListener();
        initOther();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    private void initToolbar() {
        actionBar.setVisibility(View.GONE);
    }

    private void initView() {
        //全屏显示
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        view_root = findViewById(R.id.view_root);
        view_preview = (ViewGroup) findViewById(R.id.view_preview);
        mSpotLiveEngine = new SpotTencentLiveEngine();
        // When registration returns null, the preview is never set up and view_preview stays
        // empty.
        SpotLivePusher spotLivePusher = SpotTencentLiveEngine.registerLivePusherEngine(mContext);
        if (null != spotLivePusher) {
            spotLivePusher.initView(mContext);
            mSpotLiveEngine.setPreviewView(mContext);
            addLiveView();
        }

    }

    /**
     * A View can have only one parent, and addView throws if it already has one, so the preview is
     * first detached from any old parent. Any width and height it already had are copied into
     * FrameLayout params; otherwise it fills the container, centred.
     */
    public void addLiveView() {
        View view = null;
        if (mSpotLiveEngine != null) {
            view = mSpotLiveEngine.getPreviewView();
        }
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            FrameLayout.LayoutParams lps;
            if (view.getLayoutParams() != null) {
                lps = new FrameLayout.LayoutParams(view.getLayoutParams());
            } else {
                lps = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            lps.gravity = Gravity.CENTER;
            view.setLayoutParams(lps);
            view_preview.addView(view);
        }
    }


    private void initData() {
        if (checkPermission()) {
            Bundle bundle = getIntent().getBundleExtra("extra");
            // A missing "extra" bundle leaves sign and topic_id empty, so the request is still
            // sent with an empty id.
            sign = bundle != null ? bundle.getString("sign") : "";
            topic_id = bundle != null ? bundle.getString("id") : "";
            module_data = ConfigureUtils.getModuleData(sign);
            // api_data is null when no module data exists for sign, and getUrl then receives null.
            api_data = module_data != null ? ConfigureUtils.toMap(module_data.get("api")) : null;
            getDetailData();
            SpotLiveDemoShareManager.getInstance().init();
        }

    }

    private void getDetailData() {
        // For id 42 the base URL gets "&id=42&start_show=1" appended. The same string is also the
        // key the response is saved under in fdb.
        final String url = ConfigureUtils.getUrl(api_data, "tuwenol_detail") + "&id=" + topic_id + "&start_show=1";
        mDataRequestUtil.request(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                if (!ValidateHelper.isValidData(mActivity, response, false)) {
                    Toast.makeText(mContext, "获取推流地址失败,请重试", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                Util.save(fdb, DBDetailBean.class, response, url);
                ArrayList<SpotBean> list = SpotJsonUtil.getSpotDetailList(response);
                // A null or empty spot list, or an empty live-info list, throws here and takes the
                // same failure path as an invalid response.
                try {
                    push_stream = list.get(0).getSpot_live_infos().get(0).getPush_stream();
                } catch (Exception e) {
                    Toast.makeText(mContext, "获取推流地址失败,请重试", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                if (Util.isEmpty(push_stream)) {
                    Toast.makeText(mContext, "获取推流地址失败,请重试", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // The first spot's bean is handed to the helper with view_root; push_stream itself
                // is not passed in.
                mLiveHelper = new LiveHelper(ModSpotLivePushActivity.this, view_root, list.get(0), sign, true);

            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String error) {
                Toast.makeText(mContext, "获取推流地址失败,请重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    public void startLive(final String title, final String push_url, boolean isImage, String screen_mode) {
        // The pusher is looked up again on each call instead of read from a field.
        SpotLivePusher mXXHostLivePusher = SpotTencentLiveEngine.registerLivePusherEngine(mContext);
        if (null != mXXHostLivePusher) {
            if (Util.isEmpty(push_url)) {
                Toast.makeText(mContext, "获取推流地址失败，请重新打开", Toast.LENGTH_SHORT).show();
            } else {
                mXXHostLivePusher.startPushStream(push_url, isImage, screen_mode, new SpotCallback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(mContext, "startPushStream  onSuccess", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e("startLive", "=====================onError==================", e);
                        Toast.makeText(mContext, "推流失败,请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStreamError(boolean isConnect) {

                    }
                });

            }
        }
    }


    private void initListener() {

    }

    private void initOther() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs every key code and then leaves handling to the base class.
        Log.e("onKeyDown", "onKeyDown:" + keyCode);


        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results such as pickers started by the helper reach it only once it exists.
        if (null != mLiveHelper) {
            mLiveHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 进行推流前权限检查
     */
    private boolean checkPermission() {
        boolean openSuccess = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = 0;
            // checkSelfPermission returns 0 (granted) or -1 (denied), so the OR is non-zero when
            // either permission is missing. Below Android 6.0, permissions are granted at install
            // and the check is skipped.
            flag = checkSelfPermission(Manifest.permission.CAMERA) | checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            if (flag != 0) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, CODE_FOR_OPEN_CAMERA);
                openSuccess = false;
            }
        }
        return openSuccess;
    }


    /**
     * 接收请求权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CODE_FOR_OPEN_CAMERA) {
            // Both results must arrive in the order they were requested, CAMERA then RECORD_AUDIO,
            // and both must be granted. initData then checks again and starts the detail request.
            if (permissions.length >= 2 && grantResults.length >= 2
                    && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && permissions[1].equals(Manifest.permission.RECORD_AUDIO) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 用户授权后重新加载数据
                initData();
            } else {
                Toast.makeText(this, "没有直播权限,无法开/看直播!", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
        // Every request code is forwarded, including this activity's own code, once the helper
        // exists.
        if (null != mLiveHelper) {
            mLiveHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
