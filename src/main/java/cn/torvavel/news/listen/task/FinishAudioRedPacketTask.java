/*
 * Form POST to APIManager.endpoint.FINISH_AUDIO_RED_PACKET whose callback takes no reply body.
 * Each call sends the packet id, the current time in milliseconds and a token over both.
 */
package cn.torvavel.news.listen.task;

import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.MD5;

import com.core.network.callback.ApiCallback;

/**
 * 完成音频红包的收听任务：args[0] 红包ID
 */
public class FinishAudioRedPacketTask extends APIPostFormTask {

    public FinishAudioRedPacketTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        String timeStr = System.currentTimeMillis() + "";
        // A missing or null params[0] becomes an empty id instead of throwing.
        String redPacketId = params.length > 0 && params[0] != null ? params[0] + "" : "";
        put("redpacket_id", redPacketId);
        put("timestamp", timeStr);
        // timeStr is read once and used for both timestamp and token, so the two match; the token
        // is the MD5 of time, id and a fixed string joined as time||id||string.
        put("token", MD5.md5(timeStr + "||" + redPacketId + "||" + "<RED_PACKET_KEY>"));
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.FINISH_AUDIO_RED_PACKET;
    }
}
