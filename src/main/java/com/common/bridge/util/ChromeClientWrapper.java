/*
 * Web chrome client for a CommonWebView that handles what a page asks of the browser shell: file
 * picking, full-screen video, geolocation, and camera or microphone access. It also forwards
 * title, progress and other activity results to an optional WebStrategy. File picking is a
 * two-step exchange: onShowFileChooser stores the WebView's ValueCallback and starts the picker
 * from the view's fragment, and the result returns through onActivityResult, which this class
 * receives as a WebLifecycleFragment callback. Full-screen video spans onShowCustomView and
 * onHideCustomView, which share the showing flag, the overlay container and the custom view
 * callback. Console errors are posted to CrashReport as caught exceptions.
 */
package com.common.bridge.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.common.bridge.fragment.WebLifecycleFragment;
import com.common.bridge.impl.WebStrategy;
import com.common.bridge.widget.CommonWebView;
import com.common.bridge.widget.WebFullScreenContainer;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.tencent.bugly.crashreport.CrashReport;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChromeClientWrapper extends WebChromeClient implements
        WebLifecycleFragment.OnActivityResultCallback {

    /**
     * Set right after the container in onShowCustomView, and onHideCustomView reaches it only when
     * the container is non-null; it tells the WebView the full-screen view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Guards show and hide against repeats: a second onShowCustomView while showing is ignored,
     * and onHideCustomView does nothing unless a show came first.
     */
    private boolean customViewShowing = false;
    //定义全屏参数
    private FrameLayout customViewContainer;
    /**
     * The WebView's pending chooser callback, non-null only between onShowFileChooser and the
     * matching result; it is cleared after one delivery because WebView expects exactly one
     * onReceiveValue per chooser.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private WebStrategy strategy;
    private CommonWebView webView;

    public ChromeClientWrapper(CommonWebView webView) {
        this.webView = webView;
    }

    public boolean isCustomViewShowing() {
        return customViewShowing;
    }

    public void setStrategy(WebStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Returns true when it handled the result. Request code 102 goes to the pending chooser
     * callback and returns false if none is waiting. Any other code goes to the strategy, or
     * returns false without one. WebLifecycleFragment ignores this value.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == WebLifecycleFragment.REQUEST_CODE_FILE_CHOOSER) {
            if (filePathCallback == null) {
                return false;
            }
            // A cancelled or empty pick yields null, which WebView treats as the user cancelling
            // the chooser.
            final Uri[] uris = parseFileChooserResult(resultCode, data);
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        } else {
            if (strategy != null) {
                strategy.onWebForResult(requestCode, resultCode, data);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            try {
                // The current URL part is added only when the view has a non-empty URL; the source
                // file, line number and message always follow.
                String message =
                        "捕获前端异常日志上报：" + (webView != null && !TextUtils.isEmpty(webView.getUrl()) ? "当前url:" + webView.getUrl() + "；  " : "") + "异常文件：" + consoleMessage.sourceId() + "；  异常代码行数：" + consoleMessage.lineNumber()
                                + "；  异常信息：" + consoleMessage.message();

                CrashReport.postCatchedException(new WebConsoleException(message));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

        // Resolves the Activity from the parent view's context when the parent is a ViewGroup,
        // otherwise from the WebView's own context.
        Activity activity = ContextUtils.getActivity(webView.getParent() instanceof ViewGroup ? ((ViewGroup) webView.getParent()).getContext() : webView.getContext());
        // With no Activity the callback is not invoked; with location services off it is denied.
        if (activity == null) {
            return;
        }
        if (!AppUtils.isLocationEnabled()) {
            callback.invoke(origin, false, false);
            return;
        }
        // Asks for fine and coarse location together; the page is granted geolocation only if
        // neither is denied.
        XXPermissions.with(activity)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .interceptor(new PermissionInterceptor())
                .description(new PermissionDescription())
                .request((granted, denied) -> grantGeolocation(callback, origin, granted, denied));
    }

    /**
     * The retain argument is false in both branches, so WebView does not keep the decision for
     * this origin.
     */
    private static void grantGeolocation(GeolocationPermissions.Callback callback, String origin, List<IPermission> granted, List<IPermission> denied) {
        if (!denied.isEmpty()) {
            callback.invoke(origin, false, false);
            return;
        }
        callback.invoke(origin, true, false);

    }

    @Override
    public void onHideCustomView() {
        // Undoes onShowCustomView: the full-screen flag and strategy first, then orientation,
        // overlay removal and finally the WebView's callback. Without a container or Activity it
        // stops after notifying the strategy.
        if (customViewShowing) {
            customViewShowing = false;
            webView.setFullScreen(false);
            if (strategy != null) {
                strategy.exitFullVideo();
            }
            if (customViewContainer == null) {
                return;
            }
            Activity activity = findActivity();
            if (activity == null) {
                return;
            }
            // Returns to portrait after onShowCustomView had left the orientation unspecified for
            // the video.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.removeView(customViewContainer);
            customViewContainer = null;
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // A request for no resources is left neither granted nor denied.
        String[] resources = request.getResources();
        if (resources == null) {
            return;
        }
        if (resources.length == 0) {
            return;
        }

        // Maps WebView resource names to runtime permissions: audio capture needs record audio,
        // video capture needs the camera, and other names add nothing. For example, a request for
        // only video capture produces a single camera permission.
        List<IPermission> permissions = new ArrayList<>();
        for (String s : resources) {
            if (Objects.equals(s, PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                permissions.add(PermissionLists.getRecordAudioPermission());
            } else if (Objects.equals(s, PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                permissions.add(PermissionLists.getCameraPermission());
            }
        }

        if (permissions.isEmpty()) {
            request.deny();
            return;

        }
        requestPermissions(permissions, request, resources);
    }


    /**
     * 当可以获取网页标题时回调
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (strategy != null) {
            strategy.setReceivedTitle(title);
        }
    }

    /**
     * 当加载网页进度变化时回调
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (strategy != null) {
            strategy.onProgressChanged(newProgress);
        }
    }

    /**
     * Enters full screen by laying a new container over the Activity's content view and placing
     * the video view inside it, then telling the strategy. Orientation is left to the system while
     * the video shows.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (!customViewShowing) {
            customViewShowing = true;
            webView.setFullScreen(true);
            // 如果一个视图已经存在，那么立刻终止
            if (customViewContainer != null) {
                // Tells the WebView at once that this view is hidden, leaving the existing
                // container in place.
                callback.onCustomViewHidden();
                return;
            }
            //获取 顶部view
            Activity activity = findActivity();
            if (activity == null) {
                return;
            }
            FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            customViewContainer = new WebFullScreenContainer(activity.getApplication());
            // MATCH_PARENT in both dimensions, so the container covers the whole content view.
            content.addView(customViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customViewCallback = callback;
            if (strategy != null) {
                strategy.doFullVideo();
            }
        }
    }

    /**
     * Returning true promises WebView that filePathCallback will be answered, which happens later
     * in onActivityResult. The intent comes from the chooser parameters and is started from the
     * view's fragment with request code 102, so the result lands in that fragment. Any failure,
     * including a null fragment, clears the stored callback and returns false.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            this.filePathCallback = filePathCallback;
            Fragment webFragment = this.webView.getFragment();
            final Intent intent = fileChooserParams.createIntent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            webFragment.startActivityForResult(intent, WebLifecycleFragment.REQUEST_CODE_FILE_CHOOSER);
            return true;
        } catch (Exception exception) {
            this.filePathCallback = null;
            return false;
        }
    }

    /**
     * Walks the ContextWrapper chain from the parent view's context until an Activity appears;
     * returns null when the view has no parent or the chain holds no Activity.
     */
    private Activity findActivity() {
        if (webView != null) {
            View parent = (View) webView.getParent();
            if (parent != null) {
                Context context = parent.getContext();
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }

        }
        return null;
    }

    /**
     * Gathers every non-null URI from the clip data, then adds the data URI unless it is already
     * there. For example, two picked files whose second also appears as data give two URIs, not
     * three. A result other than RESULT_OK, a null intent or no URIs at all give null.
     */
    @Nullable
    private Uri[] parseFileChooserResult(final int resultCode,
                                                final Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data == null) {
            return null;
        }
        final List<Uri> uris = new ArrayList<>();
        final ClipData clipData = data.getClipData();
        if (clipData != null) {
            final int itemCount = clipData.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                final Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        final Uri dataUri = data.getData();
        if (dataUri != null) {
            if (!uris.contains(dataUri)) {
                uris.add(dataUri);
            }
        }
        if (uris.isEmpty()) {
            return null;
        } else {
            final Uri[] uriArr = new Uri[uris.size()];
            return uris.toArray(uriArr);
        }
    }


    /**
     * Requests the mapped permissions behind an interceptor: cancelling denies the web request,
     * and a re-request runs this method again with the same arguments.
     */
    private void requestPermissions(List<IPermission> permissions, PermissionRequest request, String[] resources) {
        {
            Activity activity = ContextUtils.getActivity(webView.getParent() instanceof ViewGroup ? ((ViewGroup) webView.getParent()).getContext() : webView.getContext());
            if (activity == null) {
                return;
            }
            XXPermissions.with(activity)
                    .permissions(permissions)
                    .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                        @Override
                        public void onCancel() {
                            request.deny();
                        }

                        @Override
                        public void onReRequest() {
                            requestPermissions(permissions, request, resources);
                        }
                    }))
                    .description(new PermissionDescription())
                    .request((granted, denied) -> grantPermission(request, resources, granted, denied));
        }
    }

    /**
     * Grants every resource the page asked for only when no permission was denied; otherwise it
     * returns without answering the request.
     */
    private static void grantPermission(PermissionRequest request, String[] resources, List<IPermission> granted, List<IPermission> denied) {
        if (!denied.isEmpty()) {
            return;
        }
        request.grant(resources);
    }
}
