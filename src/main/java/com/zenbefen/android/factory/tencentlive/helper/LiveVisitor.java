/*
 * Plays a live stream for a viewer who is not the host. initLiveView binds the preview and
 * background views and shows a blurred cover image behind the player. When mXXLiveEngine exists,
 * it also prepares the player and a LivePlayStatusHelper that reports back to this object. start
 * picks a stream URL from the first live info, sorts it by scheme and extension, attaches the
 * engine's player view and begins playback. The host leaving or returning covers or uncovers the
 * preview, a playback view error offers retry or leave, and backPressed shuts down the engine and
 * finishes the activity.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.bean.SpotLiveInfo;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.LiveVisitorListener;
import com.zenbefen.android.factory.tencentlive.SpotCallback;
import com.zenbefen.android.factory.tencentlive.dialog.SpotCloseLiveDialog;
import com.zenbefen.android.factory.ui.views.blur.FastBlurUtil;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LiveVisitor extends LivePerson implements LiveVisitorListener {
    /**
     * Rebuilt by each getCloseDialog call; any dialog already held is dismissed first.
     */
    protected SpotCloseLiveDialog mCloseDialog;//视频播放结束窗口
    private String mPlayUrl = null;//播放地址
    /**
     * Set by checkPlayUrl: 0 for rtmp, 1 for flv over http(s), 3 for m3u8 over http(s), then
     * passed to the engine's playtype.
     */
    private int mUrlPlayType = 0;//视频类型
    private Activity mContext;
    private FrameLayout mView_play_bg;
    private ImageView mIv_view_play_bg;
    private LivePlayStatusHelper mLivePlayStatusHelper;
    /**
     * Created on the first hostLeave and kept, so later calls reuse the same cover view.
     */
    private ImageView hostLiveImg;

    public LiveVisitor(Activity context, View view_root, SpotBean liveBean, String sign, boolean isLive) {
        super(context, view_root, sign, isLive);
        mContext = context;
        this.mContentLiveBean=liveBean;
        // The host id comes from the live bean's user id.
        hostId = liveBean.getUser_id();
    }

    @Override
    protected void initLiveListener() {

    }

    @Override
    protected void initLiveView() {
        view_preview = (ViewGroup) view_root.findViewById(R.id.view_play);
        view_loading = view_root.findViewById(R.id.view_loading);
        mView_play_bg = (FrameLayout) view_root.findViewById(R.id.view_play_bg);
        mIv_view_play_bg = (ImageView) view_root.findViewById(R.id.iv_view_play_bg);
        LinearLayout mRequestLayout = (LinearLayout) view_root.findViewById(R.id.request_layout);
        mRequestLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        // The request layout gets a transparent background and the loading view, then starts
        // hidden until the status helper shows it.
        ConfigureUtils.getLoadingGifView(mContext, mRequestLayout);

        mRequestLayout.setVisibility(View.GONE);
        mView_play_bg.setVisibility(View.GONE);
        view_loading.setVisibility(View.GONE);
        showPlayBg();

        // Without an engine, no player and no status helper exist, so resume and hostLeave skip
        // their helper steps.
        if (mXXLiveEngine != null) {
            mXXLiveEngine.initPlayer(mContext);
            // The helper is built once, but init runs on every call.
            if (mLivePlayStatusHelper == null) {
                mLivePlayStatusHelper = new LivePlayStatusHelper(mContext, mRequestLayout, mView_play_bg, mXXLiveEngine, this);
            }
            mLivePlayStatusHelper.init();
        }
    }

    @Override
    protected void onPause() {

    }

    @Override
    protected void onResume() {

    }

    private void showPlayBg(){
        mView_play_bg.setVisibility(View.VISIBLE);
        // The default image shows first and stays if the cover URL is missing or fails to load.
        ThemeUtil.setImageResource(mContext,mIv_view_play_bg,R.drawable.spot_host_icon_anchor_375);
        if(mContentLiveBean.getIndexPic()!=null&&!Util.isEmpty(mContentLiveBean.getIndexPic().getUrl())){
            ImageLoaderUtil.loadingImg(mContext, mContentLiveBean.getIndexPic().getUrl(), new ImageLoaderUtil.LoadingImageListener() {
                @Override
                public <T> void onResourceReady(final T resource) {
                    // Blurring runs on a worker thread, and the view is only updated through
                    // runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap1= FastBlurUtil.toBlur((Bitmap)resource,2);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIv_view_play_bg.setImageBitmap(bitmap1);
                                }
                            });
                        }
                    }).start();

                }

                @Override
                public void onLoadFailed() {

                }
            });
        }
    }

    protected void addPlayerView() {
        // This runs only when the preview is empty, so calling start again does not add the player
        // view twice.
        if (view_preview != null && view_preview.getChildCount() <= 0) {
            View view = null;
            if (mXXLiveEngine != null) {
                view = mXXLiveEngine.getPlayerView();
            }
            if (view != null) {
                // A view can have only one parent, so it is detached before it is added here.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                FrameLayout.LayoutParams lps;
                if (view.getLayoutParams() != null) {
                    // Width and height are copied from the existing params, then centred inside
                    // the FrameLayout.
                    lps = new FrameLayout.LayoutParams(view.getLayoutParams());
                } else {
                    lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                lps.gravity = Gravity.CENTER;
                view.setLayoutParams(lps);
                view_preview.addView(view);
            }
        }
    }

    @Override
    protected void start() {
        // Stream order is rtmp, then flv, then hls, then playUrl (only when there is no
        // play_stream), then url. If the info list is empty or missing, the catch shows a toast
        // and mPlayUrl keeps its previous value, null on the first call.
        try {
            SpotLiveInfo spotLiveInfo = mContentLiveBean.getSpot_live_infos().get(0);
            if (spotLiveInfo.getPlay_stream() != null && !Util.isEmpty(spotLiveInfo.getPlay_stream().getRtmp())) {
                mPlayUrl = spotLiveInfo.getPlay_stream().getRtmp();
            } else if (spotLiveInfo.getPlay_stream() != null && !Util.isEmpty(spotLiveInfo.getPlay_stream().getFlv())) {
                mPlayUrl = spotLiveInfo.getPlay_stream().getFlv();
            } else if (spotLiveInfo.getPlay_stream() != null && !Util.isEmpty(spotLiveInfo.getPlay_stream().getHls())) {
                mPlayUrl = spotLiveInfo.getPlay_stream().getHls();
            } else if (spotLiveInfo.getPlay_stream() == null && !Util.isEmpty(spotLiveInfo.getPlayUrl())) {
                mPlayUrl = spotLiveInfo.getPlayUrl();
            } else {
                mPlayUrl = spotLiveInfo.getUrl();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, R.string.xx_live_toast_live_data_error, Toast.LENGTH_SHORT).show();
        }

        // The player view is attached before play, so playback has a surface to draw on.
        if (checkPlayUrl()) {
            addPlayerView();
            mXXLivePusherDialog.startLive(mContentLiveBean);
            mXXLiveEngine.playtype(mUrlPlayType);
            mXXLiveEngine.play(mPlayUrl, new SpotCallback() {
                @Override
                public void onSuccess() {
                    // The loading view is hidden only after the engine reports success.
                    hideLoading();
                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(mContext, " play onError", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private boolean checkPlayUrl() {
        boolean isHasUrl = false;
        if (!Util.isEmpty(mPlayUrl)) {
            if (mPlayUrl.startsWith("rtmp://")) {
                mUrlPlayType = 0;
            } else if ((mPlayUrl.startsWith("http://") || mPlayUrl.startsWith("https://")) && mPlayUrl.contains(".flv")) {
                mUrlPlayType = 1;
            } else if ((mPlayUrl.startsWith("http://") || mPlayUrl.startsWith("https://")) && mPlayUrl.contains(".m3u8")) {
                mUrlPlayType = 3;
            } else {
                return isHasUrl;
            }
            isHasUrl = true;
        }

        return isHasUrl;
    }


    @Override
    public void resume() {
        // Clearing the host-leave flag and removing the cover only happen when the status helper
        // exists.
        if (mLivePlayStatusHelper != null) {
            mLivePlayStatusHelper.setIsHostLeave(false);
            if (hostLiveImg != null) {
                view_preview.removeView(hostLiveImg);
            }
        }
        if (mXXLiveEngine != null) {
            mXXLiveEngine.resumeLive();
        }
    }

    @Override
    public void hostLeave() {
        super.hostLeave();
        if (mLivePlayStatusHelper != null) {
            mLivePlayStatusHelper.setIsHostLeave(true);
            if (hostLiveImg == null) {
                hostLiveImg = new ImageView(mContext);
                hostLiveImg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The parent check keeps a repeated hostLeave from adding the cover image twice.
            if (hostLiveImg.getParent() == null) {
                view_preview.addView(hostLiveImg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mXXLivePusherDialog != null) {
            mXXLivePusherDialog.dismiss();
        }
        if (mXXLiveEngine != null) {
            mXXLiveEngine.exitLive();
        }
    }

    @Override
    public void backPressed(int mizType) {
        // Engine and dialog teardown runs before finish, and isFinishing guards against finishing
        // twice.
        onDestroy();
        if (!mContext.isFinishing()) {
            mContext.finish();
        }
    }

    /**
     * 视频结束窗口
     */
    @Override
    public void onViewError() {
        // No dialog is shown while the activity is finishing.
        if (!mContext.isFinishing()) {
            SpotCloseLiveDialog closeDialog = getCloseDialog();
            if (closeDialog != null) {
                closeDialog.show();
            }
        }

    }

    private SpotCloseLiveDialog getCloseDialog() {
        if (mCloseDialog != null) {
            mCloseDialog.dismiss();
        }
        // A fresh dialog is built on each error. Its text and buttons are filled in onShow, which
        // is when its views exist.
        mCloseDialog = new SpotCloseLiveDialog(mContext, R.style.ObjectInformationActivityDialog);
        mCloseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                String message = mContext.getResources().getString(R.string.xx_live_colse_dialog_msg3);
                String tvcancel = mContext.getResources().getString(R.string.xx_live_dialog_cancel1);
                String tvsubmit = mContext.getResources().getString(R.string.xx_live_dialog_submit1);
                mCloseDialog.initCloseDialog(message, tvcancel, tvsubmit, new SpotCloseLiveDialog.DialogEventClickListener() {
                    @Override
                    public void onSubmit() {
                        // Retry runs the whole URL selection and playback again through start.
                        start();
                    }

                    @Override
                    public void onCancel() {
                        // Cancel leaves the room through the same teardown as the back key.
                        backPressed(0);
                    }
                });
            }
        });

        return mCloseDialog;
    }

    @Override
    public boolean isHost() {
        return false;
    }

    @Override
    public void closeRoom() {

    }

    /**
     * 截取当前画面
     */
    private void captureCurrentFramePath() {
        if (mContext instanceof Activity) {
            Activity a = mContext;
            View view = a.getWindow().getDecorView();
            // Enabling the drawing cache makes getDrawingCache return a bitmap of the whole
            // window.
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache();
            currentFramePath = saveBitMap(bitmap);
        }
    }

    private String saveBitMap(Bitmap bitmap) {
        String path = getNewCurrentFramePath();
        File file = new File(path);
        FileOutputStream out = null;
        try {

            // An IOException while creating or writing the file is only printed, and the path is
            // returned anyway.
            file.createNewFile();
            out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    public String getNewCurrentFramePath() {
        StringBuilder currentFragmeSB = new StringBuilder();

        // The file name is the calling thread's running time in milliseconds, placed in a Capture
        // folder under CACHE_DIRS.
        currentFragmeSB.append(CACHE_DIRS).append(File.separator).append("Capture").append(File.separator).append(SystemClock.currentThreadTimeMillis()).append(".jpeg");
        return currentFragmeSB.toString();
    }

}
