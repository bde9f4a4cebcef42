/*
 * A Runnable that downloads a URL with a shared OkHttpClient on whatever thread runs it, streams
 * the body to a file, and posts results to the ParamsBody callback on the main looper. run picks
 * the directory and file name, executes the call synchronously and copies the body in 8 KB chunks.
 * It reports a percentage only when that value changes. On success it can add the file to the
 * media index, then reports the path. Each failure path reports onFail, and the Call is kept so
 * getCall can hand it to another thread.
 */
package cn.com.jalvimex.biz.core.utils.download.task;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.OnDownloadCallback;

import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads body.url into a file and reports progress (percent), the file path or a failure on
 * the main thread. The file goes to the public Pictures directory (and the media index) when
 * isExternalStoragePublicDirectory is set, else to body.dir under the app's files directory; its
 * name is the last path segment of the URL.
 */
public class DownloadTask implements Runnable {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ParamsBody mBody;
    /**
     * volatile so that a thread other than the one running run sees the Call once it is set; it
     * stays null until the request is built.
     */
    private volatile Call mCall;

    public DownloadTask(ParamsBody body) {
        mBody = body;
    }

    public Call getCall() {
        return mCall;
    }

    @Override
    public void run() {
        if (mBody == null || TextUtils.isEmpty(mBody.url)) {
            fail("下载地址为空");
            return;
        }
        Context context = UIUtils.getApplication();
        File dir = mBody.isExternalStoragePublicDirectory
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : new File(context.getFilesDir(), mBody.dir == null ? "" : mBody.dir);
        String name = Uri.parse(mBody.url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            // When the URL has no last path segment, the name falls back to the decimal hash code
            // of the URL string.
            name = String.valueOf(mBody.url.hashCode());
        }
        File file = new File(dir, name);
        mCall = CLIENT.newCall(new Request.Builder().url(mBody.url).build());
        try (Response response = mCall.execute()) {
            ResponseBody body = response.body();
            // No file has been written yet on these early returns, so there is nothing to delete.
            if (!response.isSuccessful() || body == null) {
                fail("下载失败：" + response.code());
                return;
            }
            // The directory is created only after a successful response.
            if (!dir.exists() && !dir.mkdirs()) {
                fail("无法创建目录");
                return;
            }
            // contentLength is -1 when the length is unknown; then no progress is posted, only the
            // final result. Example: for 200000 bytes, the first 8192 bytes give 4%.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // The product is computed in long, so large files do not overflow before
                        // the division.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            post(cb -> cb.onLoading(percent));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including an I/O error in the middle of writing or a cancelled call,
            // removes the partly written file before reporting.
            file.delete();
            fail(e.getMessage());
            return;
        }
        if (mBody.isExternalStoragePublicDirectory) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        String path = file.getAbsolutePath();
        post(cb -> cb.onSuccess(path));
    }

    private void fail(String message) {
        post(cb -> cb.onFail(message));
    }

    private interface Step {
        void run(OnDownloadCallback callback);
    }

    /**
     * Callbacks run on the main thread in the order they were posted. With no body or no callback,
     * nothing is posted.
     */
    private void post(Step step) {
        OnDownloadCallback callback = mBody == null ? null : mBody.callback;
        if (callback != null) {
            MAIN.post(() -> step.run(callback));
        }
    }
}
