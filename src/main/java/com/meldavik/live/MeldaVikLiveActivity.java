/*
 * Drives a face liveness screen on top of BaseLiveActivity. initializeView binds the views, hands
 * this activity to the camera preview as its face callback, and sizes the preview and tips panel
 * once layout has run. Each onLiving state code then picks the mask image, an optional voice
 * notice, the hint text and, for action states, an animated tips icon, while onProgress feeds the
 * circular bar. onLivingError pauses the camera and records a numeric result code. onResult pauses
 * it, writes the captured frames to disk and, after a delay, returns the paths and finishes.
 * mCurrentState is shared between onLiving and updateTipsIcon so that a repeated state does not
 * restart its animation.
 */
package com.meldavik.live;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meldavik.phoneface.model.LiveCode;
import com.meldavik.phoneface.model.result.Result;
import com.meldavik.phoneface.ui.view.CameraSurfaceView;
import com.meldavik.util.MediaUtil;
import com.meldavik.utils.CommonUtil;
import com.meldavik.utils.FileUtils;
import com.meldavik.utils.Logs;
import com.meldavik.view.CircleProgressBar;

import java.util.List;

/**
 * Description : 人脸活体检测
 */
public class MeldaVikLiveActivity extends BaseLiveActivity {

    private static String TAG = MeldaVikLiveActivity.class.getSimpleName();

    FrameLayout mFrameLayout;

    TextView mHintTv;
    Button mReTestBtn;
    ImageView mCloseIcon;

    LinearLayout mTipsLayout;
    ImageSwitcher mTipsIcon;

    CircleProgressBar mCircleProgressBar;
    ImageView mMaskView;
    /**
     * Last state whose animation is shown on the tips icon. Callers pass only 1 to 4, so the
     * initial -1 makes the first updateTipsIcon call always swap the drawable.
     */
    private int mCurrentState = -1;

