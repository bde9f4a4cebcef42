/*
 * Opens a live red packet by form POST to /api/live/open_red_packet, and the callback receives a
 * RedPacketBean.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

import zjol.com.cn.player.bean.RedPacketBean;

public class OpenRedPacketTask extends APIPostFormTask {

    public OpenRedPacketTask(ApiCallback<RedPacketBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The slots are app_id, pid and open_voucher, in that order. Missing or null slots are
        // skipped, so the order must hold even when earlier values are null.
        if (params != null) {
            if (params.length > 0 && params[0] != null) {
                put("app_id", params[0]);
            }
            if (params.length > 1 && params[1] != null) {
                put("pid", params[1]);
            }
            if (params.length > 2 && params[2] != null) {
                put("open_voucher", params[2]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/live/open_red_packet";
    }
}
