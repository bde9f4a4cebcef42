package com.pribevan.xsb_main;

import android.app.Activity;

/**
 * Empty screen that a payment goes through; it records the WeChat app id of the payment it starts, which the
 * WeChat pay callback (com.share.callback.WXPayEntryActivity) reads. Nothing in the app starts a payment yet.
 */
public class OpenPayEmptyActivity extends Activity {
    public static String wxAppId;
}