    private void initViewLayout() {

        // post defers this until the frame has been measured, so getMeasuredWidth is real. Copying
        // the width into the height makes the preview square, e.g. a 1080 px wide frame becomes
        // 1080 px tall. The cast requires the frame's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        mFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
                layoutParams.height = mFrameLayout.getMeasuredWidth();
                mFrameLayout.setLayoutParams(layoutParams);
            }
        });

        mCircleProgressBar.setTextColor(Color.parseColor("#2c74ea"));
        mCircleProgressBar.setCircleColor(Color.parseColor("#2c74ea"));
        mCircleProgressBar.setCircleRollColor(Color.parseColor("#0039ff"));

        // The tips panel is optional in the layout, so its sizing and the switcher factory are
        // only set up when findViewById found it.
        if (null != mTipsLayout) {
            mTipsLayout.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTipsLayout.getLayoutParams();
                    // The panel is half the screen width. In landscape the bottom margin is an
                    // eighth of the screen height. In portrait the panel is centred in the space
                    // left below a square of 9/10 screen width, using integer division: 1080x1920
                    // with a 200 px panel gives (1920 - 972 - 200) / 2 = 374 px.
                    params.width = mScreenWidth / 2;
                    if (mScreenWidth > mScreenHeight) {
                        params.bottomMargin = mScreenHeight / 8;
                    } else {
                        params.bottomMargin = (mScreenHeight - mScreenWidth * 9 / 10 - mTipsLayout.getMeasuredHeight()) / 2;
                    }
                    mTipsLayout.setLayoutParams(params);
                }
            });
            // An ImageSwitcher needs a factory to create its two child views before
            // setImageDrawable can be used; each child starts with the static face image.
            mTipsIcon.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    ImageView imageView = new ImageView(MeldaVikLiveActivity.this);
                    imageView.setImageResource(R.drawable.ic_face);
                    return imageView;
                }
            });
        }

    }

    /**
     * Shows the animated hint for a state: 2 mouth, 1 blink, 4 nod, 3 yaw, and anything else the
     * front-face animation. The cast assumes each of these drawables is an animation list.
     */
    private void updateTipsIcon(int state) {

        mTipsIcon.setVisibility(View.VISIBLE);

        AnimationDrawable animationDrawable;
        switch (state) {
            case 2:
                animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.motion_img_mouth);
                break;
            case 1:
                animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.motion_img_blink);
                break;
            case 4:
                animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.motion_img_nod);
                break;
            case 3:
                animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.motion_img_yaw);
                break;
            default:
                animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.motion_img_front);
                break;
        }

        // A drawable is fetched on every call, but it is only started and shown when the state
        // changed. Repeated onLiving callbacks with the same state therefore leave the running
        // animation undisturbed.
        if (null != animationDrawable && mCurrentState != state) {
            animationDrawable.start();
            mTipsIcon.setImageDrawable(animationDrawable);
            mCurrentState = state;
        }
    }

    @Override
    protected void initParameters() {
        super.initParameters();
    }

    @Override
    protected void setRootLayout() {
        setContentView(R.layout.activity_eye_cool_face_live);
    }

    @Override
    protected void initializeView() {
        super.initializeView();

        mFrameLayout = (FrameLayout) findViewById(R.id.frameL);
        mReTestBtn = (Button) findViewById(R.id.reTestBtn);

        mCameraView = (CameraSurfaceView) findViewById(R.id.cameraPreview);

        mHintTv = (TextView) findViewById(R.id.hintTv);
        mCircleProgressBar = (CircleProgressBar) findViewById(R.id.progressBar);

        mMaskView = (ImageView) findViewById(R.id.maskView);

        // Connects the preview to this activity as its face callback and passes it the mFaceConfig
        // held by the base class.
        mCameraView.setFaceCallback(this);
        mCameraView.setFaceConfig(mFaceConfig);


        // Retest resumes the preview that onLivingError and onResult pause.
        mReTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraView.onResume();
            }
        });
        mCloseIcon = (ImageView) findViewById(R.id.closeIcon);
        mCloseIcon.setColorFilter(Color.BLACK);
        findViewById(R.id.closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The slide animations play whenever the switcher changes image.
        mTipsIcon = (ImageSwitcher) findViewById(R.id.tipsIcon);
        mTipsIcon.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
        mTipsIcon.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
        mTipsLayout = (LinearLayout) findViewById(R.id.tipsLayout);

        // Called last because it reads every view bound above, including the tips views.
        initViewLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLiving(int state) {

        super.onLiving(state);

        Logs.i(TAG, "state:" + state);
        String info;

        mMaskView.setImageResource(R.drawable.mask_portrait_normal);
        if (isVoiceOn) {
            // The voice notice is keyed by the raw state and plays only while isVoiceOn is set.
            MediaUtil.getInstance().playNotice(this, state);
        }
        // states 11, 21 and 13 show the error mask
        if (state == 11 || state == 21 || state == 13) {
            mMaskView.setImageResource(R.drawable.mask_portrait_error);
        } else {
            mMaskView.setImageResource(R.drawable.mask_portrait_normal);
        }
        // Action states 1 to 4 also switch the tips icon. States 9 to 13 and 21 change only the
        // text (12 and 21 share the same text), and any unlisted state clears the hint to an empty
        // string.
        switch (state) {
            case 21:
                info = getString(R.string.tips_face_the_camera);

                break;
            case 1:
                info = getString(R.string.tips_blink);
                updateTipsIcon(state);

                break;
            case 2:
                info = getString(R.string.tips_open_mouth);
                updateTipsIcon(state);
                break;
            case 4:
                info = getString(R.string.tips_nod);
                updateTipsIcon(state);
                break;
            case 3:
                info = getString(R.string.tips_shake_head);
                updateTipsIcon(state);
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
        Logs.e(TAG, "onLivingError...");
        // Pausing stops detection. The activity is not finished here, so the retest button can
        // resume the preview.
        mCameraView.onPause();
        // Each handled LiveCode maps to one numeric code via setResultCode; unlisted codes fall to
        // default and set nothing here.
        switch (liveCode) {
            case ERROR_LIVE_OVER_MOTION:
                setResultCode(1003);
                break;
            case ERROR_LIVE_HACK:
                setResultCode(1004);
                break;
            case ERROR_DO_OTHER_ACTION:
                setResultCode(1011);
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
        // The maximum is applied before the progress so the new value is drawn against the current
        // maximum.
        mCircleProgressBar.setMaxProgress(max);
        mCircleProgressBar.setProgress(progress);
    }

    @Override
    public void onResult(Result result, List<byte[]> files) {

        // The camera is paused and the progress bar and tips panel are hidden even when no frames
        // arrive.
        mCameraView.onPause();

        mCircleProgressBar.setVisibility(View.GONE);

        mTipsLayout.setVisibility(View.GONE);

        // With no frames, nothing is written, no result is set here and the screen stays open.
        if (files == null || files.isEmpty()) {
            return;
        }
        byte[] fileData = files.get(0);

        // The image path is cleared through FileUtils.deleteFile before the new capture is
        // written.
        FileUtils.deleteFile(MeldaVikLiveImgPath);

        // All frames go through CommonUtil.encodeFaceListToBase64, and the returned string is
        // written to face_base64.txt under MeldaVikLivePath. Only the first frame is saved as the
        // JPEG.
        String faceListJson = CommonUtil.encodeFaceListToBase64(files);
        FileUtils.writeFile(MeldaVikLivePath + "face_base64.txt", faceListJson);

        // The millisecond timestamp gives each capture its own file name, e.g. ec_live_ followed
        // by the current time and .jpg.
        final String liveImgPath = MeldaVikLiveImgPath + "ec_live_" + System.currentTimeMillis() + ".jpg";
        FileUtils.writeFile(liveImgPath, fileData);

        //返回结果给调用页面
        mCameraView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // After 500 ms, the launching intent is reused to carry the image directory and
                // the new JPEG path back with RESULT_OK, and the activity closes.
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
        // Plays the success sound when a frame is taken, only while voice is on.
        if (isVoiceOn)
            MediaUtil.getInstance().play(this, R.raw.tc_success);
    }

    @Override
    protected void releaseResource() {
        super.releaseResource();
        if (null != mTipsIcon) {
            // Removes the animation drawable from the switcher, in addition to the base class
            // cleanup.
            mTipsIcon.setImageDrawable(null);
        }
    }
}
