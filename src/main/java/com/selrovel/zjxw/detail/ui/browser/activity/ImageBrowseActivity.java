/*
 * Shows a swipeable full-screen gallery of image URLs passed in intent extras, with a page
 * counter, an optional download button and an optional avatar-border banner. onCreate reads the
 * extras first and then builds the views. Page changes update currentPosition, and the download
 * button and the permission callback use it to pick the image to save. Saving either downloads a
 * remote URL through DownloadUtils, or decodes a local file or an encoded string to a bitmap on an
 * IO thread and writes it to the gallery. When the "h5_preview_image" extra is true, previewed and
 * saved page indices are recorded in previewData and returned as the activity result on finish.
 */
package com.selrovel.zjxw.detail.ui.browser.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.model.InteractiveStarBean;
import cn.com.jalvimex.biz.core.model.PersonalConfigBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.widget.DepthPageTransformer;
import cn.com.jalvimex.biz.core.ui.widget.photoview.HackyViewPager;
import cn.com.jalvimex.biz.core.utils.Base64Utils;
import cn.com.jalvimex.biz.core.utils.DecodeImageUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.common.bridge.bean.ZBJTPreviewImageRsBean;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.browser.fragment.ImagePreviewFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 图集浏览器
 */
public class ImageBrowseActivity extends DailyActivity implements View.OnClickListener {

    private ImageView backButton, downloadButton;
    private HackyViewPager viewPager;
    private RelativeLayout indicatorContainer;//(item/size)图片浏览
    private TextView indicatorText;//(item)图片浏览
    private TextView totalNumText;//(size)图片浏览
    private ImagePagerAdapter pagerAdapter;
    /**
     * Index of the page on screen, starting from the "position" extra and updated on every page
     * selection; both save paths use it as the target index.
     */
    private int currentPosition;
    private boolean showDownload = true;
    private boolean showIndicator = true;
    /**
     * Taken from the "data" extra; when null or empty, initView leaves the pager without an
     * adapter.
     */
    private String[] imageUrls;
    private boolean avatarBorderEnabled;
    private ViewStub avatarBorderStub;
    private View avatarBorderView;
    private String avatarLinkUrl;

    /**
     * Non-null only when the "h5_preview_image" extra is true; its two maps key a page index to
     * that page's URL.
     */
    private ZBJTPreviewImageRsBean.DataBean previewData;
    /**
     * Created and registered only when previewData exists, so onDestroy unregisters it only in
     * that case.
     */
    private BroadcastReceiver saveReceiver;

