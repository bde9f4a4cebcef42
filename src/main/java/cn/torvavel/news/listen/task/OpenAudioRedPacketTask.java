/*
 * Form POST whose reply reaches the callback as a VideoRedPacketBean. Its parameters are built as
 * in FinishAudioRedPacketTask, and only the endpoint differs.
 */
package cn.torvavel.news.listen.task;

import cn.com.jalvimex.biz.core.model.VideoRedPacketBean;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;
import cn.com.jalvimex.biz.core.utils.MD5;

import com.core.network.callback.ApiCallback;

/**
 * 打开一个已听满的音频红包：args[0] 红包ID；返回红包页地址
 */
public class OpenAudioRedPacketTask extends APIPostFormTask {

    public OpenAudioRedPacketTask(ApiCallback<VideoRedPacketBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        String timeStr = System.currentTimeMillis() + "";
        // A missing or null params[0] gives an empty id rather than an exception.
        String redPacketId = params.length > 0 && params[0] != null ? params[0] + "" : "";
        put("redpacket_id", redPacketId);
        put("timestamp", timeStr);
        // The same timestamp string goes into both the timestamp field and the token, so the two
        // always agree within one request; a new millisecond gives a new token.
        put("token", MD5.md5(timeStr + "||" + redPacketId + "||" + "<RED_PACKET_KEY>"));
    }

    @Override
    public String getApi() {
        return APIManager.endpoint.AUDIO_RED_PACKET;
    }
}
