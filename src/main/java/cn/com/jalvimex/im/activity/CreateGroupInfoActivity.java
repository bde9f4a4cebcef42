/*
 * Collects a group's avatar, name and introduction and submits them as a new group. The avatar
 * comes either from a single-image picker or from a camera capture into the cache directory. Both
 * paths end in a square crop, and onActivityResult stores the cropped image's uri string in
 * avatarUrl and shows it. Text watchers on the two fields only dim or undim the confirm button,
 * while onConfirmClick does the real validation. createGroup uploads the avatar first and calls
 * CreateGroupTask with the returned url only after the upload succeeds; the audit screen then
 * opens and both this screen and the group type screen are finished.
 */
package cn.com.jalvimex.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.bean.UploadPortraitResponse;
import cn.com.jalvimex.im.databinding.ActivityCreateGroupInfoBinding;
import cn.com.jalvimex.im.dialog.UploadHeadDialog;
import cn.com.jalvimex.im.task.CreateGroupTask;
import cn.com.jalvimex.im.task.UploadGroupHeadTask;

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
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ZBToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CreateGroupInfoActivity extends DailyActivity {
    ActivityCreateGroupInfoBinding binding;

    /**
     * Fixed group type code, handed unchanged to CreateGroupTask as its first argument.
     */
    String groupTypeCode = "0110";
    /**
     * Local uri string of the cropped avatar, set only by a successful crop result. It stays empty
     * until then, which onConfirmClick treats as no avatar chosen. It is a device uri; the server
     * url is only known after UploadGroupHeadTask succeeds.
     */
    private String avatarUrl;

    /**
     * Tags the camera capture result so onActivityResult can tell it apart from the crop result.
     */
    private static final int imageCaptureRequestCode = 1;
    /**
     * Output target of the pending camera capture, held between launching the capture and
     * receiving its result, and cleared once the crop has been started from it.
     */
    private Uri photoUri;

    /**
     * Runs two chained requests: the avatar upload runs first and its success callback starts
     * group creation, so a failed or null upload means no group is created. The category comes
     * from the "categoryId" extra and falls back to 0 when the caller passed none.
     */
    private void createGroup(String groupName, String groupIntroduce) {
        int category = getIntent().getIntExtra("categoryId", 0);
        //2.创建群聊
        APIExpandCallBack<Void> callBack = new APIExpandCallBack<Void>() {

            @Override
            public void onError(String errMessage, int errCode) {
                super.onError(errMessage, errCode);
                // A failed group creation only shows the server message. The user stays on this
                // screen with the inputs intact and can confirm again, which repeats the avatar
                // upload as well.
                ZBToast.showShortText(CreateGroupInfoActivity.this, errMessage);
            }

            @Override
            public void onSuccess(Void result) {
                Intent intent = new Intent(getBaseContext(), CreateGroupAuditActivity.class);
                startActivity(intent);
                // Finishes the group type screen through AppManager as well as this one, so both
                // leave the back stack once the audit screen is shown.
                AppManager.getInstance().finishByClass(CreateGroupChatTypeActivity.class);
                finish();
            }
        };
        UploadGroupHeadTask uploadGroupHeadTask = new UploadGroupHeadTask(new ApiProgressCallback<UploadPortraitResponse>() {
            @Override
            public void onSuccess(UploadPortraitResponse result) {
                // A null upload result ends the flow silently, with no toast and no group
                // creation.
                if (result == null) return;
                new CreateGroupTask(callBack)
                        .exe(groupTypeCode, category, groupName, result.url, groupIntroduce);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMessage, int errCode) {
                ZBToast.showShortText(CreateGroupInfoActivity.this, errMessage);
            }
        });
        uploadGroupHeadTask.setTag(this);
        // Uploads the local cropped image named by avatarUrl; onConfirmClick has already ensured
        // that it is not empty.
        uploadGroupHeadTask.exe(avatarUrl);
    }

    /**
     * Sets visual state only: alpha 1 when both trimmed fields have text, 0.6 otherwise. The
     * button stays clickable and the avatar is not considered. For example, filled fields with no
     * avatar show full alpha, but onConfirmClick still stops with the avatar toast.
     */
    private void updateConfirmButton() {
        String groupName = binding.groupNameEdit.getText().toString().trim();
        String groupIntroduce = binding.groupIntroduceEdit.getText().toString().trim();
        boolean enable = !TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(groupIntroduce);
        binding.createGroupButton.setAlpha(
                enable ? 1F : 0.6F
        );
    }


    private void initListeners() {
        binding.createGroupButton.setOnClickListener((this::onConfirmClick));

        // The dialog's camera choice opens the image picker through selectImage. Its album choice
        // goes through the camera permission request to a capture intent.
        binding.uploadGroupHeadIcon.setOnClickListener(v -> {
            UploadHeadDialog uploadHeadDialog = new UploadHeadDialog(this);
            uploadHeadDialog.setCallback(new UploadHeadDialog.Callback() {
                @Override
                public void onCameraSelected() {
                    selectImage(false);
                }

                @Override
                public void onAlbumSelected() {
                    requestCameraPermission();
                }
            });
            uploadHeadDialog.show();
        });

        //对群名称、群介绍进行判空处理
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        };

        binding.groupNameEdit.addTextChangedListener(textWatcher);
        binding.groupIntroduceEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Checks in a fixed order, avatar then name then introduction, and stops at the first missing
     * one with a matching toast. Name and introduction are trimmed, so input made only of spaces
     * counts as empty.
     */
    private void onConfirmClick(View view) {
        String groupName = binding.groupNameEdit.getText().toString().trim();
        String groupIntroduce = binding.groupIntroduceEdit.getText().toString().trim();

        if (TextUtils.isEmpty(avatarUrl)) {
            ZBToast.showShortText(getBaseContext(), "请设置群聊头像");
            return;
        }
        if (TextUtils.isEmpty(groupName)) {
            ZBToast.showShortText(getBaseContext(), "请设置群聊名称");
            return;
        }
        if (TextUtils.isEmpty(groupIntroduce)) {
            ZBToast.showShortText(getBaseContext(), "请设置群聊介绍");
            return;
        }

        createGroup(groupName, groupIntroduce);
    }

    /**
     * Any denied permission aborts silently. A fresh random .jpg file in the cache directory
     * receives the capture, and a null uri from FileUtils also aborts. The read-uri grant lets the
     * camera app use the uri, and the result returns to onActivityResult under
     * imageCaptureRequestCode.
     */
    private void onCameraPermissionGranted(List grantedList, List deniedList) {
        if (!deniedList.isEmpty()) {
            return;
        }
        File file = new File(getCacheDir(), UUID.randomUUID().toString() + ".jpg");
        photoUri = FileUtils.getFileUri(this, file);
        if (photoUri == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, imageCaptureRequestCode);
    }

    /**
     * Requests the camera permission through XXPermissions. When the interceptor asks for a retry,
     * the method calls itself to start a new request; a cancel does nothing.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(new PermissionInterceptor(
                        2,
                        new OnPermissionInterceptorCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onReRequest() {
                                requestCameraPermission();
                            }
                        }
                ))
                .description(new PermissionDescription())
                .request(this::onCameraPermissionGranted);
    }

    /**
     * Opens a single-image picker limited to images and to files up to 20971520 bytes. Only the
     * first selection is used, and its mime type picks the crop output format: a type equal,
     * ignoring case, to PictureMimeType.ofPNG() keeps PNG, and any other type is cropped to JPEG.
     * An empty or null selection and a cancel both do nothing.
     */
    private void selectImage(boolean camera) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureGlideEngine.get())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .setFilterMaxFileSize(20971520L)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(@Nullable ArrayList<LocalMedia> selected) {
                        if (selected != null && !selected.isEmpty()) {
                            LocalMedia media = selected.get(0);
                            startCrop(Uri.parse(media.getAvailablePath()), media.getMimeType().equalsIgnoreCase(PictureMimeType.ofPNG()) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Opens the cropper locked to a 1:1 window that starts at the full image with no padding, with
     * rotation and flipping off. The output is compressed in the given format and delivered to
     * onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCrop(Uri uri, Bitmap.CompressFormat largeThumbnailFormat) {
        CropImage.activity(uri).setAspectRatio(1, 1).setInitialCropWindowPaddingRatio(0F)
                .setAllowRotation(false)
                .setAllowFlipping(false)
                .setOutputCompressFormat(largeThumbnailFormat).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from either the camera or the cropper is dropped here,
        // leaving any earlier avatar in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case imageCaptureRequestCode: {
                if (photoUri == null) {
                    return;
                }
                startCrop(photoUri, Bitmap.CompressFormat.JPEG);
                // Cleared so that a later capture result cannot start a crop from this stale file.
                photoUri = null;
                break;
            }
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                // A missing crop result or a missing uri leaves avatarUrl unchanged and only shows
                // a toast.
                CropImageView.CropResult cropFaceResult = CropImage.getActivityResult(data);
                if (cropFaceResult == null) {
                    ZBToast.showShortText(this, "所选头像不存在");
                    return;
                }
                Uri uri = cropFaceResult.getUri();
                if (uri == null) {
                    ZBToast.showShortText(this, "所选头像不存在");
                    return;
                }
                avatarUrl = uri.toString();
                updateConfirmButton();
                GlideApp.with(getBaseContext())
                        .load(uri)
                        .apply(AppGlideOptions.circleAvatarDefault())
                        .into(binding.uploadGroupHeadIcon);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateGroupInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are attached only after the binding is inflated, because every one of them
        // goes through binding views.
        initListeners();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, "创建群聊").getView();
    }

}
