/*
 * Runs one landscape liveness check. The camera view reports prompts, progress, errors and the
 * final result through the overridden callbacks, and the activity answers with hint text, sounds
 * and a circular progress bar. A scan line sweeps over the camera mask from the moment the layout
 * is measured until a result arrives or the screen is destroyed. On success the first captured
 * image is written to a file and its path is returned with RESULT_OK; errors become numeric codes
 * through setResultCode, which JSLiveInterface.nativeCallJS translates.
 */
package com.meldavik.live;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.model.result.Result;
import com.meldavik.phoneface.ui.view.CameraSurfaceView;
import com.meldavik.util.MediaUtil;
import com.meldavik.utils.FileUtils;
import com.meldavik.utils.Logs;
import com.meldavik.view.CircleProgressBar;

import java.util.List;

public class MeldaVikLiveLandActivity extends BaseLiveActivity{

    private static String TAG = MeldaVikLiveActivity.class.getSimpleName();

    FrameLayout mFrameLayout;
    Button mReTestBtn;
    ImageView mVoiceIcon;
    ImageView mScanImageView;
    ImageView mResultImageView;
    TextView mHintTv;
    CircleProgressBar mCircleProgressBar;
    ImageView mMaskView;

    private ObjectAnimator mObjectAnimator;

    @Override
    protected void initParameters() {
        super.initParameters();
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        mFrameLayout = (FrameLayout) findViewById(R.id.frameL);
        mReTestBtn = (Button) findViewById(R.id.reTestBtn);
        mVoiceIcon = (ImageView) findViewById(R.id.voiceIcon);
        mCameraView = (CameraSurfaceView) findViewById(R.id.cameraPreview);
        mScanImageView = (ImageView) findViewById(R.id.scanIv);
        mResultImageView = (ImageView) findViewById(R.id.resultImg);
        mHintTv = (TextView) findViewById(R.id.hintTv);
        mCircleProgressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        mMaskView = (ImageView) findViewById(R.id.maskView);

        mCameraView.setFaceCallback(this);
        mCameraView.setFaceConfig(mFaceConfig);

        // Resumes the preview that onResult paused and restarts the scan animation; cancelAnimator
        // keeps the animator reference, so it can be started again here.
        mReTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restart the camera preview for a new test
                mCameraView.onResume();
                if (null != mObjectAnimator) {
                    mObjectAnimator.start();
                }
            }
        });
        // isVoiceOn is inherited; the icon shows its current value and each tap flips it, which
        // gates both the prompt sounds in onLiving and the capture sound in onTake.
        mVoiceIcon.setImageResource(isVoiceOn? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
        mVoiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVoiceOn = !isVoiceOn;
                mVoiceIcon.setImageResource(isVoiceOn ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
            }
        });
        findViewById(R.id.closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mCircleProgressBar.setTextColor(Color.parseColor("#0039ff"));
        mCircleProgressBar.setCircleColor(Color.parseColor("#0039ff"));
        mCircleProgressBar.setCircleRollColor(Color.parseColor("#e4eaff"));

        initViewsSize();
    }

    private void initViewsSize() {
        // Posted so it runs after layout, when the mask has a measured height; read during
        // initializeView, getMeasuredHeight would still return zero.
        mFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams maskViewParams = (FrameLayout.LayoutParams) mMaskView.getLayoutParams();
                // Mask width is twice its measured height, so a 360 px height gives 360 * 1440 /
                // 720 = 720 px.
                maskViewParams.width = mMaskView.getMeasuredHeight() * 1440 / 720;
                mMaskView.setLayoutParams(maskViewParams);

                FrameLayout.LayoutParams cameraViewParams = (FrameLayout.LayoutParams) mCameraView.getLayoutParams();
                // Camera preview height scales with the mask height; a 360 px mask gives 360 * 520
                // / 720 = 260 px.
                cameraViewParams.height = mMaskView.getMeasuredHeight() * 520 / 720;
                mCameraView.setLayoutParams(cameraViewParams);

                startScanAnim(mMaskView.getMeasuredHeight());
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        cancelAnimator();
        super.onDestroy();
    }

    @Override
    protected void setRootLayout() {
        setContentView(R.layout.activity_live_land);
    }

    @Override
    public void onLiving(int action) {
        super.onLiving(action);
        Logs.i(TAG, "state:"+action);
        // The notice sound is chosen from the action code and plays only when voice is on.
        if (isVoiceOn) {
            MediaUtil.getInstance().playNotice(this, action);
        }
        // Actions without a case leave an empty string, which clears the previous hint; 21 and 12
        // both show the face-the-camera tip.
        String tipStr = "";
        switch (action) {
            case 1: tipStr = getString(R.string.tips_blink); break;
            case 2: tipStr = getString(R.string.tips_open_mouth); break;
            case 3: tipStr = getString(R.string.tips_shake_head); break;
            case 4: tipStr = getString(R.string.tips_nod); break;
            case 21: tipStr = getString(R.string.tips_face_the_camera); break;
            case 9: tipStr = getString(R.string.tips_closer); break;
            case 10: tipStr = getString(R.string.tips_further); break;
            case 11: tipStr = getString(R.string.tips_move_face_into_box); break;
            case 12: tipStr = getString(R.string.tips_face_the_camera); break;
            case 13: tipStr = getString(R.string.tips_dont_cover_face); break;
            default: break;
        }
        mHintTv.setText(tipStr);
    }

    @Override
    public void onLivingError(LiveCode error) {
        // Each LiveCode becomes a numeric result code that JSLiveInterface.nativeCallJS maps to a
        // message; values not listed here set no result code.
        switch(error) {
            case ERROR_LIVE_OVER_MOTION: setResultCode(1003);break;
            case ERROR_LIVE_HACK: setResultCode(1004);break;
            case ERROR_TIME_OUT_NO_FACE: setResultCode(1001);break;
            case ERROR_TIME_OUT_NO_ACTION: setResultCode(1002);break;
            case ERROR_LICENSE_TIMEOUT: setResultCode(1005);break;
            case ERROR_LICENSE_NOT_EXIST: setResultCode(1006);break;
            case ERROR_LICENSE_PACKAGE_NOT_MATCH: setResultCode(1007);break;
            case ERROR_LICENSE_NOT_MATCH: setResultCode(1008);break;
            case ERROR_LICENSE_ILLEGAL: setResultCode(1012);break;
            default:break;
        }
    }

    @Override
    public void onProgress(int progress, int liveness) {
        Logs.i(TAG, "progress:"+progress+" max:"+liveness);
        // The maximum is reset from the liveness value on every callback before the current
        // progress is applied.
        mCircleProgressBar.setMaxProgress(liveness);
        mCircleProgressBar.setProgress(progress);
    }

    @Override
    public void onResult(Result result, List<byte[]> images) {
        // Pausing the preview and stopping the scan freezes the screen on the result; the retest
        // button can resume both.
        mCameraView.onPause();
        cancelAnimator();

        mCircleProgressBar.setVisibility(View.GONE);
        // A result is returned and the activity finished only when at least one image arrives, and
        // only the first image is saved.
        if (images != null && !images.isEmpty()) {
            byte[] bs = images.get(0);
            // The millisecond timestamp in the name separates captures taken at different times
            // under MeldaVikLiveImgPath.
            final String liveImgPath = MeldaVikLiveImgPath + "ec_live_" + System.currentTimeMillis() + ".jpg";
            FileUtils.writeFile(liveImgPath, bs);
            // The result is delivered 500 ms later, reusing the launching Intent with the folder
            // and image path added; JSLiveInterface reads RESULT_LIVE_IMAGE_PATH to load the
            // image.
            mCameraView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent data = getIntent();
                    data.putExtra(RESULT_PATH, MeldaVikLiveImgPath);
                    data.putExtra(RESULT_LIVE_IMAGE_PATH, liveImgPath);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void onTake() {
        if (isVoiceOn) {
            MediaUtil.getInstance().play(this, R.raw.tc_success);
        }
    }

    private void startScanAnim(int height) {
        // Moves the scan image from 96 px above its laid-out position down to the given height,
        // repeating endlessly every 2000 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mScanImageView, "translationY", -96f, height);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
        mObjectAnimator = objectAnimator;
    }

    private void cancelAnimator() {
        if (null != mObjectAnimator) {
            mObjectAnimator.cancel();
            mScanImageView.clearAnimation();
        }
    }
}
