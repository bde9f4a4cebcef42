/*
 * Submits a winner's name, mobile and address for a real prize by form POST to
 * /api/live/receive_real_prize; the callback receives no body.
 */
package zjol.com.cn.player.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class ReceiveRealPrizeTask extends APIPostFormTask {

    public ReceiveRealPrizeTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The slots, in order, are qy_activity_id, winners_id, real_name, mobile and address. Null
        // or missing slots are left out, so an array holding only the two ids sends only those two
        // fields.
        if (params != null) {
            if (params.length > 0 && params[0] != null) {
                put("qy_activity_id", params[0]);
            }
            if (params.length > 1 && params[1] != null) {
                put("winners_id", params[1]);
            }
            if (params.length > 2 && params[2] != null) {
                put("real_name", params[2]);
            }
            if (params.length > 3 && params[3] != null) {
                put("mobile", params[3]);
            }
            if (params.length > 4 && params[4] != null) {
                put("address", params[4]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/live/receive_real_prize";
    }
}
