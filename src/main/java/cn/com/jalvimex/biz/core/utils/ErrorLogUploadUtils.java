/*
 * Uploads the crash log kept as crash.txt in the app's external cache directory. uploadErrorLog
 * chains three steps on an IO thread: trim the log to its last MAX_NUM records, upload the file to
 * obtain an id, then submit that id with the user's client id. The outcome is handled on the main
 * thread, deleting the file on success and closing the loading dialog either way. Each network
 * step is wrapped as an Observable by an ObservableOnSubscribe that turns the task callbacks into
 * onNext and onComplete, or onError.
 */
package cn.com.jalvimex.biz.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import cn.com.jalvimex.biz.core.model.UploadFileBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;

import com.core.network.callback.ApiProgressCallback;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ErrorLogUploadUtils {

    /**
     * Most records the log keeps before an upload; records are separated by the 数据分割线 marker.
     */
    private static final int MAX_NUM = 10;

    /**
     * 上传错误日志
     *
     * @param activity 活动
     */
    @SuppressLint("CheckResult")
    public static void uploadErrorLog(Activity activity) {

        File file = new File(UIUtils.getApplication().getExternalCacheDir(), "crash.txt");

        // A missing or empty file shows a toast and returns before any dialog is opened, so there
        // is nothing to dismiss.
        if (!file.exists() || file.length() <= 0) {
            ZBToast.showShortText(UIUtils.getApplication(), "暂无崩溃日志");
            return;
        }
        // The dialog opened here is closed by the success or error subscriber at the end of the
        // chain.
        LoadingDialogUtils.newInstance().showLoading(activity, "日志上传中...");

        Observable.just(file).flatMap(new Function<File, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(File file) throws Exception {
                //重新写入文件
                String content = FileUtils.readFileToString(file);
                // String.split drops trailing empty strings, so the marker that rewriteData leaves
                // after the last record adds no extra piece.
                String[] datas = content.split("数据分割线");
                // For example, 13 pieces are cut to the last 10, while 10 or fewer leave the file
                // untouched.
                if (datas.length > MAX_NUM) {
                    rewriteData(file, datas);
                }
                return Observable.just(file.getAbsolutePath());
            }
        }).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(final String path) throws Exception {
                // Wraps the upload in Observable.create so it starts only when the chain
                // subscribes and its id or error flows into the next step.
                return Observable.create(new UploadFileSubscribe(path));
            }
        }).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String crashId) throws Exception {
                //上传 crashId 到业务接口
                return Observable.create(new SubmitSubscribe(crashId));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        // Refers to the outer file; deleting only after the id has been submitted
                        // keeps the log in place whenever an earlier step fails.
                        file.delete();
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(true, "上传成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from any step ends the chain here, and its message becomes the
                        // dialog text.
                        LoadingDialogUtils.newInstance().dismissLoadingDialog(false, throwable.getMessage());
                    }
                });
    }

    /**
     * 重写文件，只保留最后MAX_NUM条记录
     */
    private static void rewriteData(File file, String[] datas) throws IOException {
        StringBuffer sb = new StringBuffer();
        List<String> list = Arrays.asList(datas);
        // Keeps the last MAX_NUM entries, e.g. with 13 records indices 3 through 12; the caller
        // only calls this when the count exceeds MAX_NUM, so the start index is positive.
        list = list.subList(list.size() - MAX_NUM, list.size());
        for (String str : list) {
            // The marker follows every kept record, so a later split finds the same record
            // boundaries.
            sb.append(str).append("数据分割线");
        }

        // FileWriter opened without append mode replaces the whole file content.
        FileWriter fileWriter = new FileWriter(file);
        fileWriter.write(sb.toString());
        fileWriter.close();
    }

    /**
     * 上传崩溃日志到文件服务器
     */
    private static class UploadFileSubscribe implements ObservableOnSubscribe<String> {

        private String mPath;

        public UploadFileSubscribe(String path) {
            mPath = path;
        }

        @Override
        public void subscribe(final ObservableEmitter<String> e) throws Exception {
            new APIUploadTask(new ApiProgressCallback<UploadFileBean>() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    // The disposal check keeps a late network result from being emitted once the
                    // subscriber has gone away.
                    if (!e.isDisposed()) {
                        // The uploaded file's id becomes the crash id passed to the submit step.
                        e.onNext(data.getId());
                        e.onComplete();
                    }
                }

                @Override
                public void onError(String message, int code) {
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(message));
                    }
                }

                @Override
                public void onCancel() {

                }
            }) {
                @Override
                public String getApi() {
                    return "/api/file/upload";
                }

                @Override
                public void onSetupParams(Object... params) {
                    // params[0] is the path handed to exe below.
                    putFile("file", (String) params[0]);
                    put("returnId", true);
                }

            }.exe(mPath);
        }
    }

    /**
     * 提交崩溃日志id到业务接口
     */
    private static class SubmitSubscribe implements ObservableOnSubscribe<String> {

        private String mCrashId;

        public SubmitSubscribe(String crashId) {
            mCrashId = crashId;
        }

        @Override
        public void subscribe(final ObservableEmitter<String> e) throws Exception {
            new APIPostFormTask(new APIExpandCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    if (!e.isDisposed()) {
                        e.onNext(data);
                        e.onComplete();
                    }
                }

                @Override
                public void onError(String errorMsg, int errorCode) {
                    // Lets the base callback run its own handling before the chain is failed.
                    super.onError(errorMsg, errorCode);
                    if (!e.isDisposed()) {
                        e.onError(new Throwable(errorMsg));
                    }
                }
            }) {
                @Override
                public String getApi() {
                    return "/api/app_error_log/create";
                }

                @Override
                public void onSetupParams(Object... params) {
                    // Parameters arrive in exe order: the crash id first, then the client id read
                    // from UserBiz.
                    put("crash_id", params[0]);
                    put("gt_client_id", params[1]);
                }
            }.exe(mCrashId, UserBiz.get().getClientId());
        }
    }
}
