/*
 * Collects a verification request (name, phone, ID number, reason and two cropped photos) and
 * submits it. Tapping a photo slot sets isOne and fresh file names, then the shared picture popup
 * leads to the camera or the gallery, each behind a storage permission check that calls the same
 * method again once granted. Both results go through onActivityResult into the crop screen, and a
 * crop that decodes fills photo1Uri or photo2Uri for the slot isOne names. Submit checks the
 * fields, uploads the two crops one after the other, then sends the form with both returned URLs
 * and opens the result screen with a step number. isOne must not change between opening the picker
 * and the crop result, since every later step reads it to pick a slot.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.XXLiveRightBean;
import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.QiNiuUploadListener;
import com.zenbefen.android.factory.manager.QiniuManager;
import com.zenbefen.android.factory.popupwindow.SelectPicturePopupWindow;
import com.zenbefen.android.factory.progress.ProgressHold;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.LogUtil;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.views.cropImage.CropImageActivity;
import com.zenbefen.android.factory.views.cropImage.UCrop;
import com.zenbefen.android.factory.xxlivebase.R;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.android.factory.xxutil.XXFileManager;
import com.zenbefen.android.factory.xxutil.XXUtil;
import com.zenbefen.xxqiniusdklibrary.rs.UploadTaskExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the popup's OnSelectedListener so that OnSelected receives the camera, gallery or
 * cancel choice.
 */
public class ModXingXiuAuthenticationActivity extends BaseSimpleActivity implements View.OnClickListener, SelectPicturePopupWindow.OnSelectedListener {

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult maps the read code
     * back to pickFromGallery and the write code back to takePhoto.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Request codes for the camera and gallery intents; onActivityResult tells these results apart
     * from the crop result by these values.
     */
    private static final int RESULT_TAKE_PHOTO = 0x1011;//拍照
    private static final int RESULT_CHOOSE_IMAGE = 0x1012;//选择图片
    /**
     * Shared by all instances; names built with it change only once per second, so two taps on the
     * same slot within one second give identical file names.
     */
    private static SimpleDateFormat mFileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
    private LinearLayout mRootView;
    private EditText mXxAuthorityName;
    private EditText mXxAuthorityPhone;
    private EditText mXxuthorityCertId;
    private EditText mXxAuthorityeason;
    private ImageView mXxAuthorityPhoto1;
    private ImageView mXxAuthorityPhoto2;
    private Button mXxAuthoritySubmit;

