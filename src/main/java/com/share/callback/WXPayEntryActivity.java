/*
 * Receives WeChat SDK callbacks for payment. The SDK starts this activity with an intent, and
 * handleIntent decodes it and calls onReq or onResp. A pay response shows a toast, reports a pay
 * event, broadcasts success or failure within this app and then closes the activity.
 */
package com.share.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb_main.OpenPayEmptyActivity;
import com.pribevan.xsb_main.PayUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("------------WXPayEntryActivity--------->");
        // Uses the app id stored on OpenPayEmptyActivity and falls back to a fixed string when
        // that id is empty.
        wxApi = WXAPIFactory.createWXAPI(this,
                TextUtils.isEmpty(OpenPayEmptyActivity.wxAppId) ? "YOUR_WECHAT_APP_ID" : OpenPayEmptyActivity.wxAppId, false);
        if (getIntent() != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replaces the stored intent so that later getIntent calls see the newest callback
            // rather than the intent that created the activity.
            setIntent(intent);
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            LogUtils.log("----------------onReq----->" + baseReq.getType() + "-->" + baseReq.transaction);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.log("---------------onResp------>" + baseResp.getType() + "-->" + baseResp.transaction + "--->" + baseResp.errCode + "--->" + baseResp.errStr);
        // Responses of any other type are only logged and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//支付命令回调
            // errCode 0 marks a successful payment; every other code takes the failure branch.
            if (baseResp.errCode == 0) {
                ToastUtils.show(this, "付款成功");
                PayUtils.sendPayEvent("onRespWXPayEntryActivity_success",null);
                Intent intent = new Intent();
                intent.setAction("afterWXPaySuccess");
                // setPackage limits the broadcast to receivers in this app.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } else {
                ToastUtils.show(this, "微信支付失败，请重试");
                Intent intent = new Intent();
                intent.setAction("afterWXPayFail");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
            // This event is sent after either outcome, in addition to the success-only event
            // above.
            PayUtils.sendPayEvent("onRespWXPayEntryActivity", null);
            finish();
        }
    }
}
