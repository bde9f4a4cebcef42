/*
 * Downloads a URL to a file in the background with OkHttp, reporting the result to an optional
 * listener. The response body is streamed into a ".temp" file beside the target, which is renamed
 * to the final name once writing finishes. Callbacks run on OkHttp's background thread.
 */
package cn.com.jalvimex.biz.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownLoadUtil {

    /**
     * Without a listener the outcome is not observable by the caller.
     */
    public static void download(final String fileDir, final String fileName, final String url) {
        download(fileDir, fileName, url, null);
    }

    public static void download(final String fileDir, final String fileName, final String url, final OnDownLoadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = OkHttpUtils.getClient().newCall(request);
        // enqueue returns at once; all file work happens in the callbacks.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null)
                    listener.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is thrown into the catch below, which calls onFail before
                    // any file is written.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    // "a.apk" becomes "a.temp" and "a.b.zip" becomes "a.b.temp"; a name with no
                    // dot makes lastIndexOf return -1, so substring throws and onFail is called.
                    String tempFileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".temp";
                    File file = new File(fileDir, tempFileName);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates the file, so a temp file left from an earlier
                    // attempt is overwritten.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成
                    File oldFile = new File(fileDir, tempFileName);
                    File newFile = new File(fileDir, fileName);
                    oldFile.renameTo(newFile);

                    if (listener != null)
                        listener.onSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null)
                        listener.onFail();
                } finally {
                    // Close errors are also reported through onFail, in addition to any callback
                    // already made.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (listener != null)
                                listener.onFail();
                        }
                    if (fos != null)
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (listener != null)
                                listener.onFail();
                        }

                }
            }
        });
    }

    /**
     * Both methods are called on OkHttp's background thread, so any UI work in them has to be
     * posted to the main thread.
     */
    public interface OnDownLoadListener {
        void onSuccess();

        void onFail();
    }
}
