/*
 * Posts a form to the address-save endpoint with up to three positional values, read as country,
 * province and city, and expects no response body.
 */
package cn.com.jalvimex.biz.core.location.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

public class ReportAddressTask extends APIPostFormTask {

    public ReportAddressTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... val) {
        // A field is added only when its position exists and holds a non-null value, and any
        // values past the third are ignored.
        if (val != null && val.length > 0) {
            if (val[0] != null)
                put("country", val[0]);
            if (val.length > 1) {
                if (val[1] != null)
                    put("province", val[1]);
                if (val.length > 2 && val[2] != null)
                    put("city", val[2]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/area/address_save";
    }
}
