/*
 * Lets a logged-in user edit their profile: portrait, nickname, intro, sex, residence, university
 * and star sign. Each edit runs a server task whose success callback updates the row on screen and
 * the cached account, then sends a local "update_user_info" broadcast. onCreate binds the views
 * and fills them from UserBiz's account, opening login for a result when there is none. It then
 * registers a local receiver and may open the nickname or portrait dialog for selected new-user
 * tasks "4" and "5". Album or camera portraits go through a square crop screen, and
 * onActivityResult uploads the crop; the login, preset-portrait and background screens also report
 * back there.
 */
package cn.com.jalvimex.me.activity.user;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.contract.TakePhotoContract;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.user.UpdateUserInfoBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.dialog.InputDialogFragment;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UploadPortraitResponse;
import cn.com.jalvimex.me.bean.UserCityResponse;
import cn.com.jalvimex.me.task.UpdateNickNameTask;
import cn.com.jalvimex.me.task.UpdateResidenceTask;
import cn.com.jalvimex.me.task.UpdateSexTask;
import cn.com.jalvimex.me.task.UpdateStarSignTask;
import cn.com.jalvimex.me.task.UpdateUniversityTask;
import cn.com.jalvimex.me.task.UploadPortraitTask;
import cn.com.jalvimex.me.task.UserUpdateInformationTask;
import cn.com.jalvimex.me.widget.ItemLayout;
import cn.com.jalvimex.me.widget.dialog.LocationWheelDialog;
import cn.com.jalvimex.me.widget.dialog.PortraitChoiceDialog;
import cn.com.jalvimex.me.widget.dialog.StarWheelDialog;
import cn.com.jalvimex.me.widget.dialog.UniversityWheelDialog;
import cn.torvavel.news.analytics.Analytics;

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
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 编辑资料页
 */

public class EditProfileActivity extends DailyActivity {

    /**
     * Request codes for screens started through Nav for a result; onActivityResult matches them,
     * together with CropImage's own request code for the crop screen.
     */
    private static final int REQUEST_LOGIN = 0x01;
    private static final int REQUEST_PORTRAIT_EDIT = 0x02;
    private static final int REQUEST_BACKGROUND = 0x06;

    private ImageView avatarImage;
    private ImageView cameraIcon;
    private ImageView aiCameraIcon;

    private ItemLayout nicknameItem;
    private ItemLayout chaoIdItem;
    private ItemLayout introItem;
    private ItemLayout inviteItem;
    private ItemLayout scoreItem;
    private ItemLayout locationItem;
    private ItemLayout schoolItem;
    private ItemLayout constellationItem;
    private ItemLayout workBackgroundItem;

    private TextView secretButton;
    private TextView maleButton;
    private TextView femaleButton;
    private View featureContainer;

    /**
     * Account snapshot read in refreshUserInfo and read again by the receiver and after the
     * background screen returns. Some callbacks write into this object while others write into
     * UserBiz.get().getAccount() directly, and onClick does nothing while it is null.
     */
    private AccountBean account;

    /**
     * Created and registered in onCreate through registerAccountReceiver and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver localReceiver;

    /**
     * Last sex value known to be saved, seeded in refreshUserInfo and replaced only after a
     * successful UpdateSexTask, so updateSex can skip a request for the value already chosen.
     */
    private String sex;

    //输入弹窗
    private InputDialogFragment inputDialog;
    /**
     * Registered while the field initializer runs, because the activity result API needs
     * registration before the activity starts; the captured photo Uri from TakePhotoContract goes
     * to onPortraitTaken.
     */
    private ActivityResultLauncher takePhotoLauncher = registerForActivityResult(new TakePhotoContract(EditProfileActivity.this),
                this::onPortraitTaken);

