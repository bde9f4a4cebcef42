/*
 * Connects a CommonWebView to the app by handling the web view's events. It sends in-app video
 * broadcasts, decodes a QR code from an image, and returns activity results to the page's JS
 * bridge. It also decides whether a URL is opened by a native page, by another app or by the web
 * view itself. Most results find the JSWrapper stored in the bridge's JSCallback under the same
 * request code and reply to its callback name with a JSON bean. Two results instead call
 * invokeCallback with the code. Several methods prefer the Context of the web view's parent
 * ViewGroup and fall back to the web view's own.
 */
package cn.com.jalvimex.biz.core.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.constant.HttpHeader;
import cn.com.jalvimex.biz.core.model.UrlCheckBean;
import cn.com.jalvimex.biz.core.nav.LinkControl;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.UrlCheckTask;
import cn.com.jalvimex.biz.core.ui.widget.ScanBottomFragment;
import cn.com.jalvimex.biz.core.utils.Base64Utils;
import cn.com.jalvimex.biz.core.utils.DecodeImageUtils;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.bridge.bean.JSWrapper;
import com.common.bridge.bean.ZBJTOpenAppMobileRspBean;
import com.common.bridge.bean.ZBJTPreviewImageRsBean;
import com.common.bridge.bean.ZBJTQRCodeBean;
import com.common.bridge.bean.ZBJTReturnBean;
import com.common.bridge.bean.ZBJTSelectImageBean;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.common.bridge.bean.ZBJTUploadFileBean;
import com.common.bridge.bean.ZBJTUserInfoBean;
import com.common.bridge.impl.IJSBridge;
import com.common.bridge.impl.WebStrategy;
import com.common.bridge.util.JSCallback;
import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ImageUtils;
import com.selrovel.core.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TMStrategy implements WebStrategy {

    /**
     * Request codes that onWebForResult switches on. RESULT_CODE_LOGIN and
     * RESULT_CODE_BIND_PHONE_NUMBER are matched as request codes too, so every value must stay
     * distinct for results to reach the right case.
     */
    public static final int RESULT_CODE_LOGIN = 31;
    public static final int IMAGE_PREVIEW_CODE = 32;
    public static final int RESULT_CODE_BIND_PHONE_NUMBER = 33;
    public static final int REQUEST_CODE_TAKE_PICTURE = 34;
    public static final int REQUEST_CODE_TAKE_PICTURE_PERMISSION = 36;
    public static final int REQUEST_CODE_REAL_PEOPLE_AUTHORIZATION = 37;
    public static final int REQUEST_CODE_ALI_PAY_BIND = 38;
    public static final int REQUEST_CODE_OPEN_GPS = 39;
    public static final int REQUEST_CODE_OPEN_LOCATION = 42;
    public static final int REQUEST_CODE_OPEN_STORAGE = 41;
    public static final int REQUEST_CODE_SCAN_QR_CODE = 43;
    /**
     * Set once in the constructor. It supplies the JS bridge, the Context and the current page URL
     * to every handler.
     */
    private CommonWebView mCommonWebView;

    public TMStrategy(CommonWebView webView){
        mCommonWebView = webView;
    }

    @Override
    public void doFullVideo() {
        // LocalBroadcastManager delivers only inside this app's process, so only local receivers
        // registered for the action in the close-video string resource see it.
        LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent(UIUtils.getStringById(R.string.intent_action_close_video)));
    }

    @Override
    public void exitFullVideo() {
        LocalBroadcastManager.getInstance(UIUtils.getApplication()).sendBroadcast(new Intent(UIUtils.getStringById(R.string.intent_action_open_video)));
    }

    @Override
    public String getUserAgent() {
        return HttpHeader.userAgent();
    }

    @Override
    public void onScanImage(String url, boolean isSupportMapLayout) {
        // An empty URL returns before a decode callback is registered, so nothing is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Registered before decodeBitmap is called, so the callback is in place when the decode
        // result arrives.
        DecodeImageUtils.get().setOnDecodeResultCallback((imgUrl, decodeResult) -> {
            if (mCommonWebView == null) {
                return;
            }
            Context context;
            if (mCommonWebView.getParent() instanceof ViewGroup) {
                context = ((ViewGroup) mCommonWebView.getParent()).getContext();
            } else {
                context = mCommonWebView.getContext();
            }
            // The bottom sheet needs a FragmentActivity. With any other Context the decode result
            // is dropped silently.
            if (context instanceof FragmentActivity) {
                ScanBottomFragment.newInstance().showDialog((FragmentActivity) context).setDecodeResult(decodeResult).setImgUrl(imgUrl);
            }
        });
        DecodeImageUtils.get().decodeBitmap(url, isSupportMapLayout);
    }

    @Override
    public void onPageCommitVisible(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onReceivedError() {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void setReceivedTitle(String title) {

    }

    @Override
    public void onWebForResult(int requestCode, int resultCode, Intent data) {

        if (mCommonWebView == null || mCommonWebView.getJSBridge() == null) {
            return;
        }

        IJSBridge jsBridge = mCommonWebView.getJSBridge();
        if (jsBridge == null) {
            return;
        }

        // JSCallback holds the wrappers that were stored under a request code when the activity
        // was started. Without it no reply can be routed.
        JSCallback jsCallback = jsBridge.getJSCallback();
        if (jsCallback == null) {
            return;
        }

        switch (requestCode)
        {
            case REQUEST_CODE_ALI_PAY_BIND:
            {
                // Only a successful result with data replies. The code defaults to 0 when the
                // extra is missing, and a cancelled result sends the page nothing.
                if(resultCode == Activity.RESULT_OK && data!=null){
                    int code = data.getIntExtra("bind_alipay_result", 0);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code",code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsCallback.invokeCallback(REQUEST_CODE_ALI_PAY_BIND, jsonObject.toString());
                }
            }
            break;
            // resultCode is ignored here; the current login state alone decides the reply. A
            // logged-in user gets user info through the bridge, and anyone else gets code "0".
            case RESULT_CODE_LOGIN: {
                JSWrapper jsWrapper = jsCallback.takeWrapper(RESULT_CODE_LOGIN);
                if (jsWrapper == null) {
                    return;
                }
                if (!TextUtils.isEmpty(jsWrapper.getCallBack())) {
                    if (UserBiz.get().isLoginUser()) {
                        jsBridge.getUserInfo(new ZBJTUserInfoBean(), jsWrapper.getCallBack());
                    } else {
                        ZBJTReturnBean<String> returnBean = new ZBJTReturnBean<>();
                        returnBean.setCode("0");
                        jsCallback.callWithJson(returnBean, jsWrapper.getCallBack());
                    }
                }
            }
            break;
            case IMAGE_PREVIEW_CODE: {
                JSWrapper jsWrapper = jsCallback.takeWrapper(IMAGE_PREVIEW_CODE);
                if(jsWrapper == null){
                    return;
                }
                // The wrapper is taken even when the preview is cancelled, but only a successful
                // result with data gets a reply.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ZBJTPreviewImageRsBean previewImageRsBean = new ZBJTPreviewImageRsBean();
                    previewImageRsBean.code = "1";
                    previewImageRsBean.data = (ZBJTPreviewImageRsBean.DataBean) data.getSerializableExtra("data");
                    jsCallback.callWithJson(previewImageRsBean, jsWrapper.getCallBack());
                }
            }
            break;
            case REQUEST_CODE_TAKE_PICTURE:{
                JSWrapper jsWrapper = jsCallback.takeWrapper(REQUEST_CODE_TAKE_PICTURE);
                if(jsWrapper == null){
                    return;
                }
                // The saved request parameters carry the Uri string the camera wrote to and the
                // wanted data type.
                ZBJTSelectImageBean zbjtSelectImageBean = (ZBJTSelectImageBean) jsWrapper.getParamObject();
                if (zbjtSelectImageBean == null) {
                    return;
                }
                ZBJTReturnBean<ZBJTSelectImageRspBean> returnBean = new ZBJTReturnBean<>();
                Uri uri = Uri.parse(zbjtSelectImageBean.getUriStr());
                String dataType = zbjtSelectImageBean.getDataType();
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    ZBJTSelectImageRspBean selectImageRspBean = new ZBJTSelectImageRspBean();
                    Context context = mCommonWebView.getContext();
                    returnBean.setCode("1");
                    // Both base64 types send only base64 text. All other types send a content Uri
                    // and then a small preview.
                    if (TextUtils.equals(dataType, "base64") || TextUtils.equals(dataType, "base64data")) {
                        final Uri base64Uri = uri;
                        // Compression runs off the main thread, so callWithJson is reached from a
                        // background thread. If compression gives an empty string, the page gets
                        // no reply at all.
                        new Thread(() -> {
                            String base64 = ImageUtils.compressUriToBase64(context, base64Uri, 3000, 500);
                            if (TextUtils.isEmpty(base64)) {
                                return;
                            }
                            ArrayList<String> base64List = new ArrayList<>();
                            base64List.add(base64);
                            selectImageRspBean.setBase64List(base64List);
                            returnBean.setData(selectImageRspBean);
                            jsCallback.callWithJson(returnBean, jsWrapper.getCallBack());
                        }).start();
                    } else {
                        // When EXIF reports a positive rotation, the picture is redrawn upright
                        // and saved to the gallery, and the new Uri replaces the camera Uri. If
                        // the bitmap cannot be loaded, the original Uri is kept.
                        int degree = ImageUtils.readExifRotation(context, uri);
                        if (degree > 0) {
                            Bitmap rotatedBitmap = ImageUtils.loadRotatedBitmap(context, uri, degree);
                            if (rotatedBitmap != null) {
                                uri = FileUtils.saveBitmapToGallery(context, rotatedBitmap);
                            }
                        }
                        // uri may have been reassigned above, so a final copy is captured for the
                        // Glide target.
                        final Uri finalUri = uri;
                        ArrayList<String> imageUrlList = new ArrayList<>();
                        imageUrlList.add(uri.toString());
                        selectImageRspBean.setImageList(imageUrlList);
                        returnBean.setData(selectImageRspBean);
                        // The first reply carries the image list. A second reply follows once
                        // Glide has loaded the bitmap, so the page's callback can run twice for
                        // one picture.
                        jsCallback.callWithJson(returnBean, jsWrapper.getCallBack());
                        GlideApp.with(mCommonWebView.getContext()).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Scaled by width alone. A 1000-pixel-wide bitmap gets factor
                                // 250/1000 = 0.25, and one 250 wide or less is used as is.
                                int maxSize = 250;
                                int originalSize = resource.getWidth();
                                final Bitmap bitmap;
                                if (originalSize > maxSize) {
                                    bitmap = ImageUtils.scaleBitmap(resource, maxSize * 1.0f / originalSize);
                                } else {
                                    bitmap = resource;
                                }

                                List<ZBJTSelectImageRspBean.MediaBean> mediaList = new ArrayList<>();
                                ZBJTSelectImageRspBean.MediaBean mediaBean = new ZBJTSelectImageRspBean.MediaBean();
                                mediaBean.setAddress(finalUri.toString());
                                // Labelled png whatever the source format, to match the PNG data
                                // URI prefix built below.
                                mediaBean.setMediaType("png");
                                new Thread(() -> {
                                    String base64 = Base64Utils.bitmapToBase64(bitmap);
                                    mediaBean.setBase64("data:image/png;base64," + base64);
                                    mediaList.add(mediaBean);
                                    selectImageRspBean.setMedias(mediaList);
                                    // Sent as the bare response bean with no code wrapper. It
                                    // still holds the image list set for the first reply.
                                    jsCallback.callWithJson(selectImageRspBean, jsWrapper.getCallBack());
                                }).start();
                            }
                        });
                    }
                } else {
                    // Any result other than RESULT_OK replies code "0" without touching the file.
                    returnBean.setCode("0");
                    jsCallback.callWithJson(returnBean, jsWrapper.getCallBack());
                }
            }
            break;
            case REQUEST_CODE_REAL_PEOPLE_AUTHORIZATION:
            {
                // Same pattern as the bind case above, reading auth_result and replying through
                // invokeCallback by request code.
                if(resultCode == Activity.RESULT_OK && data!=null){
                    int code = data.getIntExtra("auth_result", 0);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code",code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsCallback.invokeCallback(REQUEST_CODE_REAL_PEOPLE_AUTHORIZATION, jsonObject.toString());
                }
            }break;
            case REQUEST_CODE_TAKE_PICTURE_PERMISSION:
            {
                JSWrapper jsWrapper = jsCallback.takeWrapper(REQUEST_CODE_TAKE_PICTURE_PERMISSION);
                if(jsWrapper == null){
                    return;
                }
                ZBJTSelectImageBean zbjtSelectImageBean = (ZBJTSelectImageBean) jsWrapper.getParamObject();
                // After the permission screen, the picture request is retried with its saved
                // parameters whatever the result. The bridge's takePicture decides what happens
                // next.
                jsBridge.takePicture(zbjtSelectImageBean,jsWrapper.getCallBack());
            }break;

            case REQUEST_CODE_OPEN_GPS:
            {
                JSWrapper jsWrapper = jsCallback.takeWrapper(REQUEST_CODE_OPEN_GPS);
                if(jsWrapper == null){
                    return;
                }
                // Returning from the GPS settings retries the location request for the same page
                // callback.
                jsBridge.getLocation(jsWrapper.getCallBack());
            }break;

            case REQUEST_CODE_OPEN_STORAGE: {
                JSWrapper jsWrapper = jsCallback.takeWrapper(REQUEST_CODE_OPEN_STORAGE);
                if(jsWrapper == null){
                    return;
                }
                // Reruns the storage check with the saved upload parameters, so the upload
                // continues if access is now granted.
                jsBridge.checkStoragePermission((ZBJTUploadFileBean)jsWrapper.getParamObject(),jsWrapper.getCallBack());
            }
            break;

            case REQUEST_CODE_OPEN_LOCATION: {
                JSWrapper jsWrapper = jsCallback.takeWrapper(REQUEST_CODE_OPEN_LOCATION);
                if(jsWrapper == null){
                    return;
                }
                // Same retry as the GPS case, for the location permission screen.
                jsBridge.getLocation(jsWrapper.getCallBack());
            }
            break;
            case RESULT_CODE_BIND_PHONE_NUMBER:{
                JSWrapper jsWrapper = jsCallback.takeWrapper(RESULT_CODE_BIND_PHONE_NUMBER);
                if (jsWrapper == null) {
                    return;
                }
                if (!TextUtils.isEmpty(jsWrapper.getCallBack())) {
                    ZBJTOpenAppMobileRspBean replyBean = new ZBJTOpenAppMobileRspBean();
                    // Success needs both RESULT_OK and a phone number now present on the account.
                    // Otherwise code "0" is sent.
                    if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(UserBiz.get().getAccount().getPhone_number())) {
                        replyBean.setCode("1");
                        ZBJTOpenAppMobileRspBean.DataBean dataBean = new ZBJTOpenAppMobileRspBean.DataBean();
                        dataBean.setMobile(UserBiz.get().getAccount().getPhone_number());
                        replyBean.setData(dataBean);
                    } else {
                        replyBean.setCode("0");
                    }
                    jsCallback.callWithJson(replyBean, jsWrapper.getCallBack());
                }
            }
            break;
            case REQUEST_CODE_SCAN_QR_CODE: {
                JSWrapper jsWrapper = jsCallback.takeWrapper(REQUEST_CODE_SCAN_QR_CODE);
                if (jsWrapper == null) {
                    return;
                }
                ZBJTReturnBean<ZBJTQRCodeBean> replyBean = new ZBJTReturnBean<>();
                // The reply defaults to "0" and becomes "1" only for a successful result with a
                // non-empty "data" string. Once a wrapper exists, exactly one reply is sent.
                replyBean.setCode("0");
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String qrCode = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(qrCode)) {
                        replyBean.setCode("1");
                        ZBJTQRCodeBean qrCodeBean = new ZBJTQRCodeBean();
                        qrCodeBean.setData(qrCode);
                        replyBean.setData(qrCodeBean);
                    }
                }
                jsCallback.callWithJson(replyBean, jsWrapper.getCallBack());
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returning true means the link was opened natively and the web view must not load it.
     * Returning false lets the web view load it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Only links opened after a touch on the web view are recorded as link clicks.
        if (mCommonWebView.isTouchStarted()) {
            Analytics.createWithPageTypeAndEnd("800015", "新闻详情页", false).setActionName("链接点击").setUrl(url).build().reset();
        }
        try {
            Uri taskUri = Uri.parse(url);
            Uri page = Uri.parse(mCommonWebView.getUrl());
            boolean cycle = false;
            // A link to the current page, with equal host, path and query, is left to the web view
            // so it does not open itself natively again. Scheme and fragment are not compared:
            // with the page on a.com/x?id=1, a link to a.com/x?id=1#top counts as a cycle.
            if (TextUtils.equals(taskUri.getHost(), page.getHost())
                    && TextUtils.equals(taskUri.getPath(), page.getPath())
                    && TextUtils.equals(taskUri.getQuery(), page.getQuery())) {
                cycle = true;
            }
            boolean innerUrl = LinkControl.getInstance().isInnerUrl(taskUri);
            boolean jumpToNativePage = LinkControl.getInstance().isJumpToNativePage(taskUri);
            if (!cycle && (innerUrl || jumpToNativePage)) {
                Context context;
                if (mCommonWebView.getParent() instanceof ViewGroup) {
                    context = ((ViewGroup) mCommonWebView.getParent()).getContext();
                } else {
                    context = mCommonWebView.getContext();
                }
                if (jumpToNativePage) {
                    // These query parameters are stripped from the native route before navigation.
                    // Inner URLs are passed unchanged.
                    ArrayList<String> notSerialization = new ArrayList<>();
                    notSerialization.add("gaze_open");
                    notSerialization.add("app_jump");
                    notSerialization.add("tianmu_jump");
                    notSerialization.add("external_link");
                    taskUri = LinkControl.getInstance().removeQueryParameters(taskUri, notSerialization);
                    Nav.with(context).to(taskUri.toString());
                } else {
                    Nav.with(context).to(url);
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception while parsing or routing falls through to false, so the web view loads
            // the link itself.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returning true means the URL was consumed here. Returning false leaves it to the web view.
     */
    @Override
    public boolean shouldNavToThirdApp(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (LinkControl.getInstance().isJumpToApplet(uri)) {
            try {
                String id = uri.getQueryParameter("id");
                // An applet link without an id, or one that throws, falls through to the checks
                // below.
                if (!TextUtils.isEmpty(id)) {
                    Nav.jumpToWeChat(id, uri.getQueryParameter("path"));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // URLs on this payment host are reloaded in the same web view with the current page sent
        // as the Referer header.
        if (url.contains("wx.tenpay.com")) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", mCommonWebView.getUrl());
            mCommonWebView.loadUrl(url, headers);
            return true;
        }
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
            return false;
        }
        switch (scheme) {
            // These schemes open the external app directly, with third-app jumps allowed.
            case "alipay":
            case "alipays":
            case "weixin":
            case "tbmovie":
                if (mCommonWebView != null) {
                    Context context;
                    if (mCommonWebView.getParent() instanceof ViewGroup) {
                        context = ((ViewGroup) mCommonWebView.getParent()).getContext();
                    } else {
                        context = mCommonWebView.getContext();
                    }
                    Nav.with(context).allowJumpThirdApp().to(url);
                }
                break;
            default:
                if (mCommonWebView != null) {
                    // Any other scheme is checked by the server first. The jump happens only when
                    // allow_jump is the string "true", and errors are ignored.
                    new UrlCheckTask(new APIExpandCallBack<UrlCheckBean>() {
                        @Override
                        public void onError(String errorMsg, int errorCode) {
                            super.onError(errorMsg, errorCode);
                        }

                        @Override
                        public void onSuccess(UrlCheckBean response) {
                            if ("true".equals(response.getAllow_jump())) {
                                Context context;
                                if (mCommonWebView.getParent() instanceof ViewGroup) {
                                    context = ((ViewGroup) mCommonWebView.getParent()).getContext();
                                } else {
                                    context = mCommonWebView.getContext();
                                }
                                Nav.with(context).allowJumpThirdApp().to(url);
                            }
                        }
                    }).exe(url);
                }
                break;
        }
        // Reached for every non-web scheme, including ones the server check later refuses, so the
        // web view never loads them itself.
        return true;
    }
}
