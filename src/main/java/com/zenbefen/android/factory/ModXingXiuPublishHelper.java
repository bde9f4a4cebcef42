/*
 * Runs a live-broadcast publish form inside a host Activity. It binds views found in a container,
 * lets the user set a cover from the gallery or the camera, crops it square, uploads it, and
 * collects a title, a share platform and a landscape flag before reporting the start request to an
 * OnPublishListener. A cover request passes through five steps: the photo button click, a storage
 * permission check, the external picker or camera, onActivityResult, and the crop screen, ending
 * in handleCropResult and uploadCover, which stores the uploaded key in coverImagePath. The host
 * Activity has to forward onActivityResult, onRequestPermissionsResult and onResume here, since
 * results are delivered to it rather than to this helper. mDestinationUri and mTempPhotoPath are
 * refreshed on each photo click and read later by the crop and cleanup steps.
 */
package com.zenbefen.android.factory;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenbefen.android.factory.bean.XXLiveBean;
import com.zenbefen.android.factory.bean.XXNoticesBean;
import com.zenbefen.android.factory.engine.XXLiveEngine;
import com.zenbefen.android.factory.listeners.QiNiuUploadListener;
import com.zenbefen.android.factory.manager.QiniuManager;
import com.zenbefen.android.factory.progress.ProgressHold;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.utils.IShare;
import com.zenbefen.android.factory.utils.share.ShareUtils;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.cropImage.CropImageActivity;
import com.zenbefen.android.factory.views.cropImage.UCrop;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXFileManager;
import com.zenbefen.android.factory.xxutil.XXUtil;
import com.zenbefen.xxqiniusdklibrary.rs.UploadTaskExecutor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Listens for clicks on every interactive view it binds and routes them by view id in onClick.
 */
public class ModXingXiuPublishHelper implements View.OnClickListener {

    /**
     * Request codes for the camera and gallery intents; onActivityResult tells the two results
     * apart by these values.
     */
    private static final int RESULT_TAKE_PHOTO = 1001;
    private static final int RESULT_CHOOSE_IMAGE = 1002;

    /**
     * Pattern yyyyMMdd_HHmmss stamps temp and crop file names to the second, so two photo clicks
     * within the same second produce the same names.
     */
    private static SimpleDateFormat mFileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

    protected String title = "直播";
    protected static final String TITLE_DEFAULT = "的直播";
    protected String text = "直播——新媒体，秀出来\n音频、视频、直播...一站式社群解决方案！";
    protected String url = "http://promo.example/k/live";
    protected View view_root;
    protected ImageView iv_share_qzone;
    protected ImageView iv_share_weixin_pyq;
    protected ImageView iv_share_weixin;
    protected ImageView iv_share_qq;
    protected ImageView iv_share_weibo;
    protected RelativeLayout rl_live_publish;
    protected View iv_publish_image_view_close;
    protected EditText et_publish_title;
    private Button btn_publish_select_photo_style1;
    private Button btn_publish_take_style1;
    protected Button btn_publish_start;
    protected RelativeLayout rl_publish_photo_style1_rl;
    private CheckBox xx_live_isScreen;

    protected Activity mContext;

    private Activity mActivity;
    private Uri mDestinationUri;
    private String mTempPhotoPath;
    private String coverImagePath;

    /**
     * Receives the start request from startLive; when it is null, startLive only hides the form.
     */
    private OnPublishListener mOnPublishListener;
    private int editStart;
    private int editEnd;
    /**
     * Text as it was just before the latest edit, set in beforeTextChanged and read in
     * afterTextChanged for the length checks.
     */
    private CharSequence temp;
    private boolean isImage = false;
    /**
     * Starts from the constructor argument and then follows the checkbox; startLive maps true to
     * "landscape" and false to "vertical".
     */
    private boolean isScreen = false;
    private AlertDialog mAlertDialog;
    protected RelativeLayout rl_publish_photo_style1;
    private ImageView iv_publish_photo_style1;
    private ImageView iv_publish_photo_style2;
    private XXNoticesBean mNoticesBean;


