/*
 * Completes a video red-packet task by posting the article id and a timestamp string, together
 * with a token hashed from both and a fixed key. The callback receives a VideoRedPacketBean.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.VideoRedPacketBean;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.MD5;

import com.core.network.callback.ApiCallback;

/**
 * 完成视频红包任务请求
 */
public class FinishVideoRedPacketTask extends APIPostFormTask {

    public FinishVideoRedPacketTask(ApiCallback<VideoRedPacketBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        long timestamp = System.currentTimeMillis();
        // The id defaults to an empty string. That empty value is still sent and hashed when no
        // usable argument is given.
        String articleID = "";

        String timeStr = timestamp + "";
        // Only String, Long or Integer ids are accepted, and numbers are turned into their decimal
        // text, e.g. Integer 42 becomes "42". Any other type is ignored.
        if (params.length > 0 && (params[0] != null)) {
            if (params[0] instanceof String) {
                articleID = (String) params[0];
            } else if (params[0] instanceof Long) {
                articleID = params[0] + "";
            } else if (params[0] instanceof Integer) {
                articleID = params[0] + "";
            }
        }

        put("article_id", articleID);
        // The timestamp is sent as the same string that goes into the hash, so both sides use
        // identical text.
        put("timestamp", timeStr);

        String key = "<RED_PACKET_KEY>";
        // For timestamp "123" and id "42", the hashed input is "123||42||" followed by the key.
        String token = MD5.md5(timeStr + "||" + articleID + "||" + key);
        put("token", token);
    }

    @Override
    public String getApi() {
        return "/api/red_packet/finish_video_task";
    }
}
