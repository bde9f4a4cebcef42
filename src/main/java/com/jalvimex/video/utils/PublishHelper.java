/*
 * Keeps a single in-memory publish task and saves it per account in shared preferences so that a
 * failed or interrupted upload can be picked up again later. The task key is derived from the
 * logged-in account. restorePublishOpt prefers the cached object; otherwise it rebuilds one from
 * the stored JSON, but only after checking that the local media it points to still exists.
 * clearPublishState drops both the cached and the stored copy, and PublishOpt calls it once a
 * submission succeeds.
 */
package com.jalvimex.video.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.jalvimex.video.bean.StoreBean;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.model.ScanEntity;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;

public class PublishHelper {
    /**
     * Cache shared by all callers: set by setCurrentOpt or restorePublishOpt, cleared by
     * clearPublishState or by a restore attempt while logged out.
     */
    private static PublishOpt currentOpt;

    /**
     * 清空保存的发布状态
     */
    public static void clearPublishState() {
        // The cache is cleared before the key check, so a logged-out caller still loses the
        // in-memory task even though nothing stored can be removed.
        currentOpt = null;
        String taskKey = getTaskKey();
        if (TextUtils.isEmpty(taskKey)) {
            return;
        }
        SPHelper.getInstance().remove(taskKey);
    }

    /**
     * 获取当前的发布操作对象
     */
    public static PublishOpt getCurrentOpt() {
        return currentOpt;
    }

    /**
     * 获取任务保存的key
     */
    public static String getTaskKey() {
        // One entry per account: the fixed prefix plus the account ID. It is null when nobody is
        // logged in or the account ID is missing, and every caller skips storage in that case.
        if (UserBiz.get().isLoginUser()) {
            String accountID = UserBiz.get().getAccountID();
            if (accountID != null) {
                return "ugc_publish_fail_task" + accountID;
            }
        }
        return null;
    }

    /**
     * 读取当前发布的对象
     */
    public static PublishOpt restorePublishOpt() {
        if (UserBiz.get().isLoginUser()) {
            // A cached task wins over the stored JSON, so an upload already in progress is
            // returned as is instead of being rebuilt.
            if (currentOpt != null) {
                return currentOpt;
            }
            String taskKey = getTaskKey();
            if (!TextUtils.isEmpty(taskKey)) {
                String taskJson = SPHelper.getInstance().getString(taskKey, "");
                if (!TextUtils.isEmpty(taskJson)) {
                    StoreBean bean = JsonUtils.objectFromJson(taskJson, StoreBean.class);
                    // error starts true so that JSON which fails to parse into a bean counts as
                    // invalid and gets removed below.
                    boolean error = true;
                    if (bean != null) {
                        error = false;
                        if (bean.docType == DocType.SHORT_NEWS) {//图集
                            // A null or empty image list passes the check, so such a bean is
                            // accepted.
                            if (bean.needUploadImages != null && !bean.needUploadImages.isEmpty()) {
                                for (ScanEntity scanEntity : bean.needUploadImages) {
                                    if (scanEntity == null) {
                                        error = true;
                                        break;
                                    }
                                    // An image that already has an image_id has been uploaded and
                                    // needs no local file. Otherwise the private file path must
                                    // exist, or failing that the content Uri must still resolve;
                                    // one missing image rejects the whole task.
                                    if (TextUtils.isEmpty(scanEntity.getImage_id())) {
                                        if (TextUtils.isEmpty(scanEntity.getPrivateExternalFilePath()) || !new File(scanEntity.getPrivateExternalFilePath()).exists()) {
                                            if (scanEntity.getUri() == null || !FileUtils.isUriExists(UIUtils.getApplication(), scanEntity.getUri())) {
                                                error = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any other doc type is treated as a video post: both the video Uri
                            // and the cover file must still be present on the device.
                            if (bean.videoUri == null || TextUtils.isEmpty(bean.coverPath)) {
                                error = true;
                            } else {
                                if (!FileUtils.isUriExists(UIUtils.getApplication(), bean.videoUri) || !new File(bean.coverPath).exists()) {
                                    error = true;
                                }
                            }
                        }

                    }
                    // Only a bean that passes validation is wrapped and cached, so later calls
                    // return the same object.
                    if (!error) {
                        currentOpt = new PublishOpt(bean);
                        return currentOpt;
                    }
                    // A stored task that is invalid or unreadable is deleted, so the same check
                    // does not fail on every later restore.
                    SPHelper.getInstance().remove(taskKey);
                }
            }
        } else {
            // Logged out: the cached task is dropped but the stored entry is kept, because the key
            // needs an account.
            currentOpt = null;
        }
        return null;
    }

    /**
     * 设置当前的发布对象
     */
    public static void setCurrentOpt(PublishOpt currentOpt) {
        PublishHelper.currentOpt = currentOpt;
    }
}
