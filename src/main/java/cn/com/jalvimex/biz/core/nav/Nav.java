/*
 * Adapts Router to this app's links through its hooks. Router.to calls onIntercept after copying
 * query pairs into extras, and onInterceptStartActivity after package resolution. onIntercept
 * blocks UGC publish routes while an upload is pending, maps video and live links to native player
 * paths, launches mini programs, and asks before opening external links. onInterceptStartActivity
 * holds back login-gated targets until login. A true result from either hook means Router does not
 * start the activity itself.
 */
package cn.com.jalvimex.biz.core.nav;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

public class Nav extends Router {

    /**
     * Resolved at class initialisation, so resources must already be reachable; each entry is
     * matched as a path prefix.
     */
    public static final String[] UGC_PATH = {
            UIUtils.getStringById(R.string.router_path_native_publish_video),
            UIUtils.getStringById(R.string.router_path_native_community_publish_moments)};

    protected Nav(Context context) {
        super(context);
    }

    protected Nav(Fragment fragment) {
        super(fragment);
    }

    public static void jumpToWeChat(String userName) {
        jumpToWeChat(userName, null);
    }

    /**
     * With the client package absent only a toast appears. path is set only when non-empty,
     * otherwise the request leaves it unset.
     */
    public static void jumpToWeChat(String userName, String path) {
        if (!AppUtils.isPackageInstalled("com.tencent.mm")) {
            ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_please_install_wechat));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getApplication(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        /** 0-正式版；1-测试版；2-体验版 */
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Acts only when Router pinned a concrete component. The class is loaded by name; if it is a
     * MakeLogin type and nobody is logged in, login starts and true stops Router. The callback
     * starts the saved intent only if a user is now logged in. It first re-runs the UGC publish
     * guard, which onIntercept skips for logged-out users. Class loading errors are printed and
     * count as not intercepted.
     */
    private boolean loginIntercept(final Intent intent, final Context context, final Fragment fragment, final int requestCode) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            try {
                Class<?> clazz = Class.forName(componentName.getClassName());
                if (MakeLogin.class.isAssignableFrom(clazz) && !UserBiz.get().isLoginUser()) {
                    LoginHelper.get().loginForResult(() -> {
                        if (UserBiz.get().isLoginUser()) {
                            String path = intent.getData().getPath();
                            if (!TextUtils.isEmpty(path)) {
                                for (String par : UGC_PATH) {
                                    if (path.startsWith(par) && hasUndonePublishVideo(context)) {
                                        Nav.with(context).to(context.getString(R.string.router_path_native_homepage_follow));
                                        return;
                                    }
                                }
                            }
                            try {
                                startActivity(context, fragment, intent, requestCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static Nav with(Context context) {
        return new Nav(context);
    }

    public static Nav with(Fragment fragment) {
        return new Nav(fragment);
    }

    /**
     * Shows the refusing toast itself as a side effect. The in-progress flag is checked first,
     * then a failure record stored per account ID; an empty stored string means no failure.
     */
    private boolean hasUndonePublishVideo(Context context) {
        if (SettingBiz.get().isCurrentUGCPublishing()) {
            ZBToast.showShortText(context, "请等待当前内容发布完成后再操作");
            return true;
        }

        String failTask = SPHelper.getInstance().getString("ugc_publish_fail_task" + UserBiz.get().getAccountID(), "");
        if (!TextUtils.isEmpty(failTask)) {
            ZBToast.showShortText(context, "请先处理上传/发布失败的内容");
            return true;
        }

        return false;
    }

    @Override
    protected Uri checkScheme(Uri uri) {
        // Same fill-in as Router.checkScheme, but the scheme and host come from APIManager, so
        // /path?id=1 gets the configured API address.
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = uri.buildUpon().scheme(APIManager.scheme()).build();
        }
        if (TextUtils.isEmpty(uri.getAuthority())) {
            uri = uri.buildUpon().authority(APIManager.host()).build();
        }
        return uri;
    }

    @Override
    protected boolean onIntercept(Context context, Fragment fragment, Intent intent, int requestCode) {
        Uri uri = intent.getData();
        if (uri == null) return false;

        String uriPath = uri.getPath();

        // Logged-out users skip this guard, and loginIntercept applies it after login. A blocked
        // publish goes to the follow homepage and drops the original jump.
        if (!TextUtils.isEmpty(uriPath) && UserBiz.get().isLoginUser()) {
            for (String par : UGC_PATH) {
                if (uriPath.startsWith(par) && hasUndonePublishVideo(context)) {
                    Nav.with(context).to(context.getString(R.string.router_path_native_homepage_follow));
                    return true;
                }
            }
        }

        // Only the path is replaced and the query is kept, with the first matching rule winning.
        // An ids parameter gives series playback, and channel_article_id plus group_id gives the
        // subject group. from_type=subject on a short or normal vertical video gives the single
        // list, and a normal video gives the vertical player. A short video matching none keeps
        // its path.
        if (NewsUtils.isShortVideo(uri.toString()) || NewsUtils.isNormalVideo(uri.toString())) {
            Uri.Builder uriBuilder = uri.buildUpon();
            if (uri.getQueryParameterNames() != null && uri.getQueryParameterNames().contains("ids")) {//短视频合集的处理
                uriBuilder.encodedPath(UIUtils.getStringById(R.string.router_path_short_video_series_play_activity));
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("channel_article_id")) && !TextUtils.isEmpty(uri.getQueryParameter("group_id"))) {
                uriBuilder.encodedPath(UIUtils.getStringById(R.string.router_path_subject_video_group));
            } else if (TextUtils.equals(uri.getQueryParameter("from_type"), "subject") && (NewsUtils.isShortVideo(uri.toString()) || NewsUtils.isNormalVerticalVideo(uri.toString()))) {
                //专题下短视频单个列表
                uriBuilder.encodedPath(UIUtils.getStringById(R.string.router_path_play_single_video));
            } else if (NewsUtils.isNormalVideo(uri.toString())) {
                uriBuilder.encodedPath(UIUtils.getStringById(R.string.router_path_normal_vertical_video));
            }
            intent.setData(uriBuilder.build());
        } else if (LinkControl.getInstance().isNativeLive(uri)) {
                /*
                  直播的跳转
                 */
            Uri.Builder uriBuilder = uri.buildUpon();
            // Vertical live streams get the vertical player, every other native live the
            // horizontal one.
            if (NewsUtils.isVerticalVideo(uri.toString())) {
                uriBuilder.encodedPath(UIUtils.getStringById(R.string.router_path_player_vertical_live));
            } else {
                uriBuilder.encodedPath(UIUtils.getStringById(R.string.router_path_native_horizontal_live));
            }
            intent.setData(uriBuilder.build());
            //小程序的跳转
        } else if (LinkControl.getInstance().isJumpToApplet(uri)) {
            try {
                // An empty id falls through, so routing continues with the applet URI unchanged.
                String id = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(id)) {
                    jumpToWeChat(id, uri.getQueryParameter("path"));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!LinkControl.getInstance().isInnerUrl(uri) && LinkControl.getInstance().isOuterBrowserOpen(uri)) {//在外部浏览器中打开
            if (LinkControl.getInstance().isOpenAlert(uri)) {
                showDialog(context, fragment, intent, requestCode);
                return true;
            } else {
                allowJumpThirdApp();
            }
        }

        // Added to the intent directly because Router has already applied its own categories
        // before calling this hook.
        if (TextUtils.equals(uri.getQueryParameter("language"), "en")) {
            intent.addCategory(UIUtils.getStringById(R.string.module_core_en_category));
        }

        // False lets Router continue with the possibly rewritten intent.
        return false;
    }

    @Override
    protected boolean onInterceptStartActivity(Context context, Fragment fragment, Intent intent, int requestCode) {
        // Runs after resolution, so the intent may already name the component that loginIntercept
        // inspects.
        return loginIntercept(intent, context, fragment, requestCode);
    }

    /**
     * Nothing starts unless the right button is tapped.
     */
    public void showDialog(final Context context, final Fragment fragment, final Intent intent, final int requestCode) {
        new ZBDialog(context).applyBuilder(new ZBDialog.Builder()
                .setTitle("跳转提醒")
                .setMessage("将要跳转到第三方应用站点")
                .setRightText("跳转")
                .setRightListener(v -> {
                    try {
                        startActivity(context, fragment, intent, requestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })).show();
    }

    /**
     * A bare ACTION_VIEW with no package, so any installed handler may open the link. A start
     * failure is only printed.
     */
    public void startOuterApp(Context activity, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(link);
        intent.setData(content_url);
        try {
            activity.startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
