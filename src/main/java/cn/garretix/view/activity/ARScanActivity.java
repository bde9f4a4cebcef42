/*
 * Runs an AR scanning screen that starts the AR player once runtime permissions are granted, then
 * connects to a content server for recognition targets and their content. After permission
 * success, a package bundled in assets is copied out and loaded into the player. Then createPeer
 * links a message peer between the native side and the player and starts the client. The client
 * stores the start schema's bindings by target id, downloads each preloaded target image and sends
 * it to the engine. When the engine reports a found target, the callback swaps the scan overlay
 * for a loading overlay and downloads the bound asset once.
 */
package cn.garretix.view.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import cn.garretix.artools.FileSystemProviderHolder;
import cn.garretix.artools.ReceiveMessageID;
import cn.garretix.artools.SendToARaMessage;
import cn.garretix.occlient.LoaderEZPLisener;
import cn.garretix.occlient.OCARAsset;
import cn.garretix.occlient.OCARBinding;
import cn.garretix.occlient.OCARTarget;
import cn.garretix.occlient.OCClient;
import cn.garretix.occlient.OCPreload;
import cn.garretix.occlient.OCSchema;
import cn.garretix.occlient.OCUtil;
import cn.garretix.occlient.net.AsyncCallback;
import cn.garretix.occlient.net.AsyncCallbackImp;
import cn.garretix.permission.PermissionDenied;
import cn.garretix.permission.PermissionHelper;
import cn.garretix.permission.PermissionPermanentDenied;
import cn.garretix.permission.PermissionSucceed;
import cn.garretix.player.EventHub;
import cn.garretix.player.FunctorOfVoid;
import cn.garretix.player.FunctorOfVoidFromStringAndMessage;
import cn.garretix.player.Message;
import cn.garretix.player.MessagePeer;
import cn.garretix.samples.hellooc.R;
import cn.garretix.view.FlowLineView;
import cn.garretix.view.SamplePlayerViewWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ARScanActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The same value is given to requestPermission and to the three annotated callbacks, so
     * PermissionHelper can route the result to whichever of them matches.
     */
    private final int PERMISSION_CODE = 1;
    //消息定义
    private final String MSG_CLIENT_NATIVE_NAME = "native";
    /**
     * The peer registers under MSG_CLIENT_NATIVE_NAME and connects to this name on the GL side, so
     * engine messages from it reach ARMessageCallback.
     */
    private final String MSG_CLIENT_TS_NAME = "ts";
    // ocClient 服务器地址
    private final String SERVER_ADDRESS = "https://aroc-api.garretix.com/";
    // OC账号（注意：Key，Scret 不能上传git托管）
    private final String OCKEY = "YOUR_OC_KEY";
    /**
     * Both parts are passed to setServerAccessKey before any schema or asset request is made.
     */
    private final String OCSCRET = "YOUR_OC_SECRET";
    //ocClient 对象
    private OCClient mOcClient;
    //oc 资源关联id
    private final String mTheStartSchemaID = "YOUR_START_SCHEMA_ID";
    /**
     * The wrapper builds the GL surface and the player bundle in initView; both fields below are
     * taken from it there.
     */
    private SamplePlayerViewWrapper mPlayerViewWrapper;
    private GLSurfaceView mGlSurfaceView;
    private EventHub.AllInOneOutput mPlayerAllInOne;
    //与AR引擎通信桥梁
    private MessagePeer msgPeer;
    //Server端的 schema
    private final HashMap<String, OCARBinding> mTheARBindingsDict = new HashMap<String, OCARBinding>();

    /**
     * Set to true on the first found target that has a binding. It is never reset, so later
     * found-target messages are ignored and only one asset is downloaded per activity instance.
     */
    private boolean mIsLoaded = false;
    /**
     * Created when the activity is constructed, so it posts to the main thread. onDestroy clears
     * it so a pending scan-line start cannot run after destruction.
     */
    private Handler handler = new Handler();
    /**
     * Kept so onDestroy can cancel it; the animator repeats forever and would otherwise keep
     * updating the view.
     */
    private ValueAnimator scanAnimator;

    /**
     * Handed to the peer in createPeer and cleared in onDestroy.
     */
    private ARMessageCallback mARMessageCallback;


    private FlowLineView flowLineView;
    private ImageView ivAnim;

    private RelativeLayout rlAnim;

    private int mLife = 3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the wrapper created in initView, which always runs in onCreate before any back
        // press.
        mPlayerViewWrapper.stopRecording();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arscan);
        // Views and the player must exist first, because the permission success path calls
        // startAR, which uses mPlayerAllInOne.
        initView();
        requestPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed scan-line start if the activity is destroyed within its 200 ms delay.
        handler.removeCallbacksAndMessages(null);
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        mARMessageCallback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper dispatches to the annotated method whose requestCode matches.
        PermissionHelper.requestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSucceed(requestCode = PERMISSION_CODE)
    public void onPermissionSuccess() {
        //当他们选择了权限的时候，当app第一次启动的时候就会走这里
        try {
            // If the bundled asset cannot be opened, the exception is only printed and the AR
            // player is never started.
            startAR();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @PermissionDenied(requestCode = PERMISSION_CODE)
    public void onPermissionDenied() {
        //拒绝了权限
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toast is built from the finishing activity, which is still a valid context at this
        // point.
        Toast.makeText(ARScanActivity.this, "您拒绝了开启权限,可去设置界面打开", Toast.LENGTH_SHORT).show();

    }

    @PermissionPermanentDenied(requestCode = PERMISSION_CODE)
    public void onPermissionPermanentDenied() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(ARScanActivity.this, "您选择了永久拒绝,可在设置界面重新打开", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (null != mPlayerAllInOne) {
            // The player's event source is paused before the GL surface, the reverse of the order
            // used in onResume.
            mPlayerAllInOne.applicationEventSource.onPause();
        }
        if (mGlSurfaceView != null) {
            mGlSurfaceView.onPause();
        }
        // Stops any recording whenever the screen leaves the foreground, not only on back press.
        mPlayerViewWrapper.stopRecording();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGlSurfaceView != null) {
            // This can run before the package has loaded; startAR's completion repeats these
            // resume calls if the activity is resumed by then.
            mGlSurfaceView.onResume();
        }
        if (null != mPlayerAllInOne) {
            mPlayerAllInOne.applicationEventSource.onResume();
        }

    }

    //ocClient开始连接服务器
    private void conectionOCClient() {
        // A new client is built on each call; createPeer's null check means this only happens once
        // per activity.
        mOcClient = new OCClient();
        mOcClient.setServerAddress(SERVER_ADDRESS);
        mOcClient.setServerAccessKey(OCKEY, OCSCRET);
        //下载开始Schema
        mOcClient.loadStartSchema(mTheStartSchemaID, new AsyncCallbackImp<OCSchema>() {
            @Override
            public void onFail(Throwable ex) {
                super.onFail(ex);
            }

            public void onSuccess(final OCSchema schema) {
                for (OCARBinding arBinding : schema.getArBindings()) {
                    // Keyed by target id; if two bindings share a target, the later one replaces
                    // the earlier.
                    mTheARBindingsDict.put(arBinding.getTarget(), arBinding);//将schema信息进行存储
                }
                //预加载开始Schema的资源
                mOcClient.preloadForStartSchema(mTheStartSchemaID, new AsyncCallbackImp<OCPreload>() {
                    @Override
                    public void onFail(Throwable ex) {
                        Log.e("yuan", "" + ex.getMessage());
                        super.onFail(ex);
                    }

                    public void onSuccess(OCPreload ocPreload) {
                        Log.e("yuan", ocPreload.toString());
                        ArrayList<OCARTarget> targets = ocPreload.getTargets();
                        // With a null target list nothing is sent to the engine, so scanning
                        // cannot find any target from this schema.
                        if (targets != null) {
                            for (OCARTarget target :
                                    targets) {
                                Log.e("yuan", target.toString());
                                //下载target图片，成功后加载到AR引擎
                                Log.d("yuan", "thread11 ==== :" + Thread.currentThread().getName());
                                // Each image is downloaded separately. Only successful downloads
                                // are forwarded; failures fall to the base callback's onFail.
                                mOcClient.downloadImageForARTarget(target, new AsyncCallbackImp<OCARTarget>() {
                                    public void onSuccess(final OCARTarget target) {
                                        // msgPeer is set by this point, because createPeer assigns
                                        // it before calling conectionOCClient.
                                        SendToARaMessage.getInstent().loadTarget(target, msgPeer);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread after the package loads. The null check makes repeat calls do nothing.
     */
    private void createPeer() {
        if (msgPeer == null) {
            msgPeer = new MessagePeer(MSG_CLIENT_NATIVE_NAME); //注签本地
            mARMessageCallback = new ARMessageCallback(this);
            //注册AR的msgPeer消息对象
            mPlayerAllInOne.player.registerMessagePeer(msgPeer);
            //通过MessagePeer 与 GLSurfaceView 连接
            msgPeer.connectWithUIDispatch(mGlSurfaceView, MSG_CLIENT_TS_NAME, mARMessageCallback);
            // 连接OCClient
            conectionOCClient();
        }

    }

    public RelativeLayout rlScanAnim;
    public RelativeLayout rlScanSpace;
    private ImageView ivScanLine;

    /**
     * Sets up the views, the storage paths and the player, and schedules the scan-line animation.
     */
    private void initView() {
        flowLineView = findViewById(R.id.autoscanner_view);
        ivAnim = findViewById(R.id.iv_anim);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim);
        animation.setInterpolator(new LinearInterpolator());
        ivAnim.startAnimation(animation);

        rlAnim = findViewById(R.id.rl_anim);

        //初始化OCUtil的相关文件夹
        OCUtil.getInstent().setUserDirectoryPath(getApplicationContext().getDir(OCUtil.getInstent().garretixRootDir, MODE_PRIVATE).getAbsolutePath());//可选
        // Both paths point to the same app-private directory; only the support path ends with a
        // separator.
        OCUtil.getInstent().setSupportDirectory(getApplicationContext().getDir(OCUtil.getInstent().garretixRootDir, MODE_PRIVATE).getAbsolutePath() + File.separator);//必须指定
        mPlayerViewWrapper = new SamplePlayerViewWrapper(this);
        mGlSurfaceView = mPlayerViewWrapper.getGlSurfaceView();//获得GlSurfaceView
        mPlayerAllInOne = mPlayerViewWrapper.getPlayerAllInOne();

        FileSystemProviderHolder ePFileHolder = new FileSystemProviderHolder();

        ePFileHolder.setUserRootDir(OCUtil.getInstent().userDirectoryPath);
        // The player resolves files through a provider rooted at the user directory set just
        // above.
        mPlayerAllInOne.player.setFileSystemProvider(ePFileHolder.fileSystemProvider);
        if (mGlSurfaceView != null && mPlayerAllInOne != null) {
            ViewGroup containerView = findViewById(R.id.preview);
            // The GL view fills the preview container, so camera and AR rendering sit behind the
            // overlay views.
            containerView.addView(mGlSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlScanAnim = findViewById(R.id.rl_scan_anim);
        rlScanSpace = findViewById(R.id.rl_scan_space);
        ivScanLine = findViewById(R.id.iv_line);

        // Delayed so layout has measured the views; before layout both heights read 0 and the
        // animation range would be empty.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the line's top margin from 0 to space height minus line height. For
                // example, a 600 px space with a 40 px line gives 0 to 560 px every 2000 ms.
                ValueAnimator animator = ValueAnimator.ofInt(0, rlScanSpace.getHeight() - ivScanLine.getHeight());
                animator.setDuration(2000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivScanLine.getLayoutParams();
                        params.topMargin = value;
                        ivScanLine.setLayoutParams(params);
                        // The line fades at both ends: with a 40 px line, a value of 10 gives
                        // alpha 0.5. Near the bottom, a value of 550 in a 600 px space gives
                        // (600−550−40)·2/40 = 0.5, and 560 gives 0. Between the two bands, alpha
                        // keeps the last value set.
                        if (value < ivScanLine.getHeight() / 2) {
                            ivScanLine.setAlpha(value * 2.f / ivScanLine.getHeight());
                        } else if (value > (rlScanSpace.getHeight() - ivScanLine.getHeight() * 3.0 / 2.0)) {
                            ivScanLine.setAlpha(((rlScanSpace.getHeight() - value - ivScanLine.getHeight()) * 2.f) / ivScanLine.getHeight());
                        }
                    }
                });
                scanAnimator = animator;
                animator.start();
            }
        }, 200);

    }


    public void savePicture(Bitmap mBitmap) {
        // The file goes into DCIM/Camera under external storage with a millisecond timestamp name;
        // mkdir creates only that last directory level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //确保bitmap不为空且未被回收
            {
                // A null or recycled bitmap writes nothing, leaving an empty file that is still
                // scanned below.
                if (mBitmap != null && !mBitmap.isRecycled()) {
                    //压缩bitmap
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
            }
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns before the media scan and the toast. An
            // IllegalStateException is printed, and the code still continues.
            return;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        MediaScannerConnection.scanFile(ARScanActivity.this,
                new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        // Posted to the UI thread so the method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("已保存至相册");
            }
        });
    }


    /**
     * Downloads the content for a found target and reports the local path, or the failure, back to
     * the engine under the same targetId.
     */
    private void loadEZP(String contentId, final String targetId) {
        mOcClient.loadARAsset(contentId, new AsyncCallback<OCARAsset>() {
            //targetId 对应服务端的 target的id
            public void onSuccess(OCARAsset asset) {
                String ezpIlePath = asset.getLocalAbsolutePath();
                // Tells the engine where the asset is stored, then hides the loading overlay on
                // the UI thread, since this callback's thread is not controlled here.
                SendToARaMessage.getInstent().loadEZPSuccess(targetId, ezpIlePath, msgPeer);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rlAnim.setVisibility(View.GONE);
                    }
                });
            }

            public void onFail(Throwable ex) {
                //下载EZP失败
                SendToARaMessage.getInstent().loadEZPFail(targetId, msgPeer);
            }

            //下载EZP进度回调
            public void onProgress(final String taskId, final float progress) {
                if (taskId != null) {
                    if (taskId.equals("download")) {

                    }
                }
            }
        });
    }

    private void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
    }

    private void requestPermission() {
        //权限申请
        PermissionHelper.with(this)
                .requestCode(PERMISSION_CODE)
                .requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                .request();

    }

    private void startAR() throws IOException {

        // Copies the asset named EZP_NAME out of the APK, then gives the resulting zip path to the
        // player.
        OCUtil.getInstent().loaderEZP(OCUtil.getInstent().EZP_NAME, getAssets().open(OCUtil.getInstent().EZP_NAME), new LoaderEZPLisener() {
            @Override
            public void onSucess(String zipFile) {
                mPlayerAllInOne.player.loadPackage(zipFile, new FunctorOfVoid() {
                    public void invoke() {
                        // The load-complete callback's thread is not guaranteed, so the view and
                        // lifecycle work is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the activity is in the foreground, the GL surface and the
                                // player's application event source are resumed once the package
                                // is loaded. It runs on the UI thread.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                    if (mGlSurfaceView != null) {
                                        mGlSurfaceView.onResume();
                                    }
                                    if (null != mPlayerAllInOne) {
                                        mPlayerAllInOne.applicationEventSource.onResume();
                                    }
                                }
                                // The peer is created only after the package is loaded, whatever
                                // the lifecycle state is.
                                createPeer();
                            }
                        });

                    }
                });
            }

            @Override
            public void fail() {

            }
        });

    }

    /**
     * Handles messages sent from the engine side to the native peer. It reaches the activity
     * through a weak reference and drops messages once the activity is gone.
     */
    private class ARMessageCallback implements FunctorOfVoidFromStringAndMessage {

        private WeakReference<ARScanActivity> weakReference;

        public ARMessageCallback(ARScanActivity mainActivity) {
            weakReference = new WeakReference<ARScanActivity>(mainActivity);

        }

        @Override
        public void invoke(final String msgType, final Message message) {
            Log.e("yuan message", message.getId() + "");
            if (weakReference != null && weakReference.get() != null) {
                final ARScanActivity mainActivity = weakReference.get();
                // A found target is only acted on if the schema has a binding for its id and no
                // asset has been loaded yet.
                if (message.getId() == ReceiveMessageID.FoundTarget.getId()) { //找到对应的target
                    final String targetId = message.getBody().getString("targetId"); //获得target的id
                    //根据target的id找到对应的schema信息
                    final OCARBinding targetBinding = mainActivity.mTheARBindingsDict.get(targetId);
                    if (targetBinding == null) {
                        return;
                    }
                    if (mainActivity.mIsLoaded) {
                        return;
                    }
                    // Overlay changes are posted to the UI thread, while the flag and the download
                    // start are done directly on the calling thread.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlScanAnim.setVisibility(View.GONE);
                            flowLineView.setVisibility(View.GONE);
                            rlAnim.setVisibility(View.VISIBLE);
                        }
                    });
                    // Set before the download starts, so repeated found-target messages during the
                    // download return early.
                    mainActivity.mIsLoaded = true;
                    mainActivity.loadEZP(targetBinding.getContentId(), targetId); //下载EZP
                } else if (message.getId() == 1000) {
                    Log.e("yuan", "message 1000");
                    int rate = message.getBody().getInt32("value");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlAnim.setVisibility(View.GONE);
                        }
                    });

                } else if (message.getId() == 1020) {
                    // Only logged; nothing else reacts to this id.
                    Log.e("yuan", "message 1020");
                } else if (message.getId() == 1000) {
                    Log.e("yuan", "message 1000");
                }
            }


        }
    }
}
