/*
 * Implements the IJSBridge contract so that pages in a CommonWebView can call native features and
 * get JSON results back. These features include login and user info, location, step count, camera
 * and gallery, file upload, image save and preview, sharing, app info, local key-value storage and
 * proxied API requests. Most handlers find the host context from the WebView's parent when that
 * parent is a ViewGroup, falling back to the WebView's own context. They do their work and answer
 * through the shared JSCallback under the callback name the page passed, usually with code "1" for
 * success and "0" for failure. Handlers that open another screen for a result send no reply of
 * their own. Instead they store a JSWrapper under a numeric request code and pass that same code
 * to the navigation. Two pieces of state outlive a single call: the app-event BroadcastReceiver,
 * and the one-shot step-counter listener with its SensorManager.
 */
package cn.com.jalvimex.biz.core.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.AccountDataResponse;
import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.model.GetUserInfoRspBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.UserCenterResponse;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.IgnoreParseResult;
import cn.com.jalvimex.biz.core.network.compatible.APIBaseTask;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.AccountDetailTask;
import cn.com.jalvimex.biz.core.network.task.AccountManagementTask;
import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.share.OnCustomShareMediaListener;
import cn.com.jalvimex.biz.core.share.UmengShareBean;
import cn.com.jalvimex.biz.core.share.UmengShareUtils;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.com.jalvimex.biz.core.ui.dialog.WebDialogFragment;
import cn.com.jalvimex.biz.core.umeng.BindAccountListener;
import cn.com.jalvimex.biz.core.umeng.UmengBindUtils;
import cn.com.jalvimex.biz.core.update.UpdateManager;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.Base64Utils;
import cn.com.jalvimex.biz.core.utils.DecodeImageUtils;
import cn.com.jalvimex.biz.core.utils.LocationException;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.biz.core.utils.download.DownloadUtils;
import cn.com.jalvimex.biz.core.utils.download.bean.ParamsBody;
import cn.com.jalvimex.biz.core.utils.download.callback.AbsDownloadCallback;
import cn.com.jalvimex.biz.core.web.model.ZBJTShareCardBean;
import cn.torvavel.news.analytics.Analytics;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.bridge.bean.JSShareBean;
import com.common.bridge.bean.JSWrapper;
import com.common.bridge.bean.JsResponse;
import com.common.bridge.bean.ZBJTAIGptHistoryMessageBean;
import com.common.bridge.bean.ZBJTAIGptInitBean;
import com.common.bridge.bean.ZBJTAIGptMessageFeedbackBean;
import com.common.bridge.bean.ZBJTAIGptOpenOfficialDocBean;
import com.common.bridge.bean.ZBJTAppEventBean;
import com.common.bridge.bean.ZBJTAppEventRspBean;
import com.common.bridge.bean.ZBJTDefineWebBean;
import com.common.bridge.bean.ZBJTFullModalBean;
import com.common.bridge.bean.ZBJTGetAppInfoBean;
import com.common.bridge.bean.ZBJTGetAppInfoRspBean;
import com.common.bridge.bean.ZBJTGetLocalRspBean;
import com.common.bridge.bean.ZBJTGetValueFromLocalBean;
import com.common.bridge.bean.ZBJTGetValueFromLocalRspBean;
import com.common.bridge.bean.ZBJTJumpToNativePageBean;
import com.common.bridge.bean.ZBJTModifyUserInfoRspBean;
import com.common.bridge.bean.ZBJTOpenAppMobileBean;
import com.common.bridge.bean.ZBJTOpenAppMobileRspBean;
import com.common.bridge.bean.ZBJTOpenLinkBean;
import com.common.bridge.bean.ZBJTPreviewImageBean;
import com.common.bridge.bean.ZBJTQRCodeBean;
import com.common.bridge.bean.ZBJTRequestAPIBean;
import com.common.bridge.bean.ZBJTRequestAPIRsBean;
import com.common.bridge.bean.ZBJTReturnBean;
import com.common.bridge.bean.ZBJTSaveImageBean;
import com.common.bridge.bean.ZBJTSelectImageBean;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.common.bridge.bean.ZBJTSlowLiveMapSelectResBean;
import com.common.bridge.bean.ZBJTStepBean;
import com.common.bridge.bean.ZBJTStyleBean;
import com.common.bridge.bean.ZBJTToastBean;
import com.common.bridge.bean.ZBJTUploadFileBean;
import com.common.bridge.bean.ZBJTUploadFileRspBean;
import com.common.bridge.bean.ZBJTUserInfoBean;
import com.common.bridge.impl.IJSBridge;
import com.common.bridge.util.JSCallback;
import com.common.bridge.widget.CommonWebView;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.core.network.callback.ApiProgressCallback;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.glide.PictureGlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.model.ChatMessageBean;
import com.selrovel.core.model.ScanEntity;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.Hashing;
import com.selrovel.core.utils.ImageUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class TMJSBridge implements IJSBridge {

    /**
     * Built on the same widget in the constructor and shared by every handler, including the
     * request-code wrappers stored with putWrapper.
     */
    private JSCallback mJSCallback;
    /**
     * When this view's parent is a ViewGroup, the parent's context is used as the host context
     * throughout; otherwise the view's own context is used.
     */
    private CommonWebView mCommonWebView;
    /**
     * Set by registerStepCounterListener and read by the step listener so it can unregister itself
     * after its first reading.
     */
    private SensorManager mSensorManager;
    /**
     * Name of the app-specific external files directory where previewImage writes decoded base64
     * images; the directory is emptied at the start of each preview.
     */
    private static final String WEB_IMAGE = "web_image";
    /**
     * At most one app-event receiver exists at a time: listenAppEvent unregisters the old one
     * before creating a new one, and the detach listener unregisters and clears it.
     */
    private BroadcastReceiver mEventReceiver;
    /**
     * Latest step listener; the listener clears this field itself only while it is still the
     * current one.
     */
    private StepSensorEventListener mStepListener;

    /**
     * Ties the callback helper to the widget and unregisters the event receiver when the WebView
     * leaves its window, so a detached page receives no more broadcasts.
     */
    public TMJSBridge(CommonWebView widget) {
        mCommonWebView = widget;
        mJSCallback = new JSCallback(widget);
        mCommonWebView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The context is resolved in the same parent-first way as the handlers. Nulling
                // the field lets a later listenAppEvent register afresh without unregistering the
                // same receiver twice.
                if (mEventReceiver != null) {
                    Context context;
                    if (mCommonWebView.getParent() instanceof ViewGroup) {
                        context = ((ViewGroup) mCommonWebView.getParent()).getContext();
                    } else {
                        context = mCommonWebView.getContext();
                    }
                    context.unregisterReceiver(mEventReceiver);
                    mEventReceiver = null;
                }
            }
        });
    }

    @Override
    public String getName() {
        return "ZBJTJSBridge";
    }

    @Override
    public JSCallback getJSCallback() {
        return mJSCallback;
    }

    @Override
    public void login(String result) {
        // A guest is sent to the login route with request code 31, and the callback is kept in a
        // wrapper under that same code; nothing is replied here. A logged-in user gets the user
        // info at once through getUserInfo, using a fresh ZBJTUserInfoBean.
        if (!UserBiz.get().isLoginUser()) {
            // The fragment is needed both for the navigation and as the target of the result, so a
            // missing WebView or fragment ends the call with no reply.
            if (mCommonWebView == null) {
                return;
            }
            if (mCommonWebView.getFragment() == null) {
                return;
            }
            mJSCallback.putWrapper(31, new JSWrapper(result, null));
            Nav.with(mCommonWebView.getFragment())
                    .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_login), 31);
        } else {
            getUserInfo(new ZBJTUserInfoBean(), result);
        }
    }

    @Override
    public void closeWindow(ZBJTReturnBean result, String callback) {
        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        // Code 1 is written into the page's own bean and sent before finish() runs, so the reply
        // goes out while the page still exists. With no activity, nothing is sent and nothing
        // closes.
        if (ContextUtils.getActivity(context) != null) {
            result.setCode("1");
            mJSCallback.callWithJson(result, callback);
            ContextUtils.getActivity(context).finish();
        }
    }

    @Override
    public void previewImage(ZBJTPreviewImageBean bean, String callback) {
        // Fast repeated taps are dropped, as are null beans and empty image lists, all without a
        // reply.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (bean == null) {
            return;
        }
        if (bean.imageList == null || bean.imageList.isEmpty()) {
            return;
        }

        List<String> dataList = new ArrayList<>();
        // Images decoded by earlier previews are deleted first, so the folder only holds files for
        // the current preview.
        File saveFile = UIUtils.getApplication().getExternalFilesDir(WEB_IMAGE);
        if (saveFile != null && saveFile.exists() && saveFile.listFiles() != null
                && saveFile.listFiles().length > 0) {
            File[] files = saveFile.listFiles();
            for (File temp : files) {
                temp.delete();
            }
        }

        // Entries that contain the "base64," marker are decoded and written to a file. Other
        // entries, such as plain URLs, pass through unchanged and keep their order.
        for (String imm : bean.imageList) {
            if (imm.contains("base64,")) {
                // mm[0] is the header before the marker and mm[1] is the encoded payload. When the
                // header is empty, the decoded image is not saved and the entry is dropped from
                // the list.
                String[] mm = imm.split("base64,");
                String path = "";
                if (!TextUtils.isEmpty(mm[1])) {
                    String base64 = imm.split("base64,")[1];
                    byte[] bt = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
                    if (!TextUtils.isEmpty(mm[0])) {
                        // The extension comes from the header and is tested in this order.
                        // "data:image/png;" gives .png. "data:image/jpeg;" fails the jpg test,
                        // because "jpeg" does not contain "jpg", and gets .jpeg. A gif header
                        // gives .gif, and anything else, such as webp, falls back to .png. File
                        // names are the current time in milliseconds.
                        if (mm[0].toLowerCase().contains("png")) {
                            path = saveFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                        } else if (mm[0].toLowerCase().contains("jpg")) {
                            path = saveFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                        } else if (mm[0].toLowerCase().contains("jpeg")) {
                            path = saveFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpeg";
                        } else if (mm[0].toLowerCase().contains("gif")) {
                            path = saveFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".gif";
                        } else {
                            path = saveFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                        }
                        ImageUtils.saveBitmap(bitmap, path);
                        dataList.add(path);
                    }
                }

            } else {
                dataList.add(imm);
            }
        }

        Bundle bundle = new Bundle();

        // If every entry was dropped, the page's original strings are sent instead of an empty
        // array.
        if (!dataList.isEmpty()) {
            bundle.putStringArray("data", dataList.toArray(new String[0]));
        } else {
            bundle.putStringArray("data", bean.imageList.toArray(new String[0]));
        }
        // The h5_preview_image flag and the starting index taken from target go along with the
        // image array. Request code 32 keys both the stored callback wrapper and the navigation.
        bundle.putBoolean("h5_preview_image", true);
        bundle.putInt("position", bean.target);
        mJSCallback.putWrapper(32, new JSWrapper(callback, null));
        Nav.with(mCommonWebView.getFragment())
                .setExtras(bundle)
                .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_detail_image_preview),
                        32);

    }

    @Override
    public void saveImage(ZBJTSaveImageBean bean, String callback) {
        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        // With no activity the call ends without a reply, because both the permission request and
        // the save need one.
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        ZBJTReturnBean returnBean = new ZBJTReturnBean();
        // 如果 url 为空，直接回调
        if (TextUtils.isEmpty(bean.url)) {
            ZBToast.showShortText(ContextUtils.getActivity(context), "保存失败");
            returnBean.setCode("0");
            mJSCallback.callWithJson(returnBean, callback);
            return;
        }

        // From Android 10 (API 29) savePicture runs directly, with no storage permission request.
        // Older versions ask for write-external-storage permission first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePicture(bean, returnBean, callback);
        } else {
            XXPermissions.with(activity)
                    .permission(PermissionLists.getWriteExternalStoragePermission())
                    .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                        // Cancelling in the interceptor shows a failure toast and replies code 0.
                        // Re-requesting restarts saveImage from the top, so the empty-url check
                        // runs again.
                        @Override
                        public void onCancel() {
                            ZBToast.showShortText(activity, "保存失败");
                            ZBJTReturnBean returnBean = new ZBJTReturnBean();
                            returnBean.setCode("0");
                            mJSCallback.callWithJson(returnBean, callback);
                        }

                        @Override
                        public void onReRequest() {
                            saveImage(bean, callback);
                        }
                    }))
                    .description(new PermissionDescription())
                    .request((grant, deny) -> {
                        // The save goes ahead only when nothing was denied. The returnBean created
                        // above is reused and filled in by savePicture.
                        if (!deny.isEmpty()) {
                            return;
                        }

                        savePicture(bean, returnBean, callback);

                    });
        }

    }

    @SuppressLint({"UnspecifiedRegisterReceiverFlag"})
    @Override
    public void listenAppEvent(ZBJTAppEventBean bean, String callback) {
        ZBJTAppEventRspBean result = new ZBJTAppEventRspBean();
        HashSet<String> event = new HashSet<>();
        // The set to listen to is the requested names minus the dropped ones. Example: event
        // ["network","share"] with unevent ["share"] leaves {"network"}. Event ["share"] with
        // unevent ["share"] leaves nothing, and the reply is code 0.
        if (bean.event != null && !bean.event.isEmpty()) {
            event.addAll(bean.event);
        }
        if (bean.unevent != null && !bean.unevent.isEmpty()) {
            event.removeAll(bean.unevent);
        }
        // 有需要监听的事件
        if (!event.isEmpty()) {
            // Only one receiver is kept: the previous one is unregistered before the new one
            // replaces it, so events from an older call stop arriving. When the set is empty, this
            // branch is skipped and any existing receiver stays registered.
            if (mEventReceiver != null) {
                mCommonWebView.getContext().unregisterReceiver(mEventReceiver);
            }
            mEventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    // Each incoming action is first mapped to an order number, and the second
                    // switch then acts on that number. Actions that match no case keep -1.
                    int order = -1;
                    switch (action) {
                        case ConnectivityManager.CONNECTIVITY_ACTION:
                            // 监听网络变化
                            order = 0;
                            break;
                        case "user_login":
                            // 用户登入
                            order = 1;
                            break;
                        case "user_logout":
                            // 用户登出
                            order = 2;
                            break;
                        case "action.share.to":
                            // 分享
                            order = 3;
                            break;
                        case "viewSize":
                            // 页面大小变化
                            order = 4;
                            break;
                        case "back":
                            //返回按键
                            order = 5;
                            break;
                    }

                    switch (order) {
                        case 0:
                            // Event replies use the same callback name as the registration reply.
                            // The page's function therefore gets code 1 once for registering and
                            // again for each event. A network change carries the state string from
                            // NetUtils.
                            String network = NetUtils.getNetworkState(context);
                            mJSCallback.callWithJson(new JsResponse(1).put("network", network).toJsonString(), callback);

                            break;
                        case 1:
                        case 2:
                            // Login and logout both answer with the cached user info, signed with
                            // an empty parameter list.
                            GetUserInfoRspBean userInfoRspBean = new GetUserInfoRspBean();
                            GetUserInfoRspBean.DataBean dataBean = new GetUserInfoRspBean.DataBean();
                            getUserInfoFromCache(callback, null, userInfoRspBean, dataBean);
                            break;
                        case 3:
                            // The share target comes from the broadcast's "shareTo" extra, and is
                            // empty when there are no extras.
                            Bundle bundle = intent.getExtras();
                            String shareTo = "";
                            if (bundle != null) {
                                shareTo = bundle.getString("shareTo", "");
                            }
                            mJSCallback.callWithJson(new JsResponse(1).put("shareTo", shareTo).toJsonString(), callback);
                            break;
                        default:
                            break;
                    }
                }
            };
            IntentFilter filter = new IntentFilter();

            // Each name is added verbatim as an action. The three known names also add their real
            // actions: "network" adds the connectivity action, "userStatus" adds both login and
            // logout, and "share" adds the share action. A custom name such as "back" therefore
            // matches only a broadcast with exactly that action.
            for (String string : event) {
                if (TextUtils.equals(string, "network")) {
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                } else if (TextUtils.equals(string, "userStatus")) {
                    filter.addAction("user_login");
                    filter.addAction("user_logout");
                } else if (TextUtils.equals(string, "share")) {
                    filter.addAction("action.share.to");
                }
                filter.addAction(string);
            }
            // The receiver is registered on the WebView's own context, and code 1 is set only
            // after registration succeeds.
            mCommonWebView.getContext().registerReceiver(mEventReceiver, filter);
            result.setCode("1");
        } else {
            result.setCode("0");
        }
        getJSCallback().callWithJson(result, callback);
    }

    @Override
    public void shareCard(String json) {
        // Any exception, bad JSON included, is printed and dropped; this handler never replies to
        // the page.
        try {
            ZBJTShareCardBean shareCardBean = JsonUtils.objectFromJson(json, ZBJTShareCardBean.class);
            // Cards are shared only when the card content and a non-empty card list are both
            // present.
            if (shareCardBean == null) {
                return;
            }
            if (TextUtils.isEmpty(shareCardBean.getCardContent())) {
                return;
            }
            if (shareCardBean.getCardList() == null || shareCardBean.getCardList().isEmpty()) {
                return;
            }
            // Each card's content is Base64-decoded to a string and then URI-decoded, in that
            // order. The result is written back into the same card before the list is passed on.
            for (CardListBean cardListBean : shareCardBean.getCardList()) {
                String content = cardListBean.getContent();
                if (!TextUtils.isEmpty(content)) {
                    content = Uri.decode(Base64Utils.decodeToString(content));
                    cardListBean.setContent(content);
                }
            }

            // The card list goes both into the share bean and, separately, into startCardShare as
            // its own argument.
            UmengShareBean bean = UmengShareBean.getInstance()
                    .setCardContent(shareCardBean.getCardContent())
                    .setCardList(shareCardBean.getCardList());
            Context context;
            if (mCommonWebView.getParent() instanceof ViewGroup) {
                context = ((ViewGroup) mCommonWebView.getParent()).getContext();
            } else {
                context = mCommonWebView.getContext();
            }
            UmengShareUtils.getInstance().startCardShare(ContextUtils.getActivity(context), bean, shareCardBean.getCardList());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void checkUpdate() {
        // Nothing happens unless the settings hold a resource config whose latest version has a
        // non-empty version string.
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz == null) {
            return;
        }
        if (resourceBiz.latest_version == null) {
            return;
        }
        if (TextUtils.isEmpty(resourceBiz.latest_version.version)) {
            return;
        }
        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        // The host activity is cast to AppCompatActivity for both the need-update check and the
        // update flow. The update starts only when the check returns true.
        if (UpdateManager.isNeedUpdate((AppCompatActivity) ContextUtils.getActivity(context), resourceBiz.latest_version)) {
            UpdateManager.checkUpdate((AppCompatActivity) ContextUtils.getActivity(context), resourceBiz.latest_version);
        }

    }

    @Override
    public void getUserInfo(ZBJTUserInfoBean bean, String callback) {
        ArrayList<String> signParaList = bean.getSignParaList();
        GetUserInfoRspBean result = new GetUserInfoRspBean();
        GetUserInfoRspBean.DataBean dataBean = new GetUserInfoRspBean.DataBean();
        // A request value of 1 fetches the account from the server before answering; any other
        // value answers from the cached account. Both paths sign with the page's parameter list.
        if (bean.getRequest() == 1) {
            getUserInfoFromServer(callback, signParaList, result, dataBean);
        } else {
            getUserInfoFromCache(callback, signParaList, result, dataBean);
        }
    }

    private void getUserInfoFromServer(String callback, ArrayList<String> signParaList, GetUserInfoRspBean result,
                                       GetUserInfoRspBean.DataBean dataBean) {
        Activity activity;
        activity = mCommonWebView.getParent() instanceof ViewGroup ? ContextUtils.getActivity(((ViewGroup) mCommonWebView.getParent()).getContext()) :
                ContextUtils.getActivity(mCommonWebView.getContext());
        // With no activity there is no reply at all, since the task is tagged with that activity.
        if (activity == null) {
            return;
        }
        new AccountDetailTask(new APIExpandCallBack<UserCenterResponse>() {
            @Override
            public void onSuccess(UserCenterResponse data) {
                // When the response carries an account, it replaces the stored account before the
                // result is built, so wrapperUserInfoResult reads the fresh data. A null response
                // or a null account gives code 0 and no data.
                if (data != null && data.account != null) {
                    UserBiz.get().setAccount(data.account);
                    result.setCode("1");
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    // The same timestamp string is both signed and returned in the data, so the
                    // signature and the timestamp in one reply always belong together.
                    String signature = signature(signParaList, "", timestamp);
                    wrapperUserInfoResult(dataBean, timestamp, signature);
                    result.setData(dataBean);
                } else {
                    result.setCode("0");
                }
                mJSCallback.callWithJson(result, callback);

            }

            @Override
            public void onError(@Nullable String message, int code) {
                // A failed request also replies code 0; the error message and code are not passed
                // to the page.
                result.setCode("0");
                mJSCallback.callWithJson(result, callback);
            }
        }).setTag(activity).exe();
    }

    private void getUserInfoFromCache(String callback, ArrayList<String> signParaList, GetUserInfoRspBean result, GetUserInfoRspBean.DataBean dataBean) {
        // The cache path reports code 1 whether or not anyone is logged in; the login field in the
        // data tells the two cases apart.
        result.setCode("1");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = signature(signParaList, "", timestamp);
        wrapperUserInfoResult(dataBean, timestamp, signature);
        // 登录用户返回本地缓存的权益状态
        if (UserBiz.get().isLoginUser()) {
            // For a logged-in user, the rights status in the account bean is overwritten with the
            // locally saved value, which defaults to 0 when nothing is saved. This relies on
            // wrapperUserInfoResult having just put the account into dataBean.
            int cacheRights = SPHelper.getInstance().getInt("user_rights_status", 0);
            dataBean.getBean().setUser_rights_status(cacheRights);
        }
        result.setData(dataBean);
        mJSCallback.callWithJson(result, callback);
    }

    private void wrapperUserInfoResult(GetUserInfoRspBean.DataBean dataBean, String timestamp, String signature) {
        // Login and mobile certification are reported as the strings "1" and "0", not booleans.
        // The account id and session id come from the same user store as the account.
        dataBean.setBean(UserBiz.get().getAccount());
        if (UserBiz.get().isLoginUser()) {
            dataBean.setLogin("1");
        } else {
            dataBean.setLogin("0");
        }

        if (UserBiz.get().isCertification()) {
            dataBean.setMobile("1");
        } else {
            dataBean.setMobile("0");
        }
        dataBean.setTimestamp(timestamp);
        dataBean.setSignature(signature);
        dataBean.setAccountId(UserBiz.get().getAccountID());
        dataBean.setSessionId(UserBiz.get().getSessionId());
    }

    private String signature(ArrayList<String> signParaList, String prefix, String timeStamp) {
        int size;
        String key;
        String saltSuffix = "YOUR_USER_SIGN_SALT";
        String format = "";
        // The loop appends each parameter with a pattern that itself begins with the prefix built
        // so far. Example with ["a","b"]: after "a" the prefix is "a&"; after "b" it is "a&" plus
        // "a&b&", giving "a&a&b&". The format is then that prefix twice, followed by "&%s&&%s".
        if (signParaList != null && !signParaList.isEmpty()) {
            size = signParaList.size();
            // 参数依次拼接进前缀
            for (int i = 0; i < size; i++) {
                prefix = prefix + String.format(prefix + "%s&", signParaList.get(i));
            }
            format = prefix + prefix + "&%s&&%s";
        } else {
            // With no parameters the pattern is just "%s&&%s". A timestamp "1234" then gives
            // "1234&&" followed by the salt suffix.
            format = "%s&&%s";
        }

        // The parameter text is part of the pattern itself. Its two trailing slots take the
        // timestamp and then the salt suffix, and the finished key goes through Hashing.hash.
        key = String.format(format, timeStamp, saltSuffix);
        return Hashing.hash(key);
    }

    public void checkLocationPermission(String callback) {
        Activity activity;
        if ((mCommonWebView.getParent()) instanceof ViewGroup) {
            activity = ContextUtils.getActivity(((ViewGroup) mCommonWebView.getParent()).getContext());
        } else {
            activity = ContextUtils.getActivity((mCommonWebView.getContext()));
        }
        // With no activity the call ends without a reply.
        if (activity == null) {
            return;
        }

        // Fine and coarse location are requested together. Cancelling in the interceptor replies
        // code 0, and re-requesting runs this method again.
        XXPermissions.with(activity)
                .permissions(PermissionUtils.asArrayList(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()))
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                        ZBJTReturnBean returnBean = new ZBJTReturnBean();
                        returnBean.setCode("0");
                        mJSCallback.callWithJson(returnBean, callback);
                    }

                    @Override
                    public void onReRequest() {
                        checkLocationPermission(callback);
                    }
                }))
                .description(new PermissionDescription())
                .request((grant, deny) -> {
                    if (!deny.isEmpty()) {
                        return;
                    }

                    AMapLocationClient locationClient;
                    // Constructing the client can throw, so a failure at this point is reported to
                    // the page as code 0 instead of escaping the permission callback.
                    try {
                        locationClient = new AMapLocationClient(activity.getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 回调错误信息
                        ZBJTReturnBean returnBean = new ZBJTReturnBean();
                        returnBean.setCode("0");
                        mJSCallback.callWithJson(returnBean, callback);
                        return;
                    }
                    AMapLocationClientOption locationOption = new AMapLocationClientOption();
                    // One fresh fix with address details is requested. The listener stops and
                    // destroys the client on its first callback, so each call sends at most one
                    // reply.
                    locationOption.setOnceLocationLatest(true);
                    locationOption.setNeedAddress(true);
                    locationClient.setLocationOption(locationOption);
                    locationClient.startLocation();
                    locationClient.setLocationListener(aMapLocation -> {
                        locationClient.stopLocation();
                        locationClient.onDestroy();
                        // No reply is sent if the activity is finishing or destroyed when the fix
                        // arrives; a null location also sends nothing.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        if (null != aMapLocation) {
                            ZBJTGetLocalRspBean result = new ZBJTGetLocalRspBean();
                            ZBJTGetLocalRspBean.DataBean dataBean = new ZBJTGetLocalRspBean.DataBean();
                            result.setData(dataBean);
                            // Success needs error code 0 and both latitude and longitude above 0.
                            // For example, 30.2, 120.1 passes, while a fix at 0,0 or with a
                            // negative coordinate is reported as code 0 even when the error code
                            // is 0.
                            if (aMapLocation.getErrorCode() == 0 && aMapLocation.getLatitude() > 0 && aMapLocation.getLongitude() > 0) {
                                dataBean.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                                dataBean.setLongitude(String.valueOf(aMapLocation.getLongitude()));
                                dataBean.setAccuracy(String.valueOf(aMapLocation.getAccuracy()));
                                dataBean.setAddress(aMapLocation.getAddress());
                                dataBean.setCountry(aMapLocation.getCountry());
                                dataBean.setProvince(aMapLocation.getProvince());
                                dataBean.setCity(aMapLocation.getCity());
                                dataBean.setDistrict(aMapLocation.getDistrict());
                                dataBean.setStreet(aMapLocation.getStreet());
                                dataBean.setDescription(aMapLocation.getDescription());
                                dataBean.setStreetNum(aMapLocation.getStreetNum());
                                dataBean.setCityCode(aMapLocation.getCityCode());
                                dataBean.setAdCode(aMapLocation.getAdCode());
                                dataBean.setPoiName(aMapLocation.getPoiName());
                                dataBean.setAoiName(aMapLocation.getAoiName());
                                dataBean.setBuildingId(aMapLocation.getBuildingId());
                                dataBean.setFloor(aMapLocation.getFloor());
                                dataBean.setSpeed(String.valueOf(aMapLocation.getSpeed()));
                                dataBean.setBearing(String.valueOf(aMapLocation.getBearing()));
                                dataBean.setTimestamp(String.valueOf(aMapLocation.getTime()));
                                result.setCode("1");
                            } else {
                                result.setCode("0");
                                // Before code 0 is sent, the failure details go to the crash
                                // reporter as a caught LocationException. They cover the error
                                // code and text, the raw coordinates, the account id and, when
                                // present, the phone number.
                                StringBuilder message = new StringBuilder();
                                message.append("高德定位失败：");
                                message.append("错误码：");
                                message.append(aMapLocation.getErrorCode());
                                message.append("；  错误信息：");
                                message.append(aMapLocation.getErrorInfo());
                                message.append("；  精度：");
                                message.append(aMapLocation.getLongitude());
                                message.append("；  纬度：");
                                message.append(aMapLocation.getLatitude());
                                message.append("；  用户id：");
                                message.append(UserBiz.get().getAccountID());
                                if (UserBiz.get().getAccount() != null &&
                                        !TextUtils.isEmpty(UserBiz.get().getAccount().getPhone_number())) {
                                    message.append("；  手机号：");
                                    message.append(UserBiz.get().getAccount().getPhone_number());
                                }
                                CrashReport.postCatchedException(new LocationException(message.toString()));
                            }
                            mJSCallback.callWithJson(result, callback);
                        }
                    });
                });

    }

    @Override
    public void checkStoragePermission(ZBJTUploadFileBean bean, String callback) {
        Activity activity;
        if ((mCommonWebView.getParent()) instanceof ViewGroup) {
            activity = ContextUtils.getActivity(((ViewGroup) mCommonWebView.getParent()).getContext());
        } else {
            activity = ContextUtils.getActivity((mCommonWebView.getContext()));
        }
        if (activity == null) {
            return;
        }
        // Read permissions for both images and videos are requested, and the upload starts only
        // once nothing is denied. uploadFile's input checks have already run before this point.
        XXPermissions.with(activity)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .permission(PermissionLists.getReadMediaVideoPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                        ZBJTReturnBean returnBean = new ZBJTReturnBean();
                        returnBean.setCode("0");
                        mJSCallback.callWithJson(returnBean, callback);
                    }

                    @Override
                    public void onReRequest() {
                        checkStoragePermission(bean, callback);
                    }
                }))
                .description(new PermissionDescription())
                .request((grant, deny) -> {
                    if (!deny.isEmpty()) {
                        return;
                    }

                    // The upload task gets the form field name and the server URL when it is
                    // built. At execution it gets the local file path and the extend JSON parsed
                    // into a HashMap, and it is tagged with the activity.
                    new UploadFileTask(new ApiProgressCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ZBJTUploadFileRspBean result = new ZBJTUploadFileRspBean();
                            result.setCode("1");
                            ZBJTUploadFileRspBean.DataBean dataBean = new ZBJTUploadFileRspBean.DataBean();
                            // The string result goes through JsonUtils.toJson. When that yields an
                            // object wrapped in quote characters, the first and last characters
                            // are removed, so the page gets the object text without the outer
                            // quotes.
                            String json = JsonUtils.toJson(data);
                            if (json.startsWith("\"{") && json.endsWith("}\"")) {
                                json = json.substring(1, json.length() - 1);
                            }
                            dataBean.setResponse(json);
                            result.setData(dataBean);
                            mJSCallback.callWithJson(result, callback);
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(String message, int code) {
                            ZBJTUploadFileRspBean result = new ZBJTUploadFileRspBean();
                            ZBJTUploadFileRspBean.DataBean dataBean = new ZBJTUploadFileRspBean.DataBean();
                            result.setData(dataBean);
                            // On error the numeric code itself becomes the reply code, sent with
                            // an empty data object, so the page sees the exact failure code rather
                            // than 0.
                            result.setCode(String.valueOf(code));
                            mJSCallback.callWithJson(result, callback);
                        }
                    }, bean.getInputName(), bean.getServerUrl()).setTag(activity)
                            .exe(bean.getLocalUrl(), JsonUtils.objectFromJson(bean.getExtend(), HashMap.class));
                });

    }

    @Override
    public void checkStepPermission(String callback) {
        Context context;
        if ((mCommonWebView.getParent()) instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        // The context, not an unwrapped activity, is passed to XXPermissions here. Cancelling
        // replies code 0, and re-requesting restarts this method.
        XXPermissions.with(context)
                .permission(PermissionLists.getActivityRecognitionPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                        ZBJTReturnBean returnBean = new ZBJTReturnBean();
                        returnBean.setCode("0");
                        mJSCallback.callWithJson(returnBean, callback);
                    }

                    @Override
                    public void onReRequest() {
                        checkStepPermission(callback);
                    }
                }))
                .description(new PermissionDescription())
                .request((grant, deny) -> {
                    if (!deny.isEmpty()) {
                        return;
                    }
                    // The step listener is registered only when nothing was denied; the count
                    // itself arrives later through StepSensorEventListener.
                    registerStepCounterListener(callback);
                });
    }

    private void registerStepCounterListener(String callback) {
        Context contexts;
        if ((mCommonWebView.getParent()) instanceof ViewGroup) {
            contexts = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            contexts = mCommonWebView.getContext();
        }
        Activity activity = ContextUtils.getActivity(contexts);
        // The SensorManager comes from the host activity, and each call replaces the listener
        // field. The listener is registered on the default step-counter sensor at normal delay.
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        mStepListener = new StepSensorEventListener(callback);
        mSensorManager.registerListener(mStepListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void getLocation(String callback) {
        // With location services on, the permission and location flow runs directly; otherwise a
        // dialog offers to open the settings.
        if (AppUtils.isLocationEnabled()) {
            checkLocationPermission(callback);
        } else {
            //未打开GPS,弹框提示打开GPS 服务
            Context context;
            if ((mCommonWebView.getParent()) instanceof ViewGroup) {
                context = ((ViewGroup) mCommonWebView.getParent()).getContext();
            } else {
                context = mCommonWebView.getContext();
            }
            ZBDialog dialog = new ZBDialog(ContextUtils.getActivity(context));
            dialog.applyBuilder(new ZBDialog.Builder()
                            .setMessage("请开启GPS位置服务,否则将会无法定位")
                            .setLeftText("取消")
                            .setRightText("设置")
                            .setLeftListener(view -> {
                                // Declining in the dialog replies code 0.
                                ZBJTReturnBean returnBean = new ZBJTReturnBean();
                                returnBean.setCode("0");
                                mJSCallback.callWithJson(returnBean, callback);
                            })
                            .setRightListener(view -> {
                                // Choosing settings opens the system location settings from the
                                // fragment with request code 39 and keeps the callback under that
                                // code. No reply is sent here.
                                mCommonWebView.getFragment().startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        39);
                                mJSCallback.putWrapper(39, new JSWrapper(callback, null));
                            })
            );
            dialog.show();
        }
    }

    @Override
    public void openLink(ZBJTOpenLinkBean bean, String callback) {
        if (bean == null) {
            return;
        }
        // Type 1 routes inside the app, type 2 hands the link to an external viewer with
        // ACTION_VIEW, and type 3 opens a dialog fragment. Any other type, or a null bean, sends
        // nothing.
        int type = bean.getType();
        if (type == 1) {
            Nav.with(mCommonWebView.getContext()).to(bean.getLink());
            // Code 1 is sent as soon as navigation starts, and only then are earlier pages closed
            // as the bean asks.
            ZBJTReturnBean result = new ZBJTReturnBean();
            result.setCode("1");
            mJSCallback.callWithJson(result, callback);
            closePagesByCount(bean.getClosePageCount());
        } else if (type == 2) {
            // 打开系统浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bean.getLink()));
            mCommonWebView.getContext().startActivity(intent);
            ZBJTReturnBean result = new ZBJTReturnBean();
            result.setCode("1");
            mJSCallback.callWithJson(result, callback);
            closePagesByCount(bean.getClosePageCount());
        } else if (type == 3) {
            ZBJTReturnBean result = new ZBJTReturnBean<>();
            // A dialog needs a positive width and height; 0 or a negative value gets code 11002
            // and no dialog.
            if (bean.getWidth() <= 0d || bean.getHeight() <= 0d) {
                result.setCode("11002");
                mJSCallback.callWithJson(result, callback);
                return;
            }
            WebDialogFragment webDialogFragment = WebDialogFragment.newInstance(bean);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state. With no activity the dialog is not shown and no reply is sent.
            if (mCommonWebView.getFragment().getActivity() != null) {
                mCommonWebView.getFragment().getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(webDialogFragment, WebDialogFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
                result.setCode("1");
                mJSCallback.callWithJson(result, callback);
            }
        }
    }

    private void closePagesByCount(int count) {
        if (count <= 0) {
            return;
        }
        // At least one activity stays open, because the number closed is min(count, live - 1).
        // Example: count 3 with 4 live closes 3; count 5 with 3 live closes 2; with 1 live,
        // nothing closes.
        final int mLiveCount = AppManager.getInstance().getActivityCount();
        if (mLiveCount ==  1) {
            //保留至少一个
            return;
        }
        for (int i = Math.min(count, mLiveCount - 1); i > 0; i --) {
            AppManager.getInstance().finishByClasses();
        }
    }

    @Override
    public void authentication(String callback) {
        // Replies code 1 at once, with no check of any kind.
        ZBJTReturnBean result = new ZBJTReturnBean();
        result.setCode("1");
        mJSCallback.callWithJson(result, callback);
    }

    @Override
    public void bindWx(String callback) {
        // If the fragment has no activity, the page gets code 0 with isBind false before any
        // request is made.
        FragmentActivity activity = mCommonWebView.getFragment().getActivity();
        if (activity == null) {
            getJSCallback().callWithJson(new JsResponse(0).put("isBind", Boolean.FALSE).toJsonString(), callback);
            return;
        }
        // The account-management response decides the path. Null data replies code 0. An account
        // already bound to the WEIXIN platform replies code 1 with isBind true. Otherwise the bind
        // flow starts with the same activity.
        new AccountManagementTask(new APIExpandCallBack<AccountDataResponse>() {
            @Override
            public void onSuccess(AccountDataResponse data) {
                if (data == null) {
                    getJSCallback().callWithJson(new JsResponse(0).put("isBind", Boolean.FALSE).toJsonString(), callback);
                    return;
                }
                if (data.getAccount_management().wei_xin) {
                    getJSCallback().callWithJson(new JsResponse(1).put("isBind", Boolean.TRUE).toJsonString(), callback);
                    return;
                }
                // 未绑定微信时拉起绑定
                new UmengBindUtils(activity, SHARE_MEDIA.WEIXIN, new BindAccountListener() {
                    @Override
                    public void onBindCancel() {
                        // Cancelling replies code 12001 with isBind false and a bindError text.
                        getJSCallback().callWithJson(new JsResponse(12001).put("isBind", Boolean.FALSE)
                                .put("bindError", "用户取消").toJsonString(), callback);
                    }

                    @Override
                    public void onBindFail(int code, String message) {
                        // Code 100008 shows an explanatory dialog, 100012 shows a generic failure
                        // toast, and any other code toasts the service's message. All three then
                        // reply code 0 with that message as bindError.
                        if (code == 100008) {
                            new ZBDialog(mCommonWebView.getFragment().getActivity())
                                    .applyBuilder(new ZBDialog.Builder()
                                            .setTitle("绑定失败")
                                            .setMessage("该账号已与其它通行证账号绑定，请先登录原有账号，在个人中心账号管理页面进行解绑后再操作。")
                                            .setContentGravity(Gravity.START)
                                            .setShowDivider(false)
                                            .setRightText(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.module_biz_login_cancellation_ok)))
                                    .show();
                        } else if (code == 100012) {
                            ZBToast.showShortText(activity, "绑定失败");
                        } else {
                            ZBToast.showShortText(activity, message);
                        }
                        getJSCallback().callWithJson(new JsResponse(0).put("isBind", Boolean.FALSE)
                                .put("bindError", message).toJsonString(), callback);
                    }

                    @Override
                    public void onBindSuccess(String message) {
                        // A successful bind replies code 1 with isBind true, then shows a success
                        // toast.
                        getJSCallback().callWithJson(new JsResponse(1).put("isBind", Boolean.TRUE).toJsonString(), callback);
                        ZBToast.showShortText(activity, "绑定成功");
                    }
                });
            }

            @Override
            public void onError(String message, int code) {
                // A request error toasts the message and replies code 0, with the message as
                // bindError.
                ZBToast.showShortText(activity, message);
                getJSCallback().callWithJson(new JsResponse(0).put("isBind", Boolean.FALSE)
                        .put("bindError", message).toJsonString(), callback);
            }
        }).exe();
    }

    @Override
    public void isRealPeopleAuthorization(String callback) {
        // Guests get a plain map with code 12002. Logged-in users go to the route named by
        // router_path_native_face_cert with is_need_return set, using request code 37, which also
        // keys the stored callback.
        if (!UserBiz.get().isLoginUser()) {
            Map map = new HashMap();
            map.put("code", "12002");
            mJSCallback.callWithJson(map, callback);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_need_return", true);
            Nav.with(mCommonWebView.getFragment())
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_face_cert), 37);

            mJSCallback.putWrapper(37, new JSWrapper(callback, null));
        }
    }

    @Override
    public void openAppMobile(ZBJTOpenAppMobileBean bean, String callback) {
        ZBJTOpenAppMobileRspBean result = new ZBJTOpenAppMobileRspBean();
        // Control "0" returns a certified user's phone number, or else opens the bind-mobile
        // route. Control "1" fails with code 0 for an uncertified user, or else opens the
        // change-mobile route. Both routes use request code 33, and any other control value sends
        // nothing.
        if (bean.getControl().equals("0")) {
            if (UserBiz.get().isCertification()) {
                ZBJTOpenAppMobileRspBean.DataBean databean = new ZBJTOpenAppMobileRspBean.DataBean();
                databean.setMobile(UserBiz.get().getAccount().getPhone_number());
                result.setData(databean);
                result.setCode("1");
                mJSCallback.callWithJson(result, callback);
            } else {
                /*未认证，拉起绑定手机号页面*/
                mJSCallback.putWrapper(33, new JSWrapper(callback, null));
                Nav.with(mCommonWebView.getFragment())
                        .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_login_bind_mobile),
                                33);
            }
        } else if (bean.getControl().equals("1")) {
            /*未认证，返回失败*/
            if (!UserBiz.get().isCertification()) {
                result.setCode("0");
                mJSCallback.callWithJson(result, callback);
            } else {
                /*已认证，拉起更换手机号页面*/
                mJSCallback.putWrapper(33, new JSWrapper(callback, null));
                Nav.with(mCommonWebView.getFragment())
                        .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_user_account_mobile_change),
                                33);
            }
        }
    }

    @Override
    public void aliPayAuthorize(String callback) {
        // Guests get the same plain map with code 12002 as in isRealPeopleAuthorization. Logged-in
        // users navigate with request code 38, which also keys the stored callback.
        if (!UserBiz.get().isLoginUser()) {
            Map map = new HashMap();
            map.put("code", "12002");
            mJSCallback.callWithJson(map, callback);
        } else {
            Nav.with(mCommonWebView.getFragment())
                    .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_bind_alipay), 38);

            mJSCallback.putWrapper(38, new JSWrapper(callback, null));
        }
    }

    @Override
    public void defineMenu(ZBJTDefineWebBean bean, String callback) {
        // Always answers code 0; the menu bean is never read.
        ZBJTReturnBean result = new ZBJTReturnBean();
        result.setCode("0");
        mJSCallback.callWithJson(result, callback);
    }

    @Override
    public void selectImage(ZBJTSelectImageBean selectImageBean, String callback) {
        Activity activity;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            activity = ContextUtils.getActivity(((ViewGroup) mCommonWebView.getParent()).getContext());
        } else {
            activity = ContextUtils.getActivity(mCommonWebView.getContext());

        }
        // With no activity there is no reply.
        if (activity == null) {
            return;
        }

        // Source type "camera" goes to takePicture. "video" opens the gallery for videos, and any
        // other value opens it for images; either way, at most one item can be chosen.
        if (TextUtils.equals(selectImageBean.getSourceType(), "camera")) {
            // 用户选择拍摄
            takePicture(selectImageBean, callback);
        } else {
            PictureSelector.create(activity)
                    .openGallery(TextUtils.equals(selectImageBean.getSourceType(), "video") ? SelectMimeType.ofVideo() :
                            SelectMimeType.ofImage())
                    .setImageEngine(PictureGlideEngine.get())
                    .setMaxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(@androidx.annotation.Nullable ArrayList<LocalMedia> result) {
                            ZBJTReturnBean bean = new ZBJTReturnBean();
                            // A null or empty selection replies code 0.
                            if (result == null || result.isEmpty()) {
                                bean.setCode("0");
                                mJSCallback.callWithJson(bean, callback);
                                return;
                            }
                            ScanEntity media = new ScanEntity();
                            // Only the first selected item is used, through its available path.
                            media.setUri(Uri.parse(result.get(0).getAvailablePath()));
                            // 如果是用户需要 base64 数据，转换为 base64
                            if (TextUtils.equals(selectImageBean.getDataType(), "base64") ||
                                    TextUtils.equals(selectImageBean.getDataType(), "base64data")) {
                                // 获取图片
                                new Thread(() -> {
                                    // Encoding runs on a plain background thread, and the reply is
                                    // sent from that thread. Videos are Base64-encoded whole,
                                    // while images go through compressUriToBase64 with the values
                                    // 3000 and 500. An empty result gives code 0; otherwise the
                                    // reply holds a one-item base64 list with code 1.
                                    Uri uri = media.getUri();
                                    String base64;
                                    if (TextUtils.equals(selectImageBean.getSourceType(), "video")) {
                                        // 视频，不压缩直接编码
                                        base64 = FileUtils.encodeUriToBase64(mCommonWebView.getContext(), uri);
                                    } else {
                                        base64 = ImageUtils.compressUriToBase64(mCommonWebView.getContext(), uri, 3000, 500);
                                    }
                                    if (TextUtils.isEmpty(base64)) {
                                        bean.setCode("0");
                                    } else {
                                        bean.setCode("1");
                                        List<String> imageList = new ArrayList<>();
                                        imageList.add(base64);
                                        ZBJTSelectImageRspBean rspBean = new ZBJTSelectImageRspBean();
                                        rspBean.setBase64List(imageList);
                                        bean.setData(rspBean);
                                    }
                                    mJSCallback.callWithJson(bean, callback);
                                }).start();
                            } else {
                                // Otherwise the page gets the URI string plus a thumbnail. The
                                // list and code 1 are set now, but the reply goes out only after
                                // Glide has loaded the bitmap and the thumbnail has been encoded.
                                List<String> imageList = new ArrayList<>();
                                imageList.add(media.getUri().toString());
                                ZBJTSelectImageRspBean dataBean = new ZBJTSelectImageRspBean();
                                dataBean.setImageList(imageList);
                                bean.setData(dataBean);
                                bean.setCode("1");
                                GlideApp.with(mCommonWebView.getContext())
                                        .asBitmap().load(media.getUri()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap,
                                                                @Nullable Transition<? super Bitmap> transition) {
                                        // The thumbnail is scaled to 250 pixels wide only when the
                                        // image is wider. A 1000-wide image is scaled with ratio
                                        // 0.25, while a 200-wide image is used as is and never
                                        // enlarged.
                                        int width = bitmap.getWidth();
                                        // 压缩宽度为 250
                                        float ratio = 250.0f / width;
                                        Bitmap tmpBmp;
                                        if (width > 250) {
                                            tmpBmp = ImageUtils.scaleBitmap(bitmap, ratio);
                                        } else {
                                            tmpBmp = bitmap;
                                        }
                                        Bitmap finalTmpBmp = tmpBmp;
                                        List<ZBJTSelectImageRspBean.MediaBean> imageData = new ArrayList<>();
                                        ZBJTSelectImageRspBean.MediaBean mediaBean = new ZBJTSelectImageRspBean.MediaBean();
                                        mediaBean.setAddress(media.getUri().toString());
                                        // The media type is fixed as png, and the thumbnail is
                                        // sent as PNG data whatever the source format. Encoding
                                        // and the reply happen on a new thread.
                                        String mimeType = "png";
                                        mediaBean.setMediaType(mimeType);
                                        new Thread(() -> {
                                            mediaBean.setBase64("data:image/png;base64," + Base64Utils.bitmapToBase64(finalTmpBmp));
                                            imageData.add(mediaBean);
                                            dataBean.setMedias(imageData);
                                            mJSCallback.callWithJson(bean, callback);
                                        }).start();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Leaving the picker without choosing replies code 0.
                            ZBJTReturnBean bean = new ZBJTReturnBean();
                            bean.setCode("0");
                            mJSCallback.callWithJson(bean, callback);
                        }
                    });
        }
    }

    @Override
    public void jumpToNativePage(ZBJTJumpToNativePageBean bean, String callback) {
        // A non-empty url is required. ActivityTaskManager.parseActivityTask reads the bean before
        // navigation starts, and no reply is sent in either case.
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            ActivityTaskManager.parseActivityTask(bean);
            Context context;
            if (mCommonWebView.getParent() instanceof ViewGroup) {
                context = ((ViewGroup) mCommonWebView.getParent()).getContext();
            } else {
                context = mCommonWebView.getContext();
            }
            Nav.with(ContextUtils.getActivity(context)).to(bean.getUrl());
        }
    }

    @Override
    public void getTotalSteps(String callback) {
        // From Android 10 (API 29) activity recognition is a runtime permission, so it is
        // requested first; below that version the listener is registered at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            checkStepPermission(callback);
        } else {
            registerStepCounterListener(callback);
        }
    }

    @Override
    public void setStatusBarStyle(ZBJTStyleBean mZBJTStyleBean) {

    }

    @Override
    public void setNavBackStyle(ZBJTStyleBean mZBJTStyleBean) {

    }

    @Override
    public void uploadFile(ZBJTUploadFileBean bean, String callback) {
        // An empty local path fails with code 0 before any permission prompt, and a missing field
        // name defaults to "file". The upload starts only after checkStoragePermission gets
        // access.
        if (TextUtils.isEmpty(bean.getLocalUrl())) {
            ZBJTUploadFileRspBean result = new ZBJTUploadFileRspBean();
            result.setCode("0");
            mJSCallback.callWithJson(result, callback);
            return;
        }
        if (TextUtils.isEmpty(bean.getInputName())) {
            bean.setInputName("file");
        }
        checkStoragePermission(bean, callback);
    }

    @Override
    public void modifyUserInfo(ZBJTModifyUserInfoRspBean bean, String callback) {
        // The page's own bean is sent back with code 11001, and nothing is changed.
        bean.setCode("11001");
        getJSCallback().callWithJson(bean, callback);
    }

    @Override
    public void openAppShareMenu(JSShareBean<?> shareData, String callback) {
        // The target platform is taken from the platform field, or from shareTo when the platform
        // maps to nothing.
        SHARE_MEDIA media = shareData.getPlatformName(shareData.getPlatform());
        if (media == null) {
            media = shareData.getPlatformName(shareData.getShareTo());
        }
        // The JSCallback and the callback name are handed to the share bean; this method sends no
        // reply of its own.
        UmengShareBean bean = UmengShareBean.getInstance()
                .setJsCallback(mJSCallback)
                .setResultCallback(callback)
                .setImage(shareData.getImgUrl())
                .setTextContent(shareData.getDesc())
                .setTitle(shareData.getTitle())
                .setTargetUrl(shareData.getLink())
                .setPicShare(shareData.isPicShare())
                .setPlatform(media);
        // Copy link is shown only for a non-empty link on a non-picture share. Refresh is always
        // added and reloads this WebView when tapped. So a picture share with a link shows only
        // refresh.
        List<CUSTOM_SHARE_MEDIA> menus = new ArrayList<>();
        // 生成图片时没有复制链接
        if (!TextUtils.isEmpty(shareData.getLink()) && !shareData.isPicShare()) {
            menus.add(CUSTOM_SHARE_MEDIA.COPY_LINK);
        }
        menus.add(CUSTOM_SHARE_MEDIA.REFRESH);
        bean.setCustomShareMediaType(menus.toArray(new CUSTOM_SHARE_MEDIA[menus.size()]));
        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        UmengShareUtils.getInstance().startShare(ContextUtils.getActivity(context),
                bean, new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA shareMedia) {
                        if (shareMedia == CUSTOM_SHARE_MEDIA.REFRESH) {
                            mCommonWebView.reload();
                        }
                    }
                });
    }

    @Override
    public void getValueFromLocal(ZBJTGetValueFromLocalRspBean result, String callback) {
        String value = "";
        // Option "0" reads the in-memory string cache, and "1" reads the persistent store with ""
        // as the default; any other option returns "". The reply is the page's own bean with the
        // value filled in and code 1.
        if (result.getData().getOption().equals("0")) {
            //取内存值
            value = UIUtils.getStringCache().get(result.getData().getKey());
        } else if (result.getData().getOption().equals("1")) {
            //持久化取值
            value = SPHelper.getInstance().getString(result.getData().getKey(), "");
        }
        result.getData().setValue(value);
        result.setCode("1");
        mJSCallback.callWithJson(result, callback);
    }

    @Override
    public void saveValueToLocal(ZBJTGetValueFromLocalBean result, String callback) {
        ZBJTReturnBean ReturnBean = new ZBJTReturnBean<>();
        // Works like getValueFromLocal in reverse. "0" writes the memory cache, and "1" writes and
        // applies the persistent store. Other options store nothing but still reply code 1.
        if (result.getOption().equals("0")) {
            //存内存值
            UIUtils.getStringCache().put(result.getKey(), result.getValue());
        } else if (result.getOption().equals("1")) {
            //持久化存值
            SPHelper.getInstance().put(result.getKey(), result.getValue()).applyChanges();
        }
        ReturnBean.setCode("1");
        mJSCallback.callWithJson(ReturnBean, callback);
    }

    @Override
    public void toast(ZBJTToastBean bean) {
        // Null beans and empty messages are ignored; the type is passed to ZBToast.show as given.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getMsg())) {
            return;
        }

        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        ZBToast.show(context, bean.getMsg(), bean.getType());
    }

    @Override
    public void onImageClick(String[] images, int index) {
        // Fast taps are ignored. The preview opens from the fragment's activity with no request
        // code and no stored callback.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (mCommonWebView != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("data", images);
            bundle.putInt("position", index);
            Nav.with(mCommonWebView.getFragment().getActivity()).setExtras(bundle).to(
                    UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_detail_image_preview));
        }

    }

    @Override
    public Class<?> getShareDataGenericType() {
        return null;
    }

    @Override
    public void updateAppShareData(JSShareBean mJSShareBean) {
        if (mCommonWebView == null) {
            return;
        }
        // When onlyImageShare is "1", an image URL is needed; any other value needs a title or a
        // description. Failing the check replies code 0 to the bean's own callback.
        if (TextUtils.equals(mJSShareBean.getOnlyImageShare(), "1")) {
            if (TextUtils.isEmpty(mJSShareBean.getImgUrl())) {
                ZBJTReturnBean result = new ZBJTReturnBean<>();
                result.setCode("0");
                mJSCallback.callWithJson(result, mJSShareBean.getCallback());
                return;
            }
        } else {
            if (TextUtils.isEmpty(mJSShareBean.getTitle()) && TextUtils.isEmpty(mJSShareBean.getDesc())) {
                ZBJTReturnBean result = new ZBJTReturnBean<>();
                result.setCode("0");
                mJSCallback.callWithJson(result, mJSShareBean.getCallback());
                return;
            }
        }

        // Valid data replies code 1 only when the bean names a callback.
        if (!TextUtils.isEmpty(mJSShareBean.getCallback())) {
            ZBJTReturnBean result = new ZBJTReturnBean<>();
            result.setCode("1");
            mJSCallback.callWithJson(result, mJSShareBean.getCallback());
        }
    }

    @Override
    public void getAppInfo(ZBJTGetAppInfoBean mZBJTGetAppInfoBean, String callback) {
        ZBJTGetAppInfoRspBean result = new ZBJTGetAppInfoRspBean();
        ZBJTGetAppInfoRspBean.DataBean dataBean = new ZBJTGetAppInfoRspBean.DataBean();
        dataBean.setApp("zjolapp");
        dataBean.setApp_code("xsb_dujia");
        dataBean.setAppName("读嘉");

        // On every call the logo is decoded from resources, Base64-encoded and returned as PNG
        // data.
        String icon = Base64Utils.bitmapToBase64(BitmapFactory.decodeResource(mCommonWebView.getResources(),
                cn.com.jalvimex.biz.core.R.mipmap.module_core_ic_no_round_app_logo));
        dataBean.setAppLogo("data:image/png;base64," + icon);
        // version is the version code as a string, and versionName is the name. The status bar
        // height is converted from pixels to dp and truncated to an int.
        dataBean.setVersion("" + AppUtils.getVersionCode());
        dataBean.setVersionName(AppUtils.getVersionName());
        dataBean.setNetworkType(NetUtils.getNetworkState(UIUtils.getApplication()));
        dataBean.setDevice(android.os.Build.BRAND);
        dataBean.setSystem("Android");
        dataBean.setStatusBarHeight((int) UIUtils.px2dp(UIUtils.getStatusBarHeight()));
        dataBean.setSystemVersion(android.os.Build.VERSION.RELEASE);

        // 按需返回 uuid、signature、timestamp 字段
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature hashes the device id, the timestamp and a salt, joined by "&&" in that
        // order. It is computed on every call, but it is returned, together with the id and
        // timestamp, only when the page sets uuid to "1".
        String signatureBefore = String.format("%s&&%s&&%s", AppUtils.getUniqueDeviceId(), timestamp, "YOUR_APP_INFO_SIGN_SALT");
        String signature = Hashing.hash(signatureBefore);
        if (mZBJTGetAppInfoBean != null) {
            if (TextUtils.equals(mZBJTGetAppInfoBean.getUuid(), "1")) {
                dataBean.setUuid(AppUtils.getUniqueDeviceId());
                dataBean.setSignature(signature);
                dataBean.setTimestamp(timestamp);
            }
        }

        result.setData(dataBean);
        result.setCode("1");
        mJSCallback.callWithJson(result, callback);
    }

    @Override
    public void getJSONString(String callback) {

    }

    @Override
    public void setJSONString(String jsonString) {

    }

    @Override
    public void voteSucceeded(String jsonString) {
    }

    @Override
    public void getNewsDetail(String callback) {
    }

    @Override
    public void userInfoEdited() {
        // Sends an "update_user_info" local broadcast on the host context, with no reply to the
        // page.
        LocalBroadcastManager.getInstance(mCommonWebView.getParent() instanceof ViewGroup ? ((ViewGroup) mCommonWebView.getParent()).getContext() : mCommonWebView.getContext() ).sendBroadcast(new Intent("update_user_info"));
    }

    @Override
    public void slowLiveMapSelected(ZBJTSlowLiveMapSelectResBean bean, String callback) {
    }

    @Override
    public void requestAPI(ZBJTRequestAPIBean bean, String callback) {
        // A path on the configured block list gets code 0 with an empty data object, and no
        // request is made.
        if (isForbiddenAPI(bean.getPath())) {
            ZBJTRequestAPIRsBean result = new ZBJTRequestAPIRsBean();
            result.setCode("0");
            ZBJTRequestAPIRsBean.DataBean data = new ZBJTRequestAPIRsBean.DataBean();
            result.setData(data);
            mJSCallback.callWithJson(result, callback);
            return;
        }

        // The task is tagged with the host context and run with the page's parameter JSON. Success
        // returns the raw response string, while cancel and error both give code 0.
        new BridgeRequestTask(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ZBJTRequestAPIRsBean result = new ZBJTRequestAPIRsBean();
                result.setCode("1");
                ZBJTRequestAPIRsBean.DataBean dataBean = new ZBJTRequestAPIRsBean.DataBean();
                dataBean.setResponse(data);
                result.setData(dataBean);
                mJSCallback.callWithJson(result, callback);
            }

            @Override
            public void onCancel() {
                ZBJTRequestAPIRsBean result = new ZBJTRequestAPIRsBean();
                result.setCode("0");
                mJSCallback.callWithJson(result, callback);
            }

            @Override
            public void onError(String message, int code) {
                ZBJTRequestAPIRsBean result = new ZBJTRequestAPIRsBean();
                result.setCode("0");
                mJSCallback.callWithJson(result, callback);
            }
        }, bean, callback).setTag(mCommonWebView.getParent() instanceof ViewGroup ? ((ViewGroup) mCommonWebView.getParent()).getContext() : mCommonWebView.getContext()).exe(bean.getParameters());
    }

    private boolean isForbiddenAPI(String path) {
        // With no resource config or an empty block list, every path is allowed. Otherwise the
        // test is an exact string match, so "/a/b" does not block "/a/b?x=1".
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz == null) {
            return false;
        }

        List<String> apiList = resourceBiz.black_uri_list;
        if (apiList == null || apiList.isEmpty()) {
            return false;
        }

        return resourceBiz.black_uri_list.contains(path);
    }

    /**
     * One-shot listener bound to the callback name given when it was registered.
     */
    private class StepSensorEventListener implements SensorEventListener {

        private String mCallback;

        StepSensorEventListener(String callback) {
            mCallback = callback;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The reading is the step counter's running total, cast to int and sent as a string
            // with code 1.
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                ZBJTStepBean bean = new ZBJTStepBean();
                bean.setCode("1");
                ZBJTStepBean.DataBean dataBean = new ZBJTStepBean.DataBean();
                dataBean.setStepCount(String.valueOf((int) event.values[0]));
                bean.setData(dataBean);
                mJSCallback.callWithJson(bean, mCallback);

                // After its first reading the listener unregisters itself. It clears the field
                // only if the field still points to it, so a listener from a later call is not
                // lost.
                if (mSensorManager != null) {
                    mSensorManager.unregisterListener(this);
                    if (mStepListener == this) {
                        mStepListener = null;
                    }
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    private class BridgeRequestTask extends APIBaseTask implements IgnoreParseResult {
        private String mCallback;
        private final ZBJTRequestAPIBean mBean;

        public BridgeRequestTask(ApiCallback<String> callback, ZBJTRequestAPIBean bean, String callbackName) {
            // Only "post" in exact lowercase selects a form POST; any other method, including
            // "POST", is sent as GET.
            super(callback, TextUtils.equals(bean.getMethod(), "post") ? ApiType.POST_FORM : ApiType.GET);
            mBean = bean;
            mCallback = callbackName;
        }

        @Override
        public String getApi() {
            // The page's path is used as the API exactly as given.
            return mBean.getPath();
        }

        @Override
        public void onSetupParams(Object... extra) {
            // extra[0] is the page's parameter JSON string; null, "" or "{}" adds no parameters.
            if (extra[0] == null || "".equals(extra[0]) || "{}".equals(extra[0])) {
                return;
            }
            String parameters = (String) extra[0];
            try {
                // Each top-level key becomes one parameter, and nested objects or arrays are put
                // as their org.json values.
                JSONObject jsonObj = new JSONObject(parameters);
                Iterator<String> it = jsonObj.keys();
                while (it.hasNext()) {
                    // 获得key
                    String key = it.next();
                    Object value = jsonObj.get(key);
                    put(key, value);
                }
            } catch (JSONException e) {
                // Malformed JSON is reported to the page as code 11002.
                e.printStackTrace();
                ZBJTRequestAPIRsBean result = new ZBJTRequestAPIRsBean();
                result.setCode("11002");
                mJSCallback.callWithJson(result, mCallback);
            }
        }

    }

    @Override
    public void showScanQr(ZBJTQRCodeBean bean, String callback) {
        // A missing WebView, or a fragment with no activity, replies code 0. Otherwise the scanner
        // route opens with request code 43, which also keys the stored callback. is_need_return is
        // true only when needResult is exactly 1, and a null needResult counts as false.
        if (mCommonWebView == null || mCommonWebView.getFragment().getActivity() == null) {
            ZBJTReturnBean result = new ZBJTReturnBean<>();
            result.setCode("0");
            mJSCallback.callWithJson(result, callback);
        } else {
            mJSCallback.putWrapper(43, new JSWrapper(callback, null));
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_need_return", (bean.getNeedResult() != null) && (bean.getNeedResult() == 1));
            Nav.with(mCommonWebView.getFragment())
                    .setExtras(bundle)
                    .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_scanner_activity),
                            43);
        }
    }


    @Override
    public void showFullScreenModal(ZBJTFullModalBean data) {
        // Passes the whole bean as a Serializable extra named "data" to the transparent web route,
        // with no reply to the page.
        if (mCommonWebView == null || mCommonWebView.getContext() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        Nav.with(mCommonWebView.getContext())
                .setExtras(bundle)
                .to(UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_transparent_web));
    }

    @Override
    public void takePicture(ZBJTSelectImageBean bea, String callback) {
        Activity activity;
        if ((mCommonWebView.getParent()) instanceof ViewGroup) {
            activity = ContextUtils.getActivity(((ViewGroup) mCommonWebView.getParent()).getContext());
        } else {
            activity = ContextUtils.getActivity((mCommonWebView.getContext()));
        }
        // With no activity there is no reply.
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(PermissionLists.getCameraPermission())
                .interceptor(new PermissionInterceptor(2, new OnPermissionInterceptorCallback() {
                    // Re-requesting restarts this method; cancelling replies code 0.
                    @Override
                    public void onReRequest() {
                        takePicture(bea, callback);
                    }

                    @Override
                    public void onCancel() {
                        ZBJTReturnBean returnBean = new ZBJTReturnBean();
                        returnBean.setCode("0");
                        mJSCallback.callWithJson(returnBean, callback);
                    }
                }))
                .description(new PermissionDescription())
                .request((granted, deny) -> {
                    if (!deny.isEmpty()) {
                        return;
                    }
                    // The photo goes to a uniquely named .jpg in the app's cache directory. It is
                    // exposed through FileUtils.getFileUri and passed to the camera as the output
                    // target, with read permission granted on the intent.
                    Uri pictureUri = FileUtils.getFileUri(activity,
                            new File(mCommonWebView.getContext().getCacheDir(), UUID.randomUUID().toString() + ".jpg"));
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授权
                    mCommonWebView.getFragment().startActivityForResult(intent,
                            34);
                    // The URI string is stored on the bean, and the bean travels in the wrapper
                    // under request code 34. The photo's location is therefore kept together with
                    // the callback.
                    bea.setUriStr(pictureUri.toString());
                    mJSCallback.putWrapper(34, new JSWrapper(callback, bea));
                });
    }

    @Override
    public void reporterHelpPublish() {
        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        // The host context must itself be a FragmentActivity, since the dialog needs its fragment
        // manager; otherwise nothing happens.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        SelectReportTypeDialog.showDialog(activity.getSupportFragmentManager(), integer -> {
            String type;
            String path;
            // Choice 0 opens the route named router_path_native_ai_report, and any other choice
            // opens the reporter-help route. The chosen label is sent as the detail of an
            // analytics click event. Unit is returned because the dialog takes a Kotlin function.
            if (integer == 0) {
                type = "语音报料";
                path = UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_ai_report);
            } else {
                type = "文字报料";
                path = UIUtils.getStringById(cn.com.jalvimex.biz.core.R.string.router_path_native_reporter_help_publish);
            }
            Nav.with(context)
                    .to(path);

            Analytics.createWithPageTypeAndEnd("630005", "", false).setEventName("点击报料按钮").setEventDetail(type).build().reset();
            return Unit.INSTANCE;
        });
    }

    @SuppressLint("CheckResult")
    private void savePicture(ZBJTSaveImageBean bean, ZBJTReturnBean returnBean, String callback) {
        Context context;
        if (mCommonWebView.getParent() instanceof ViewGroup) {
            context = ((ViewGroup) mCommonWebView.getParent()).getContext();
        } else {
            context = mCommonWebView.getContext();
        }
        Activity activity = ContextUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        // A url starting with "www" or "http", which also covers "https", is downloaded. Anything
        // else is treated as Base64 data or a local path and decoded.
        if (!(bean.url.startsWith("www") || bean.url.startsWith("http") || bean.url.startsWith("https"))) {
            //base64 数据或者绝对路径
            Observable.create((ObservableEmitter<Uri> emitter) -> {
                // Decoding and the gallery write run on the IO scheduler, and the toast and reply
                // come back on the main thread. A null URI from the gallery write counts as
                // failure, and so does any thrown error.
                final Bitmap bitmap = DecodeImageUtils.stringToBitmap(bean.url);
                Uri uri = FileUtils.saveBitmapToGallery(activity, bitmap);
                emitter.onNext(uri);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> {
                        ZBToast.showShortText(context, uri != null ? "保存成功" : "保存失败");
                        returnBean.setCode(uri != null ? "1" : "0");
                        mJSCallback.callWithJson(returnBean, callback);
                    }, e -> {
                        ZBToast.showShortText(context, "保存失败");
                        returnBean.setCode("0");
                        mJSCallback.callWithJson(returnBean, callback);
                    });

        } else {
            // The url first goes through addAutoOrientParam, and the download is saved to public
            // external storage. The toast and the reply come from the download callback.
            ParamsBody.Builder builder = new ParamsBody.Builder().url(FileUtils.addAutoOrientParam(bean.url))
                    .setExternalStoragePublicDirectory(true)
                    .callback(new AbsDownloadCallback() {
                        @Override
                        public void onFail(String msg) {
                            ZBToast.showShortText(ContextUtils.getActivity(context), "保存失败");
                            returnBean.setCode("0");
                            mJSCallback.callWithJson(returnBean, callback);
                        }

                        @Override
                        public void onSuccess(String path) {
                            ZBToast.showShortText(ContextUtils.getActivity(context), "保存成功");
                            returnBean.setCode("1");
                            mJSCallback.callWithJson(returnBean, callback);
                        }
                    });
            DownloadUtils.get().download(builder.build());
        }
    }

    @Override
    public void aiGptGetHistory(ZBJTAIGptHistoryMessageBean bean, String callback) {

    }

    @Override
    public void aiGptInit(ZBJTAIGptInitBean bean, String callback) {

    }

    @Override
    public void aiGptGetThsMessage(Long timestamp, String callback) {

    }

    @Override
    public void aiGptFeedback(ZBJTAIGptMessageFeedbackBean bean) {

    }

    @Override
    public void aiGptSendMessage(ChatMessageBean msg) {

    }

    @Override
    public void aiGptOpenImage2Text() {

    }

    @Override
    public void aiGptOpenOfficialDocumentPage(ZBJTAIGptOpenOfficialDocBean aiGptOpenOfficialDocBean) {

    }

}
