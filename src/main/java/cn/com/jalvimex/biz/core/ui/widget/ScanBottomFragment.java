/*
 * Bottom dialog with three actions for one image: save it, open its decoded text, or cancel.
 * Callers chain the setters and then call showDialog. The four values are written to and read back
 * from the saved state, so they survive recreation. onViewCreated hides the open action when no
 * decode result is set, and onClick runs the chosen action and then always dismisses. Saving
 * downloads web addresses to public storage; any other string is decoded to a bitmap on an IO
 * thread and written to the gallery, with a toast in both cases.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ZBToast;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.databinding.ModuleBizScanerBottomLayoutBinding;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.DecodeImageUtils;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The sheet shown on a long press of an image (web page or image preview): save the image, open
 * the QR code found in it (only when one was decoded), or cancel.
 */
public class ScanBottomFragment extends BaseDialogFragment implements View.OnClickListener {

    /** Tells the image browser that the picture at "position" was saved. */
    public static final String ACTION_PREVIEW_SAVE = "action_preview_image_long_press_save";

    /**
     * Text decoded from the image; when null or empty, the open action is hidden.
     */
    private String mDecodeResult;
    /**
     * Either a web address (starting with http or www) or a string that DecodeImageUtils turns
     * into a bitmap.
     */
    private String mImgUrl;
    /**
     * Index of the picture in the image browser, sent along with ACTION_PREVIEW_SAVE.
     */
    private int mPosition;
    private boolean mFromImgPreview;

    public static ScanBottomFragment newInstance() {
        return new ScanBottomFragment();
    }

    public ScanBottomFragment setDecodeResult(String decodeResult) {
        mDecodeResult = decodeResult;
        return this;
    }

    public ScanBottomFragment setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
        return this;
    }

    public ScanBottomFragment setPosition(int position) {
        mPosition = position;
        return this;
    }

    public ScanBottomFragment isFromImgPreV(boolean fromImgPreview) {
        mFromImgPreview = fromImgPreview;
        return this;
    }

    public ScanBottomFragment showDialog(FragmentActivity activity) {
        // commitAllowingStateLoss lets a show after the activity has saved its state go through
        // without throwing. A null or finishing activity shows nothing, but this is still
        // returned.
        if (activity != null && !activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(this, ScanBottomFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the setter values, which a recreated fragment would otherwise lose.
        if (savedInstanceState != null) {
            mDecodeResult = savedInstanceState.getString("decode_result");
            mImgUrl = savedInstanceState.getString("img_url");
            mPosition = savedInstanceState.getInt("position");
            mFromImgPreview = savedInstanceState.getBoolean("from_img_preview");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("decode_result", mDecodeResult);
        outState.putString("img_url", mImgUrl);
        outState.putInt("position", mPosition);
        outState.putBoolean("from_img_preview", mFromImgPreview);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_scaner_bottom_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ModuleBizScanerBottomLayoutBinding binding = ModuleBizScanerBottomLayoutBinding.bind(view);
        binding.tvCancel.setOnClickListener(this);
        binding.tvSaveImg.setOnClickListener(this);
        binding.tvScanerImg.setOnClickListener(this);
        binding.tvScanerImg.setVisibility(TextUtils.isEmpty(mDecodeResult) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save_img) {
            // The application context outlives this dialog, which is dismissed just below while
            // the save may still be running.
            saveImage(requireContext().getApplicationContext());
        } else if (id == R.id.tv_scaner_img) {
            openDecodeResult(requireActivity(), mDecodeResult);
        }
        // Reached for all three buttons, so cancel and both actions close the sheet.
        dismissAllowingStateLoss();
    }

    /** A result with a host opens as a link, any other text on the scan result page. */
    static void openDecodeResult(Context context, String result) {
        if (TextUtils.isEmpty(result)) return;
        // A URL with a scheme and host has an authority and goes straight to Nav. Plain text such
        // as a number has none, so it goes to the scanner result page in the data extra.
        String authority = Uri.parse(result).getAuthority();
        if (!TextUtils.isEmpty(authority)) {
            Nav.with(context).to(result);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            Nav.with(context).setExtras(bundle).to(context.getString(R.string.router_path_ui_scanner_result_activity));
        }
    }

    @SuppressLint("CheckResult")
    private void saveImage(Context context) {
        if (TextUtils.isEmpty(mImgUrl)) return;
        // The broadcast goes out before the save starts, so the browser hears of it whether or not
        // the save succeeds.
        if (mFromImgPreview) {
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent(ACTION_PREVIEW_SAVE).putExtra("position", mPosition));
        }
        // The www test also sends addresses without a scheme to the downloader; every URL here
        // passes through FileUtils.addAutoOrientParam first.
        if (mImgUrl.startsWith("http") || mImgUrl.startsWith("www")) {
            DownloadUtils.get().download(new ParamsBody.Builder()
                    .url(FileUtils.addAutoOrientParam(mImgUrl))
                    .setExternalStoragePublicDirectory(true)
                    .callback(new AbsDownloadCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            ZBToast.showShortText(context, "保存成功");
                        }

                        @Override
                        public void onFail(String errMsg) {
                            ZBToast.showShortText(context, "保存失败");
                        }
                    }).build());
        } else {
            String data = mImgUrl;
            // Decoding and writing run on the IO scheduler, and the toast is shown on the main
            // thread. The callable returns true only when both a bitmap and a gallery Uri came
            // back. Any exception gives the same failure toast.
            Observable.fromCallable(() -> {
                        Bitmap bitmap = DecodeImageUtils.stringToBitmap(data);
                        Uri uri = bitmap == null ? null : FileUtils.saveBitmapToGallery(context, bitmap);
                        return uri != null;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> ZBToast.showShortText(context, ok ? "保存成功" : "保存失败"),
                            e -> ZBToast.showShortText(context, "保存失败"));
        }
    }
}
