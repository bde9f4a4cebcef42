/*
 * Runs a face liveness screen with a square preview, a scan line that sweeps down it, and a voice
 * toggle. initializeView binds the views and, once the preview frame is measured, squares it and
 * starts an endlessly repeating ObjectAnimator kept in mObjectAnimator. cancelAnimator stops that
 * animator on error, on result and in onDestroy, and the retest button restarts it together with
 * the preview. onLiving sets the hint text and voice notice, onLivingError records a numeric
 * result code, and onResult writes the first frame as a JPEG and returns its path after a delay.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.model.result.Result;
import com.meldavik.phoneface.ui.view.CameraSurfaceView;
import com.meldavik.util.MediaUtil;
import com.meldavik.utils.FileUtils;
import com.meldavik.utils.Logs;
import com.meldavik.view.CircleProgressBar;

import java.util.List;

/**
 * Description : 人脸活体检测
 */
public class MeldaVikLiveActivity2 extends BaseLiveActivity {

    /**
     * Uses MeldaVikLiveActivity's name, so this activity logs under the same tag as that one.
     */
    private static String TAG = MeldaVikLiveActivity.class.getSimpleName();

    FrameLayout mFrameLayout;
    ImageView mVoiceIcon;
    TextView mHintTv;
    Button mReTestBtn;
    ImageView mScanImageView, mResultImageView;

    CircleProgressBar mCircleProgressBar;
    ImageView mMaskView;

    /**
     * The running scan animation, or null until the preview frame has been measured; it is kept so
     * it can be cancelled and restarted.
     */
    private ObjectAnimator mObjectAnimator;

    /**
     * Starting translationY in pixels: the scan line begins 96 px above its laid-out position.
     */
    private static final float INIT_PROGRESS = -96;

    private void cancelAnimator() {
        // The null check covers calls that happen before the posted layout block has created the
        // animator.
        if (null != mObjectAnimator) {
            mObjectAnimator.cancel();
            mScanImageView.clearAnimation();
        }
    }

    private void startScanAnim(int height) {
        // Sweeps from -96 px to the frame height over 2 s, repeating forever in the default
        // restart mode, so it jumps back to the top each pass. For example, a 1080 px frame gives
        // a travel of 1176 px per pass.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mScanImageView, "translationY", INIT_PROGRESS, height);

        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
        mObjectAnimator = objectAnimator;
    }

    @Override
    protected void initParameters() {
        super.initParameters();
    }

    @Override
    protected void setRootLayout() {
        setContentView(R.layout.activity_live2);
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


        mReTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming the preview and restarting the animator undo what onLivingError and
                // onResult cancel and pause.
                mCameraView.onResume();
                if (null != mObjectAnimator) {
                    mObjectAnimator.start();
                }
            }
        });

        // The icon reflects isVoiceOn at startup. Each tap flips the flag that onLiving and onTake
        // read, so the change applies from the next notice.
        mVoiceIcon.setImageResource(isVoiceOn ? R.drawable.ic_volume_open : R.drawable.ic_volume_close);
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

        // post waits for measurement. The cast requires a LinearLayout parent. The scan can only
        // start here because its end point is the measured height.
        mFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFrameLayout.getLayoutParams();
                layoutParams.height = mFrameLayout.getMeasuredWidth();
                mFrameLayout.setLayoutParams(layoutParams);
                startScanAnim(layoutParams.height);
            }
        });

        mCircleProgressBar.setTextColor(Color.parseColor("#0039ff"));
        mCircleProgressBar.setCircleColor(Color.parseColor("#0039ff"));
        mCircleProgressBar.setCircleRollColor(Color.parseColor("#e4eaff"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The repeating animator is stopped before the activity is torn down; otherwise it would
        // keep running.
        cancelAnimator();
        super.onDestroy();
    }

    @Override
    public void onLiving(int state) {

        super.onLiving(state);

        Logs.i(TAG, "state:" + state);
        String info;
        if (isVoiceOn) {
            MediaUtil.getInstance().playNotice(this, state);
        }
        // Every state listed here only sets text. 12 and 21 share a message, and any unlisted
        // state clears the hint.
        switch (state) {
            case 21:
                info = getString(R.string.tips_face_the_camera);
                break;
            case 1:
                info = getString(R.string.tips_blink);
                break;
            case 2:
                info = getString(R.string.tips_open_mouth);
                break;
            case 4:
                info = getString(R.string.tips_nod);
                break;
            case 3:
                info = getString(R.string.tips_shake_head);
                break;
            case 11:
                info = getString(R.string.tips_move_face_into_box);
                break;
            case 9:
                info = getString(R.string.tips_closer);
                break;
            case 10:
                info = getString(R.string.tips_further);
                break;
            case 13:
                info = getString(R.string.tips_dont_cover_face);
                break;
            case 12:
                info = getString(R.string.tips_face_the_camera);
                break;
            default:
                info = "";
                break;
        }

        mHintTv.setText(info);
    }

    @Override
    public void onLivingError(LiveCode liveCode) {
        // The scan stops first so the line no longer moves once detection has failed.
        cancelAnimator();

        // ERROR_DO_OTHER_ACTION and any other unlisted code fall to default and set no code here.
        switch (liveCode) {
            case ERROR_LIVE_OVER_MOTION:
                setResultCode(1003);
                break;
            case ERROR_LIVE_HACK:
                setResultCode(1004);
                break;
            case ERROR_TIME_OUT_NO_FACE:
                setResultCode(1001);
                break;
            case ERROR_TIME_OUT_NO_ACTION:
                setResultCode(1002);
                break;
            case ERROR_LICENSE_TIMEOUT:
                setResultCode(1005);
                break;
            case ERROR_LICENSE_NOT_EXIST:
                setResultCode(1006);
                break;
            case ERROR_LICENSE_PACKAGE_NOT_MATCH:
                setResultCode(1007);
                break;
            case ERROR_LICENSE_NOT_MATCH:
                setResultCode(1008);
                break;
            case ERROR_LICENSE_ILLEGAL:
                setResultCode(1012);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(int progress, int max) {
        Logs.i(TAG, "progress:" + progress + " max:" + max);
        mCircleProgressBar.setMaxProgress(max);
        mCircleProgressBar.setProgress(progress);
    }

    @Override
    public void onResult(Result result, List<byte[]> files) {

        // Pause, cancel and hide all happen before the empty check, so they apply even when no
        // frames arrive.
        mCameraView.onPause();

        cancelAnimator();

        mCircleProgressBar.setVisibility(View.GONE);

        // With no frames, nothing is written, no result is set here and the screen stays open.
        if (files == null || files.isEmpty()) {
            return;
        }
        byte[] fileData = files.get(0);
        // Only the first frame is saved, under a timestamped name after the image path is cleared
        // through FileUtils.deleteFile.
        FileUtils.deleteFile(MeldaVikLiveImgPath);
        final String liveImgPath = MeldaVikLiveImgPath + "ec_live_" + System.currentTimeMillis() + ".jpg";
        FileUtils.writeFile(liveImgPath, fileData);


        //返回结果给调用页面
        mCameraView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // After 500 ms, the launching intent is reused to return the image directory and
                // the JPEG path with RESULT_OK, and the activity closes.
                Intent intent = getIntent();
                intent.putExtra(RESULT_PATH, MeldaVikLiveImgPath);
                intent.putExtra(RESULT_LIVE_IMAGE_PATH, liveImgPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 500);
    }

    @Override
    public void onTake() {
        // Plays the success sound when a frame is taken, only while the voice toggle is on.
        if (isVoiceOn)
            MediaUtil.getInstance().play(this, R.raw.tc_success);
    }

}
