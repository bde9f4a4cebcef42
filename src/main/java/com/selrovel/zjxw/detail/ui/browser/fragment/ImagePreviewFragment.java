/*
 * Shows one image full-screen in a zoomable PhotoView, loaded with Glide from the URL passed in
 * the newInstance arguments. The steps run in order: onCreate reads the arguments, then
 * onViewCreated binds the views, and initViews attaches the gesture handler and starts the load. A
 * progress container shows loading progress and becomes a tappable retry after a failure. A single
 * tap closes the screen through the activity's back handling. When the download flag allows it, a
 * long press asks DecodeImageUtils to decode the image, and onDecodeResult shows the result in a
 * ScanBottomFragment.
 */
package com.selrovel.zjxw.detail.ui.browser.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import cn.com.jalvimex.biz.core.ui.fragment.DailyFragment;
import cn.com.jalvimex.biz.core.ui.widget.ScanBottomFragment;
import cn.com.jalvimex.biz.core.ui.widget.photoview.PhotoView;
import cn.com.jalvimex.biz.core.ui.widget.photoview.PhotoViewAttacher;
import cn.com.jalvimex.biz.core.utils.DecodeImageUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

/**
 * 图片浏览
 */
public class ImagePreviewFragment extends DailyFragment implements View.OnClickListener, View.OnLongClickListener, DecodeImageUtils.OnDecodeResultCallback {

    private PhotoView photoView;
    private View progressContainer;
    private TextView tipView;
    private String imageUrl;

    private PhotoViewAttacher photoAttacher;
    /**
     * Stays true when no arguments are supplied, which also matches the default onCreate uses when
     * the key is absent.
     */
    private boolean showDownload = true;
    /**
     * Not used for display; it is only forwarded to the bottom sheet opened in onDecodeResult.
     */
    private int position = 0;

    private void loadImage() {
        GlideApp.with(photoView).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Re-enabling the container lets a tap reach onClick again, so after a failure the
                // retry prompt restarts startLoad.
                progressContainer.setEnabled(true);
                progressContainer.setVisibility(View.VISIBLE);
                tipView.setText("重新加载");
                // Returning false in both callbacks lets Glide still hand the result or error on
                // to the PhotoView target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressContainer.setEnabled(true);
                progressContainer.setVisibility(View.GONE);
                return false;
            }
        }).into(photoView);
    }

    public static ImagePreviewFragment newInstance(String url, boolean isShowDownload, int position) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads back, or the fragment falls back to a null
        // URL and the defaults.
        bundle.putString("url", url);
        bundle.putBoolean("intent_show_download", isShowDownload);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs photoView to be bound already, so it is only called at the end of onViewCreated.
     */
    private void initViews() {
        photoAttacher = new PhotoViewAttacher(photoView);
        photoAttacher.setOnLongClickListener(this);
        photoAttacher.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        // Gives the image a fixed transition name so that a shared-element transition using the
        // same name can animate into it.
        ViewCompat.setTransitionName(photoView, "shared_view_name");
        startLoad();
    }

    private void onPhotoTap(View view, float x, float y) {
        goBack();
    }

    @SuppressLint("CheckResult")
    private void startLoad() {
        if (TextUtils.isEmpty(imageUrl)) {
            tipView.setText("加载错误");
            // With no URL, nothing is loaded and the container's enabled and visibility state is
            // left as it was.
            return;
        }
        tipView.setText("加载中...");
        // Disabled while loading so taps cannot start a second request; a Glide callback
        // re-enables it.
        progressContainer.setEnabled(false);
        progressContainer.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(imageUrl);
        if (uri != null) {
            loadImage();
        }
    }

    public void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickTracker treats as too quick, so a double tap cannot queue two
        // reloads.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == progressContainer) {
            startLoad();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("url");
            showDownload = getArguments().getBoolean("intent_show_download", true);
            position = getArguments().getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_biz_fragment_image_preview, container, false);
    }

    @Override
    public void onDecodeResult(String imgUrl, String result) {
        // If the fragment is no longer attached when decoding finishes, the result is dropped.
        if (getActivity() != null) {
            ScanBottomFragment.newInstance()
                    .setDecodeResult(result).setImgUrl(imgUrl).setPosition(position).isFromImgPreV(true)
                    .showDialog(getActivity());
        }
    }

    @Override
    public boolean onLongClick(View view) {

        // Returning true consumes the long press, so with downloads off no decode is attempted.
        if (!showDownload) return true;

        // Registers this fragment as the callback before decoding starts, so that onDecodeResult
        // receives the outcome.
        DecodeImageUtils.get().setOnDecodeResultCallback(this);
        if (DecodeImageUtils.get() != null) {
            DecodeImageUtils.get().decodeBitmap(imageUrl, false);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found before initViews, because it builds the attacher on photoView
        // and startLoad writes to tipView.
        photoView = view.findViewById(R.id.iv_pre_image);
        progressContainer = view.findViewById(R.id.iv_pre_progressBar_container);
        progressContainer.setOnClickListener(this);
        tipView = view.findViewById(R.id.iv_pre_tip);
        initViews();
    }
}
