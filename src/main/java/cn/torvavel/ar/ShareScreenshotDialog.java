/*
 * Previews a screenshot in a full-screen dialog with a transparent window and optional tip text,
 * and offers save and share actions. Both actions draw the shareLayout view into a new bitmap
 * through captureViewBitmap, using the binding made in onCreateView. Save asks for write-storage
 * permission only below API 29. It then passes the bitmap to FileUtils.saveBitmapToGallery on an
 * IO thread and reports the outcome through a loading dialog. Share hands the bitmap to the share
 * utility as an image.
 */
package cn.torvavel.ar;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.torvavel.ar.R;
import cn.torvavel.ar.databinding.ModuleArDialogShareScreenshotBinding;

import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @description ar分享弹窗
 */
public class ShareScreenshotDialog extends DialogFragment {
    /**
     * Shown in the preview only; saved and shared images are drawn from shareLayout, not taken
     * from this field.
     */
    private Bitmap screenshot;
    private String tips;
    private ModuleArDialogShareScreenshotBinding binding;

    /**
     * The framework recreates fragments through this constructor, leaving screenshot and tips
     * null, so the tips view is then hidden.
     */
    public ShareScreenshotDialog() {
    }

    public ShareScreenshotDialog(Bitmap screenshot, String tips) {
        this.screenshot = screenshot;
        this.tips = tips;
    }

    /**
     * Saves only when nothing was denied; any denial returns with no message.
     */
    private void onPermissionResult(List granted, List denied) {
        if (!denied.isEmpty()) {
            return;
        }
        saveScreenshot();
    }

    @SuppressLint("CheckResult")
    private void saveScreenshot() {
        LoadingDialogUtils.newInstance().showLoading(getActivity(), "保存中...");
        // Capture stays on the main thread, where view drawing belongs; only the gallery write
        // moves to the IO scheduler.
        Bitmap bitmap = captureViewBitmap(binding.shareLayout, Color.TRANSPARENT);
        if (bitmap == null) {
            LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
            return;
        }
        // The result returns to the main thread to close the loading dialog; a null Uri counts as
        // failure, and a thrown error reaches the second consumer.
        Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) {
                emitter.onNext(FileUtils.saveBitmapToGallery(getActivity(), bitmap));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Uri>() {
            @Override
            public void accept(Uri uri) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(uri != null, uri != null ? "保存成功" : "保存失败");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LoadingDialogUtils.newInstance().dismissLoadingDialog(false, "保存失败");
            }
        });
    }

    private void  requestStoragePermission() {
        // From API 29 the gallery save runs without requesting the write-storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveScreenshot();
        } else {
            // A grant leads through onPermissionResult to saveScreenshot; the interceptor's
            // re-request callback restarts this method, and cancel does nothing.
            XXPermissions.with(this)
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onReRequest() {
                            requestStoragePermission();
                        }
                    }))
                    .description(new PermissionDescription())
                    .request((granted, denied) -> onPermissionResult(granted, denied));
        }
    }

    private void shareScreenshot(){
        if (ClickTracker.isFastClick()) return;
        // Each share makes a fresh capture of shareLayout and marks the bean as a picture share.
        UmengShareUtils.getInstance().startShare(getActivity(), UmengShareBean.getInstance()
                .setBitmap(captureViewBitmap(binding.shareLayout, Color.TRANSPARENT))
                .setPicShare(true));
    }

    private void onShareClick(View v) {
        shareScreenshot();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleArDialogShareScreenshotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Placed after super.onStart(), when the dialog window exists; a transparent background
        // and MATCH_PARENT size let the layout fill the screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        GlideApp.with(binding.ivArBitmap)
                .asBitmap()
                .load(screenshot)
                .apply(AppGlideOptions.centerCropRoundedNoPlaceholder(5.0F))
                .into(binding.ivArBitmap);
        binding.moduleArTvOpenApp.setText(String.format(getString(R.string.module_ar_open_app),getString(R.string.app_name)));

        binding.tvSave.setOnClickListener(v -> requestStoragePermission());
        binding.tvShare.setOnClickListener(this::onShareClick);
        // Null or empty tips hide the view with GONE, so it takes no space.
        if(TextUtils.isEmpty(tips)){
            binding.tvTips.setVisibility(View.GONE);
        } else {
            binding.tvTips.setText(tips);
            binding.tvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view must already be laid out: its width and height size the bitmap, and
     * Bitmap.createBitmap throws IllegalArgumentException on a zero dimension. ARGB_8888 keeps
     * alpha at 4 bytes a pixel, so a 720 by 1280 view takes 3,686,400 bytes.
     */
    public Bitmap captureViewBitmap(View view, int backgroundColor) {
        // 创建与视图大小一致的 Bitmap（Config 要支持透明）
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        // 用 Canvas 绘制
        Canvas canvas = new Canvas(bitmap);

        // Filling before view.draw puts the view on top; with Color.TRANSPARENT, pixels the view
        // leaves unpainted keep zero alpha.
        canvas.drawColor(backgroundColor);

        // 让视图自身完成绘制到 canvas
        view.draw(canvas);

        return bitmap;
    }
}
