/*
 * Bridges a WebView page and the face-liveness screen. The page calls startFaceLive, which hands
 * its parameter to the OnJSLive listener, and startLiveActivity launches the liveness activity
 * with that parameter. nativeCallJS then turns the activity's result code and Intent into a call
 * of the page's onLiveImage or onLiveError function. The WebView sits in a static field only for
 * the span of one nativeCallJS call, so the two private helpers work only while it is set.
 */
package com.meldavik.live;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.meldavik.utils.FileUtils;
import com.meldavik.utils.Logs;

public class JSLiveInterface {
    private static final String TAG = JSLiveInterface.class.getSimpleName();
    public static final String NAME = "android";
    /**
     * Set at the start of nativeCallJS and cleared before it returns, on the early exit as well;
     * onLiveImage and onLiveError dereference it with no null check.
     */
    private static WebView sWebView;
    public static final int REQUEST_DETECT = 11122;
    private OnJSLive mOnJSLive;

    public interface OnJSLive {
        void onLive(String param);
    }
    public JSLiveInterface(OnJSLive js) {
        mOnJSLive = js;
    }

    public JSLiveInterface() {
    }

    /**
     * Runs when page script calls it; with the no-argument constructor there is no listener, so
     * the call does nothing.
     */
    @JavascriptInterface
    public void startFaceLive(String param) {
        if (mOnJSLive != null) {
            mOnJSLive.onLive(param);
        }
    }

    public static void startLiveActivity(Activity activity, String param, int requestCode) {
        Intent intent = new Intent(activity, MeldaVikLiveActivity.class);
        intent.putExtra(".param", param);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void nativeCallJS(WebView webView, Intent data, int resultCode) {
        sWebView = webView;
        // Error codes come without a data Intent (BaseLiveActivity.setResultCode); only the image result needs one.
        if (sWebView == null || (data == null && resultCode == Activity.RESULT_OK)) {
            sWebView = null;
            return;
        }
        switch (resultCode) {
            // MeldaVikLiveLandActivity sets RESULT_OK after writing the image file.
            case Activity.RESULT_OK: {
                // The image is read back from the path the activity stored, then Base64-encoded
                // without line breaks so it fits inside one JavaScript string literal.
                String path = data.getStringExtra(BaseLiveActivity.RESULT_LIVE_IMAGE_PATH);
                Logs.i(TAG, "检活照片："+path);
                byte[] bs = FileUtils.readFile(path);
                onLiveImage(Base64.encodeToString(bs, Base64.NO_WRAP));
            }break;
            case 1001:onLiveError(R.string.text_timeout_error_no_face);break;
            case 1002:onLiveError(R.string.text_timeout_error_no_action);break;
            case 1003:onLiveError(R.string.text_live_error_over_action);break;
            case 1004:onLiveError(R.string.text_live_error);break;
            case 1005:onLiveError(R.string.text_license_timeout);break;
            case 1006:onLiveError(R.string.text_license_not_exist);break;
            case 1007:onLiveError(R.string.text_license_package_not_match);break;
            case 1008:onLiveError(R.string.text_license_not_match);break;
            case 1009:onLiveError(R.string.text_live_cancel);break;
            case 1010:onLiveError(R.string.text_no_permission);break;
            // Any code without a case, such as 1012 from MeldaVikLiveLandActivity, shows the
            // unknown-error text.
            default:onLiveError(R.string.text_unknow);break;
        }
        sWebView = null;
    }

    private static void onLiveImage(String base64) {
        sWebView.loadUrl("javascript:onLiveImage('data:image/jpg;base64,"+base64+"')");
    }

    private static void onLiveError(int strID) {
        sWebView.loadUrl("javascript:onLiveError('"+sWebView.getContext().getResources().getString(strID)+"')");
    }
}
