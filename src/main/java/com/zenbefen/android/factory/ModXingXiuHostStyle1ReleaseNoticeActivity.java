/*
 * Builds and submits a scheduled live notice: a title, a start time, a description, a square cover
 * image and an optional cover video. onCreate finds the views, fills them from an optional
 * XXNoticesBean extra and then attaches the listeners. Images go from the camera or gallery to
 * onActivityResult, then to a UCrop crop, then to a Qiniu upload. Videos go from capture or the
 * picker to a cursor lookup and thumbnail, then to a Qiniu upload. Each upload's returned name is
 * stored in coverImagePath or coverVideoPath. upLoadNoticeInfo reads those fields, timeUpLoad and
 * the text fields, then either edits the notice or publishes a new one.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXLiveNoticeBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.dialog.XXCloseLiveDialog;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.QiNiuUploadListener;
import com.zenbefen.android.factory.manager.QiniuManager;
import com.zenbefen.android.factory.modxingxiuhoststyle1new.R;
import com.zenbefen.android.factory.popupwindow.SelectPicturePopupWindow;
import com.zenbefen.android.factory.popupwindow.SelectVideoPopupWindow;
import com.zenbefen.android.factory.progress.ProgressHold;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.ImagePathUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.cropImage.CropImageActivity;
import com.zenbefen.android.factory.views.cropImage.UCrop;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXFileManager;
import com.zenbefen.android.factory.xxutil.XXUtil;
import com.zenbefen.xxqiniusdklibrary.rs.UploadTaskExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * xx直播 主持人端发布直播预告界面
 *
 */
