/*
 * Holds a single shared instance that decodes a QR code from an image and reports the result
 * through one callback. decodeBitmap sends base64 strings to an in-memory decode. It sends other
 * URLs to DownloadUtils, whose success callback decodes the saved file. Both decode paths run on
 * the io scheduler and deliver on the main thread, passing back the original imgUrl with the
 * decoded text, or null on failure. Set the callback before calling decodeBitmap. The field is
 * read again at delivery time, so replacing it redirects results of decodes still running.
 */
package cn.com.jalvimex.biz.core.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import cn.bertsir.zbar.Qr.QRUtils;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class DecodeImageUtils {

    /**
     * volatile so the double-checked locking in get() never hands out a partly constructed
     * instance.
     */
    private volatile static DecodeImageUtils instance;


    /**
     * One callback for every request; each result carries imgUrl so the receiver can tell
     * concurrent decodes apart.
     */
    private OnDecodeResultCallback mOnDecodeResultCallback;

    private DecodeImageUtils() {
    }

    /**
     * The file goes to non-public storage, and the callback keeps imgUrl so the result can be
     * matched to this request.
     */
    private void decodeLocalBitmap(String imgUrl) {
        ParamsBody.Builder builder = new ParamsBody.Builder()
                .url(imgUrl).setExternalStoragePublicDirectory(false)
                .callback(new DownloadImageCallback(imgUrl));
        DownloadUtils.get().download(builder.build());
    }

    @SuppressLint("CheckResult")
    private void decodeStreamBitmap(final String imgUrl) {
        // Without a callback the decode is not started at all, whereas the download path still
        // downloads and then drops the result.
        if (mOnDecodeResultCallback == null) {
            return;
        }
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NotNull ObservableEmitter<String> emitter) {
                        // This path reports "" when the bitmap cannot be built or decoding throws,
                        // whereas the file path starts from null.
                        String originData = "";
                        Bitmap bitmap = stringToBitmap(imgUrl);
                        if (bitmap != null) {
                            try {
                                originData = QRUtils.getInstance().decodeQRcode(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        emitter.onNext(originData);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String originData) {
                        // Runs on the main thread because of observeOn.
                        mOnDecodeResultCallback.onDecodeResult(imgUrl, originData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any error in the stream is reported as a null result for the same
                        // imgUrl.
                        mOnDecodeResultCallback.onDecodeResult(imgUrl, null);
                    }
                });
    }

    /**
     * Lazily creates the instance with double-checked locking, so only the first concurrent
     * callers ever synchronize.
     */
    public static DecodeImageUtils get() {
        if (instance == null) {
            synchronized (DecodeImageUtils.class) {
                if (instance == null) {
                    instance = new DecodeImageUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Decodes only the text after the first comma; for example, "prefix,QUJD" decodes "QUJD". A
     * missing comma, a null string or invalid base64 throws inside the try and yields null. Bytes
     * that are not an image also yield null, from decodeByteArray.
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string.split(",")[1], Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void decodeBitmap(String imgUrl, boolean isBase64Img) {
        if (isBase64Img) {
            decodeStreamBitmap(imgUrl);
        } else {
            decodeLocalBitmap(imgUrl);
        }
    }

    public void setOnDecodeResultCallback(OnDecodeResultCallback onDecodeResultCallback) {
        mOnDecodeResultCallback = onDecodeResultCallback;
    }

    public interface OnDecodeResultCallback {
        void onDecodeResult(String imgUrl, String originData);
    }

    /**
     * Non-static, so it reads the singleton's current callback field rather than keeping its own
     * copy.
     */
    private class DownloadImageCallback extends AbsDownloadCallback {
        private String mImgUrl;

        public DownloadImageCallback(String imgUrl) {
            mImgUrl = imgUrl;
        }

        @Override
        @SuppressLint("CheckResult")
        public void onSuccess(final String filePath) {
            if (mOnDecodeResultCallback == null) {
                return;
            }
            // An empty path or a missing file is reported as null at once, without the background
            // step.
            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                mOnDecodeResultCallback.onDecodeResult(mImgUrl, null);
                return;
            }
            Observable
                    .create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(@NotNull ObservableEmitter<String> emitter) {
                            // RxJava 2 turns onNext(null) into an error, so a failed decode
                            // reaches the error consumer, which also reports null.
                            String originData = null;
                            try {
                                originData = QRUtils.getInstance().decodeQRcode(filePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            emitter.onNext(originData);
                            emitter.onComplete();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String originData) {
                            mOnDecodeResultCallback.onDecodeResult(mImgUrl, originData);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            mOnDecodeResultCallback.onDecodeResult(mImgUrl, null);
                        }
                    });
        }

        @Override
        public void onFail(String errMsg) {
            // A failed download is reported as null, but only when a callback is set.
            if (mOnDecodeResultCallback != null) {
                mOnDecodeResultCallback.onDecodeResult(mImgUrl, null);
            }
        }
    }
}