    /**
     * Opens the gallery for a single image that returns directly on selection; the first picked
     * item is sent to the crop screen, kept as PNG when its MIME type matches
     * PictureMimeType.ofPNG() and otherwise written as JPEG.
     */
    private void selectPortraitFromAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureGlideEngine.get())
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(@Nullable ArrayList<LocalMedia> result) {
                        // A null or empty result does nothing, so neither the crop screen nor the
                        // analytics event happens.
                        if (result != null && !result.isEmpty()) {
                            LocalMedia media = result.get(0);
                            cropPortrait(Uri.parse(media.getAvailablePath()),
                                    String.valueOf(media.getMimeType()).equalsIgnoreCase(PictureMimeType.ofPNG()) ?
                                            Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
                          // Logged once the selection returns, before the crop or the upload has
                          // happened, so it does not mean the portrait was saved.
                          Analytics.createWithPageTypeAndEnd("700084", "个人资料页", false)
                              .setEventName("从相册选取设置头像成功").build().sendEvent();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Starts the preset-portrait screen for a result; onActivityResult reads its "portrait_url"
     * extra under REQUEST_PORTRAIT_EDIT.
     */
    private void openPortraitEditor() {
        Nav.with(this)
                .to(getString(R.string.router_path_user_portrait_edit),
                        REQUEST_PORTRAIT_EDIT);
    }

    /**
     * Starts the crop screen locked to a 1:1 ratio with no initial window padding, and with
     * rotation and flipping disabled; its result comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and is then uploaded.
     */
    private void cropPortrait(Uri uri, Bitmap.CompressFormat format) {
        CropImage.activity(uri)
                .setAspectRatio(1, 1)
                .setInitialCropWindowPaddingRatio(0f)
                .setAllowRotation(false)
                .setAllowFlipping(false)
                .setOutputCompressFormat(format)
                .start(this);
    }

    /**
     * Keeps this page in step with account changes made on other screens; all three actions are
     * registered on LocalBroadcastManager, so only broadcasts sent inside this app process arrive.
     */
    private void registerAccountReceiver() {
        localReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // After a phone bind only the cached account is replaced; no row on this page is
                // redrawn.
                if (TextUtils.equals(action, "bind_mobile_successful")) {
                    account = UserBiz.get().getAccount();
                } else if (TextUtils.equals(action, "invite_code_input_success")) {
                    account = UserBiz.get().getAccount();
                    // Disabled once a code exists, matching refreshUserInfo, which enables the
                    // invite row only while getRef_user_code() is empty.
                    inviteItem.setEnabled(false);
                    inviteItem.setTextRight(account.getRef_user_code());
                } else if (TextUtils.equals(action, "user_logout")) {
                    finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bind_mobile_successful");
        intentFilter.addAction("invite_code_input_success");
        intentFilter.addAction("user_logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Selects the one button matching "保密", "男" or "女"; any other value, including null, leaves
     * all three unselected.
     */
    private void updateSexSelection(String value) {
        if (TextUtils.equals("保密", value)) {
            secretButton.setSelected(true);
            maleButton.setSelected(false);
            femaleButton.setSelected(false);
        } else if (TextUtils.equals("男", value)) {
            secretButton.setSelected(false);
            maleButton.setSelected(true);
            femaleButton.setSelected(false);
        } else if (TextUtils.equals("女", value)) {
            secretButton.setSelected(false);
            maleButton.setSelected(false);
            femaleButton.setSelected(true);
        } else {
            secretButton.setSelected(false);
            maleButton.setSelected(false);
            femaleButton.setSelected(false);
        }
    }

    /**
     * Offers four portrait sources: the gallery, the camera (after a permission request), the
     * configured AI avatar page and the preset library; cancelling only records an analytics
     * event.
     */
    private void showPortraitChoice() {
        PortraitChoiceDialog dialog = new PortraitChoiceDialog();
        dialog.setCallback(new PortraitChoiceDialog.Callback() {

            @Override
            public void onGalleryClick() {
                selectPortraitFromAlbum();
            }

            @Override
            public void onShotClick() {
                requestCameraPermission();
            }

            @Override
            public void onAiClick() {
                // Opens the AI avatar address taken from the resource config through Nav.
                Nav.with(EditProfileActivity.this).to(SettingBiz.get().getResourceBiz().ai_avatar_url);
            }

            @Override
            public void onLibraryClick() {
                openPortraitEditor();
            }

            @Override
            public void onCancel() {
                Analytics.createWithPageTypeAndEnd("700087", "个人资料页", false)
                        .setEventName("点击取消设置头像").build().sendEvent();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Residence picker with two levels; submitting saves the province and city ids, and resetting
     * offers to clear both stored residence fields.
     */
    private void showLocationPicker() {
        LocationWheelDialog dialog = new LocationWheelDialog();
        dialog.setCallback(new LocationWheelDialog.Callback() {

            // Clears the residence by sending an empty string; on success the row shows "请选择" and
            // both residence fields on the UserBiz account become empty strings.
            private void clearResidence(View view) {
                new UpdateResidenceTask(new APIExpandCallBack<Void>() {

                    @Override
                    public void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        ZBToast.showShortText(EditProfileActivity.this, error);
                    }

                    @Override
                    public void onSuccess(Void model) {
                        ZBToast.showShortText(EditProfileActivity.this, "操作成功");
                        locationItem.setTextRight("请选择");
                        UserBiz.get().getAccount().setResidence("");
                        UserBiz.get().getAccount().setResidence_detail_idstr("");
                        LocalBroadcastManager.getInstance(EditProfileActivity.this)
                                .sendBroadcast(new Intent("update_user_info"));
                    }
                }).setTag(EditProfileActivity.this).exe("");
            }

            @Override
            public void onReset() {
                // Nothing to clear when no residence ids are stored, so the confirmation dialog is
                // shown only when a value exists.
                if (TextUtils.isEmpty(UserBiz.get().getAccount().getResidence_detail_idstr())) {
                    return;
                }
                new ZBDialog(EditProfileActivity.this).applyBuilder(new ZBDialog.Builder()
                        .setMessage("确定清除已设置的资料，恢复到默认空态？")
                        .setRightListener(view -> clearResidence(view))).show();
            }

            @Override
            public void onSubmit(UserCityResponse.AreasBean provinceAreas,
                                 UserCityResponse.AreasBean cityAreas) {
                // Both levels are required; a missing one ends the submit silently with no
                // request.
                if (provinceAreas == null || cityAreas == null) {
                    return;
                }
                // The request sends "provinceId,cityId" whatever the names are, e.g. ids 11 and
                // 1101 give "11,1101".
                new UpdateResidenceTask(new APIExpandCallBack<Void>() {

                    @Override
                    public void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        ZBToast.showShortText(EditProfileActivity.this, error);
                    }

                    @Override
                    public void onSuccess(Void model) {
                        // The display follows which names are present: province "A" and city "B"
                        // show "A-B" and store ids "11,1101"; an empty city name shows just "A"
                        // and clears the id string; an empty province name resets to "请选择".
                        if (TextUtils.isEmpty(provinceAreas.name)) {
                            locationItem.setTextRight("请选择");
                            UserBiz.get().getAccount().setResidence("");
                            UserBiz.get().getAccount().setResidence_detail_idstr("");
                        } else if (TextUtils.isEmpty(cityAreas.name)) {
                            locationItem.setTextRight(provinceAreas.name);
                            UserBiz.get().getAccount().setResidence(provinceAreas.name);
                            UserBiz.get().getAccount().setResidence_detail_idstr("");
                        } else {
                            locationItem.setTextRight(provinceAreas.name + "-" + cityAreas.name);
                            UserBiz.get().getAccount().setResidence(provinceAreas.name + "-" + cityAreas.name);
                            UserBiz.get().getAccount().setResidence_detail_idstr(provinceAreas.id + "," + cityAreas.id);
                        }
                        LocalBroadcastManager.getInstance(EditProfileActivity.this)
                                .sendBroadcast(new Intent("update_user_info"));
                    }
                }).setTag(EditProfileActivity.this).exe(provinceAreas.id + "," + cityAreas.id);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Star-sign picker; submit and reset both go through updateStarSign, with reset passing an
     * empty string.
     */
    private void showStarPicker() {
        StarWheelDialog dialog = new StarWheelDialog();
        dialog.setCallback(new StarWheelDialog.Callback() {

            private void clearStarSign(View view) {
                updateStarSign("");
            }

            @Override
            public void onReset() {
                // Reset is ignored when no star sign is stored, so no confirmation appears for an
                // empty value.
                if (TextUtils.isEmpty(UserBiz.get().getAccount().getXingzuo())) {
                    return;
                }
                new ZBDialog(EditProfileActivity.this).applyBuilder(new ZBDialog.Builder()
                        .setMessage("确定清除已设置的资料，恢复到默认空态？")
                        .setRightListener(view -> clearStarSign(view))).show();
            }

            @Override
            public void onSubmit(String value) {
                updateStarSign(value);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * University picker with three levels (province, city, school); submitting saves all three ids
     * and resetting offers to clear the stored university.
     */
    private void showUniversityPicker() {
        UniversityWheelDialog dialog = new UniversityWheelDialog();
        dialog.setCallback(new UniversityWheelDialog.Callback() {

            // Sends an empty string to clear the university; on success the row shows "请选择" and
            // both university fields on the UserBiz account are emptied.
            private void clearUniversity(View view) {
                new UpdateUniversityTask(new APIExpandCallBack<String>() {

                    @Override
                    public void onError(String error,
                                        int errorCode) {
                        super.onError(error, errorCode);
                        ZBToast.showShortText(EditProfileActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String model) {
                        ZBToast.showShortText(EditProfileActivity.this, "操作成功");
                        schoolItem.setTextRight("请选择");
                        UserBiz.get().getAccount().setUniversity("");
                        UserBiz.get().getAccount().setUniversity_detail_idstr("");
                        LocalBroadcastManager.getInstance(EditProfileActivity.this)
                                .sendBroadcast(new Intent("update_user_info"));
                    }
                }).setTag(EditProfileActivity.this).exe("");
            }

            @Override
            public void onReset() {
                // No confirmation when no university ids are stored.
                if (TextUtils.isEmpty(UserBiz.get().getAccount().getUniversity_detail_idstr())) {
                    return;
                }
                new ZBDialog(EditProfileActivity.this).applyBuilder(new ZBDialog.Builder()
                        .setMessage("确定清除已设置的资料，恢复到默认空态？")
                        .setRightListener(view -> clearUniversity(view))).show();
            }

            @Override
            public void onSubmit(UserCityResponse.AreasBean provinceAreas,
                                 UserCityResponse.AreasBean cityAreas,
                                 UserCityResponse.AreasBean areasBean) {
                // All three levels are required; any null ends the submit without a request.
                if (provinceAreas == null || cityAreas == null || areasBean == null) {
                    return;
                }
                new UpdateUniversityTask(new APIExpandCallBack<String>() {

                    @Override
                    public void onError(String error,
                                        int errorCode) {
                        super.onError(error, errorCode);
                        ZBToast.showShortText(EditProfileActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String model) {
                        // An empty school name shows "请选择" and stores an empty name, but the id
                        // string is stored anyway, e.g. ids 11, 1101 and 5 give "11,1101,5".
                        schoolItem.setTextRight(TextUtils.isEmpty(areasBean.name) ? "请选择" : areasBean.name);
                        UserBiz.get().getAccount().setUniversity(TextUtils.isEmpty(areasBean.name) ? "" : areasBean.name);
                        UserBiz.get().getAccount().setUniversity_detail_idstr(provinceAreas.id + "," + cityAreas.id + "," + areasBean.id);
                        LocalBroadcastManager.getInstance(EditProfileActivity.this)
                                .sendBroadcast(new Intent("update_user_info"));
                    }
                }).setTag(EditProfileActivity.this).exe(provinceAreas.id + "," + cityAreas.id + "," + areasBean.id);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }


    /**
     * Opens the nickname dialog prefilled with the current name, with saveNickname as its
     * callback; the dialog is kept in inputDialog so the success callback can close it, and a
     * failed validation leaves it open.
     */
    private void showNicknameInput() {
        // 设置输入回调
        inputDialog = new InputDialogFragment(this::saveNickname);

        Bundle args = new Bundle();
        args.putString("title", "修改昵称");
        // Reads account directly; both callers (onClick and checkNewUserTasks) return early while
        // account is null.
        args.putString("defaultValue", account.getNick_name());
        args.putString("defaultHintValue", "输入你的个性化昵称");
        // Same 16-character limit that saveNickname checks again before sending.
        args.putInt("inputLimitNum", 16);
        args.putInt("inputMaxLines", 2);
        args.putString("inputTip", "请输入1-16位中文/数字/字母，符号仅支持“-”和“_”");
        args.putBoolean("enterMultiLine", false);

        inputDialog.setArguments(args);
        //打开
        inputDialog.showDialog(getSupportFragmentManager(), "modify_nickname");
    }


    /**
     * Opens the intro dialog with a 30-character limit that saveIntro checks again;
     * allowContentEmpty lets the user submit an empty intro to clear it.
     */
    private void showIntroInput() {
        // 设置输入回调
        inputDialog = new InputDialogFragment(this::saveIntro);

        // 传递参数给Fragment
        Bundle args = new Bundle();
        args.putString("title", "修改简介");
        args.putString("defaultValue", account.getInformation());
        args.putString("defaultHintValue", UIUtils.getStringById(R.string.me_profile_edit_profile_default));
        args.putInt("inputLimitNum", 30);
        args.putString("inputTip", "可填写个人职业、兴趣爱好、生活方式等");
        args.putInt("inputMaxLines", 2);
        args.putBoolean("allowContentEmpty", true);

        inputDialog.setArguments(args);
        //显示输入弹窗
        inputDialog.showDialog(getSupportFragmentManager(), "modify_profile");
    }

    /**
     * Skips the request when the value equals the last saved sex; because the field changes only
     * on success, a failed save keeps the old selection and a repeat tap retries.
     */
    private void updateSex(String value) {
        if (TextUtils.equals(sex, value)) {
            return;
        }
        new UpdateSexTask(new APIExpandCallBack<String>() {

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                ZBToast.showShortText(EditProfileActivity.this, error);
            }

            @Override
            public void onSuccess(String model) {
                sex = value;
                ZBToast.showShortText(EditProfileActivity.this, "保存成功");
                updateSexSelection(value);
                UserBiz.get().getAccount().setSex(value);
                LocalBroadcastManager.getInstance(EditProfileActivity.this)
                        .sendBroadcast(new Intent("update_user_info"));
            }
        }).setTag(this).exe(value);
    }

    /**
     * Saves the star sign; an empty value clears it, and the row then falls back to "请选择".
     */
    private void updateStarSign(String value) {
        new UpdateStarSignTask(new APIExpandCallBack<String>() {

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                ZBToast.showShortText(EditProfileActivity.this, error);
            }

            @Override
            public void onSuccess(String model) {
                ZBToast.showShortText(EditProfileActivity.this, "操作成功");
                constellationItem.setTextRight(TextUtils.isEmpty(value) ? "请选择" : value);
                UserBiz.get().getAccount().setXingzuo(value);
                LocalBroadcastManager.getInstance(EditProfileActivity.this)
                        .sendBroadcast(new Intent("update_user_info"));
            }
        }).setTag(this).exe(value);
    }

    /**
     * Uploads the cropped image at path (the crop Uri as a string) with UploadPortraitTask. A
     * successful non-null response stores the new URL on the local account and reloads the avatar;
     * a null response is dropped without a message.
     */
    private void uploadPortrait(String path) {
        new UploadPortraitTask(new ApiProgressCallback<UploadPortraitResponse>() {

            @Override
            public void onSuccess(UploadPortraitResponse response) {
                if (response != null) {
                    account.setImage_url(response.url);
                    loadPortrait();
                    ZBToast.showShortText(EditProfileActivity.this, "修改成功");
                    LocalBroadcastManager.getInstance(EditProfileActivity.this)
                            .sendBroadcast(new Intent("update_user_info"));

                    // A successful portrait change completes new-user task "5", as the
                    // preset-portrait path in onActivityResult also does.
                    if (ActivityTaskManager.isTaskSelected("5")) {
                        ActivityTaskManager.finishTask(EditProfileActivity.this);
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String error, int errorCode) {
                ZBToast.showShortText(EditProfileActivity.this, error);
                // On failure task "5" is completed only for error code 55021; any other error
                // leaves it pending.
                if (ActivityTaskManager.isTaskSelected("5")
                        && errorCode == 55021) {
                    ActivityTaskManager.finishTask(EditProfileActivity.this);
                }
            }
        }).setTag(this).exe(path);
    }

    /**
     * Binds all views used elsewhere, so it must run before refreshUserInfo writes into them, then
     * shows either the AI camera icon or the plain camera icon.
     */
    private void initView() {
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        cameraIcon = (ImageView) findViewById(R.id.iv_camera);
        aiCameraIcon = (ImageView) findViewById(R.id.iv_ai_camera);
        nicknameItem = (ItemLayout) findViewById(R.id.module_me_nickname);
        chaoIdItem = (ItemLayout) findViewById(R.id.module_me_chao_id);
        introItem = (ItemLayout) findViewById(R.id.module_me_desc);
        inviteItem = (ItemLayout) findViewById(R.id.invite);
        scoreItem = (ItemLayout) findViewById(R.id.score);
        locationItem = (ItemLayout) findViewById(R.id.location);
        schoolItem = (ItemLayout) findViewById(R.id.school);
        constellationItem = (ItemLayout) findViewById(R.id.constellation);
        workBackgroundItem = (ItemLayout) findViewById(R.id.work_background);
        secretButton = (TextView) findViewById(R.id.btn_secret);
        maleButton = (TextView) findViewById(R.id.btn_male);
        femaleButton = (TextView) findViewById(R.id.btn_female);
        featureContainer = findViewById(R.id.ll_feature_container);

        // The resource config is checked for null before its ai_avatar_url is read; a missing
        // config or an empty URL falls back to the plain camera icon.
        if (SettingBiz.get().getResourceBiz() != null
                && !TextUtils.isEmpty(SettingBiz.get().getResourceBiz().ai_avatar_url)) {
            aiCameraIcon.setVisibility(View.VISIBLE);
            cameraIcon.setVisibility(View.GONE);
        } else {
            aiCameraIcon.setVisibility(View.GONE);
            cameraIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置新用户任务
     * 任务4：如果用户名不是默认用户名则直接跳过任务，如果的是默认用户名弹出修改昵称弹窗
     * 任务5：弹出头像选择弹窗
     */
    private void checkNewUserTasks() {
        // A null account means refreshUserInfo has already sent the user to login, so no task
        // dialog is opened.
        if (account == null) {
            return;
        }
        if (ActivityTaskManager.isTaskSelected("4")) {
            // The default nickname is "读友_" plus the ref code, e.g. ref code "abc" gives "读友_abc";
            // any other nickname counts as already changed and the task completes at once.
            if (!TextUtils.equals(account.getNick_name(), "读友_" + account.getRef_code())) {
                ActivityTaskManager.finishTask(this);
            } else {
                showNicknameInput();
            }
        } else if (ActivityTaskManager.isTaskSelected("5")) {
            // Task "5" is considered only when task "4" is not selected, so at most one task
            // dialog opens.
            showPortraitChoice();
        }
    }

    /**
     * Opens the score-level page and records the analytics event after navigating.
     */
    private void openScoreLevel() {
        Nav.with(this).to(getString(R.string.router_path_my_score_level));

        Analytics.createWithPageTypeAndEnd("700116", "个人资料页", false)
            .build().sendEvent();
    }

    /*
     * 打开个人名片
     */
    private void openPersonalCard() {
        // Appends the current account id as an "id" query parameter to the personal-card path,
        // e.g. id 123 gives "<path>?id=123".
        Nav.with(this).to(getString(R.string.router_path_personal_card_html) + "?id=" + UserBiz.get().getAccountID());

        Analytics.createWithPageTypeAndEnd("800019", "个人主页", false)
            .setEventName("点击个人名片")
            .build()
            .sendEvent();
    }

    /**
     * Reloads the account from UserBiz and redraws every row. When there is no account or the user
     * is not logged in, it opens login for a result and returns before touching any view, and
     * onActivityResult calls it again after login.
     */
    private void refreshUserInfo() {
        account = UserBiz.get().getAccount();
        if (account == null || !UserBiz.get().isLoginUser()) {
            Nav.with(EditProfileActivity.this).to(getString(R.string.router_path_login), REQUEST_LOGIN);
            return;
        }

        loadPortrait();
        nicknameItem.setTextRight(account.getNick_name());
        nicknameItem.setRightSelected(true);
        chaoIdItem.setTextRight(account.getChao_id());
        chaoIdItem.setRightSelected(true);
        introItem.setTextRight(TextUtils.isEmpty(account.getInformation()) ?
                getString(R.string.me_profile_edit_profile_default) : account.getInformation());
        introItem.setRightSelected(!TextUtils.isEmpty(account.getInformation()));
        // The invite row needs the config switch on, virtual_type 0 and cert_type other than 2; it
        // stays tappable only while no ref code is bound, so a bound code is shown read-only.
        if (SettingBiz.get().isYqmEnable() && (account.getVirtual_type() == 0) && (account.getCert_type() != 2)) {
            inviteItem.setVisibility(View.VISIBLE);
            inviteItem.setTextRight(TextUtils.isEmpty(account.getRef_user_code())
                    ? UIUtils.getStringById(R.string.me_profile_invite_default)
                    : account.getRef_user_code());
            inviteItem.setEnabled(TextUtils.isEmpty(account.getRef_user_code()));
        } else {
            inviteItem.setVisibility(View.GONE);
        }
        //根据配置控制设置背景入口展示
        workBackgroundItem.setVisibility(SettingBiz.get().isCustomBgEnable() ? View.VISIBLE : View.GONE);
        // 虚拟账号或认证类型为2时，不显示积分等级等扩展资料
        boolean showEditFeatures = (account.getVirtual_type() == 0)
                && (account.getCert_type() != 2);
        // The feature container and the score row share one flag, so both hide together for
        // virtual or cert-type-2 accounts.
        featureContainer.setVisibility(showEditFeatures ? View.VISIBLE : View.GONE);
        scoreItem.setVisibility(showEditFeatures ? View.VISIBLE : View.GONE);
        // The score row's divider follows the same custom-background switch that shows
        // workBackgroundItem.
        scoreItem.setDividerVisible(SettingBiz.get().isCustomBgEnable());
        // Seeds sex so a tap on the already selected button sends no request.
        sex = account.getSex();
        updateSexSelection(account.getSex());
        // Shown as "LV " plus the level, e.g. level 3 gives "LV 3".
        scoreItem.setTextRight("LV " + account.getScore_level());
        schoolItem.setTextRight(TextUtils.isEmpty(account.getUniversity()) ? "请选择" : account.getUniversity());
        constellationItem.setTextRight(TextUtils.isEmpty(account.getXingzuo()) ? "请选择" : account.getXingzuo());
        locationItem.setTextRight(TextUtils.isEmpty(account.getResidence()) ? "请选择" : account.getResidence());
        // "默认" when no background image is set, otherwise "自定义"; the REQUEST_BACKGROUND result
        // branch uses the same rule.
        workBackgroundItem.setTextRight(TextUtils.isEmpty(account.getAccount_background_img()) ? "默认" : "自定义");
    }


    /**
     * Permission result callback: any denied permission stops here, and exceptions from launching
     * the capture are caught and printed instead of propagating.
     */
    private void launchCameraIfGranted(List permissionsGranted, List permissionsDenied) {
        if (!permissionsDenied.isEmpty()) return;
        try {
            takePhotoLauncher.launch(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null Uri from the photo contract is ignored; a captured photo is always cropped as JPEG.
     */
    private void onPortraitTaken(Uri uri) {
        if (uri == null) return;
        cropPortrait(uri, Bitmap.CompressFormat.JPEG);
        Analytics.createWithPageTypeAndEnd("700085", "个人资料页", false)
                .setEventName("拍照设置头像成功").build().sendEvent();
    }

    private Unit saveNickname(String value) {
        if  (TextUtils.isEmpty(value) || (value.length() > 16)) {
            ZBToast.showShortText(EditProfileActivity.this, "昵称必须是1-16个字符");
            return Unit.INSTANCE;
        }
        //字符检验（中文/字母/数字，短横线，下划线）
        if (!value.matches("^[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]+$")) {
            ZBToast.showShortText(EditProfileActivity.this, "输入不符合规范");
            return Unit.INSTANCE;
        }
        // The loading dialog opened here is dismissed in both onSuccess and onError.
        LoadingDialogUtils.newInstance().showLoading(this);
        new UpdateNickNameTask(new APIExpandCallBack<UpdateUserInfoBean>() {

            @Override
            public void onSuccess(UpdateUserInfoBean model) {
                //关闭输入弹窗
                inputDialog.dismissAllowingStateLoss();
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // A null model means the name was accepted. A non-null model carries tips, which
                // are shown in a long toast and leave the nickname unchanged, yet the dialog still
                // closes.
                if (model == null) {
                    nicknameItem.setTextRight(value);
                    nicknameItem.setRightSelected(true);
                    account.setNick_name(value);
                    LocalBroadcastManager.getInstance(EditProfileActivity.this)
                            .sendBroadcast(new Intent("update_user_info"));
                    ZBToast.showShortText(EditProfileActivity.this, "修改成功");
                    Analytics.createWithPageTypeAndEnd("700001", "个人资料页", false).
                            build().sendEvent();
                } else {
                    ZBToast.showLongText(EditProfileActivity.this, model.getTips());
                }
                // Task "4" completes after any success callback, including one that returned tips
                // instead of saving.
                if (ActivityTaskManager.isTaskSelected("4")) {
                    ActivityTaskManager.finishTask(EditProfileActivity.this);
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(EditProfileActivity.this, error);
            }
        }).setTag(this).exe(value);
        return Unit.INSTANCE;
    }

    /**
     * Only the 30-character limit is checked; null and empty values pass, and an empty intro shows
     * the default text with the right text unselected.
     */
    private Unit saveIntro(String value) {
        if (value != null && value.length() > 30) {
            ZBToast.showShortText(EditProfileActivity.this, "不能超过30个字");
            return Unit.INSTANCE;
        }
        LoadingDialogUtils.newInstance().showLoading(this);
        new UserUpdateInformationTask(new APIExpandCallBack<UpdateUserInfoBean>() {

            @Override
            public void onSuccess(UpdateUserInfoBean model) {
                //关闭输入弹窗
                inputDialog.dismissAllowingStateLoss();
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // Same null-model convention as saveNickname, but no new-user task is completed
                // here.
                if (model == null) {
                    introItem.setTextRight(TextUtils.isEmpty(value)
                            ? getString(R.string.me_profile_edit_profile_default) : value);
                    introItem.setRightSelected(!TextUtils.isEmpty(value));
                    account.setInformation(value);
                    LocalBroadcastManager.getInstance(EditProfileActivity.this)
                            .sendBroadcast(new Intent("update_user_info"));
                    ZBToast.showShortText(EditProfileActivity.this, "修改成功");
                    Analytics.createWithPageTypeAndEnd("700073", "个人资料页", false).
                            build().sendEvent();
                } else {
                    ZBToast.showLongText(EditProfileActivity.this, model.getTips());
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                super.onError(error, errorCode);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(EditProfileActivity.this, error);
            }
        }).setTag(this).exe(value);
        return Unit.INSTANCE;
    }

    /**
     * Loads the account's image URL into the avatar with the circular default-avatar options;
     * account must be non-null.
     */
    private void loadPortrait() {
        String url = account.getImage_url();

        GlideApp.with(this)
                .load(url)
                .apply(AppGlideOptions.circleAvatarDefault())
                .into(avatarImage);
    }

    /**
     * Requests the camera permission through XXPermissions; the interceptor's re-request hook
     * calls this method again, and the result goes to launchCameraIfGranted.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onReRequest() {
                        requestCameraPermission();
                    }
                    @Override
                    public void onCancel() {}
                }))
                .description(new PermissionDescription())
                .request(this::launchCameraIfGranted);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored for every request except login, including the
        // crop and background requests.
        if (resultCode != RESULT_OK && requestCode != REQUEST_LOGIN) {
            return;
        }

        if (requestCode == REQUEST_LOGIN) {
            // Login is checked again for any result code. The page closes if the user is still
            // logged out.
            if (!UserBiz.get().isLoginUser()) {
                finish();
            } else {
                refreshUserInfo();
            }
        } else if (requestCode == REQUEST_PORTRAIT_EDIT) {
            // The preset-portrait screen returns its chosen URL in "portrait_url", which is stored
            // on the local account and shown at once.
            String url = data.getStringExtra("portrait_url");
            account.setImage_url(url);
            loadPortrait();
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("update_user_info"));
            Analytics.createWithPageTypeAndEnd("700086", "个人资料页", false)
                    .setEventName("选择系统默认设置头像成功").build().sendEvent();
            // Choosing a preset portrait also completes new-user task "5".
            if (ActivityTaskManager.isTaskSelected("5")) {
                ActivityTaskManager.finishTask(this);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A missing crop result or Uri shows the same "所选头像不存在" toast and uploads nothing.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (result == null) {
                ZBToast.showShortText(this, "所选头像不存在");
                return;
            }
            Uri uri = result.getUri();
            if (uri == null) {
                ZBToast.showShortText(this, "所选头像不存在");
                return;
            }
            // The cropped file's Uri string is handed to uploadPortrait as the upload path.
            uploadPortrait(uri.toString());
        } else if (requestCode == REQUEST_BACKGROUND) {
            //设置背景成功,更新UI
            account = UserBiz.get().getAccount();
            // The background screen has already updated the account in UserBiz, so the account is
            // read again before the label is redrawn.
            workBackgroundItem.setTextRight(TextUtils.isEmpty(account.getAccount_background_img()) ? "默认" : "自定义");
        }
    }

    /**
     * Click handler for the page's rows; fast repeated taps are dropped, and nothing runs while
     * account is null, which keeps the handlers below from reading a null account.
     */
    public void onClick(View view) {
        if (ClickTracker.isFastClick()
            || account == null) {
            return;
        }

        final int viewId = view.getId();
        if (viewId == R.id.module_me_edit_avatar) {
            // With custom portraits enabled the four-source dialog opens, otherwise the preset
            // editor opens directly; the analytics event is logged in both cases.
            if (SettingBiz.get().isCustomPortraitEnable()) {
                showPortraitChoice();
            } else {
                openPortraitEditor();
            }
            Analytics.createWithPageTypeAndEnd("700002", "个人资料页", false).
                    setEventName("点击修改头像").build().sendEvent();
        } else if (viewId == R.id.module_me_nickname) {
            showNicknameInput();
        } else if (viewId == R.id.module_me_desc) {
            showIntroInput();
        } else if (viewId == R.id.module_me_chao_id) {
            // Copies the displayed chao id as plain text and echoes it in a toast.
            ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", account.getChao_id());
            clipboard.setPrimaryClip(clip);
            ZBToast.showShortText(this, "已复制ID：" + account.getChao_id());
        } else if (viewId == R.id.rl_qrcode) {
            openPersonalCard();
        } else if (viewId == R.id.invite) {
            // Tells the invitation-code screen which page opened it through the "page_type" extra.
            Bundle bundle = new Bundle();
            bundle.putString("page_type", "个人资料页");
            Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_native_invitation_code));

            Analytics.createWithPageTypeAndEnd("700091", "个人资料页", false).
                    build().sendEvent();
        }else if (viewId == R.id.score) {
            openScoreLevel();
        } else if (viewId == R.id.location) {
            showLocationPicker();
        } else if (viewId == R.id.constellation) {
            showStarPicker();
        } else if (viewId == R.id.btn_secret) {
            // These strings are the same three values updateSexSelection matches, so a successful
            // save selects the tapped button.
            updateSex("保密");
        } else if (viewId == R.id.btn_male) {
            updateSex("男");
        } else if (viewId == R.id.btn_female) {
            updateSex("女");
        }else if (viewId == R.id.school) {
            showUniversityPicker();
        } else if (viewId == R.id.work_background) {
            // Started for a result so the REQUEST_BACKGROUND branch of onActivityResult can redraw
            // the background label.
            Nav.with(this).to(getString(R.string.router_path_user_background_preview), REQUEST_BACKGROUND);

            Analytics.createWithPageTypeAndEnd("700111", "个人资料页", false).
                    build().sendEvent();
        } else if (viewId == R.id.module_me_receive_address) {
            Nav.with(this).to(getString(R.string.router_path_user_receive_address));
        }
    }

    /**
     * Order matters: views are bound before refreshUserInfo fills them, and checkNewUserTasks runs
     * last so it sees the account loaded by the refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_edit_profile);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        initView();
        refreshUserInfo();
        // Registered even when refreshUserInfo has just sent the user to login, which keeps the
        // unregister call in onDestroy matched.
        registerAccountReceiver();
        // 新用户任务
        checkNewUserTasks();
    }

    @Override
    protected View onCreateTopBar(ViewGroup viewGroup) {
        // Builds the default white top bar titled with the edit-profile string.
        return BIZTopBarFactory.createDefaultWhite(viewGroup, this, UIUtils.getStringById(R.string.me_profile_edit_title)).getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate so the local broadcast manager no longer
        // holds this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

}
