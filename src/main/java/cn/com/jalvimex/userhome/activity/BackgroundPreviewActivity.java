/*
 * Shows the user's current background image and lets them replace it from the gallery or camera,
 * or reset it to the bundled default. The change button opens ImageChoiceDialog. The gallery and
 * camera choices both end in startCrop, and the square crop's result comes back through
 * onActivityResult. The restore choice opens a routed screen whose OK result also arrives there.
 * Both paths then call updateBackground, which runs UpdateBgImgTask behind a loading dialog. On
 * success it refreshes the preview and the cached account's background field, then finishes with
 * RESULT_OK.
 */
package cn.com.jalvimex.userhome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.contract.TakePhotoContract;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.userhome.R;
import cn.com.jalvimex.userhome.bean.UpdateBgImgResponse;
import cn.com.jalvimex.userhome.databinding.ModuleUserHomeActivityBackgroundPreviewBinding;
import cn.com.jalvimex.userhome.task.UpdateBgImgTask;
import cn.com.jalvimex.userhome.widget.dialog.ImageChoiceDialog;

import com.bumptech.glide.request.RequestOptions;
import com.core.network.callback.ApiProgressCallback;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.glide.PictureGlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.model.ScanEntity;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览背景图
 */
public class BackgroundPreviewActivity extends DailyActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before initView runs; the click handler and task callbacks read views
     * through it, so none of them may run before onCreate.
     */
    private ModuleUserHomeActivityBackgroundPreviewBinding binding;

    /**
     * Request code for the restore screen. onActivityResult checks it and the crop request code
     * with two separate ifs, so the two values must stay different or one result would trigger
     * both branches.
     */
    private static final int RESTORE_REQUEST_CODE = 6;

    /**
     * Permission result callback: the camera is launched only when nothing was denied. A launch
     * failure is caught and shown as a toast instead of crashing the screen.
     */
    private void openCameraIfGranted(List grantedList, List deniedList) {
        if (!deniedList.isEmpty()) {
            return;
        }
        try {
            // 打开相机
            takePhotoLauncher.launch(null);
        } catch (Exception e) {
            e.printStackTrace();
            ZBToast.showShortText(this, "无法打开相机");
        }
    }


    /**
     * Registered in a field initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires; the returned Uri is
     * delivered to onPhotoTaken.
     */
    private ActivityResultLauncher takePhotoLauncher = registerForActivityResult(new TakePhotoContract(this), this::onPhotoTaken);

    /**
     * A null uri is ignored. Camera photos are always cropped with JPEG output.
     */
    private void onPhotoTaken(Uri uri) {
        if (uri == null) {
            return;
        }
        startCrop(uri, Bitmap.CompressFormat.JPEG);
    }



    /**
     * 启动相机
     */
    private void requestCameraPermission() {
        // Each retry from the interceptor's onReRequest calls this method again, so the whole
        // permission request starts over. The final outcome goes to openCameraIfGranted.
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(new PermissionInterceptor(2,
                        new OnPermissionInterceptorCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onReRequest() {
                                requestCameraPermission();
                            }
                        }))
                .description(new PermissionDescription())
                .request(this::openCameraIfGranted);
    }

    /**
     * 打开相册
     */

    private void openGallery() {
        // Picks exactly one image and returns it directly. The selection goes straight to cropping
        // without a separate confirm step.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureGlideEngine.get())
                .setMaxSelectNum(1)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(@Nullable ArrayList<LocalMedia> result) {
                        // A null or empty selection is ignored, so nothing is cropped or uploaded.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // 单选 直接裁剪
                        ScanEntity media = new ScanEntity();
                        media.setUri(Uri.parse(result.get(0).getAvailablePath()));
                        // String.valueOf turns a null mime type into the text "null", so the PNG
                        // comparison below cannot throw.
                        media.setMimeType(String.valueOf(result.get(0).getMimeType()));
                        // Only a PNG keeps PNG output; any other type, such as a GIF or WebP
                        // source, is cropped to JPEG.
                        startCrop(media.getUri(), media.getMimeType().equalsIgnoreCase(PictureMimeType.ofPNG()) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * 裁剪
     */
    private void startCrop(Uri sourceUri, Bitmap.CompressFormat compressFormat) {
        // Fixed 1:1 crop with rotation and flipping disabled. A zero padding ratio starts the crop
        // window at the image edges as far as the square ratio allows. The cropped file returns
        // under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.ActivityBuilder builder = CropImage.activity(sourceUri)
                .setAspectRatio(1, 1)
                .setInitialCropWindowPaddingRatio(0f)
                .setAllowRotation(false)
                .setAllowFlipping(false)
                .setOutputCompressFormat(compressFormat);
        builder.start(this);
    }

    private void openRestoreImage() {
        // Navigates by the route string resource and expects the result under
        // RESTORE_REQUEST_CODE.
        Nav.with(this).to(getString(R.string.router_path_user_background_restore), RESTORE_REQUEST_CODE);
    }

    /**
     * uri is the cropped file's uri string when uploading. restoreDefault true resets instead, and
     * the uri is then not sent.
     */
    private void updateBackground(String uri, boolean restoreDefault) {
        LoadingDialogUtils.newInstance().showLoading(this, "正在更换");
        new UpdateBgImgTask(new ApiProgressCallback<UpdateBgImgResponse>() {

            @Override
            public void onSuccess(UpdateBgImgResponse data) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // A null response only dismisses the loading dialog: no toast, no result, and the
                // screen stays open.
                if (null != data) {
                    ZBToast.showShortText(BackgroundPreviewActivity.this, "更换成功");
                    String bgImgUrl;
                    // On reset the stored URL becomes null and the preview shows the bundled
                    // default image rather than anything from the response.
                    if (restoreDefault) {
                        bgImgUrl = null;
                        GlideApp.with(BackgroundPreviewActivity.this).load(R.mipmap.module_user_home_bg_user).into(binding.ivPreImage);
                    } else {
                        bgImgUrl = data.url;
                        GlideApp.with(BackgroundPreviewActivity.this).load(bgImgUrl).into(binding.ivPreImage);
                    }
                    // 更新UserBiz
                    AccountBean accountBean = UserBiz.get().getAccount();
                    if (null != accountBean) {
                        accountBean.setAccount_background_img(bgImgUrl);
                    }
                    // Tells the caller the background changed so it can refresh.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(String errMsg, int errorCode) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // For any error code other than 52023, the preview is reloaded from the submitted
                // uri when one was submitted. Otherwise the current image is left alone.
                if (errorCode != 52023 && uri != null) {
                    GlideApp.with(binding.ivPreImage).load(uri).into(binding.ivPreImage);
                }
                ZBToast.showShortText(BackgroundPreviewActivity.this, errMsg);
            }

            @Override
            public void onCancel() {

            }
        }).setTag(this).exe(restoreDefault, restoreDefault ? null : uri);
    }

    /**
     * Calls getAccount() without a null check, so an account must exist when this screen opens. A
     * failed image load shows the bundled default.
     */
    private void initView() {
        GlideApp.with(this)
                .load(UserBiz.get().getAccount().getAccount_background_img())
                .apply(new RequestOptions()
                        .error(R.mipmap.module_user_home_bg_user)
                )
                .into(binding.ivPreImage);
        binding.btnChange.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                // A missing crop result or uri silently aborts the upload.
                if (result == null) return;
                Uri imageUri = result.getUri();
                if (imageUri == null) return;
                updateBackground(imageUri.toString(), false);
            }
            if (requestCode == RESTORE_REQUEST_CODE) {
                updateBackground(null, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so the dialog or finish() is not triggered twice.
        if (ClickTracker.isFastClick()) return;
        if (v == binding.btnChange) {
            // 是否展示还原
            boolean show = !TextUtils.isEmpty(UserBiz.get().getAccount().getAccount_background_img());
            // 选择背景图
            ImageChoiceDialog dialog = new ImageChoiceDialog();
            Bundle bundle = new Bundle();
            // The dialog reads this key to decide whether to show its restore option.
            bundle.putBoolean("is_show_restore", show);
            dialog.setArguments(bundle);
            dialog.setCallback(new ImageChoiceDialog.Callback() {

                @Override
                public void onGalleryChosen() {
                    openGallery();
                }

                @Override
                public void onCameraChosen() {
                    requestCameraPermission();
                }

                @Override
                public void onRestoreChosen() {
                    openRestoreImage();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (v == binding.btnCancel) {
            // 取消
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which loads into binding.ivPreImage.
        binding = ModuleUserHomeActivityBackgroundPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
