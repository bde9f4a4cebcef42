/*
 * Runs one video publish as a chain of asynchronous requests: a video branch (token, resumable OSS
 * upload, completion notice) and a cover branch (token, upload, completion notice) start together
 * from startPublish. Each branch records its server id in the shared StoreBean and saves it to
 * preferences; submitPublish runs only once both ids exist, so whichever branch finishes last
 * sends the post. Each stage sets its own progress field, and getTotalProgress adds them up for
 * the callback. The first error cancels every request tagged with this object and stops further
 * progress reports, so a task that has been saved can be retried later through startPublish.
 */
package com.jalvimex.video.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.CommunityPublishData;
import cn.com.jalvimex.biz.core.model.DataToken;
import cn.com.jalvimex.biz.core.model.PublishData;
import cn.com.jalvimex.biz.core.model.TokenEntity;
import cn.com.jalvimex.biz.core.model.UploadImageBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.CommunityPublishTask;
import cn.com.jalvimex.biz.core.network.task.UploadALiYunTask;
import cn.com.jalvimex.biz.core.network.task.UploadImageCompleteTask;
import cn.com.jalvimex.biz.core.network.task.UploadImageTokenTask;
import cn.com.jalvimex.biz.core.network.task.UploadQiNiuTask;
import cn.com.jalvimex.biz.core.network.task.UploadVideoCompleteTask;
import cn.com.jalvimex.biz.core.network.task.UploadVideoTokenTask;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.signer.SignVersion;
import com.core.network.ApiCallManager;
import com.core.network.api.ApiState;
import com.core.network.callback.ApiProgressCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.jalvimex.video.bean.StoreBean;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 同时上传视频和封面
 * 如果一个失败则全部结束当前发布
 */
public class PublishOpt {
    /**
     * The stage budgets add up to 0.99: the video gets 0.01 token, 0.90 upload and 0.01 complete,
     * and the cover gets 0.01 token, 0.05 upload and 0.01 complete.
     */
    private static final float PROGRESS_TOKEN_STEP = 0.01f;//获取token 进度

    //上传视频进度区间
    public float ossProgress;//oss上传视频进度
    private static final float PROGRESS_UPLOAD_MAX = 0.90f;

    public float videoCompleteProgress;//完成视频上传进度
    private static final float PROGRESS_COMPLETE_STEP = 0.01f;

    public float videoProgress;//获取视频token 进度

    public float coverTokenProgress;//获取封面token 进度

    private static final float PROGRESS_COVER_TOKEN_STEP = 0.01f;
    public float coverUploadProgress;//上传封面进度
    private static final float PROGRESS_QINIU_STEP = 0.05f;
    public float coverCompleteProgress;//完成封面上传
    private static final float PROGRESS_COVER_STEP = 0.01f;

    public StoreBean bean;
    /**
     * Set by the first notifyError. After that, further errors and progress reports are ignored
     * until startPublish clears it again.
     */
    private boolean cancelled;//是否被结束,全局标识
    /**
     * The listener is held softly, so this task does not keep it alive; if it has been collected,
     * notifications are skipped without error.
     */
    private SoftReference<PublishCallback> callbackRef;
    private OSSAsyncTask uploadTask;

    /**
     * Every API task is tagged with this object so that notifyError can cancel all of this
     * publish's requests in one cancelByTag call.
     */
    private Object getCallerToken() {
        return this;
    }