    /**
     * Set only after a crop decodes into a bitmap; submit treats a null here as a missing photo.
     */
    private Uri photo1Uri;
    private Uri photo2Uri;
    private Uri mDestinationUriOne;//裁剪后保存到文件中的Uri
    private Uri mDestinationUriTwo;//裁剪后保存到文件中的Uri
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    private String mTempPhotoPathOne;//拍照时原始照片保存的Path
    private String mTempPhotoPathTwo;//拍照时原始照片保存的Path
    /**
     * Chooses which slot (true for the first, false for the second) the current camera, gallery,
     * crop and temp-file steps act on; it is set only in onClick.
     */
    private boolean isOne = true;
    private String CERT_IMG_FILE_1 = "";//拍照后图片文件名
    private String CERT_IMG_FILE_2 = "";//拍照后图片文件名
    private String CERT_IMG_CROP_1 = "";//裁剪后图片文件名
    private String CERT_IMG_CROP_2 = "";//裁剪后图片文件名
    /**
     * Copied from the inputs at submit time, so the asynchronous upload callbacks send the values
     * as they were when submit was tapped.
     */
    private String name;
    private String phone;
    private String idNum;
    private String reason;
    /**
     * URLs returned by the uploads; uploadInformation runs only when both are non-empty.
     */
    private String photo1Url;
    private String photo2Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mod_xx_authentication_activity);
        actionBar.setTitle(getString(R.string.title_host_authen));

        // Order matters: initListener and initOther use the views that initView looks up.
        initView();
        initListener();
        initOther();
    }

    private void initView() {
        mRootView = (LinearLayout) findViewById(R.id.mod_authen_root);
        mXxAuthorityName = (EditText) findViewById(R.id.xx_authority_name);
        mXxAuthorityPhone = (EditText) findViewById(R.id.xx_authority_phone);
        mXxuthorityCertId = (EditText) findViewById(R.id.xx_authority_id);
        mXxAuthorityPhoto1 = (ImageView) findViewById(R.id.xx_authority_photo1);
        mXxAuthorityPhoto2 = (ImageView) findViewById(R.id.xx_authority_photo2);
        mXxAuthorityeason = (EditText) findViewById(R.id.xx_authority_reason);
        mXxAuthoritySubmit = (Button) findViewById(R.id.xx_authority_submit);
    }

    private void initListener() {
        mXxAuthorityPhoto1.setOnClickListener(this);
        mXxAuthorityPhoto2.setOnClickListener(this);
        mXxAuthoritySubmit.setOnClickListener(this);
    }

    private void initOther() {
        // One popup instance serves both photo slots; isOne tells which slot its choice is for.
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
    }

    @Override
    public void left2Right() {

    }

    @Override
    public void right2Left() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tap regenerates this slot's crop target and camera output path before the popup
        // opens, e.g. crop_cert_one_ followed by the yyyyMMdd_HHmmss timestamp and .jpeg, inside
        // the temp folder.
        if (id == R.id.xx_authority_photo1) {
            isOne = true;
            CERT_IMG_CROP_1 = "crop_cert_one_" + mFileNameFormat.format(new Date()) + ".jpeg";
            CERT_IMG_FILE_1 = "cert_img_one_" + mFileNameFormat.format(new Date()) + ".jpeg";
            mDestinationUriOne = Uri.fromFile(new File(XXFileManager.get().getTempFolder(), CERT_IMG_CROP_1));
            // The raw camera photo goes to the root of external storage, not to the temp folder;
            // it is deleted once cropping ends.
            mTempPhotoPathOne = Environment.getExternalStorageDirectory() + File.separator + CERT_IMG_FILE_1;
            mSelectPicturePopupWindow.showPopupWindow(this, mRootView);
        } else if (id == R.id.xx_authority_photo2) {
            isOne = false;
            CERT_IMG_CROP_2 = "crop_cert_two_" + mFileNameFormat.format(new Date()) + ".jpeg";
            CERT_IMG_FILE_2 = "cert_img_two_" + mFileNameFormat.format(new Date()) + ".jpeg";
            mDestinationUriTwo = Uri.fromFile(new File(XXFileManager.get().getTempFolder(), CERT_IMG_CROP_2));
            mTempPhotoPathTwo = Environment.getExternalStorageDirectory() + File.separator + CERT_IMG_FILE_2;
            mSelectPicturePopupWindow.showPopupWindow(this, mRootView);
        } else if (id == R.id.xx_authority_submit) {
            XXUtil.hideViewSoftkeyboard(this);
            name = mXxAuthorityName.getText().toString();
            phone = mXxAuthorityPhone.getText().toString();
            idNum = mXxuthorityCertId.getText().toString();
            reason = mXxAuthorityeason.getText().toString();

            // Both photo URIs stay null until their crops have decoded, so this check also blocks
            // submit while a photo is missing or failed.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(idNum)
                    || TextUtils.isEmpty(reason) || photo1Uri == null || photo2Uri == null) {
                showToast(getString(R.string.xx_authority_information_complete));
            } else {
                if (!ValidateHelper.isMobileNO(phone)) {
                    showToast(getString(R.string.xx_authority_upload_error_phone));
                } else {
                    // The loading dialog stays up across both uploads and the form request; every
                    // success or failure path below hides it.
                    ProgressHold.showLoading(this, getString(R.string.xx_authority_upload));
                    uploadImg(photo1Uri, photo2Uri);
                }
            }
        }
    }

    /**
     * Chains two uploads through one recursive call. The first call carries secondUri; its
     * onFinish stores the URL as photo1Url and uploads secondUri with null as the second argument.
     * In that second call a null secondUri means the result is photo2Url. The form goes out only
     * when both URLs are non-empty.
     */
    private void uploadImg(final Uri firstUri, final Uri secondUri) {
        QiniuManager.get(mContext).uploadImg(mContext, 4, firstUri, new QiNiuUploadListener() {
            @Override
            public void onStart(UploadTaskExecutor uploadTaskExecutor, String tempImagPath) {
            }

            @Override
            public void onFinish(String img) {
                if (secondUri != null) {
                    photo1Url = img;
                    uploadImg(secondUri, null);
                } else {
                    photo2Url = img;
                    if (TextUtils.isEmpty(photo1Url) || TextUtils.isEmpty(photo2Url)) {
                        // Routes an empty URL through this listener's own onError, so the dialog
                        // is hidden and the same upload error toast appears.
                        onError(0, getString(R.string.img_upload_url_err));
                    } else {
                        uploadInformation();
                    }
                }
            }

            @Override
            public void onProgress(long uploadedSize, long totalSize) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                ProgressHold.hideLoading();
                showToast(getString(R.string.xx_authority_upload_error));
            }
        });
    }

    /**
     * Wraps each URL in an object under a url key, giving attachments [{url: photo1Url}, {url:
     * photo2Url}], and sends them with the text fields captured at submit.
     */
    public void uploadInformation() {
        LogUtil.e("photo1Url = " + photo1Url);
        LogUtil.e("photo2Url = " + photo2Url);
        JSONArray photoArray = new JSONArray();
        JSONObject object1 = new JSONObject();
        object1.put("url", photo1Url);
        JSONObject object2 = new JSONObject();
        object2.put("url", photo2Url);
        photoArray.add(object1);
        photoArray.add(object2);

        XXLiveRightBean rightReqBean = new XXLiveRightBean();
        rightReqBean.setRealname(name);
        rightReqBean.setPhone(phone);
        rightReqBean.setIdnum(idNum);
        rightReqBean.setReason(reason);
        rightReqBean.setAttachments(photoArray);

        XXApiUtil.getInstance(mContext).requestForLiveRight(rightReqBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ProgressHold.hideLoading();
                // Temp camera files for both slots are removed whether the request succeeds or
                // fails.
                clearTempPhotoFile();
                int mStep;
                // A response status of 2 maps to step 3 and any other status to step 2; the result
                // screen receives it under the authen_step key, and this activity then closes.
                if (JSON.parseObject(s).getIntValue("status") == 2) {
                    mStep = 3;
                } else {
                    mStep = 2;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("authen_step", mStep);
                Go2Util.startDetailActivity(mContext, "xxlive", "ModXingXiuAuthenResult", null, bundle);
                finish();
            }

            @Override
            public void onError(String s) {
                ProgressHold.hideLoading();
                clearTempPhotoFile();
                showToast(getString(R.string.xx_authority_upload_error));
            }
        });
    }

    @Override
    public void OnSelected(View view, int postion) {
        // Positions 0, 1 and 2 mean camera, gallery and cancel; any other position is ignored and
        // the popup stays open.
        switch (postion) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            case 2:
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Without write permission the popup stays open and the permission request starts; a grant
        // calls takePhoto again, which then goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file;
            // The path was fixed in onClick for the current slot, and onActivityResult reads the
            // photo back from this same path.
            if (isOne) {
                file = new File(mTempPhotoPathOne);
            } else {
                file = new File(mTempPhotoPathTwo);
            }
            // From API 24 the camera receives a MediaStore content URI whose DATA column points at
            // the file; earlier versions receive the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(intent, RESULT_TAKE_PHOTO);
        }
    }

    /**
     * 从图库获取图片
     */
    private void pickFromGallery() {
        // Same permission pattern as takePhoto, with read access; a grant calls pickFromGallery
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // The chosen image's URI comes back as the result intent's data and becomes the crop
            // source.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, RESULT_CHOOSE_IMAGE);
        }
    }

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

    /**
     * This method shows dialog with given title & message.
     * Also there is an option to pass onClickListener for positive & negative button.
     *
     * @param title                         - dialog title
     * @param message                       - dialog message
     * @param onPositiveButtonClickListener - listener for positive button
     * @param positiveText                  - positive button text
     * @param onNegativeButtonClickListener - listener for negative button
     * @param negativeText                  - negative button text
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);

        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked, since each request asks for a single permission;
        // a denial does nothing further.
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
            // Codes this activity did not issue go to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result stops here, including a cancelled camera or picker; the one case still
        // handled is a crop request that returns result code 96, which is treated as a crop error.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP && resultCode == 96) {
                handleCropError(data);
            }
            return;
        }
        switch (requestCode) {
            case RESULT_TAKE_PHOTO: {
                // The camera returns no image data here; the photo is read from the temp path
                // given as EXTRA_OUTPUT and cropped into this slot's destination.
                if (isOne) {
                    File temp = new File(mTempPhotoPathOne);
                    startCropActivity(Uri.fromFile(temp), mDestinationUriOne);
                } else {
                    File temp = new File(mTempPhotoPathTwo);
                    startCropActivity(Uri.fromFile(temp), mDestinationUriTwo);
                }
                break;
            }
            case RESULT_CHOOSE_IMAGE: {
                if (isOne) {
                    // Both branches use the gallery result's data URI; only the destination
                    // differs by slot.
                    startCropActivity(data.getData(), mDestinationUriOne);
                } else {
                    startCropActivity(data.getData(), mDestinationUriTwo);
                }
                break;
            }
            // crop finished
            case UCrop.REQUEST_CROP: {
                handleCropResult(data);
                break;
            }
            // crop failed
            case 96: {
                handleCropError(data);
                break;
            }
        }
    }

    /**
     * Opens the crop screen with a 5:3 frame and output capped at 1024 pixels per side, writing to
     * mDestinationUri; the result comes back under UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri uri, Uri mDestinationUri) {
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(5, 3)
                .withMaxResultSize(1024, 1024)
                .withTargetActivity(CropImageActivity.class)
                .start(this);
    }

    private void handleCropResult(Intent result) {
        // The raw camera file for the current slot is removed before decoding, whether or not the
        // crop output turns out usable.
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Bitmap bitmap = null;
            try {
                // Decodes the full cropped image; any read failure leaves bitmap null and leads to
                // the error toast below.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // The URI is recorded only together with a successful preview, which keeps
                // photo1Uri and photo2Uri in step with what the user sees.
                if (isOne) {
                    photo1Uri = resultUri;
                    mXxAuthorityPhoto1.setImageBitmap(bitmap);
                } else {
                    photo2Uri = resultUri;
                    mXxAuthorityPhoto2.setImageBitmap(bitmap);
                }
            } else {
                showToast(getString(R.string.img_select_err));
            }
        } else {
            showToast(getString(R.string.img_crop_cnnt_err));
        }
    }

    private void handleCropError(Intent result) {
        // Cleans up the raw camera file for the slot even when the crop fails, then shows the
        // crop's own error message if one is attached.
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            showToast(cropError.getMessage());
        } else {
            showToast(getString(R.string.img_crop_cnnt_err));
        }
    }

    /**
     * Removes only the current slot's raw camera file. The path is set in onClick, so this runs
     * only after that slot was tapped; after a gallery pick no file exists at the path and nothing
     * is deleted.
     */
    private void deleteTempPhotoFile() {
        if (isOne) {
            File tempFile = new File(mTempPhotoPathOne);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        } else {
            File tempFile = new File(mTempPhotoPathTwo);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Removes the raw camera files of both slots, skipping any slot that was never tapped, whose
     * path is still null.
     */
    private void clearTempPhotoFile() {
        if (mTempPhotoPathOne != null) {
            File tempFile = new File(mTempPhotoPathOne);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
        if (mTempPhotoPathTwo != null) {
            File tempFile = new File(mTempPhotoPathTwo);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
    }
}