    protected Bitmap logo;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private String screen_mode = "vertical";

    /**
     * Binding and listener setup run at once, so containerView must already hold every view id
     * that initView looks up.
     */
    public ModXingXiuPublishHelper(Activity activity, View containerView, XXNoticesBean bean, boolean isScreen) {
        mContext = activity;
        mActivity = activity;
        view_root = containerView;
        mNoticesBean = bean;
        this.isScreen = isScreen;
        init();
    }

    public void init() {
        initView();
        initListener();
    }

    /**
     * Each findViewById result is used without a null check, so a missing id fails here or in
     * initListener.
     */
    private void initView() {
        rl_live_publish = (RelativeLayout) view_root.findViewById(R.id.rl_live_publish);
        iv_publish_image_view_close = view_root.findViewById(R.id.iv_publish_image_view_close);
        iv_publish_image_view_close.setVisibility(View.VISIBLE);
        rl_publish_photo_style1 = (RelativeLayout) view_root.findViewById(R.id.rl_publish_photo_style1);
        rl_publish_photo_style1_rl = (RelativeLayout) view_root.findViewById(R.id.rl_publish_photo_style1_rl);
        iv_publish_photo_style2 = (ImageView) view_root.findViewById(R.id.iv_publish_photo_style2);

        // The full-screen cover is sized to a square of Variable.WIDTH on each side and starts
        // hidden; only the small cover shows at first.
        XXUtil.setViewLength(iv_publish_photo_style2, Variable.WIDTH, Variable.WIDTH);
        iv_publish_photo_style2.setVisibility(View.GONE);

        et_publish_title = (EditText) view_root.findViewById(R.id.et_publish_title);
        iv_publish_photo_style1 = (ImageView) view_root.findViewById(R.id.iv_publish_photo_style1);
        iv_share_qzone = (ImageView) view_root.findViewById(R.id.iv_share_qzone);
        iv_share_weixin_pyq = (ImageView) view_root.findViewById(R.id.iv_share_weixin_pyq);
        iv_share_weixin = (ImageView) view_root.findViewById(R.id.iv_share_weixin);
        iv_share_qq = (ImageView) view_root.findViewById(R.id.iv_share_qq);
        iv_share_weibo = (ImageView) view_root.findViewById(R.id.iv_share_weibo);
        btn_publish_select_photo_style1 = (Button) view_root.findViewById(R.id.btn_publish_select_photo_style1);
        btn_publish_take_style1 = (Button) view_root.findViewById(R.id.btn_publish_take_style1);
        iv_publish_photo_style1 = (ImageView) view_root.findViewById(R.id.iv_publish_photo_style1);
        iv_publish_photo_style2 = (ImageView) view_root.findViewById(R.id.iv_publish_photo_style2);
        btn_publish_start = (Button) view_root.findViewById(R.id.btn_publish_start);
        xx_live_isScreen = (CheckBox) view_root.findViewById(R.id.xx_live_isScreen);

        // An existing notice supplies the cover URL and becomes coverImagePath; without one, both
        // covers show the user avatar and coverImagePath stays unset until an upload finishes.
        if (mNoticesBean != null) {
            setCoverByUrl(mNoticesBean.getCover());
        } else {
            ImageLoaderUtil.loadingImg(mContext, Variable.SETTING_USER_AVATAR, iv_publish_photo_style1, R.mipmap.xx_host_icon_anchor_375, Util.dip2px(100), Util.dip2px(100));
            iv_publish_photo_style1.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadingImg(mContext, Variable.SETTING_USER_AVATAR, iv_publish_photo_style2, R.mipmap.xx_host_icon_anchor_375, Variable.WIDTH, Variable.WIDTH);
            iv_publish_photo_style2.setVisibility(View.GONE);
        }


        //获取有效的分享平台
        ArrayList<IShare> sharePlatsList = ShareUtils.getSharePlats(mContext);
        // Each share icon is made visible only when its platform name comes back from ShareUtils;
        // names that match no icon are skipped.
        for (int i = 0; i < sharePlatsList.size(); i++) {
            if (sharePlatsList.get(i).getName().equals("weiXinFriend")) {
                iv_share_weixin.setVisibility(View.VISIBLE);
            } else if (sharePlatsList.get(i).getName().equals("weiXinTimeline")) {
                iv_share_weixin_pyq.setVisibility(View.VISIBLE);
            } else if (sharePlatsList.get(i).getName().equals("qqZone")) {
                iv_share_qzone.setVisibility(View.VISIBLE);
            } else if (sharePlatsList.get(i).getName().equals("qq")) {
                iv_share_qq.setVisibility(View.VISIBLE);
            } else if (sharePlatsList.get(i).getName().equals("sina")) {
                iv_share_weibo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListener() {

        iv_publish_image_view_close.setOnClickListener(this);
        iv_share_qzone.setOnClickListener(this);
        iv_share_weixin_pyq.setOnClickListener(this);
        iv_share_weixin.setOnClickListener(this);
        iv_share_qq.setOnClickListener(this);
        iv_share_weibo.setOnClickListener(this);
        btn_publish_start.setOnClickListener(this);
        // Start stays disabled until the title has text; an existing notice enables it at once
        // because its title is filled in.
        btn_publish_start.setEnabled(false);

        rl_publish_photo_style1_rl.setOnClickListener(this);
        btn_publish_select_photo_style1.setOnClickListener(this);
        btn_publish_take_style1.setOnClickListener(this);
        xx_live_isScreen.setOnClickListener(this);

        if (mNoticesBean != null) {
            et_publish_title.setText(mNoticesBean.getTitle());
            btn_publish_start.setEnabled(true);
        }

        et_publish_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text before the change so afterTextChanged can measure the previous
                // length.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caret position is read after the edit, so deleting from editStart - 1 to
                // editEnd removes the character just before the caret plus any selected span.
                editStart = et_publish_title.getSelectionStart();
                editEnd = et_publish_title.getSelectionEnd();
                // The length tested is that of the text before this edit. For example, a
                // 61-character prior text makes the next edit trim one character before the caret
                // and show the 60-character warning.
                if (temp.length() > 60) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_publish_title.setText(s);
                    et_publish_title.setSelection(tempSelection);
                    CustomToast.showToast(mContext, "标题不能超过60个字！", 0);
                }
                // Start is enabled when the prior text had at least one character and disabled
                // when it was empty.
                if (temp.length() >= 1) {
                    btn_publish_start.setEnabled(true);
                } else {
                    btn_publish_start.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The gallery and camera branches both rebuild the crop target in the temp folder and the
        // raw photo path on external storage before launching, so a later crop or delete always
        // uses the names from the latest click.
        if (id == btn_publish_select_photo_style1.getId()) {//直播前选择图片
            String cropImgName = "cropImage_" + mFileNameFormat.format(new Date()) + ".jpeg";
            String tempImgname = "photo_" + mFileNameFormat.format(new Date()) + ".jpeg";
            // calculate crop image file path
            mDestinationUri = Uri.fromFile(new File(XXFileManager.get().getTempFolder(), cropImgName));
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + tempImgname;
            pickFromGallery();

        } else if (id == btn_publish_take_style1.getId()) {//直播前去照相
            // 每次选取图片前刷新裁剪和临时文件路径
            String cropImgName = "cropImage_" + mFileNameFormat.format(new Date()) + ".jpeg";
            String tempImgname = "photo_" + mFileNameFormat.format(new Date()) + ".jpeg";
            mDestinationUri = Uri.fromFile(new File(XXFileManager.get().getTempFolder(), cropImgName));
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + tempImgname;
            takePhoto();
        } else if (id == iv_publish_image_view_close.getId()) {
            if (iv_publish_photo_style2.getVisibility() == View.VISIBLE) {
                rl_live_publish.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                rl_publish_photo_style1.setVisibility(View.VISIBLE);
                iv_publish_photo_style2.setVisibility(View.GONE);
            } else {
                if (!mContext.isFinishing()) {
                    mContext.finish();
                }
            }
        } else if (id == rl_publish_photo_style1_rl.getId()) {
            rl_live_publish.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            rl_publish_photo_style1.setVisibility(View.GONE);
            iv_publish_photo_style2.setVisibility(View.VISIBLE);
        } else if (id == btn_publish_start.getId()) {
            startLive();
        } else if (id == xx_live_isScreen.getId()) {
            if (xx_live_isScreen.isChecked()) {
                isScreen = true;
            } else {
                isScreen = false;
            }
        } else {
            // Any other bound view is a share icon. All icons are cleared and then the clicked one
            // is set to the opposite of its prior state, so at most one stays selected and a
            // second tap on the selected icon clears it.
            boolean isSelected = v.isSelected();//当前状态
            //分享
            resetShareState();
            v.setSelected(!isSelected);
        }
    }

    /**
     * 封面占位view（iv_publish_photo_style2）追加尺寸，使其等于屏幕宽度和屏幕一样宽高
     */
    private void addCover() {
        FrameLayout.LayoutParams lps = null;
        // The square sizing is applied only while the small cover is hidden.
        if (iv_publish_photo_style1.getVisibility() != View.VISIBLE) {
            if (iv_publish_photo_style2.getLayoutParams() != null) {
                lps = new FrameLayout.LayoutParams(iv_publish_photo_style2.getLayoutParams());
            }
            lps.width = Variable.WIDTH;
            lps.height = Variable.WIDTH;
            iv_publish_photo_style2.setLayoutParams(lps);
        }
    }


    /**
     * Detaches both cover views from their parents and nulls the fields. Anything that later
     * updates a cover image or checks its visibility needs these views, so it has to run before
     * this call.
     */
    public void removeCover() {
        iv_publish_photo_style1.setVisibility(View.GONE);
        iv_publish_photo_style2.setVisibility(View.GONE);

        ViewGroup previewViewGroup1 = (ViewGroup) iv_publish_photo_style1.getParent();
        ViewGroup previewViewGroup2 = (ViewGroup) iv_publish_photo_style2.getParent();
        if (previewViewGroup1 != null)
            previewViewGroup1.removeView(iv_publish_photo_style1);

        if (previewViewGroup2 != null)
            previewViewGroup2.removeView(iv_publish_photo_style2);

        iv_publish_photo_style2 = null;
        iv_publish_photo_style1 = null;
    }

    /**
     * Without write access it only asks for permission; onRequestPermissionsResult calls takePhoto
     * again once access is granted.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(mTempPhotoPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }

            // The preview stays paused while the camera and crop screens run. handleCropResult
            // (on success), handleCropError and a cancelled camera or crop screen resume it.
            XXLiveEngine.pausePreview();//封面裁剪前关闭预览
            startActivityForResult(mActivity, takeIntent, RESULT_TAKE_PHOTO);
        }
    }

    /**
     * FLAG_ACTIVITY_NO_USER_ACTION keeps the launching Activity from getting onUserLeaveHint when
     * the camera opens.
     */
    public void startActivityForResult(final Activity context, final Intent intent, int requestCode) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Without read access it asks for permission, and a grant calls pickFromGallery again;
     * otherwise it opens a picker over external images whose result comes back as
     * RESULT_CHOOSE_IMAGE.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mActivity.startActivityForResult(intent, RESULT_CHOOSE_IMAGE);
        }
    }

    /**
     * When the system says a rationale should be shown, a dialog appears first and only its
     * positive button sends the request; its cancel button does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
            showAlertDialog(mContext.getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
                        }
                    }, mContext.getString(R.string.label_ok), null, mContext.getString(R.string.label_cancel));
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Shows the dialog at once and keeps it in mAlertDialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        mAlertDialog = builder.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or crop screen only resumes the preview. Other results that are not
        // RESULT_OK are ignored.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == 96) {
            handleCropError(data);
        } else if (resultCode != Activity.RESULT_OK && (requestCode == RESULT_TAKE_PHOTO || requestCode == UCrop.REQUEST_CROP)) {
            XXLiveEngine.recoveryPreview();
        }
        // Successful results chain into the next step: a camera photo is cropped from
        // mTempPhotoPath, a gallery pick is cropped from the returned content Uri, and a finished
        // crop goes to upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_TAKE_PHOTO:
                    final File temp = new File(mTempPhotoPath);
                    startCropActivity(Uri.fromFile(temp));
                    break;
                case RESULT_CHOOSE_IMAGE: //选取图片后裁剪
                    startCropActivity(data.getData());
                    break;
                case UCrop.REQUEST_CROP: // crop finished
                    handleCropResult(data);
                    break;
                case 96: // crop failed
                    handleCropError(data);
                    break;
            }
        }
    }

    /**
     * Crops to a 1:1 ratio, at most 1024 by 1024, in CropImageActivity, writing to mDestinationUri
     * from the latest photo click; the result returns through onActivityResult with
     * UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri uri) {
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1024, 1024)
                .withTargetActivity(CropImageActivity.class)
                .start(mActivity);
    }


    /**
     * The raw camera file is deleted before the output is read, since only the cropped image is
     * uploaded.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            XXLiveEngine.recoveryPreview();
            uploadCover(resultUri);
        } else {
            Toast.makeText(mActivity, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the raw camera file at mTempPhotoPath if it exists as a regular file; a path with no
     * file, such as after a gallery pick, is left alone.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * Shows the error message UCrop reports, or a generic cannot-crop toast when none is attached.
     */
    private void handleCropError(Intent result) {
        XXLiveEngine.recoveryPreview();
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(mActivity, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mActivity, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Retries the blocked gallery or camera action only when the first result is a grant; a denial
     * or an empty result array does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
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
        }
    }


    /**
     * A loading indicator covers the upload and is hidden in both onFinish and onError.
     */
    private void uploadCover(Uri uri) {
        ProgressHold.showLoading(mContext, mContext.getString(R.string.xx_live_tips_publish_set_cover));
        // The cropped Uri is uploaded with type argument 4; the listener callbacks decide what
        // becomes the cover.
        QiniuManager.get(mContext).uploadImg(mContext, 4, uri, new QiNiuUploadListener() {
            @Override
            public void onProgress(long written, long totalSize) {
            }

            @Override
            public void onFinish(String keyName) {
                // The returned key becomes the cover path; getCover falls back to the avatar when
                // that key does not start with "http".
                coverImagePath = keyName;
                Bitmap bitmap = null;
                // The preview bitmap is decoded from the local cropped Uri, not downloaded. If
                // decoding throws, bitmap stays null and both cover views lose their image.
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iv_publish_photo_style1.setImageBitmap(bitmap);
                iv_publish_photo_style2.setImageBitmap(bitmap);
                ProgressHold.hideLoading();
                deleteTempPhotoFile();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ProgressHold.hideLoading();
                String errorStr = mContext.getString(R.string.xx_live_tips_publish_set_cover_error);
                CustomToast.showToast(mContext, errorStr, 0);
                deleteTempPhotoFile();
            }

            @Override
            public void onStart(UploadTaskExecutor taskExecutor, String keyName) {

            }
        });
    }

    /**
     * 设置封面图片
     *
     * @param url
     */
    private void setCoverByUrl(String url) {
        // Loads one URL into both cover views at their own sizes, keeps the small cover visible
        // and the full-screen one hidden, and records the URL as the cover path.
        ImageLoaderUtil.loadingImg(mContext, url, iv_publish_photo_style1, R.mipmap.xx_host_icon_anchor_375, Util.dip2px(100), Util.dip2px(100));
        iv_publish_photo_style1.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadingImg(mContext, url, iv_publish_photo_style2, R.mipmap.xx_host_icon_anchor_375, Variable.WIDTH, Variable.WIDTH);
        iv_publish_photo_style2.setVisibility(View.GONE);
        coverImagePath = url;
    }

    /**
     * Empty paths and paths without an http prefix are replaced with the user avatar and stored
     * back. For example, a null path, or an uploaded key such as "abc.jpg", makes this return
     * Variable.MOD_XX_USER_AVATAR.
     */
    public String getCover() {
        if (Util.isEmpty(coverImagePath) || !coverImagePath.startsWith("http")) {
            coverImagePath = Variable.MOD_XX_USER_AVATAR;
        }
        return coverImagePath;
    }


    /**
     * Clears any chosen share platform when the host resumes, so each return to the screen starts
     * with no platform selected.
     */
    public void onResume() {
        if (isShare()) {
            resetShareState();
        }
    }

    public void onDestroy() {

    }

    /**
     * Hides the whole form container; the Activity itself keeps running.
     */
    protected void close() {
        view_root.setVisibility(View.GONE);
    }

    protected void resetShareState() {
        resetShareState(iv_share_qq);
        resetShareState(iv_share_qzone);
        resetShareState(iv_share_weibo);
        resetShareState(iv_share_weixin);
        resetShareState(iv_share_weixin_pyq);
    }

    private void resetShareState(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
        }
    }