    private static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            return new File(path).getName();
        }
        return null;
    }


    public PublishOpt(StoreBean bean) {
        this.bean = bean;
    }

    /**
     * Cover branch: it asks for an image token named after the cover file, then uploadFile with
     * isOss false goes to the upload and then completeImageUpload.
     */
    private void uploadCover(Context context) {
        String fileName = getFileName(bean.coverPath);
        new UploadImageTokenTask(new APIExpandCallBack<DataToken>() {
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                coverTokenProgress = 0;
                notifyError(error, code);
            }

            @Override
            public void onSuccess(DataToken dataToken) {
                if (dataToken == null || dataToken.getUploadToken() == null) {
                    coverTokenProgress = 0;
                    notifyError("图片上传失败", -1);
                    return;
                }
                coverTokenProgress = PROGRESS_COVER_TOKEN_STEP;
                notifyProgress(getTotalProgress());

                uploadFile(context, dataToken.getUploadToken(), fileName, false);//上传封面
            }
        }).setTag(getCallerToken()).exe(fileName);
    }

    /**
     * 上传视频资源
     * 先请求token再上传
     */
    private void uploadVideo(Context context) {
        // The remote name is a random UUID with the extension taken from the video Uri, e.g.
        // "3f2a….mp4", so repeated attempts never collide on a name.
        String fileName = UUID.randomUUID().toString() + "." + FileUtils.getExtensionFromUri(context, bean.videoUri);
        new UploadVideoTokenTask(new APIExpandCallBack<DataToken>() {
            @Override
            public void onError(String error, int code) {
                videoProgress = 0;
                notifyError(error, code);
            }

            @Override
            public void onSuccess(DataToken dataToken) {
                if (dataToken == null || dataToken.getUploadToken() == null) {
                    videoProgress = 0;
                    notifyError("视频上传失败", -1);
                    return;
                }
                videoProgress = PROGRESS_TOKEN_STEP;
                //保存上传凭证id
                bean.uploadTokenId = dataToken.getUploadToken().getId();
                saveState();

                notifyProgress(getTotalProgress());

                uploadFile(context, dataToken.getUploadToken(), fileName, true);
            }
        }).setTag(getCallerToken()).exe(fileName, null, bean.uploadTokenId > 0 ? bean.uploadTokenId : null);
    }

    /**
     * 上报异常,记录上传失败原因
     *
     * @param uploadToken 上传凭证
     * @param path        本地文件
     * @param name        上传文件名
     */
    private void reportUploadFailure(TokenEntity uploadToken, String path, String name, int code, String error) {
        // Builds a readable message from the token fields and the failure, and sends it to Bugly
        // as a caught exception; the publish flow itself is not changed here.
        String url = uploadToken.getUploadUrl();
        String callback = uploadToken.getCallback();
        String Key = uploadToken.getKey();
        String AccessKeyId = uploadToken.getAccessid();
        String policy = uploadToken.getPolicy();
        String userID = UserBiz.get().getAccountID();
        Exception exception = new UploadVideoException("视频稿文件上传失败；  " +
                "url：" + url + "；  errCode：" + code + "；  errMsg：" + error + "；  " +
                "callback：" + callback + "；  key：" + Key + "；  name：" + name + "；" +
                "  OSSAccessKeyId：" + AccessKeyId + "；  policy：" + policy + "；  Signature：***；  " +
                "file：" + path + "；  account_id：" + userID);
        CrashReport.postCatchedException(exception);
    }

    /**
     * 通知图片上传完成,保存封面id
     */
    private void completeImageUpload(Long imageId) {
        // Tells the server the cover with this id has finished uploading. On success the id
        // becomes coverId and is saved, then submitPublish checks whether the video side is done
        // too.
        new UploadImageCompleteTask(new APIExpandCallBack<UploadImageBean>() {
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                coverCompleteProgress = 0;
                notifyError(error, code);
            }

            @Override
            public void onSuccess(UploadImageBean uploadImageBean) {
                bean.coverId = String.valueOf(imageId);
                coverCompleteProgress = PROGRESS_COMPLETE_STEP;
                notifyProgress(getTotalProgress());

                saveState();
                submitPublish();
            }
        }).setTag(getCallerToken()).exe(imageId);
    }

    /**
     * 读取视频上传完成,保存视频ID
     */
    private void completeVideoUpload(Long videoId) {
        // Video counterpart of completeImageUpload: it confirms the upload with the token id,
        // stores it as videoId, saves state and then tries to submit.
        new UploadVideoCompleteTask(new APIExpandCallBack<Object>() {
            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                videoCompleteProgress = 0;
                notifyError(error, code);
            }

            @Override
            public void onSuccess(Object o) {
                bean.videoId = String.valueOf(videoId);
                videoCompleteProgress = PROGRESS_COMPLETE_STEP;
                notifyProgress(getTotalProgress());

                saveState();
                submitPublish();
            }
        }).setTag(getCallerToken()).exe(videoId);
    }

    /**
     * 提交稿件到服务器
     */
    private void submitPublish() {
        // Both completion callbacks call this method, so it returns until both ids are set; that
        // makes the branch that finishes last the one that submits.
        if (TextUtils.isEmpty(bean.coverId) || TextUtils.isEmpty(bean.videoId)) {
            return;
        }
        String h5Json = null;
        if (bean.communityTopicH5Bean != null) {
            try {
                // The topic data becomes a one-key JSON object keyed by its code. If that fails,
                // the post is sent without it.
                h5Json = new JSONObject().put(bean.communityTopicH5Bean.getCode(), bean.communityTopicH5Bean.getJson()).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<Long> circle_ids = null;
        // Circle and board ids become one-element lists only when positive; zero or negative means
        // none, and null is sent.
        if (bean.circlesId > 0) {
            circle_ids = new ArrayList<>();
            circle_ids.add(bean.circlesId);
        }
        List<Long> board_ids = null;
        if (bean.boardId > 0) {
            board_ids = new ArrayList<>();
            board_ids.add(bean.boardId);
        }
        PublishData data = new PublishData(10, bean.coverId, bean.location, bean.longitude, bean.latitude, bean.title, null, null,
                circle_ids, board_ids, null, bean.md5, bean.videoId, null, h5Json, null, bean.userList, false);

        new CommunityPublishTask(new APIExpandCallBack<CommunityPublishData>() {
            @Override
            public void onSuccess(CommunityPublishData bean) {
                // The article URL goes to the listener when the server returns one; otherwise an
                // empty string signals success without a link.
                if (bean.getArticle() != null && !TextUtils.isEmpty(bean.getArticle().getUrl())) {
                    notifySuccess(bean.getArticle().getUrl());
                } else {
                    notifySuccess("");
                }
                // The stored task is cleared only after a successful submit, so any earlier
                // failure leaves it ready for restore.
                PublishHelper.clearPublishState();
            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                notifyError(error, code);
            }
        }).setTag(getCallerToken()).exe(data);
    }


    /**
     * 上传文件
     *
     * @param uploadToken 上传凭证
     * @param name        上传文件名
     * @param isOss       是否是oss上传视频,否则上传图片
     */
    private void uploadFile(Context context, TokenEntity uploadToken, String name, boolean isOss) {
        // Video (isOss) goes through a resumable Aliyun OSS upload using the STS credentials from
        // the token. The cover goes through a plain upload to Qiniu or Aliyun, chosen by cloud
        // type. Both end in their own completion request.
        if (isOss) {
            String endpoint = null;
            String region = null;
            String bucket = null;
            String objectKey = null;
            String accessKeyId = null;
            String accessKeySecret = null;
            String securityToken = null;
            if (uploadToken.getSts() != null) {
                endpoint = uploadToken.getSts().getEndpoint();
                region = uploadToken.getSts().getRegion();
                bucket = uploadToken.getSts().getBucket();
                objectKey = uploadToken.getSts().getFileKey();

                if (uploadToken.getSts().getCredentials() != null) {
                    accessKeyId = uploadToken.getSts().getCredentials().getAccessKeyId();
                    accessKeySecret = uploadToken.getSts().getCredentials().getAccessKeySecret();
                    securityToken = uploadToken.getSts().getCredentials().getSecurityToken();
                }
            }
            // Every STS field must be present. One missing value fails the video branch at once
            // and reports it as an OSS init failure instead of building a client.
            if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret) || TextUtils.isEmpty(securityToken) || TextUtils.isEmpty(region) || TextUtils.isEmpty(bucket) || TextUtils.isEmpty(objectKey)) {
                ossProgress = 0;
                notifyError("视频上传失败", -1);
                reportUploadFailure(uploadToken, bean.videoUri.toString(), name, -1, "OSS初始化失败");
                return;
            }

            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            clientConfiguration.setSignVersion(SignVersion.V4);

            OSSClient oss = new OSSClient(context, endpoint, credentialProvider, clientConfiguration);
            oss.setRegion(region);

            // The SDK writes its checkpoint record into this app-specific directory; a resumable
            // upload uses that record to continue from where it stopped.
            File fileRecord = context.getExternalFilesDir("oss_record");
            if (!fileRecord.exists()) {
                fileRecord.mkdirs();
            }
            ResumableUploadRequest request = new ResumableUploadRequest(bucket, objectKey, bean.videoUri, fileRecord.getAbsolutePath());
            if (uploadToken.getSts() != null && uploadToken.getSts().getCallback() != null) {
                request.setCallbackParam(uploadToken.getSts().getCallback());
            }

            // Parts already uploaded are kept on the server when the task is cancelled, so a later
            // resumable attempt can reuse them.
            request.setDeleteUploadOnCancelling(false);
            request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {

                @Override
                public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                    // The byte ratio is scaled to the 0.90 budget and truncated to two decimals.
                    // Example: 50 of 200 bytes gives 0.90*50/200 = 0.225, which becomes 0.22.
                    ossProgress = new BigDecimal(Float.toString(PROGRESS_UPLOAD_MAX)).multiply(new BigDecimal(currentSize)).divide(new BigDecimal(totalSize), 2, RoundingMode.DOWN).floatValue();
                    notifyProgress(getTotalProgress());
                }
            });
            uploadTask = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {

                private void handleFailure(ClientException clientExcepion, ServiceException serviceException, TokenEntity uploadToken, String name) {
                    ossProgress = 0;
                    notifyError("视频上传失败", -1);

                    StringBuilder builder = new StringBuilder();
                    if (clientExcepion != null) { // 请求异常
                        String msg = clientExcepion.getMessage();
                        builder.append(msg);
                    }
                    if (serviceException != null) { // 服务端异常
                        String msg = serviceException.getMessage();
                        builder.append(msg);
                    }
                    reportUploadFailure(uploadToken, bean.videoUri.toString(), name, -1, builder.toString());
                }

                private void handleComplete(TokenEntity uploadToken) {
                    completeVideoUpload(uploadToken.getId());
                }

                @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                    ossProgress = PROGRESS_UPLOAD_MAX;
                    notifyProgress(getTotalProgress());
                    // The completion request and the failure handling are posted to the UI thread
                    // through UIUtils.runOnUiThread.
                    UIUtils.runOnUiThread(() -> handleComplete(uploadToken));
                }

                @Override
                public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    UIUtils.runOnUiThread(() -> handleFailure(clientExcepion, serviceException, uploadToken, name));
                }
            });
        } else {
            // Cloud type 1 uploads the cover to Qiniu with key and token. Any other value uses the
            // Aliyun form upload with callback, key, name, access id, policy and signature token.
            if (uploadToken.getCloudType() == 1) {
                new UploadQiNiuTask(new ApiProgressCallback<Void>() {
                    @Override
                    public void onCancel() {
                        coverUploadProgress = 0;
                    }

                    @Override
                    public void onError(String error, int code) {
                        coverUploadProgress = 0;
                        notifyError("图片上传失败", code);
                        reportUploadFailure(uploadToken, bean.coverPath, name, code, error);
                    }

                    @Override
                    public void onProgress(long current, long total, ApiState state) {
                        // Only the request phase with a known total counts, which also keeps the
                        // division below from using zero.
                        if (state.isRequest() && total != 0) {
                            // Same scheme within the 0.05 cover budget. Example: 300 of 1000 bytes
                            // gives 0.05*0.3 = 0.015, truncated to 0.01.
                            coverUploadProgress = new BigDecimal(Float.toString(PROGRESS_QINIU_STEP)).multiply(new BigDecimal(current)).divide(new BigDecimal(total), 2, RoundingMode.DOWN).floatValue();
                            notifyProgress(getTotalProgress());
                        }
                    }

                    @Override
                    public void onSuccess(Void result) {
                        coverUploadProgress = PROGRESS_QINIU_STEP;
                        notifyProgress(getTotalProgress());
                        completeImageUpload(uploadToken.getId());
                    }
                }, uploadToken.getUploadUrl())
                        .setTag(getCallerToken())
                        .exe(uploadToken.getKey(), uploadToken.getToken(), bean.coverPath);
            } else {//阿里云
                new UploadALiYunTask(new ApiProgressCallback<Void>() {
                    @Override
                    public void onCancel() {
                        coverUploadProgress = 0;
                    }

                    @Override
                    public void onError(String error, int code) {
                        coverUploadProgress = 0;
                        notifyError("图片上传失败", code);
                        reportUploadFailure(uploadToken, bean.coverPath, name, code, error);
                    }

                    @Override
                    public void onProgress(long current, long total, ApiState state) {
                        if (state.isRequest() && total != 0) {
                            coverUploadProgress = new BigDecimal(Float.toString(PROGRESS_QINIU_STEP)).multiply(new BigDecimal(current)).divide(new BigDecimal(total), 2, RoundingMode.DOWN).floatValue();
                            notifyProgress(getTotalProgress());
                        }
                    }

                    @Override
                    public void onSuccess(Void result) {
                        coverUploadProgress = PROGRESS_QINIU_STEP;
                        notifyProgress(getTotalProgress());
                        completeImageUpload(uploadToken.getId());
                    }
                }, uploadToken.getUploadUrl())
                        .setTag(getCallerToken())
                        .exe(uploadToken.getCallback(), uploadToken.getKey(), name, uploadToken.getAccessid(),
                                uploadToken.getPolicy(), uploadToken.getToken(), bean.coverPath);
            }
        }
    }

    /**
     * 错误后调用此方法
     */
    public void notifyError(String error, int code) {
        // The first error wins: it marks the task cancelled, aborts all tagged API calls, stops an
        // unfinished OSS upload and reports to the listener once. Later errors from the other
        // branch are dropped.
        if (!cancelled) {
            cancelled = true;
            ApiCallManager.getInstance().cancelByTag(getCallerToken());
            if (uploadTask != null) {
                if (!uploadTask.isCompleted()) {
                    uploadTask.cancel();
                }
                uploadTask = null;
            }
            if (callbackRef != null) {
                PublishCallback publishCallback = callbackRef.get();
                if (publishCallback != null) {
                    publishCallback.onError(error, code);
                }
            }
        }
    }

    public void notifyProgress(float progress) {
        // No progress is reported once the task is cancelled, so the UI does not move after an
        // error.
        if (callbackRef != null && !cancelled) {
            PublishCallback publishCallback = callbackRef.get();
            if (publishCallback != null) {
                publishCallback.onProgress(progress);
            }
        }
    }

    /**
     * Unlike the other notify methods, this one does not check cancelled.
     */
    public void notifySuccess(String result) {
        if (callbackRef != null) {
            PublishCallback publishCallback = callbackRef.get();
            if (publishCallback != null) {
                publishCallback.onSuccess(result);
            }
        }
    }

    public float getTotalProgress() {
        // The six stage values are added as decimals built from their string form, so float noise
        // does not creep in, then truncated to two places. Example: 0.01+0.45+0+0.01+0.05+0.01 =
        // 0.53.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(videoProgress)).add(new BigDecimal(Float.toString(ossProgress))).add(new BigDecimal(Float.toString(videoCompleteProgress))).add(new BigDecimal(Float.toString(coverTokenProgress))).add(new BigDecimal(Float.toString(coverUploadProgress))).add(new BigDecimal(Float.toString(coverCompleteProgress)));
        return bigDecimal.setScale(2, RoundingMode.DOWN).floatValue();
    }

    /**
     * Writes the whole bean as JSON under the account's key; logged-out users are skipped.
     * restorePublishOpt reads it back.
     */
    private void saveState() {
        String taskKey = PublishHelper.getTaskKey();
        if (TextUtils.isEmpty(taskKey)) {
            return;
        }
        String taskJson = JsonUtils.toJson(bean);
        SPHelper.getInstance().put(taskKey, taskJson).applyChanges();
    }

    @SuppressLint("CheckResult")
    public void startPublish(Context context) {
        // A fresh attempt clears the cancelled flag first; otherwise notifyProgress and
        // notifyError would stay silent after an earlier failure.
        cancelled = false;
        saveState();//保存失败任务
        initProgress();
        // When a videoId is already saved the video branch is skipped. submitPublish then sends
        // the post at once if the cover is also done; otherwise it returns, and the cover branch
        // submits later.
        if (TextUtils.isEmpty(bean.videoId)) {
            uploadVideo(context);//上传视频
        } else {
            submitPublish();//重试
        }
        // The cover branch runs only when no coverId is saved, so the work already done on a retry
        // is not repeated.
        if (TextUtils.isEmpty(bean.coverId)) {
            uploadCover(context);//上传封面
        }

    }


    /**
     * Stages that are already finished are preset to their full budgets, so a retry starts at its
     * true level. Example: video done and cover pending gives 0.92.
     */
    void initProgress() {
        if (TextUtils.isEmpty(bean.videoId)) {
            videoProgress = 0;
            ossProgress = 0;
            videoCompleteProgress = 0;
        } else {
            videoProgress = PROGRESS_TOKEN_STEP;
            ossProgress = PROGRESS_UPLOAD_MAX;
            videoCompleteProgress = PROGRESS_COMPLETE_STEP;
        }
        if (TextUtils.isEmpty(bean.coverId)) {
            coverTokenProgress = 0;
            coverUploadProgress = 0;
            coverCompleteProgress = 0;
        } else {
            coverTokenProgress = PROGRESS_COVER_TOKEN_STEP;
            coverUploadProgress = PROGRESS_QINIU_STEP;
            coverCompleteProgress = PROGRESS_COVER_STEP;
        }
        notifyProgress(getTotalProgress());
    }

    /**
     * Lets callers set or clear the cancelled flag directly. It does not cancel any running
     * requests; only notifyError does that.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Passing null detaches the listener; any other listener is wrapped in a new soft reference.
     */
    public void setCallback(PublishCallback publishCallback) {
        if (publishCallback == null) {
            callbackRef = null;
        } else {
            callbackRef = new SoftReference<>(publishCallback);
        }
    }

    /**
     * Listener for the publish outcome: onProgress gets the summed fraction, onError receives only
     * the first failure, and onSuccess gets the article URL or "".
     */
    public interface PublishCallback {
        void onSuccess(String url);

        void onError(String error, int code);

        void onProgress(float progress);
    }

}