    /**
     * Requests the write-external-storage permission and passes the result to onPermissionResult,
     * carrying the URL chosen at click time.
     */
    private void checkPermissionThenSave(String url) {
        XXPermissions.with(this).permission(PermissionLists.getWriteExternalStoragePermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onReRequest() {
                        // A re-request restarts the whole permission request with the same URL.
                        checkPermissionThenSave(url);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).description(new PermissionDescription()).request((permissions, noGrantedPermissions) -> {
            onPermissionResult(url, permissions, noGrantedPermissions);
        });
    }

    /**
     * avatarLinkUrl is set by initView only when the border config has both a text and a link, so
     * this does nothing before then.
     */
    private void onAvatarClick() {
        if (!TextUtils.isEmpty(avatarLinkUrl)) {
            Nav.with(ImageBrowseActivity.this).to(avatarLinkUrl);
            Analytics.create("660001")
                    .setEventName("点击了解头像挂件")
                    .build().sendEvent();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent, the defaults stay in place: download and indicator shown, position 0, no
        // tracking.
        if(null == intent)
            return;
        imageUrls = intent.getStringArrayExtra("data");
        // This flag alone decides whether the tracking maps exist; without it markPreviewed and
        // markSaved return at once.
        boolean h5ImageData = intent.getBooleanExtra("h5_preview_image", false);
        if (h5ImageData) {
            previewData = new ZBJTPreviewImageRsBean.DataBean();
            previewData.hasPreviewed = new HashMap<>();
            previewData.hasSaved = new HashMap<>();
        }
        currentPosition =  intent.getIntExtra("position", 0);
        showDownload = intent.getBooleanExtra("intent_show_download", true);
        showIndicator = intent.getBooleanExtra("intent_show_indicator", true);
        avatarBorderEnabled = intent.getBooleanExtra("hdzx", false);
    }

    private void onPermissionResult(String url, List permissions, List noGrantedPermissions) {
        // If any permission is refused, the method returns without saving or showing feedback;
        // otherwise the page at currentPosition is saved.
        if (!noGrantedPermissions.isEmpty()) {
            return;
        }
        saveImage(url, currentPosition);
    }

    private void markPreviewed(int position) {
        if (previewData == null)
            return;
        // HashMap put overwrites by index, so viewing the same page again still records it once.
        previewData.hasPreviewed.put(position, imageUrls[position]);
    }

    private void initView() {
        backButton = findViewById(R.id.iv_back);
        downloadButton = findViewById(R.id.iv_download);
        viewPager = findViewById(R.id.pager);
        indicatorContainer = findViewById(R.id.module_detail_image_indicator_container);
        indicatorText = findViewById(R.id.indicator);
        totalNumText = findViewById(R.id.tv_total_num);
        avatarBorderStub = findViewById(R.id.module_detail_avatar_border_container);
        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        // The click listeners are set before this check so back still works on an empty gallery;
        // the pager, indicator, receiver and page-view analytics are skipped.
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setAdapter(pagerAdapter);

        downloadButton.setVisibility(showDownload ? View.VISIBLE : View.GONE);

        if (showIndicator) {
            indicatorContainer.setVisibility(View.VISIBLE);
            // The counter starts at "1" because the listener added below rewrites it when
            // setCurrentItem moves away from page 0. For example, with position 3 the text becomes
            // "4" and the total shows "/N".
            indicatorText.setText("1");
            totalNumText.setText("/" + imageUrls.length);
        } else {
            indicatorContainer.setVisibility(View.GONE);
        }

        // The border appears only when a border URL exists for the first image and the config has
        // both a non-empty head text and a link. The stub is inflated once, here.
        if (avatarBorderEnabled) {
            String avatarBorderUrl = PersonalConfigTaskManager.getInstance().getAvatarBorder(imageUrls[0]);
            if (!TextUtils.isEmpty(avatarBorderUrl)) {
                PersonalConfigBean personalConfigBean = PersonalConfigTaskManager.getInstance().getPersonalConfigBean();
                if (personalConfigBean != null) {
                    InteractiveStarBean interactiveStarBean = personalConfigBean.getHudongzx_config();
                    if (interactiveStarBean != null) {
                        if (!TextUtils.isEmpty(interactiveStarBean.getPersonal_head_text()) && !TextUtils.isEmpty(interactiveStarBean.getPersonal_head_link_url())) {
                            avatarLinkUrl = interactiveStarBean.getPersonal_head_link_url();
                            View avatarBorderRoot = avatarBorderStub.inflate();
                            avatarBorderView = avatarBorderRoot.findViewById(R.id.module_detail_avatar_border_container);
                            ImageView imageView = avatarBorderRoot.findViewById(R.id.module_detail_iv_avatar_border);
                            TextView textView = avatarBorderRoot.findViewById(R.id.module_detail_tv_title);
                            GlideApp.with(ImageBrowseActivity.this).load(avatarBorderUrl).into(imageView);
                            textView.setText(interactiveStarBean.getPersonal_head_text());
                            avatarBorderView.setOnClickListener(this);
                        }
                    }
                }
            }
        }

        // The listener is added before setCurrentItem, so a non-zero start position fires
        // onPageSelected and updates the counter and the tracking.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (showIndicator) {
                    indicatorText.setText(String.valueOf(position + 1));
                }
                currentPosition = position;
                markPreviewed(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(currentPosition);
        // The starting page is marked explicitly because onPageSelected does not fire when the
        // start position is already 0; a duplicate mark only overwrites.
        markPreviewed(currentPosition);

        if (previewData != null) {
            // Long-press saves reported by local broadcast carry a "position" extra that defaults
            // to 0, and are recorded like button saves.
            saveReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals(intent.getAction(), "action_preview_image_long_press_save")) {
                        int position = intent.getIntExtra("position", 0);
                        markSaved(position);
                    }
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(saveReceiver, new IntentFilter("action_preview_image_long_press_save"));
        }
        Analytics.createWithPageTypeAndEnd("APS0015","图片预览页",true)
                .setObjectTypeName("C11")
                .build().sendEvent();
    }

    private void markSaved(int position) {
        if (previewData == null)
            return;
        previewData.hasSaved.put(position, imageUrls[position]);
    }

    @SuppressLint("CheckResult")
    private void saveImage(final String url, int position) {
        // The loading dialog is dismissed on every outcome below, with success or failure text.
        LoadingDialogUtils.newInstance().showLoading(this, "保存中...");
        // Web-looking URLs go through the download manager with an auto-orient parameter added,
        // into public external storage.
        if (url.startsWith("www") || url.startsWith("http") || url.startsWith("https")) {
            ParamsBody.Builder builder = new ParamsBody.Builder();
            builder.url(FileUtils.addAutoOrientParam(url))
                    .setExternalStoragePublicDirectory(true)
                    .callback(new AbsDownloadCallback() {
                        @Override
                        public void onFail(String errorInfo) {
                            // Both callbacks skip UI work once the activity is finishing or
                            // destroyed, so a late download touches neither the dialog nor the
                            // tracking maps.
                            if (!isFinishing() && !isDestroyed())
                                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            if (!isFinishing() && !isDestroyed()) {
                                LoadingDialogUtils.newInstance().dismissLoadingDialog(true, "保存成功");
                                markSaved(position);
                            }
                        }
                    });

            DownloadUtils.get().download(builder.build());
        } else {
            // Decoding and the gallery write run on the IO scheduler, and the result is handled on
            // the main thread.
            Observable.create(new ObservableOnSubscribe<Uri>() {
                @Override
                public void subscribe(ObservableEmitter<Uri> emitter) {
                    Bitmap bitmap;
                    // A value starting with "/" is treated as a local file path, read as Base64
                    // and then decoded. Any other value is decoded directly as an encoded image
                    // string.
                    if (url.startsWith("/")) {
                        bitmap = DecodeImageUtils.stringToBitmap(Base64Utils.getFileBase64(url, true));
                    } else {
                        bitmap = DecodeImageUtils.stringToBitmap(url);
                    }
                    Uri saveUri = FileUtils.saveBitmapToGallery(ImageBrowseActivity.this, bitmap);
                    emitter.onNext(saveUri);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Uri>() {
                        @Override
                        public void accept(Uri uri) {
                            // A null Uri from the gallery write counts as a failure, and only a
                            // non-null Uri marks the page saved.
                            LoadingDialogUtils.newInstance().dismissLoadingDialog(uri != null, uri != null ? "保存成功" : "保存失败");
                            if (uri != null)
                                markSaved(position);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Any exception thrown while decoding or saving ends here with failure
                            // text.
                            LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
                        }
                    });
        }
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives the tracking maps. Without
        // previewData, no result is set.
        if (previewData != null) {
            Intent intent = new Intent();
            intent.putExtra("data", previewData);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Creates one ImagePreviewFragment per URL, passing the showDownload flag and the page index;
     * FragmentStatePagerAdapter keeps the fragment state of pages that have been swiped away.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] imageUrls;

        public ImagePagerAdapter(FragmentManager fm, String[] imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.length;
        }

        @Override
        public Fragment getItem(int position) {
            return ImagePreviewFragment.newInstance(imageUrls[position],
                    showDownload, position);
        }
    }

    /**
     * 保存当前图片
     */
    public void saveCurrentImage() {
        // A null adapter means initView found no images, so the button does nothing.
        if (null != pagerAdapter) {
            if (null == pagerAdapter.imageUrls ||
                    pagerAdapter.imageUrls.length < currentPosition ||
                    TextUtils.isEmpty(pagerAdapter.imageUrls[currentPosition])) {
                return;
            }

            String imageUrl = pagerAdapter.imageUrls[currentPosition];
            if (TextUtils.isEmpty(imageUrl)) {
                return;
            }
            // Below Android 10, saving waits for the storage permission flow, which then saves at
            // currentPosition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //android 10及以上不申请存储权限
                saveImage(imageUrl, currentPosition);
            } else {
                checkPermissionThenSave(imageUrl);
            }
            // The event is sent as soon as saving starts, whatever the permission outcome or the
            // save result.
            Analytics.createWithPageTypeAndEnd("A0025", "图片预览页", false)
                    .setEventName("保存图片")
                    .setUrl(imageUrl)
                    .setObjectType(ObjectType.C11)
                    .build().sendEvent();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so a double tap on download starts one save.
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Views are matched by identity. avatarBorderView stays null unless the border stub was
        // inflated.
        if (v == downloadButton) {
            saveCurrentImage();
        } else if (v == backButton) {
            finish();
        } else if (v == avatarBorderView) {
            onAvatarClick();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_image_browse);
        // Extras must be read before initView, because initView depends on imageUrls, the display
        // flags and previewData.
        readIntentExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, matching its registration in
        // initView.
        if (saveReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(saveReceiver);
        super.onDestroy();
    }
}
