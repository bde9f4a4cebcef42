/*
 * Downloads a URL into a local file on a background AsyncTask and reports progress, success or
 * failure to an AsyncCallback on the main thread. The body is written to dst plus ".download" and
 * renamed to dst only after the whole response has been read, so an interrupted transfer never
 * reaches the final path. The static task field holds only the most recently started task, which
 * is the one cancelDownload acts on. Buffer size and timeouts are static settings read when each
 * task starts transferring, and the asset and target folders sit under the shared OCUtil support
 * directory.
 */
package cn.garretix.occlient.net;

import android.os.AsyncTask;
import android.util.Log;

import cn.garretix.occlient.OCUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    public static final String TASK_NAME = "download";

    private static DownloadTask mDownloadTask;

    /**
     * These values are read inside doInBackground, so the setters affect only tasks whose transfer
     * has not started yet.
     */
    private static int sBufferSize = 64 * 1024;
    private static int sConnectTimeout = 7000;
    private static int sReadTimeout = 7000;

    /**
     * Creates the folder on every call, so each path getter has that side effect; mkdirs on an
     * existing folder just returns false.
     */
    private static String getDownloadPath(String path) {
        String downloadPath = String.format(OCUtil.getInstent().getSupportDirectory()+"%s", path);
        new File(downloadPath).mkdirs();
        return downloadPath;
    }


    public static String assetsFullPath() {
        return getDownloadPath("assets");
    }

    public static String targetsFullPath() {
        return getDownloadPath("targets");
    }


    /**
     * Joins the parts with "/", so "a.png" gives "<root>/garretix3d/assets/a.png". The folder
     * exists after this call, but the file need not.
     */
    public static String fullPathForAssetFile(String name) {
        return assetsFullPath() + "/" + name;
    }

    public static String fullPathForTargetFile(String name) {
        return targetsFullPath() + "/" + name;
    }


    /**
     * Each call starts a new task and makes it the one that cancelDownload targets.
     */
    public static void download(String url, String dst, boolean force, AsyncCallback<String> cb) {
        mDownloadTask = new DownloadTask(url, dst, cb);
        mDownloadTask.execute();
    }

    private static class DownloadTask extends AsyncTask<Void, Double, Void> {
        private String mURL;
        private String mDst;
        private AsyncCallback<String> mCb;
        private Throwable mThrowable;

        public DownloadTask(String URL, String dst, AsyncCallback<String> cb) {
            mURL = URL;
            mDst = dst;
            mCb = cb;
            mThrowable = null;
        }

        @Override
        protected Void doInBackground(Void... param) {
            HttpURLConnection url_connection = null;
            InputStream in = null;
            OutputStream out = null;
            String download_dst = String.format("%s.download", mDst);
            try {
                url_connection = (HttpURLConnection) (new URL(mURL).openConnection());
                // Set timeout
                url_connection.setConnectTimeout(sConnectTimeout);
                url_connection.setReadTimeout(sReadTimeout);

                // Handle redirects
                url_connection.setInstanceFollowRedirects(true);

                url_connection.connect();

                // Any status other than 200 becomes an exception carrying the code and message,
                // which reaches the callback's onFail.
                if (url_connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    int length = url_connection.getContentLength();

                    in = url_connection.getInputStream();
                    out = new FileOutputStream(download_dst);

                    byte[] buffer = new byte[sBufferSize];
                    int count;
                    int total = 0;
                    while ((count = in.read(buffer)) != -1) {
                        total += count;
                        // getContentLength returns -1 when the server sends no length, and then no
                        // progress is published. For example, after 32768 of 131072 bytes the
                        // published fraction is 0.25.
                        if (length > 0) {
                            publishProgress((double) total / length);
                        }
                        out.write(buffer, 0, count);
                    }
                    // The stream is closed before the rename so that all bytes are on disk.
                    // Setting it to null keeps the finally block from closing it a second time.
                    out.close();
                    out = null;

                    File dstFile = new File(download_dst);
                    // renameTo returns false instead of throwing, so a failed move is turned into
                    // an exception here and the ".download" file stays where it is.
                    if (!dstFile.renameTo(new File(mDst))) {
                        throw new Exception("Cannot move downloaded file into position");
                    }

                } else {
                    throw new Exception(String.format("%d: %s", url_connection.getResponseCode(), url_connection.getResponseMessage()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                mThrowable = e;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    if (in != null)
                        in.close();
                    if (url_connection != null)
                        url_connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground. An error recorded there selects
            // onFail; otherwise the callback receives the destination path.
            if (mThrowable != null) {
                if (mCb != null)
                    mCb.onFail(mThrowable);
            } else {
                if (mCb != null)
                    mCb.onSuccess(mDst);
            }
        }

        @Override
        protected void onProgressUpdate(Double... values) {
            if (mCb != null) {
                mCb.onProgress(TASK_NAME, values[0].floatValue());
            }
        }
    }


    /**
     * Clearing the callback first keeps progress updates that are already queued from reaching it.
     * cancel(true) interrupts the worker, and AsyncTask then skips onPostExecute.
     */
    public static void cancelDownload() {
        if (mDownloadTask != null) {
            mDownloadTask.mCb = null;
            mDownloadTask.cancel(true);
            Log.d("garretix_debug", "取消的下载-----");
        }
    }

    public static void setBufferSize(int buffer_size) {
        sBufferSize = buffer_size;
    }

    public static void setConnectTimeout(int connect_timeout) {
        sConnectTimeout = connect_timeout;
    }

    public static void setReadTimeout(int read_timeout) {
        sReadTimeout = read_timeout;
    }


}
