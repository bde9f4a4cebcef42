/*
 * Uploads accumulated audio listening time for the current account, and clears the locally saved
 * amount once the server accepts it.
 */
package cn.com.jalvimex.biz.core.utils;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.UploadListenTimeTask;

import com.selrovel.core.db.SPHelper;

public class UploadListenAudioTimeUtil {
    public static void upload(long listenTime) {
        new UploadListenTimeTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }

            @Override
            public void onSuccess(Void data) {
                // The account ID is read when the reply arrives. With no session the key ends in
                // "null".
                SPHelper.getInstance().remove("sp_key_audio_listen_time" + UserBiz.get().getAccountID());
            }
        }).exe(listenTime);
    }

    //上传剩余的时间
    public static void uploadLeftTime() {
        long listenTime = SPHelper.getInstance().getLong("sp_key_audio_listen_time" + UserBiz.get().getAccountID(), 0);
        // Zero, the default for an absent key, is not uploaded, and neither are negative values.
        if (listenTime > 0) {
            upload(listenTime);
        }
    }
}
