/*
 * Wraps an OkHttp Call in ApiCall and adds no behaviour of its own.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.api.ApiCall;

import okhttp3.Call;

public class APICall extends ApiCall {
    public APICall(Call call) {
        super(call);
    }
}