public class ModXingXiuHostStyle1ReleaseNoticeActivity extends BaseSimpleActivity
        implements View.OnClickListener, SelectPicturePopupWindow.OnSelectedListener,
        SelectVideoPopupWindow.OnVideoSelectedListener {
    private RelativeLayout mRoot_view;
    private RelativeLayout mRl_img_video, mRl_img_info, mRl_video_info, mRl_notice_take_send_video;
    private LinearLayout mRl_notice_edit, mLl_info;
    private ImageButton mIv_notice_close;
    private ImageView mIv_notice_bg, mIv_notice_img, mIv_notice_video;
    private TextView mEdit_notice_time;
    private EditText mEdit_notice_intro, mEdit_notice_title;
    private Button mBtn_release_notice, mBtn_notice_take_video, mBtn_notice_send_video;

    private ProgressBar mVideoLoading;

    /**
     * Notice passed in under the "notice_details" extra; null means a new notice. It decides
     * between the edit and publish paths in upLoadNoticeInfo and is read by the thumbnail thread.
     */
    private XXNoticesBean mNoticesBean;
    private XXCloseLiveDialog mCloseDialog;

    /**
     * Selects ImagePathUtil path resolution in handleChooseVideoResult on API 19 and later.
     */
    private final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Request codes for requestPermissions; onRequestPermissionsResult uses them to retry
     * pickFromGallery or takePhoto.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    /**
     * Scratch state for the title TextWatcher: the cursor range and the text captured in
     * beforeTextChanged.
     */
    private int editStart, editEnd;
    private CharSequence temp;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, not result
     * codes.
     */
    private static final int RESULT_TAKE_PHOTO = 1001;
    private static final int RESULT_CHOOSE_IMAGE = 1002;
    private static final int RESULT_TAKE_VIDEO = 1003;
    private static final int RESULT_CHOOSE_VIDEO = 1004;
    /**
     * URL for the blurred background: the notice cover when editing, otherwise the user avatar.
     */
    private String notiveBg;
    /**
     * Crop output file in XXFileManager's temp folder; assigned on each tap of the cover area,
     * before the crop starts.
     */
    private Uri mDestinationUri;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    private SelectVideoPopupWindow mSelectVideoPopupWindow;
    private AlertDialog mAlertDialog;
    /**
     * Camera output path in the external storage root; deleteTempPhotoFile and the
     * RESULT_TAKE_PHOTO branch depend on it having been set by a cover tap.
     */
    private String mTempPhotoPath;
    /**
     * Gives temp file names a second-resolution timestamp, such as "photo_" + yyyyMMdd_HHmmss +
     * ".jpeg".
     */
    private static SimpleDateFormat mFileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

    /**
     * videoUrl is the local path of the captured or picked video; the upload and
     * deleteTempVideoFile read it.
     */
    private String videoFileId, videoUrl;
    /**
     * Date picker, built on first use and cleared after a past time is chosen so that it is
     * rebuilt.
     */
    private DatePickDialog dialog;
    /**
     * Time sent to the server, in "yyyy-MM-dd HH:mm" when picked here, or the bean's raw value
     * when editing; an empty value blocks release.
     */
    private String timeUpLoad;
    /**
     * Both cover fields hold either the bean's values or the names returned by an upload;
     * checkContent and the getters read them.
     */
    private String coverImagePath; //封面地址
    private String coverVideoPath; //视频地址

    /**
     * Order matters: initData writes into the views found by initView, and initListener hooks
     * views only after the prefill so setText does not run the title watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mod_xx_live_release_notice_activity);
        actionBar.setVisibility(View.GONE);
        initView();
        initData();
        initOther();
        initListener();
    }

    protected void initView() {
        mRoot_view = (RelativeLayout) findViewById(R.id.xx_live_release_notice_activity);
        mIv_notice_bg = (ImageView) findViewById(R.id.iv_notice_bg);
        mIv_notice_close = (ImageButton) findViewById(R.id.iv_notice_close);
        mRl_notice_edit = (LinearLayout) findViewById(R.id.rl_notice_edit);
        mLl_info = (LinearLayout) findViewById(R.id.ll_info);
        mEdit_notice_title = (EditText) findViewById(R.id.edit_notice_title);
        mEdit_notice_time = (TextView) findViewById(R.id.edit_notice_time);
        mEdit_notice_intro = (EditText) findViewById(R.id.edit_notice_intro);
        mRl_img_video = (RelativeLayout) findViewById(R.id.rl_img_video);
        mRl_img_info = (RelativeLayout) findViewById(R.id.rl_img_info);
        mVideoLoading = (ProgressBar) findViewById(R.id.pros_loading_video);
        mIv_notice_img = (ImageView) findViewById(R.id.iv_notice_img);
        mRl_video_info = (RelativeLayout) findViewById(R.id.rl_video_info);
        mRl_notice_take_send_video = (RelativeLayout) findViewById(R.id.rl_notice_take_send_video);
        mIv_notice_video = (ImageView) findViewById(R.id.iv_notice_video);
        mBtn_notice_take_video = (Button) findViewById(R.id.btn_notice_take_video);
        mBtn_notice_send_video = (Button) findViewById(R.id.btn_notice_send_video);
        mBtn_release_notice = (Button) findViewById(R.id.btn_release_notice);
        // Release stays disabled until the title has at least two characters; initData and the
        // title watcher both apply this rule.
        mBtn_release_notice.setEnabled(false);
        mRl_video_info.setVisibility(View.GONE);

    }

    protected void initData() {
        // bundle comes from BaseSimpleActivity; the extra is absent when a new notice is being
        // created.
        mNoticesBean = (XXNoticesBean) bundle.getSerializable("notice_details");
        if (null != mNoticesBean) {
            // Applies the same two-character title rule as the watcher, because the watcher is not
            // attached yet when the prefill runs.
            if (mNoticesBean.getTitle().length() >= 2) {
                mBtn_release_notice.setEnabled(true);
            } else {
                mBtn_release_notice.setEnabled(false);
            }
            // The background uses the cover value as it is, even when it is empty.
            notiveBg = mNoticesBean.getCover();
            mEdit_notice_title.setText(mNoticesBean.getTitle());
            // The label shows the converted time while timeUpLoad keeps the raw bean value; an
            // unchanged time is uploaded in its stored form.
            String times = XXUtil.fromISOTimeOne(mNoticesBean.getTime());
            mEdit_notice_time.setText(times);
            timeUpLoad = mNoticesBean.getTime();
            coverImagePath = mNoticesBean.getCover();
            coverVideoPath = mNoticesBean.getCover_video();
            mEdit_notice_intro.setText(!Util.isEmpty(mNoticesBean.getDescription()) ? mNoticesBean.getDescription() : "");
            if (!Util.isEmpty(mNoticesBean.getCover())) {
                ImageLoaderUtil.loadingImg(mContext, mNoticesBean.getCover(), mIv_notice_img, R.mipmap.xx_host_icon_anchor_375, Util.dip2px(100), Util.dip2px(100));
            }
            if (!Util.isEmpty(mNoticesBean.getCover_video())) {
                mRl_video_info.setVisibility(View.VISIBLE);
                mRl_notice_take_send_video.setVisibility(View.GONE);
                mVideoLoading.setVisibility(View.VISIBLE);
                // Hides the capture and pick buttons and shows a spinner until the background
                // thumbnail arrives.
                getThumbnailAtNewThread();
            }
        } else {
            // New notices use the user's avatar as the background.
            notiveBg = Variable.MOD_XX_USER_AVATAR;
        }
        ImageLoaderUtil.loadingImg(mContext, notiveBg, mIv_notice_bg, R.mipmap.xx_host_icon_anchor_375, Variable
                .WIDTH, Variable.HEIGHT);
    }

    //开启子线程获取视频缩略图
    private void getThumbnailAtNewThread() {
        // Builds a 100dp-square thumbnail from the bean's cover_video off the main thread; the UI
        // is updated with runOnUiThread. If the thumbnail is null, the spinner stays visible.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap thumbnailBitmap = XXUtil.createVideoThumbnail(mNoticesBean
                        .getCover_video(), Util.dip2px(100), Util.dip2px(100));
                if (thumbnailBitmap != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mVideoLoading.setVisibility(View.GONE);
                            mIv_notice_video.setImageBitmap(thumbnailBitmap);
                        }
                    });
                }
            }
        }).start();
    }

    //时间选择器
    private void initTimePick() {
        // Allows years within the DatePickDialog limit of 5 and minutes precision (TYPE_YMDHM),
        // starting from the current moment.
        dialog = new DatePickDialog(mContext);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMDHM);
        //设置起始日期
        dialog.setStartDate(new Date());
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Rejects a moment already past. Clearing dialog and then performClick on the time
                // label sends onClick to build and show a fresh picker.
                if (date.before(new Date())) {
                    showToast(getString(R.string.old_time_unable));
                    dialog = null;
                    mEdit_notice_time.performClick();
                } else {
                    // The same instant is formatted twice: a dotted form for the label and a
                    // dashed form for upload. For example, 15:05 shows as "....15:05" with dots
                    // between the date parts and uploads with dashes.
                    String time = DataConvertUtil.timestampToString(date.getTime(), "yyyy.MM.dd HH:mm");
                    timeUpLoad = DataConvertUtil.timestampToString(date.getTime(), "yyyy-MM-dd HH:mm");
                    mEdit_notice_time.setText(time);
                }
            }
        });

    }

    protected void initListener() {
        mIv_notice_close.setOnClickListener(this);
        mEdit_notice_time.setOnClickListener(this);
        mRl_img_info.setOnClickListener(this);
        mRl_video_info.setOnClickListener(this);
        mBtn_notice_take_video.setOnClickListener(this);
        mBtn_notice_send_video.setOnClickListener(this);
        mBtn_release_notice.setOnClickListener(this);

        // Limits the title to 10 characters and keeps the release button tied to the two-character
        // minimum.
        mEdit_notice_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the sequence before the edit; afterTextChanged checks its length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The selection after the edit marks where the newest character ends.
                editStart = mEdit_notice_title.getSelectionStart();
                editEnd = mEdit_notice_title.getSelectionEnd();
                // When temp exceeds 10 characters, the character just before the cursor is
                // deleted. For example, with the cursor at 11, delete(10, 11) removes the eleventh
                // character; the text is then reset and the cursor restored to the saved position.
                if (temp.length() > 10) {
                    //删除多余的字符
                    s.delete(editStart - 1, editEnd);
                    //保存光标所在位置
                    int tempSelection = editStart;
                    mEdit_notice_title.setText(s);
                    //光标位置发生改变，所以需要接着上面保存的位置
                    mEdit_notice_title.setSelection(tempSelection);
                    showToast(getString(R.string.hint_title_too_long));
                }
                // At least 2 characters enables release; 0 or 1 disables it.
                if (temp.length() >= 2) {
                    mBtn_release_notice.setEnabled(true);
                } else {
                    mBtn_release_notice.setEnabled(false);
                }
            }
        });


    }

    /**
     * Both popups report choices back to this activity: pictures through OnSelected, videos
     * through OnVideoSelected.
     */
    protected void initOther() {
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
        mSelectVideoPopupWindow = new SelectVideoPopupWindow(this);
        mSelectVideoPopupWindow.setOnSelectedListener(this);
    }

    /**
     * Sends each tapped view to its action by id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_notice_close) {
            // Asks for confirmation before leaving when anything is filled in; otherwise the
            // screen closes at once.
            if (checkContent()) {
                XXCloseLiveDialog dialog = getCloseDialog();
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                finish();
            }
        } else if (id == R.id.edit_notice_time) {
            // Builds the picker lazily; it can also have been cleared by the past-time check in
            // onSure.
            if (this.dialog == null) {
                initTimePick();
            }
            this.dialog.show();
        } else if (id == R.id.rl_img_info) {
            //封面
            String cropImgName = "cropImage_" + mFileNameFormat.format(new Date()) + ".jpeg";
            String tempImgname = "photo_" + mFileNameFormat.format(new Date()) + ".jpeg";
            // New file names on every tap, so a later crop or photo never reuses an earlier one.
            mDestinationUri = Uri.fromFile(new File(XXFileManager.get().getTempFolder(), cropImgName));
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + tempImgname;
            mSelectPicturePopupWindow.showPopupWindow(this, mRoot_view);
        } else if (id == R.id.rl_video_info) {
            // The video popup offers capture, pick or cancel through OnVideoSelected.
            mSelectVideoPopupWindow.showPopupWindow(mRoot_view);
        } else if (id == R.id.btn_notice_take_video) {
            //拍摄视频
            takeVideo();
        } else if (id == R.id.btn_notice_send_video) {
            //手机中选取视频
            sendVideo();
        } else if (id == R.id.btn_release_notice) {
            //发布
            upLoadNoticeInfo();
        }
    }

    /**
     * Returns true when any of the title, time label, description, cover or video is non-empty. An
     * edited notice arrives filled, so closing it always asks for confirmation.
     */
    private boolean checkContent() {
        return !Util.isEmpty(mEdit_notice_title.getText().toString()) || !Util.isEmpty(mEdit_notice_time.getText()
                .toString()) || !Util.isEmpty(mEdit_notice_intro.getText().toString()) || !Util.isEmpty
                (coverImagePath) || !Util.isEmpty(coverVideoPath);
    }


    /**
     * Requires a time and builds the same five fields for both branches. An edit returns the id to
     * the caller; a new publish opens the details screen instead.
     */
    private void upLoadNoticeInfo() {
        if (Util.isEmpty(timeUpLoad)) {
            showToast(getString(R.string.notice_time_empty));
        } else {
            String imgCover = getImgCover();
            String videoCover = getVideoCover();
            String notice_title = getNoticeTitle();
            String notice_intro = getNoticeDesp();
            //调用相关接口 上传信息
            if (null != mNoticesBean && !TextUtils.equals("0", mNoticesBean.getId())) {
                // Edit path: the bean exists and its id is not the string "0".
                HashMap<String, Object> parameter = new HashMap<>();
                parameter.put("cover", imgCover);
                parameter.put("cover_video", videoCover);
                parameter.put("title", notice_title);
                parameter.put("description", notice_intro);
                parameter.put("time", timeUpLoad);
                // On success the response must parse into XXLiveNoticeBean; an empty or unparsable
                // response leaves the screen open without a message.
                XXApiUtil.getInstance(mContext).editLiveNotice(mNoticesBean.getId(), parameter, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            XXLiveNoticeBean noticesBean = JsonUtil.getJsonBean(response, XXLiveNoticeBean.class);
                            if (noticesBean != null) {
                                Intent intent = new Intent();
                                // The caller receives the id as a string extra along with
                                // RESULT_OK.
                                intent.putExtra("notice_id", String.valueOf(noticesBean.getId()));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {
                        showToast(getString(R.string.notice_mod_error));
                    }
                });
            } else {
                // Publish path: no bean, or a bean whose id is "0".
                HashMap<String, Object> parameter = new HashMap<>();
                parameter.put("cover", imgCover);
                parameter.put("cover_video", videoCover);
                parameter.put("title", notice_title);
                parameter.put("description", notice_intro);
                parameter.put("time", timeUpLoad);
                XXApiUtil.getInstance(mContext).publishLiveNotice(parameter, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (!Util.isEmpty(response)) {
                            XXLiveNoticeBean livenoticebean = JsonUtil.getJsonBean(response, XXLiveNoticeBean.class);
                            // A parsed id of 0 is treated as no notice created, so the screen
                            // stays open.
                            if (livenoticebean != null && livenoticebean.getId() != 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("notice_id", String.valueOf(livenoticebean.getId()));
                                bundle.putBoolean("notice_host", true);
                                // notice_host true marks the details screen as opened by the host.
                                Go2Util.startDetailActivity(mContext, sign, "ModXingXiuNoticeDetails", null, bundle);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {
                        showToast(getString(R.string.pub_notice_error));
                    }
                });
            }
        }
    }

    /**
     * Any value that does not start with "http", including a local path or an empty value, is
     * replaced by the user avatar, and coverImagePath is overwritten too.
     */
    public String getImgCover() {
        if (TextUtils.isEmpty(coverImagePath) || !coverImagePath.startsWith("http")) {
            coverImagePath = Variable.MOD_XX_USER_AVATAR;
        }
        return coverImagePath;
    }

    /**
     * Returns the video address only when it starts with "http"; otherwise it returns the literal
     * string "null", not a null reference.
     */
    public String getVideoCover() {
        return !TextUtils.isEmpty(coverVideoPath) && coverVideoPath.startsWith("http") ? coverVideoPath : "null";
    }

    /**
     * An empty title falls back to the user name followed by the str_live_end text.
     */
    public String getNoticeTitle() {
        String title = mEdit_notice_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            title = Variable.MOD_XX_USER_NAME + getString(R.string.str_live_end);
        }
        return title;
    }

    /**
     * An empty description is sent as the literal string "null".
     */
    public String getNoticeDesp() {
        String desp = mEdit_notice_intro.getText().toString();
        if (TextUtils.isEmpty(desp)) {
            desp = "null";
        }
        return desp;
    }

    /**
     * Image results go to UCrop first, and the crop result triggers the upload. Video results are
     * uploaded directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code but a failed crop.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == 96) {
            handleCropError(data);
        }
        // Only RESULT_OK reaches the switch; other result codes are dropped, except the crop case
        // handled above.
        if (resultCode == RESULT_OK) {
            ContentResolver cr = mContext.getContentResolver();
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                // Request code 96 is handled as a crop error as well.
                case 96:
                    handleCropError(data);
                    break;
                case RESULT_TAKE_PHOTO: {
                    // The camera wrote to mTempPhotoPath, set on the cover tap, so the file is
                    // cropped from there rather than from the intent data.
                    File temp = new File(mTempPhotoPath);
                    startCropActivity(Uri.fromFile(temp));
                    break;
                }
                case RESULT_CHOOSE_IMAGE:
                    // A gallery pick supplies its content Uri in the intent data.
                    startCropActivity(data.getData());
                    break;
                case RESULT_TAKE_VIDEO:
                    handleVideoResult(data, cr);
                    break;
                case RESULT_CHOOSE_VIDEO:
                    handleChooseVideoResult(data, cr);
                    break;
                default:
                    break;
            }
        }
    }

    //处理选取视频
    private void handleChooseVideoResult(Intent data, ContentResolver cr) {
        // Finds a path and a thumbnail for a picked video, then uploads it. Any exception,
        // including a non-numeric id, ends in the video_res_incorrect toast.
        if (data != null) {
            try {
                String[] filePath = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
                Bitmap bitmap = null;
                if (data.getData() != null && data.getData().toString().startsWith("file:///")) {//file 协议回调
                    videoUrl = data.getData().getPath();
                    bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                } else {

                    // On API 19 and later the path comes from ImagePathUtil and the media id from
                    // its getSelectionId, with the cursor's _ID as fallback. Older versions read
                    // both columns from the cursor.
                    Cursor cursor = cr.query(data.getData(), filePath, null, null, null);
                    //android4.4及以上版本通过ImagePathUtil获取路径
                    String id;
                    if (mIsKitKat) {
                        videoUrl = ImagePathUtil.getPath(mContext, data.getData());
                        id = ImagePathUtil.getSelectionId();
                        //未取到id时从cursor中读取
                        if (TextUtils.isEmpty(id)) {
                            // Without an id from ImagePathUtil, a null cursor leaves no way to
                            // find the video, so the method stops with a toast.
                            if (cursor == null) {
                                showToast(getString(R.string.choose_video_error));
                                return;
                            }
                            cursor.moveToFirst();
                            id = cursor.getString(cursor.getColumnIndex(filePath[0]));
                            cursor.close();
                        } else if (cursor != null) {
                            cursor.close();
                        }
                    } else {
                        if (cursor == null) {
                            showToast(getString(R.string.choose_video_error));
                            return;
                        }
                        cursor.moveToFirst();
                        id = cursor.getString(cursor.getColumnIndex(filePath[0]));
                        videoUrl = cursor.getString(cursor.getColumnIndex(filePath[1]));
                        cursor.close();
                    }
                    // With no id, bitmap stays null, and uploadVedioCover then shows the capture
                    // and pick buttons instead of a preview.
                    if (!TextUtils.isEmpty(id)) {
                        long videoId = Long.parseLong(id);
                        bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, videoId, MediaStore.Video.Thumbnails
                                .MINI_KIND, null);
                    }
                }
                // The upload runs even when no thumbnail could be made.
                Uri resultUri = data.getData();
                if (resultUri != null) {
                    uploadVedioCover(resultUri, cr, bitmap);//上传
                }
            } catch (Exception e) {
                // Exceptions are caught and reported to the user as an incorrect video.
                e.printStackTrace();
                showToast(getString(R.string.video_res_incorrect));
            }
        } else {
            showToast(getString(R.string.video_res_incorrect));
        }
    }

    /**
     * Crops to a 1:1 ratio with output no larger than 1024x1024, written to mDestinationUri; the
     * result returns under UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri uri) {
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1024, 1024)
                .withTargetActivity(CropImageActivity.class)
                .start(this);
    }

    /**
     * The camera temp file is removed before uploading because the crop wrote a separate file. A
     * null intent is ignored silently.
     */
    private void handleCropResult(Intent result) {
        if (result != null) {
            deleteTempPhotoFile();
            final Uri resultUri = UCrop.getOutput(result);
            if (resultUri != null) {
                uploadCover(resultUri);
            } else {
                showToast(getString(R.string.crop_error));
            }
        }
    }

    //处理拍摄的视频
    private void handleVideoResult(Intent data, ContentResolver cr) {
        if (data != null) {
            if (data.getData() != null) {
                // Queries the captured video's _ID and DATA columns; the id gives a MINI_KIND
                // thumbnail and the path is passed to the upload.
                String[] filePath = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
                Cursor cursor = cr.query(data.getData(), filePath, null, null, null);
                if (cursor == null) {
                    showToast(getString(R.string.video_res_error));
                    return;
                }
                cursor.moveToFirst();
                videoFileId = cursor.getString(cursor.getColumnIndex(filePath[0]));
                videoUrl = cursor.getString(cursor.getColumnIndex(filePath[1]));
                cursor.close();
                // Long.parseLong throws if the _ID column is null or not numeric.
                long videoId = Long.parseLong(videoFileId);
                Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, videoId, MediaStore.Video.Thumbnails
                        .MINI_KIND, null);
                Uri resultUri = data.getData();
                if (resultUri != null) {
                    uploadVedioCover(resultUri, cr, bitmap);//上传
                }
            } else {
                showToast(getString(R.string.video_res_error));
            }
        }
    }

    /**
     * Shows a blocking loader while the video uploads; bitmap is only the local preview and is not
     * uploaded here.
     */
    private void uploadVedioCover(Uri resultUri, ContentResolver cr, final Bitmap bitmap) {
        ProgressHold.showLoading((Activity) mContext, mContext.getString(R.string.xx_notice_video_set_cover));
        // The upload receives both the file path (videoUrl) and the content Uri.
        QiniuManager.get(mContext).uploadVideo(mContext, videoUrl, resultUri, new QiNiuUploadListener() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onFinish(String name) {
                // Stores the returned name; getVideoCover sends it only if it begins with "http".
                coverVideoPath = name;
                if (bitmap != null) {
                    mRl_video_info.setVisibility(View.VISIBLE);
                    mRl_notice_take_send_video.setVisibility(View.GONE);
                    mIv_notice_video.setImageBitmap(bitmap);
                } else {
                    // With no preview, the video area is hidden again so capture and pick stay
                    // available.
                    mRl_video_info.setVisibility(View.GONE);
                    mRl_notice_take_send_video.setVisibility(View.VISIBLE);
                }
                ProgressHold.hideLoading();
                deleteTempVideoFile();
            }

            @Override
            public void onError(int code, String msg) {
                ProgressHold.hideLoading();
                String errorStr = mContext.getString(R.string.xx_notice_video_set_cover_error);
                showToast(errorStr);
                deleteTempVideoFile();
            }

            @Override
            public void onStart(UploadTaskExecutor executor, String name) {

            }
        });
    }

    private void deleteTempVideoFile() {
        File tempFile = new File(videoUrl);
        if (tempFile.exists() && tempFile.isFile()) {
        }
    }

    /**
     * Uploads the cropped image. On success the preview is read back from the local Uri, so the
     * server's copy is never downloaded.
     */
    private void uploadCover(final Uri uri) {
        ProgressHold.showLoading((Activity) mContext, mContext.getString(R.string.xx_live_tips_publish_set_cover));
        QiniuManager.get(mContext).uploadImg(mContext, 4, uri, new QiNiuUploadListener() {
            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onFinish(String name) {
                // Stores the returned name; getImgCover replaces it with the avatar unless it
                // begins with "http".
                coverImagePath = name;
                Bitmap bitmap = null;
                // If the cropped file cannot be read, bitmap stays null and setImageBitmap clears
                // the preview while the upload still counts.
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mIv_notice_img.setImageBitmap(bitmap);
                ProgressHold.hideLoading();
                deleteTempPhotoFile();
            }

            @Override
            public void onError(int code, String msg) {
                ProgressHold.hideLoading();
                String errorStr = mContext.getString(R.string.xx_live_tips_publish_set_cover_error);
                showToast(errorStr);
                deleteTempPhotoFile();
            }

            @Override
            public void onStart(UploadTaskExecutor executor, String name) {

            }
        });
    }

    /**
     * Removes the camera file at mTempPhotoPath if it exists; this runs after a crop, a successful
     * upload, a failed upload and a crop error.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * Prefers the crop error's message, otherwise the generic crop_error text.
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            showToast(cropError.getMessage());
        } else {
            showToast(getString(R.string.crop_error));
        }
    }

    @Override
    public void OnSelected(View v, int position) {
        switch (position) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            case 2:
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A granted permission retries the action that asked for it; a denial does nothing. Other
        // codes go to the superclass.
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery();
                }
                break;
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Without write permission, only the request is made; the grant returns here through
     * onRequestPermissionsResult.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(mTempPhotoPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(takeIntent, RESULT_TAKE_PHOTO);
        }
    }

    /**
     * Without read permission, only the request is made. Otherwise it opens an image picker over
     * external images; the chosen Uri comes back under RESULT_CHOOSE_IMAGE.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, RESULT_CHOOSE_IMAGE);
        }
    }

    /**
     * Shows the rationale dialog first when the platform asks for one; the request is made only
     * after OK. Otherwise it asks at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.M)
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener
                                           onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);

        // Keeps a reference to the dialog that is showing.
        mAlertDialog = builder.show();
    }

    @Override
    public void OnVideoSelected(View v, int position) {
        // Every row dismisses the popup first. 0 records a video, 1 picks one, 2 only closes.
        switch (position) {
            case 0:
                mSelectVideoPopupWindow.dismissPopupWindow();
                takeVideo();
                break;
            case 1:
                mSelectVideoPopupWindow.dismissPopupWindow();
                sendVideo();
                break;
            case 2:
                mSelectVideoPopupWindow.dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    //手机中选取视频
    private void sendVideo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, RESULT_CHOOSE_VIDEO);
    }

    /**
     * startActivityForResult throws when no app can record video; that case becomes the
     * no_capture_cap toast.
     */
    private void takeVideo() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(intent, RESULT_TAKE_VIDEO);
        } catch (Exception e) {
            showToast(getString(R.string.no_capture_cap));
        }
    }

    /**
     * Creates a new dialog on every call. Its text and buttons are set in onShow because
     * initCloseDialog is called only once the dialog is showing.
     */
    private XXCloseLiveDialog getCloseDialog() {
        mCloseDialog = new XXCloseLiveDialog(this, R.style.ObjectInformationActivityDialog);
        mCloseDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                String message = getString(R.string.xx_notice_dialog_exit);
                String tvcancel = mContext.getResources().getString(R.string.xx_live_dialog_cancel);
                String tvsubmit = mContext.getResources().getString(R.string.xx_live_dialog_submit);
                mCloseDialog.initCloseDialog(
                        message,
                        tvcancel,
                        tvsubmit,
                        new XXCloseLiveDialog.DialogEventClickListener() {
                            @Override
                            public void onSubmit() {
                                // Confirming closes the screen without saving; cancel leaves
                                // everything as it is.
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }
        });

        return mCloseDialog;
    }
}
