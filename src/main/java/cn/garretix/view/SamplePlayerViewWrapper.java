/*
 * Wraps a player engine and a screen recorder behind one GLSurfaceView for an Activity. The
 * constructor checks the engine and player, then builds the surface and an all-in-one player
 * output bound to it. A button handler toggles recording: starting builds a recorder with a
 * timestamped output file and hooks a post-render node that feeds each rendered texture to it, and
 * stopping discards the recorder and removes the hook. Recorder status callbacks are moved to the
 * UI thread, where they relabel and re-enable the button.
 */
package cn.garretix.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;

import cn.garretix.FunctorOfVoidFromRecordStatusAndString;
import cn.garretix.ImmediateCallbackScheduler;
import cn.garretix.Recorder;
import cn.garretix.RecorderConfiguration;
import cn.garretix.TextureId;
import cn.garretix.player.Engine;
import cn.garretix.player.EventHub;
import cn.garretix.player.FunctorOfVoidFromBoolAndBitmap;
import cn.garretix.player.FunctorOfVoidFromRenderTargetInfo;
import cn.garretix.player.Player;
import cn.garretix.player.RenderTargetInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class SamplePlayerViewWrapper {

    private GLSurfaceView mGlSurfaceView;
    private EventHub.AllInOneOutput      mPlayerAllInOne;

    private Recorder                     mRecorder;
    private boolean isRecording = false;
    private Button mButtonRecorder;
    private Activity mActivity;
    private final String GARRETIX_SDK_KEY = "YOUR_GARRETIX_SDK_KEY";

    public SamplePlayerViewWrapper(Activity activity) {
        mActivity = activity;
        // If any of the three checks fails, the constructor returns early and leaves
        // mGlSurfaceView and mPlayerAllInOne null, so both getters then return null and the
        // recording and snapshot methods would dereference null.
        if (!Engine.initialize(activity, GARRETIX_SDK_KEY)) {
            Log.d("garretix", "GarreTix Player initialize Failed!");
            return;
        }
        if (!Player.isAvailable()) {
            Log.d("garretix", "Player is not available! Should never happen now on Android!");
            return;
        }
        if (!Player.isReady()) {
            Log.d("garretix", "Player is not ready to start, the Player.start() will fail and all other callings will not have any effect!");
            return;
        }
        mGlSurfaceView = new GLSurfaceView(activity);
        mPlayerAllInOne = EventHub.setupAllInOne(mGlSurfaceView, activity.getApplicationContext(), new EventHub.AllInOneOption());
    }

    private void createRecorder(){
        // A recorder that already exists is reused, so only one output file is open at a time.
        if (mRecorder!=null){
            return;
        }
        RecorderConfiguration recorderConfiguration = new RecorderConfiguration();
        String path = null;
        try {
            path = prepareUrl();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Path is set here, since a failed directory creation returns above without a recorder.
        recorderConfiguration.setOutputFile(path);
        // The orientation follows the surface's current size: 1920x1080 gives 0, while 1080x1920
        // or a square 1080x1080 gives 1.
        if(mGlSurfaceView.getWidth() > mGlSurfaceView.getHeight()){
            recorderConfiguration.setVideoOrientation(0);
        }else{
            recorderConfiguration.setVideoOrientation(1);
        }
        mRecorder = Recorder.create(recorderConfiguration, ImmediateCallbackScheduler.getDefault(), new FunctorOfVoidFromRecordStatusAndString() {
            @Override
            public void invoke(final int status, final String param1) {
                // The recorder's callback is passed on to the UI thread because recordStatus
                // changes the Button.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordStatus(status, param1);
                    }
                });
            }
        });
    }

    private String prepareUrl() throws IOException {
        // This gives a name like VID_yyyyMMdd_HHmmss_.mp4 under the Movies folder, so recordings
        // made in different seconds never share a file.
        String sdf = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String path = "VID_" + sdf + "_.mp4";
        String defPath =  Environment.getExternalStorageDirectory() + "/easyar3d/Movies/";
        File file = new File(defPath);
        if (file.exists() && file.isDirectory() == true){
            //dir exist
        } else{
            // The folder is created only when missing, and failure surfaces as IOException, which
            // createRecorder catches to abandon recording.
            if (file.mkdirs() == false){
                throw new IOException();
            }
        }
        return  defPath+ path;
    }

    private void recordStatus(final int status, String param1) {
        Log.i("garretix", "recordStatus: "+ status);
        // status codes reported by the recorder callback
        switch (status) {
            case 2:
                mButtonRecorder.setText("结束录屏");
                break;
            case 4:
                mButtonRecorder.setText("保存中...");
                break;
            // This status ends recording through stopRecording, whose isRecording guard makes it
            // harmless if recording was already stopped.
            case 514:
                stopRecording();
                mButtonRecorder.setText("重新录屏");
                break;
            case 1024:
                mButtonRecorder.setText("开始录屏");
                break;
            case 1025:
                mButtonRecorder.setText("文件生成失败");
                break;
            default:
                break;
        }
        // The button stays disabled from the click in optioneVideo until this callback re-enables
        // it, whatever the status.
        mButtonRecorder.setEnabled(true);
    }
    /**
     * 开始录屏
     */
    private void startRecording(){
        if(isRecording){
            return;
        }
        // The flag is set before the recorder is built and reset if building fails, so a failed
        // start leaves the wrapper idle with the button usable.
        isRecording = true;
        createRecorder();
        if (mRecorder == null) {
            isRecording = false;
            mButtonRecorder.setEnabled(true);
            return;
        }
        mPlayerAllInOne.player.setPostRenderNode(new FunctorOfVoidFromRenderTargetInfo() {
            @Override
            public void invoke(RenderTargetInfo renderTargetInfo) {
                // The field is read once into a local, so the null check and updateFrame see the
                // same recorder even if stopRecording clears the field meanwhile.
                Recorder recorder = mRecorder;
                ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
                if (recorder != null) {
                    recorder.updateFrame(TextureId.fromInt(renderTargetInfo.textureId), renderTargetInfo.width, renderTargetInfo.height);
                }
            }
        });
        mRecorder.start();
    }

    public GLSurfaceView getGlSurfaceView(){
        return mGlSurfaceView;
    }

    public EventHub.AllInOneOutput getPlayerAllInOne() {
        return mPlayerAllInOne;
    }

    public void optioneVideo(Button button){
        final boolean isAvailable = Recorder.isAvailable();
        if (!isAvailable){
            Log.e("garretix", "platform not available");
            return;
        }
        // The button is stored before the state changes because recordStatus relabels it later.
        mButtonRecorder = button;
        button.setEnabled(false);//防抖,点击按钮后禁用按钮
        if(!isRecording){
            startRecording();
        }else{
            stopRecording();
        }
    }

    public void snapshot(final FunctorOfVoidFromBoolAndBitmap callback){
        mPlayerAllInOne.player.snapshotToBitmapWithUIDispatch(mGlSurfaceView, new FunctorOfVoidFromBoolAndBitmap() {
            @Override
            public void invoke(boolean status, Bitmap value){
                // The caller's callback runs only when a bitmap came back, and then it also
                // receives the status.
                if (value != null ){
                    if (callback != null){
                        callback.invoke(status, value);
                    }
                }
            }
        });
    }

    public void stopRecording(){
        if(!isRecording){
            return;
        }
        isRecording = false;
        // The recorder is nulled after stopping so the next start builds a fresh one with a new
        // file path.
        mRecorder.stop();
        mRecorder = null;
        mPlayerAllInOne.player.clearPostRenderNode();
    }

}