    /**
     * True when getSelectPlatform finds a selected icon, meaning the icon's trimmed tag text is
     * not empty.
     */
    public boolean isShare() {
        return !TextUtils.isEmpty(getSelectPlatform());
    }

    /**
     * Checks icons in a fixed order (QQ, QZone, Weibo, WeChat friend, WeChat timeline) and returns
     * the first selected icon's tag as trimmed text, or an empty string. Each icon's tag must be
     * set, or the toString call fails once that icon is selected.
     */
    public String getSelectPlatform() {
        return iv_share_qq.isSelected() ? iv_share_qq.getTag().toString().trim()
                : iv_share_qzone.isSelected() ? iv_share_qzone.getTag().toString().trim()
                : iv_share_weibo.isSelected() ? iv_share_weibo.getTag().toString().trim()
                : iv_share_weixin.isSelected() ? iv_share_weixin.getTag().toString().trim()
                : iv_share_weixin_pyq.isSelected() ? iv_share_weixin_pyq.getTag().toString().trim()
                : "";
    }

    /**
     * Sharing goes through the same path as starting the broadcast.
     */
    public void share() {
        startLive();
    }

    /**
     * Decodes the logo resource on first call and returns the cached bitmap afterwards.
     */
    public Bitmap getLogo() {
        if (logo == null) {
            logo = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.xx_core_logo_live);
        }
        return logo;
    }

    /**
     * Receives the title, room id, push URL, a video flag and the orientation string ("landscape"
     * or "vertical") when publishing starts.
     */
    public interface OnPublishListener {
        void onStartLive(String roomTitle, String roomId, String webUrl, boolean isVideo, String screen_mode);
    }

    private XXLiveBean mXXLiveBean;

    public void setOnPublishListener(OnPublishListener listener) {
        mOnPublishListener = listener;
    }

    /**
     * The form is hidden after the call even when no listener is set.
     */
    public void startLive() {
        String title = getTitle();
        if (mOnPublishListener != null) {
            if(isScreen) {
                screen_mode="landscape";
            }else {
                screen_mode="vertical";
            }
            // Room id and push URL are sent as empty strings while mXXLiveBean is null, and the
            // video flag is the negation of isImage.
            mOnPublishListener.onStartLive(title, mXXLiveBean != null ? (mXXLiveBean.getRoom_id() + "") : "", mXXLiveBean != null ? (mXXLiveBean.getPush_url() + "") : "", !isImage,screen_mode);
        }
        close();
    }

    @NonNull
    private String getTitle() {
        // An empty title falls back to the user name followed by TITLE_DEFAULT; for example, a
        // user named Li with no title entered publishes "Li的直播".
        String title = et_publish_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            title = Variable.MOD_XX_USER_NAME + TITLE_DEFAULT;
        }
        return title;
    }
}
