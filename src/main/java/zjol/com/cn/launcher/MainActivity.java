/*
 * Hosts the main bottom-tab screen and, once it is built, runs a queue of startup prompts and
 * background requests. onCreate gathers ObservableOnSubscribe steps, and Observable.concat runs
 * them one after another, each starting only when the previous one emits and completes. The steps
 * cover deep links, resources, updates, ads, theme suggestions, one-time guides and nav tips.
 * ThemeManager carries flags across recreate() so that a theme switch can restore tips that were
 * on screen. Push data, deep links and local broadcasts steer bottomTabs through its pending
 * fields before a tab is selected.
 */
package zjol.com.cn.launcher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.callbacks.OnThemeDownLoadListener;
import cn.com.jalvimex.biz.core.constant.RequestCode;
import cn.com.jalvimex.biz.core.model.GPTConfigBean;
import cn.com.jalvimex.biz.core.model.RecommendThemeBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.ThemeConfigBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.praise.PraiseTaskProgressBean;
import cn.com.jalvimex.biz.core.praise.PraiseTaskProgressTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.widget.CommonGuidePopupWindow;
import cn.com.jalvimex.biz.core.update.UpdateManager;
import cn.com.jalvimex.biz.core.update.listenter.OnOperateListener;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.biz.core.utils.GPTConfigManager;
import cn.com.jalvimex.biz.core.utils.GptWebPreloadManager;
import cn.com.jalvimex.biz.core.utils.GrayUtil;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.MessageManager;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.push.bean.PushBody;
import cn.com.jalvimex.push.network.OpenNewsTask;
import cn.com.jalvimex.push.utils.Push;
import cn.torvavel.news.analytics.Analytics;

import com.common.bridge.util.WebViewUtils;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.bean.AdBean;
import com.selrovel.daily.db.dao.AdDaoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import zjol.com.cn.fashion.fragment.FashionContainerFragment;
import zjol.com.cn.launcher.activity.SplashActivity;
import zjol.com.cn.launcher.bean.AIDailyPaperListBean;
import zjol.com.cn.launcher.bean.NavRecommendBean;
import zjol.com.cn.launcher.task.AIDailyPaperTask;
import zjol.com.cn.launcher.task.AdvertiseTask;
import zjol.com.cn.launcher.task.ContinuousLoginTask;
import zjol.com.cn.launcher.task.GPTConfigTask;
import zjol.com.cn.launcher.task.InitializeResources;
import zjol.com.cn.launcher.task.NavRecommendTask;
import zjol.com.cn.launcher.task.ThemConfigTask;
import zjol.com.cn.launcher.utils.FontDownloadUtils;
import zjol.com.cn.launcher.utils.InitUtils;
import zjol.com.cn.launcher.utils.PushException;
import zjol.com.cn.launcher.widget.OnlineRadioGroup;
import zjol.com.cn.launcher.widget.dialog.AdvertiseDialog;
import zjol.com.cn.launcher.widget.dialog.AiDailyPaperDialog;
import zjol.com.cn.launcher.widget.dialog.RecommendThemeDialog;
import zjol.com.cn.news.home.bean.AdvertiseBean;
import zjol.com.cn.news.home.bean.AdvertiseResponse;
import zjol.com.cn.news.home.fragment.HomeFragment;
import zjol.com.cn.news.home.fragment.HomeNewsFragment;

/**
 * Tabs are addressed by index 0 to 4 on bottomTabs, and their fragments are found by the index as
 * a string tag: "0" is expected to be a HomeFragment and "1" a FashionContainerFragment.
 */
public class MainActivity extends DailyActivity implements MainActivityInterface {
    /**
     * 当前展示的tab,系统回收时使用
     */
    private static final String KEY_CURRENT_TAB = "current_tab";
    /**
     * 请求码
     */
    private static final int REQUEST_CODE_LOGIN = 113;
    /**
     * 返回键按下次数
     */
    private int backPressCount = 0;
    /**
     * 容器
     */
    private ConstraintLayout rootLayout;
    /**
     * 预加载
     */
    private FrameLayout preloadWebContainer;
    /**
     * 底部导航栏
     */
    private OnlineRadioGroup bottomTabs;

    /**
     * 导航气泡
     */
    private ViewStub popViewStub;
    /**
     * Bubble views stay null until popViewStub is first inflated in showNavRecommendBubble, and
     * every other use checks navPopLayout for null first. Alpha 0 marks a bubble that the user or
     * the timer dismissed, so onSecondFloorStateChanged does not bring it back.
     */
    private FrameLayout navPopLayout;
    private LinearLayout navTextLayout;
    private TextView navTitle;
    private RelativeLayout navImageLayout;
    private ImageView navImage;
    private ImageView navTriangle;

    /**
     * The live tip follows the same pattern: showLiveTip inflates it lazily, and selecting tab 3
     * sets its alpha to 0 so it stays hidden after the second floor closes.
     */
    private ViewStub liveViewStub;
    private View liveTip;

    /**
     * Dimming layer, shown or hidden by the show_dialog extra of the action.shortcut.pop.window
     * broadcast.
     */
    private View shortcutBg;

    /**
     * Selected tab index, written by onTabSelected, saved under KEY_CURRENT_TAB and read back in
     * onCreate so that a recreated activity selects the same tab.
     */
    private int currentTab;

    /**
     * Tab whose selection dismisses the nav bubble. It is set only when the bubble's disappear
     * rule is 1; otherwise it keeps its previous value, which starts at 0.
     */
    private int navPopTab;

    /**
     * 接收切换皮肤和发布文章等广播
     */
    private BroadcastReceiver tabActionReceiver;

    /**
     * Step emitter that onActivityResult completes when a REQUEST_CODE_LOGIN result arrives; that
     * handler copes with it being null or already disposed.
     */
    private ObservableEmitter<String> loginResultEmitter;
    /**
     * 弹窗序列维护
     */
    private Disposable initDisposable;

    /**
     * 导航气泡自动隐藏 Timer
     */
    private Disposable hideTimerDisposable;


    /**
     * The saved tab is read before super.onCreate, because super is given null and restores no
     * fragment state, so the tabs are rebuilt from scratch. initView must run before
     * registerTabReceiver and setChildSelected, since both use bottomTabs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, 0);
        }

        //禁止手机自动灭屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        /*
         * 传入null，不恢复旧的Fragment状态
         */
        super.onCreate(null);

        setContentView(R.layout.module_launcher_activity_main);

        initView();

        registerTabReceiver();

        bottomTabs.setChildSelected(currentTab);

        if (!InitUtils.initDone) {
            InitUtils.init();
        }

        // Praise progress, sign-in and the font download run only on a fresh start, so a recreate
        // after a theme switch or a process restore does not repeat them.
        if (savedInstanceState == null) {
            /*查询点赞任务进度*/
            requestPraiseTaskProgress();

            /*连续登陆签到*/
            requestContinuousLogin();

            //提前下载字体
            FontDownloadUtils.downloadFont();
        }

        // Steps collected here are run by Observable.concat below, which subscribes to a step only
        // after the previous one completes, so a step that never calls onComplete blocks every
        // later step. The first block is added only on a fresh start; the second is also added
        // after a theme-driven recreate.
        List<Observable<String>> observers = new ArrayList<>();
        /*没有重建Activity时添加其他观察者,防止重复弹框*/
        if (savedInstanceState == null) {
            /*跳转节点*/
            observers.add(Observable.create(new JumpPageObserver()));

            /*基础资源*/
            observers.add(Observable.create(new ResourcesObserver()));

            /*通知权限*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission())) {
                // The permission prompt is queued only on API 33 and above, where posting
                // notifications is a runtime permission, and only when it is not already granted;
                // otherwise the step is left out.
                observers.add(Observable.create(new NotificationPermissionObserver()));
            }

            /*检查APP更新*/
            observers.add(Observable.create(new UpdateObserver()));

            /*启动广告*/
            observers.add(Observable.create(new AdvertiseObserver()));

            /*主题推荐*/
            observers.add(Observable.create(new RecommendThemeObserver()));
        }

        // Clears any GPT config left by an earlier instance. GPTConfigObServer installs a fresh
        // bean when its request succeeds, and that step is queued only in the second block.
        GPTConfigManager.getInstance().setConfigBean(null);

        /*没有重建Activity或者因切换主题重建时添加其他观察者*/
        if (savedInstanceState == null || ThemeManager.getInstance().getHomepageCreateType() != 0) {
            /*服务功能提示窗*/
            observers.add(Observable.create(new ServiceGuideObserver()));

            /*账户功能提示*/
            observers.add(Observable.create(new WalletObserver()));

            /*圈子提示窗*/
            observers.add(Observable.create(new CircleObserver()));

            /*一级频道新功能提示*/
            observers.add(Observable.create(new FirstTierObserver()));

            /*视频频道新功能提示窗*/
            observers.add(Observable.create(new VideoAudioObserver()));

            /*导航气泡和小编直播*/
            observers.add(Observable.create(new NavRecommendObServer(
                    ThemeManager.getInstance().getHomepageCreateType(),
                    ThemeManager.getInstance().isNavRecommendShown(),
                    ThemeManager.getInstance().isNavLiveShown())));

            /*GPT配置*/
            observers.add(Observable.create(new GPTConfigObServer()));
        }

        // The theme flags are reset only after NavRecommendObServer has copied them into its
        // fields; resetting them before that constructor call would make a theme switch look like
        // a normal start. The create type is 1 after the theme dialog sets a theme and 2 after a
        // switch_theme broadcast.
        ThemeManager.getInstance().setHomepageCreateType(0);
        ThemeManager.getInstance().setNavRecommendShown(false);
        ThemeManager.getInstance().setNavLiveShown(false);
        ThemeManager.getInstance().setNavSignShown(false);

        // With savedInstanceState present and create type 0 the list is empty, so no chain is
        // built and initDisposable stays null. Both subscribe callbacks are empty; an error from
        // any step ends the chain quietly, and later steps do not run.
        if (!observers.isEmpty()) {
            /*顺序触发观察，一个结束触发下一个*/
            initDisposable = Observable.concat(observers)
                    .subscribe(MainActivity::onSequenceNext, MainActivity::onSequenceError);
        }
    }

    /**
     * setIntent comes first because handleDeepLink and the push check in the following onResume
     * both read getIntent(); without it they would see the intent that first launched the
     * activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);

        //处理新的跳转
        handleDeepLink();
    }

    /**
     * Removing the fragment manager's saved entry keeps fragments out of the saved state, matching
     * super.onCreate(null); only the tab index survives.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.remove("android:support:fragments");
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    /**
     * Push handling runs on every resume, including the resume that follows onNewIntent, which is
     * how a push tapped while the app is open gets routed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /*处理推送跳转*/
        handlePushIntent();
    }

    /**
     * 处理推送的消息
     */
    private void handlePushIntent() {
        // push_data holds a PushBody as JSON. A parse failure is sent to the crash reporter as a
        // PushException and navigation is skipped, but the extra is still removed and the open is
        // still reported.
        Intent intent = getIntent();
        String pushData = null;
        if (intent != null) {
            pushData = intent.getStringExtra("push_data");
        }

        // When push data is present, the extra is removed after handling so that the next
        // onResume, for example on returning from the opened page, does not navigate again.
        if (!TextUtils.isEmpty(pushData)) {
            PushBody pushBody = null;
            try {
                pushBody = JsonUtils.objectFromJson(pushData, PushBody.class);
            } catch (Exception e) {
                CrashReport.postCatchedException(new PushException(e.getMessage()));
            }

            if (pushBody != null) {
                String url;
                // URL choice is the body's own url, else the first news item's url, else the
                // message center route. For example, a body with an empty url and news [{url: X}]
                // opens X.
                if (!TextUtils.isEmpty(pushBody.getUrl())) {
                    url = pushBody.getUrl();
                } else if (pushBody.getNews() != null
                        && !pushBody.getNews().isEmpty()
                        && !TextUtils.isEmpty(pushBody.getNews().get(0).getUrl())) {
                    url = pushBody.getNews().get(0).getUrl();
                } else {
                    url = getString(R.string.router_path_user_message_center);
                }

                Nav.with(this).to(url);

                /*上报推送打开*/
                if (pushBody.getId() != 0L) {
                    // The server open report and the analytics event are sent only when the push
                    // carries a nonzero id.
                    new OpenNewsTask(null).exe(pushBody.getId());

                    Analytics.createWithPageTypeAndEnd("40001", "通知栏", false)
                            .setEventName("推送消息打开")
                            .setEventDetail("推送打开")
                            .setObjectName(pushBody.getTitle())
                            .setUrl(url)
                            .setObjectID(String.valueOf(pushBody.getId()))
                            .build().sendEvent();
                }
            }

            /*移除Extra防止切换回来自动跳转*/
            intent.removeExtra("push_data");

            /*上报PUSH打开*/
            reportPushOpen(intent);
        } else {
            /* 后台停留超时后重新打开启动页 */
            long near = AppManager.getInstance().getTimestamp();
            // Without push data, the app goes back to the splash screen when this is the only live
            // activity and AppManager holds a positive timestamp that is already in the past. All
            // activities are finished first, and NEW_TASK with CLEAR_TOP starts the splash screen
            // with no transition animation.
            if (AppManager.getInstance().getActivityCount() == 1 && near > 0 && near < System.currentTimeMillis()) {
                AppManager.getInstance().finishAllActivities();
                Intent splashIntent = new Intent(this, SplashActivity.class);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(splashIntent);
                overridePendingTransition(0, 0);
            }
        }
        // The timestamp is cleared on every resume, so each value set in AppManager triggers the
        // restart check at most once.
        AppManager.getInstance().setTimestamp(0L);
    }

    /**
     * 根据路由跳转到底部对应的页面
     */
    private void handleDeepLink() {
        // Only intents whose data Uri has a non-empty path are routed. Paths are compared with
        // string resources, and each case sets the pending fields on bottomTabs before
        // setChildSelected so the selected tab can pick them up.
        Uri uri = getIntent().getData();
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }

        String path = uri.getPath();
        /*新闻板块*/
        if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_common))
                || TextUtils.equals(path, getString(R.string.router_path_news_homepage_channel))
        ) {
            // nav_type and nav_name are passed on only when present, so an absent query parameter
            // leaves any earlier pending value in place.
            String navType = uri.getQueryParameter("nav_type");
            String navName = uri.getQueryParameter("nav_name");
            String position = uri.getQueryParameter("position");

            if (!TextUtils.isEmpty(navType)) {
                bottomTabs.pendingKeyword = navType;
            }

            if (!TextUtils.isEmpty(navName)) {
                bottomTabs.pendingExtra = navName;
            }

            try {
                // position is accepted only as an integer from 0 to 2. For example, position=2
                // sets pendingPage 2, position=5 is ignored, and position=abc throws inside the
                // try, is caught, and the tab is still selected.
                if (!TextUtils.isEmpty(position) && Integer.parseInt(position) >= 0 && Integer.parseInt(position) < 3) {
                    bottomTabs.pendingPage = Integer.parseInt(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            bottomTabs.setChildSelected(0);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_chaoke_common))) {
            /*潮客tab*/
            try {
                String position = uri.getQueryParameter("position");
                if (!TextUtils.isEmpty(position) && Integer.parseInt(position) >= 0 && Integer.parseInt(position) < 3) {
                    bottomTabs.pendingPage = Integer.parseInt(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bottomTabs.setChildSelected(1);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_first_tier))) {
            /*一级频道*/
            bottomTabs.setChildSelected(2);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_video_common))) {
            /*视频tab*/
            try {
                String position = uri.getQueryParameter("position");
                if (!TextUtils.isEmpty(position) && Integer.parseInt(position) >= 0 && Integer.parseInt(position) < 3) {
                    bottomTabs.pendingPage = Integer.parseInt(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            bottomTabs.setChildSelected(3);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_me))) {
            /*我tab*/
            bottomTabs.setChildSelected(4);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_proposal))) {
            /*底部-提议按钮*/
            bottomTabs.pendingAction = 8;
            // Routes that target a sub-screen of tab 0 or tab 1 store an action code in
            // pendingAction instead of a page: 8, 5, 6 or 7 for tab 0, and 1 to 4 for tab 1.
            bottomTabs.setChildSelected(0);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_index))) {
            /*底部-首页*/
            bottomTabs.pendingPage = 1;
            // The index route uses pendingPage 1 rather than an action code.
            bottomTabs.setChildSelected(0);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_daguan))) {
            /*底部-大观*/
            bottomTabs.pendingAction = 5;
            bottomTabs.setChildSelected(0);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_recommend))) {
            /*底部-推荐*/
            bottomTabs.pendingAction = 6;
            bottomTabs.setChildSelected(0);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_live))) {
            //底部-直播
            bottomTabs.pendingAction = 7;
            bottomTabs.setChildSelected(0);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_homepage_follow))) {
            /*关注*/
            bottomTabs.pendingAction = 1;
            bottomTabs.setChildSelected(1);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_chaoke_index))) {
            /*潮客首页*/
            bottomTabs.pendingAction = 2;
            bottomTabs.setChildSelected(1);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_chaoke_community))) {
            /*潮客社区*/
            bottomTabs.pendingAction = 3;
            bottomTabs.setChildSelected(1);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_chaoke_topic))) {
            /*潮客话题*/
            bottomTabs.pendingAction = 4;
            bottomTabs.setChildSelected(1);

        } else if (TextUtils.equals(path, getString(R.string.router_path_native_main_user_page))) {
            // The user page needs the logged-in account id. Without a login, LoginHelper calls
            // openUserPage afterwards, and openUserPage checks the login again, so a cancelled
            // login opens nothing.
            if (UserBiz.get().isLoginUser()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", UserBiz.get().getAccountID());
                Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_native_user_page));
            } else {
                LoginHelper.get().loginForResult(this::openUserPage);
            }
        } else if (!TextUtils.isEmpty(path)) {
            // Any other path falls back to a url extra carried alongside the link.
            openUrlFromExtras();
        }
    }

    /**
     * 处理外部唤起时携带的url
     */
    private void openUrlFromExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                // Clearing the AppManager timestamp stops the following onResume from sending the
                // user to the splash screen and discarding this navigation. The url extra is then
                // removed so the link is opened only once.
                AppManager.getInstance().setTimestamp(0L);
                Nav.with(this).to(url);
                intent.removeExtra("url");
                Analytics.create("610002").setEventName("客户端唤活").setUrl(url).build().reset();
            }
        }
    }

    private void openUserPage() {
        if (UserBiz.get().isLoginUser()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", UserBiz.get().getAccountID());
            Nav.with(this).setExtras(bundle).to(getString(R.string.router_path_native_user_page));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOGIN) {
            if (loginResultEmitter != null && !loginResultEmitter.isDisposed()) {
                loginResultEmitter.onNext("user_rights");
                loginResultEmitter.onComplete();
            }
        } else if (requestCode == RequestCode.REQUEST_CODE_LAND_FULLSCREEN_ACTIVITY) {
            // A landscape fullscreen result is stored on the activity's own intent for later
            // readers of getIntent(); key_is_playing defaults to true when no data comes back.
            Intent intent = getIntent();
            intent.putExtra("on_land_fullscreen_result", true);
            intent.putExtra("key_is_playing", data != null ? data.getBooleanExtra("key_is_playing", true) : true);
        }
    }

    /**
     * Press back twice to exit. The first press shows a toast and starts a one-second timer that
     * resets backPressCount to 0; a second press within that second exits through AppManager and
     * the default back handling. The timer's Disposable is not kept, which the CheckResult
     * suppression allows.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount++;
            ZBToast.showShortText(this, String.format(getString(R.string.module_launcher_exit_application_tip), getString(R.string.app_name)));
            Observable.timer(1L, TimeUnit.SECONDS).subscribe(this::resetBackPressCount);
        } else {
            AppManager.getInstance().exitApp();
            super.onBackPressed();
        }
    }

    /**
     * Disposing initDisposable matters during recreate(): a step still waiting on a dialog or
     * request is cut off, its emitter reports disposed, and later callbacks skip emitting. The
     * shared WebViewUtils webView is destroyed and cleared, and the local receiver is unregistered
     * to match registerTabReceiver.
     */
    @Override
    protected void onDestroy() {
        if (initDisposable != null) {
            if (!initDisposable.isDisposed()) {
                initDisposable.dispose();
            }
            initDisposable = null;
        }

        if (hideTimerDisposable != null) {
            if (!hideTimerDisposable.isDisposed()) {
                hideTimerDisposable.dispose();
            }
            hideTimerDisposable = null;
        }

        //GPT
        if (WebViewUtils.getInstance().webView != null) {
            WebViewUtils.getInstance().webView.destroy();
            WebViewUtils.getInstance().webView = null;
        }

        if (tabActionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(tabActionReceiver);
            tabActionReceiver = null;
        }

        super.onDestroy();
    }

    /**
     * Runs when the one-second timer from onBackPressed fires; the tick value is ignored.
     */
    private void resetBackPressCount(Long aLong) throws Exception {
        backPressCount = 0;
    }

    /**
     * The bottom tabs hide while the second floor is shown. When it closes, the bubble and the
     * live tip come back only if their alpha is not 0, because alpha 0 is how onTabSelected and
     * hideNavPop mark a tip as dismissed. When it opens, only visible tips are hidden and their
     * alpha is kept, so they can return.
     */
    @Override
    public void onSecondFloorStateChanged(boolean showSecondFloor) {
        boolean showTab = !showSecondFloor;
        bottomTabs.setVisibility(showSecondFloor ? View.GONE : View.VISIBLE);

        if (showTab) {
            bottomTabs.setVisibility(View.VISIBLE);

            if (navPopLayout != null && navPopLayout.getAlpha() != 0f) {
                navPopLayout.setVisibility(View.VISIBLE);
            }

            if (liveTip != null && liveTip.getAlpha() != 0f) {
                liveTip.setVisibility(View.VISIBLE);
            }
        } else {
            bottomTabs.setVisibility(View.GONE);

            if (navPopLayout != null && navPopLayout.getVisibility() == View.VISIBLE) {
                navPopLayout.setVisibility(View.GONE);
            }

            if (liveTip != null && liveTip.getVisibility() == View.VISIBLE) {
                liveTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when tab 1 is current and its fragment, found by tag "1", is a
     * FashionContainerFragment whose follow tab is selected; any other state returns false.
     */
    @Override
    public boolean isFollowFragmentShown() {
        if (currentTab != 1) {
            return false;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(1));
        if (!(fragment instanceof FashionContainerFragment)) {
            return false;
        }

        return ((FashionContainerFragment) fragment).isFollowTabSelected();
    }

    /**
     * Views are looked up once here, and GptWebPreloadManager receives preloadWebContainer to host
     * its preloaded page.
     */
    private void initView() {
        rootLayout = findViewById(R.id.container);
        preloadWebContainer = findViewById(R.id.module_launcher_preload_web_container);
        bottomTabs = findViewById(R.id.launcher_bottom);
        popViewStub = findViewById(R.id.module_launcher_view_stub_pop);
        liveViewStub = findViewById(R.id.module_launcher_view_stub_live);
        shortcutBg = findViewById(R.id.module_launcher_view_shortcut_bg);

        GptWebPreloadManager.get().setFrameLayout(preloadWebContainer);

        //给根视图设置 Padding 处理 WindowInsets
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> applyBottomInset(v, insets));
    }

    /**
     * Pads only the bottom, by the navigation bar height, and returns the insets unchanged so
     * child views still receive them. For example, a 48px navigation bar gives a bottom padding of
     * 48 and the tabs sit above it.
     */
    private static WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        //设置导航栏高度 Padding
        view.setPadding(0, 0, 0, bars.bottom);
        return insets;
    }

    /**
     * 查询点赞任务进度
     */
    private void requestPraiseTaskProgress() {
        // Runs only for a logged-in user. On success, whether the like task is finished is stored
        // under key_praise_task_status.
        if (UserBiz.get().isLoginUser()) {
            new PraiseTaskProgressTask(new APIExpandCallBack<PraiseTaskProgressBean>() {
                @Override
                public void onSuccess(PraiseTaskProgressBean praiseTaskProgressBean) {
                    SPHelper.getInstance().put("key_praise_task_status", praiseTaskProgressBean.is_finish_like_task()).commit();
                }
            }).setTag(this).exe();
        }
    }

    /**
     * 连续登陆签到
     */
    private void requestContinuousLogin() {
        // Sign-in request for logged-in users only; its response is ignored.
        if (UserBiz.get().isLoginUser()) {
            new ContinuousLoginTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                }
            }).setTag(this).exe();
        }
    }

    /**
     * Registers the tab selection listener and a LocalBroadcastManager receiver, so these
     * broadcasts stay within the app process. The receiver is created once here and unregistered
     * in onDestroy.
     */
    private void registerTabReceiver() {
        bottomTabs.setOnItemSelectedListener(this::onTabSelected);
        /*广播接收器*/
        if (tabActionReceiver == null) {
            tabActionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "switch_theme")) {
                        /*切换主题*/
                        ThemeManager.getInstance().setHomepageCreateType(2);
                        // switch_theme records whether the bubble, the sign tip and the live tip
                        // are showing, sets create type 2 and recreates. onCreate then hands those
                        // flags to NavRecommendObServer, so only tips that were visible come back.
                        ThemeManager.getInstance().setNavRecommendShown(navPopLayout != null && navPopLayout.getVisibility() == View.VISIBLE);
                        ThemeManager.getInstance().setNavSignShown(bottomTabs.isSignTipVisible());
                        ThemeManager.getInstance().setNavLiveShown(liveTip != null && liveTip.getVisibility() == View.VISIBLE);
                        recreate();
                    } else if (TextUtils.equals(action, "publish_article")) {
                        /*发布文章*/
                        bottomTabs.pendingAction = 1;

                        // publish_article opens tab 1 with pending action 1, the same action the
                        // follow route uses.
                        bottomTabs.setChildSelected(1);
                    } else if (TextUtils.equals(action, "user_logout")) {
                        /*退出登录*/
                        refreshUnreadCount();
                    } else if (TextUtils.equals(action, "user_login")) {
                        // Login and logout both reload the unread message count.
                        refreshUnreadCount();
                    } else if (TextUtils.equals(action, "update_message_count")) {
                        bottomTabs.updateMessageCount();
                    } else if (TextUtils.equals(action, "action.shortcut.pop.window")) {
                        boolean isShow = intent.getBooleanExtra("show_dialog", false);
                        if (isShow) {
                            shortcutBg.setVisibility(View.VISIBLE);
                        } else {
                            shortcutBg.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
        // The filter must list every action the receiver handles; an action missing here never
        // reaches onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("switch_theme");
        intentFilter.addAction("publish_article");
        intentFilter.addAction("user_logout");
        intentFilter.addAction("user_login");
        intentFilter.addAction("update_message_count");
        intentFilter.addAction("action.shortcut.pop.window");

        LocalBroadcastManager.getInstance(this).registerReceiver(tabActionReceiver, intentFilter);
    }

    /**
     * 刷新未读消息数量
     */
    private void refreshUnreadCount() {
        // MessageManager fetches the total unread count and then calls refreshMessageBadge, which
        // returns Unit to fit the Kotlin callback type.
        MessageManager.getInstance().getTotalUnreadMessageCount(this::refreshMessageBadge);
    }

    private Unit refreshMessageBadge() {
        bottomTabs.updateMessageCount();
        // Besides updating this badge, the broadcast reaches every local receiver registered for
        // update_message_count, this activity's receiver included.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("update_message_count"));
        return Unit.INSTANCE;
    }

    /**
     * While the activity is alive, selecting tab 3 dismisses the live tip and selecting navPopTab
     * dismisses the nav bubble. Both get alpha 0 so the second-floor restore leaves them hidden.
     * The index is then stored here and in the static ActivityTaskManager.mCurrentTab.
     */
    private void onTabSelected(int position) {
        if (!isFinishing()) {
            if (position == 3 && liveTip != null && liveTip.getVisibility() == View.VISIBLE) {
                liveTip.setAlpha(0);
                liveTip.setVisibility(View.GONE);
            }
            if (navPopTab == position && navPopLayout != null && navPopLayout.getVisibility() == View.VISIBLE) {
                navPopLayout.setAlpha(0);
                navPopLayout.setVisibility(View.GONE);
            }
        }

        currentTab = position;

        ActivityTaskManager.mCurrentTab = position;
    }

    /**
     * 导航气泡点击事件
     */
    private void onNavRecommendClick(int position, NavRecommendBean.NavRecommend navRecommendBean, View v) {
        // Fast repeated clicks are dropped. pendingPage is reset to 0 before the bubble's tab is
        // selected. The analytics detail maps shipin to 视频 and hudong to 活动; any other nav type
        // sends an empty string.
        if (ClickTracker.isFastClick()) {
            return;
        }

        bottomTabs.pendingPage = 0;
        bottomTabs.setChildSelected(position);
        String menuText = "";
        switch (navRecommendBean.getNav_type()) {
            case "shipin":
                menuText = "视频";
                break;
            case "hudong":
                menuText = "活动";
                break;
        }
        Analytics.createWithPageTypeAndEnd("320001", "导航区", false)
                .setEventName("点击气泡进入频道")
                .setEventDetail(menuText)
                .build().reset();
    }

    /**
     * 检查圈子提示
     */
    private class CircleObserver implements ObservableOnSubscribe<String> {
        /**
         * Each guide step follows one pattern: if its SharedPreferences flag is already true, the
         * step completes at once; otherwise a popup is shown and the step completes when it is
         * dismissed. The flag is written when the popup is shown, so a guide appears once while
         * that flag stays stored.
         */
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            if (SPHelper.getInstance().getBoolean("sp_key_circle_guide", false)) {
                completeCircleGuide(emitter);
            } else {
                subscribeCircleGuide(emitter);
            }
        }
    }

    /**
     * 检查二楼提示
     */
    private class SecondFloorGuideObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            if (SPHelper.getInstance().getBoolean("sp_key_second_floor_guide", false)) {
                completeSecondFloorGuide(emitter);
            } else {
                subscribeSecondFloorGuide(emitter);
            }
        }
    }

    /**
     * 检查钱包功能提示
     */
    private class WalletObserver implements ObservableOnSubscribe<String> {

        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            if (SPHelper.getInstance().getBoolean("sp_key_home_wallet_guide", false)) {
                completeWalletGuide(emitter);
            } else {
                subscribeWalletGuide(emitter);
            }
        }
    }

    /**
     * 检查首页服务提示
     */
    private class ServiceGuideObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            if (SPHelper.getInstance().getBoolean("sp_key_home_service_guide", false)) {
                completeServiceGuide(emitter);
            } else {
                subscribeServiceGuide(emitter);
            }
        }
    }

    /**
     * 检查一级频道提示
     */
    private class FirstTierObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            if (SPHelper.getInstance().getBoolean("sp_key_first_tier_guide", false)) {
                completeFirstTierGuide(emitter);
            } else {
                subscribeFirstTierGuide(emitter);
            }
        }
    }

    /**
     * 检查视听区提示
     */
    private class VideoAudioObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            if (SPHelper.getInstance().getBoolean("sp_key_video_audio_guide", false)) {
                completeVideoGuide(emitter);
            } else {
                subscribeVideoGuide(emitter);
            }
        }
    }

    /**
     * 导航气泡和小编直播请求
     */
    private class NavRecommendObServer implements ObservableOnSubscribe<String> {
        //类型 0-默认 1-主题推荐切换 2-其它切换
        int homepageCreateType;
        //切换是否已经执行过导航气泡
        boolean navRecommendShown;
        //切换是否已经执行过直播
        boolean navLiveShown;

        /**
         * Values are copied at construction because onCreate resets ThemeManager's flags right
         * after building this step.
         */
        public NavRecommendObServer(int homepageCreateType, boolean navRecommendShown, boolean navLiveShown) {
            this.homepageCreateType = homepageCreateType;
            this.navRecommendShown = navRecommendShown;
            this.navLiveShown = navLiveShown;
        }

        @Override
        public void subscribe(@NonNull ObservableEmitter<String> emitter) {
            // The step completes before its request starts, so the queue moves on while the
            // request runs; the bubble and the live tip appear whenever the response arrives,
            // possibly over later steps.
            if (!emitter.isDisposed()) {
                emitter.onNext("navRecommend");
                emitter.onComplete();
            }

            new NavRecommendTask(new APIExpandCallBack<NavRecommendBean>() {
                @Override
                public void onSuccess(NavRecommendBean navRecommendBean) {
                    if (navRecommendBean == null) {
                        return;
                    }

                    // The live tip needs live_broadcast status 1. With type 0 or 1 both tips may
                    // show; after a switch_theme recreate (type 2) each shows only if it was
                    // visible before. For example, type 2 with navLiveShown false and
                    // navRecommendShown true shows only the bubble, in preview mode.
                    if (navRecommendBean.getLive_broadcast() != null && navRecommendBean.getLive_broadcast().getStatus() == 1) {
                        if (homepageCreateType != 2 || navLiveShown) {
                            showLiveTip();
                        }
                    }

                    if (homepageCreateType != 2 || navRecommendShown) {
                        showNavRecommendBubble(navRecommendBean, navRecommendShown);
                    }
                }
            }).setTag(this).exe();
        }
    }

    /**
     * GPT配置请求
     */
    private class GPTConfigObServer implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // Completes at once, like the nav step. On success, a new GPTConfigBean holding only
            // the welcome flag, the guess questions and the nav recommend replaces the null set in
            // onCreate; a null response leaves the config null.
            if (!emitter.isDisposed()) {
                emitter.onNext("GPTConfigObServer");
                emitter.onComplete();
            }

            new GPTConfigTask(new APIExpandCallBack<GPTConfigBean>() {
                @Override
                public void onSuccess(GPTConfigBean gptConfigBean) {
                    if (gptConfigBean == null) {
                        return;
                    }

                    GPTConfigBean configBean = new GPTConfigBean();
                    GPTConfigManager.getInstance().setConfigBean(configBean);
                    //开机语
                    configBean.setWelcome_aoyun_enabled(gptConfigBean.getWelcome_aoyun_enabled());
                    //引导推荐语
                    configBean.setGuess_question(gptConfigBean.getGuess_question());
                    //导航气泡
                    configBean.setNav_recommend(gptConfigBean.getNav_recommend());

                    gptConfigBean.setGpt_theme(null);
                }
            }).setTag(this).exe();
        }
    }

    /**
     * 显示导航气泡
     */
    private void showNavRecommendBubble(NavRecommendBean navRecommendBean, boolean isPreview) {
        // Needs both a nav type and bubble content; if either is missing, nothing is shown.
        if (navRecommendBean == null
                || navRecommendBean.getNav_recommend() == null
                || TextUtils.isEmpty(navRecommendBean.getNav_recommend().getNav_type())
                || TextUtils.isEmpty(navRecommendBean.getNav_recommend().getBubble_content())) {
            return;
        }
        NavRecommendBean.NavRecommend navRecommend = navRecommendBean.getNav_recommend();

        int position = 0;
        String popKey = null;
        // The nav type picks the tab and the frequency key. shipin targets tab 2 with
        // nav_recorder_img for image bubbles (type 1) or nav_recorder_text otherwise; hudong
        // targets tab 3 with nav_activity_text; any other type leaves popKey null and the check
        // below returns.
        switch (navRecommend.getNav_type()) {
            case "shipin":
                position = 2;
                popKey = navRecommend.getBubble_type() == 1 ? "nav_recorder_img" : "nav_recorder_text";
                break;
            case "hudong":
                position = 3;
                popKey = "nav_activity_text";
                break;
        }

        // A visible live tip suppresses the tab 2 bubble.
        if (position == 2 && liveTip != null && liveTip.getVisibility() == View.VISIBLE) {
            return;
        }

        /*展示控制*/
        if (TextUtils.isEmpty(popKey)
                || !isPreview && !FormatUtils.needShowPopupWindow(popKey, navRecommend.getPop_rule(), navRecommend.getBubble_content())) {
            // Returns when popKey is empty or, outside preview mode, when
            // FormatUtils.needShowPopupWindow rejects the key, pop rule and content. Preview mode
            // is used to restore a bubble after a theme switch, so the pop rule cannot block a
            // bubble that was already on screen.
            return;
        }


        // Disappear rule 1 hides the bubble when its tab is selected, through onTabSelected; rule
        // 2 hides it after five seconds, below.
        if (navRecommend.getDisappear_rule() == 1) {
            navPopTab = position;
        }

        // The stub is inflated once, and later calls reuse these views.
        if (navPopLayout == null) {
            View rootView = popViewStub.inflate();
            navPopLayout = rootView.findViewById(R.id.module_launcher_fl_nav_pop);
            navTextLayout = rootView.findViewById(R.id.module_launcher_ll_nav_text);
            navTitle = rootView.findViewById(R.id.module_launcher_tv_nav_title);
            navImageLayout = rootView.findViewById(R.id.module_launcher_rl_nav_img);
            navImage = rootView.findViewById(R.id.module_launcher_iv_nav);
            navTriangle = rootView.findViewById(R.id.module_launcher_iv_triangle);
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) navPopLayout.getLayoutParams();
        boolean compact = bottomTabs.isCompactHomeIcon();
        // Image bubbles are pinned by a ConstraintSet to the root's end edge. Text bubbles are
        // centred over their tab: with a 1080px activity each tab is 216px, and at density 3 a
        // 26dp icon is 78px, so tab 3 gives (216 - 78) / 2 + 3 * 216 = 717px. Tab 2 with a compact
        // home icon uses 46dp instead.
        if (TextUtils.equals(popKey, "nav_recorder_img")) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.connect(navPopLayout.getId(), ConstraintSet.END, rootLayout.getId(), ConstraintSet.END);
            constraintSet.applyTo(rootLayout);
        } else {
            float tabWidth = UIUtils.getActivityWidth(this) / 5f;
            lp.leftMargin = (int) ((tabWidth - ((position == 2 && compact) ? UIUtils.dp2px(46) : UIUtils.dp2px(26))) / 2f + position * tabWidth);
        }
        // The bottom offset is the tab title height + 10dp + 1dp + the icon size; at density 3
        // with a 26dp icon, that adds 111px to the title height.
        lp.bottomMargin = bottomTabs.getTitleHeight() + UIUtils.dp2px(10) + UIUtils.dp2px(1) + ((position == 2 && compact) ? UIUtils.dp2px(46) : UIUtils.dp2px(26));

        // Bubble type 1 treats the content as an image URL, loaded with rounded corners. Any other
        // type shows the content as text, with the pointer offset 17dp for shipin and 13dp
        // otherwise.
        if (navRecommend.getBubble_type() == 1) {
            navImageLayout.setVisibility(View.VISIBLE);
            navTextLayout.setVisibility(View.GONE);

            GlideApp.with(navImage).load(navRecommend.getBubble_content()).apply(AppGlideOptions.centerCropRoundedNoPlaceholder(5.0F)).into(navImage);
        } else {
            navTextLayout.setVisibility(View.VISIBLE);
            navImageLayout.setVisibility(View.GONE);

            navTitle.setText(navRecommend.getBubble_content());

            LinearLayout.LayoutParams triangleLp = (LinearLayout.LayoutParams) navTriangle.getLayoutParams();
            if (TextUtils.equals(navRecommend.getNav_type(), "shipin")) {
                triangleLp.leftMargin = UIUtils.dp2px(17);
            } else {
                triangleLp.leftMargin = UIUtils.dp2px(13);
            }
        }

        // The timer waits on an IO thread and hides the bubble on the main thread, because
        // hideNavPop touches views. The Disposable is kept so that onDestroy can cancel it.
        if (navRecommend.getDisappear_rule() == 2) {
            /*自动隐藏*/
            hideTimerDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::hideNavPop);
        }

        // The position is copied into an effectively final local for the click lambda.
        int finalPosition = position;
        navPopLayout.setOnClickListener(v -> {
            onNavRecommendClick(finalPosition, navRecommend, v);
        });
    }

    /**
     * 定时隐藏导航气泡
     */
    private void hideNavPop(Long aLong) throws Exception {
        // Alpha 0 marks the bubble as dismissed, so the second-floor restore does not show it
        // again.
        navPopLayout.setAlpha(0);
        navPopLayout.setVisibility(View.GONE);
    }

    /**
     * 请求广告
     */
    private void requestAdvertise(ObservableEmitter<String> emitter) {
        // Every path completes the step with "advertise": no ad page, ad skipped, in-page ad
        // shown, dialog closed, cancel or error. A new path that did not complete it would stall
        // the queue.
        new AdvertiseTask(new APIExpandCallBack<AdvertiseResponse>() {

            @Override
            public void onSuccess(AdvertiseResponse advertiseResponse) {
                /*广告*/
                if (advertiseResponse == null
                        || !advertiseResponse.isHas_page()
                        || advertiseResponse.getApp_advert_page() == null) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext("advertise");
                        emitter.onComplete();
                    }

                    return;
                }

                AdvertiseBean advertiseBean = advertiseResponse.getApp_advert_page();
                String nowDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                boolean needShowImage = true;

                // show_type 2 always shows. show_type 1 shows only if this ad id was never saved
                // locally. Any other type shows when the saved date for the id is missing or is
                // not today's yyyyMMdd; for example, a type 0 ad saved earlier today is skipped
                // and shown again the next day.
                if (advertiseBean.getShow_type() != 2) {
                    AdBean advertiseDB = AdDaoHelper.getInstance().loadAd(advertiseBean.getId());
                    if (advertiseBean.getShow_type() == 1 ? advertiseDB == null :
                            (advertiseDB == null || !TextUtils.equals(nowDate, advertiseDB.getDate()))) {
                        //判断本地是否有该广告
                        needShowImage = true;
                    } else {
                        needShowImage = false;
                    }
                }

                if (!needShowImage) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext("advertise");
                        emitter.onComplete();
                    }

                    return;
                }

                /*保存广告*/
                AdDaoHelper.getInstance().saveAd(advertiseBean.getId(), nowDate);

                // The id and today's date were saved just before this, and the frequency check
                // above reads them next time. Show position 1 hands the ad to the home fragment
                // (tag "0"), if attached, and completes at once; other positions show
                // AdvertiseDialog and complete when it closes.
                if (advertiseBean.getShow_position() == 1) {
                    Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(0));
                    if (homeFragment instanceof HomeFragment && homeFragment.isAdded() && homeFragment.getActivity() != null) {
                        ((HomeFragment) homeFragment).showAd(advertiseBean);
                    }

                    if (!emitter.isDisposed()) {
                        emitter.onNext("advertise");
                        emitter.onComplete();
                    }
                } else {
                    AdvertiseDialog.createInstance(advertiseResponse.getApp_advert_page())
                            .show(getSupportFragmentManager(), () -> {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext("advertise");
                                    emitter.onComplete();
                                }
                                return Unit.INSTANCE;
                            });
                }

                // The exposure event is sent for both show positions, with the position in the
                // extra JSON.
                String ext = new Analytics.AnalyticsExtBuilder().setShowPosition(advertiseResponse.getApp_advert_page().getShow_position()).toJsonString();
                Analytics.createWithPageTypeAndEnd("310010", "首页", false)
                        .setEventName("曝光霸屏广告")
                        .setUrl(advertiseResponse.getApp_advert_page().getUrl())
                        .setExtra(ext)
                        .build().reset();
            }

            @Override
            public void onCancel() {
                // Cancel and error complete the step, so the queue continues without an ad.
                super.onCancel();
                if (!emitter.isDisposed()) {
                    emitter.onNext("advertise");
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                if (!emitter.isDisposed()) {
                    emitter.onNext("advertise");
                    emitter.onComplete();
                }
            }
        }).setTag(this).exe();
    }

    /**
     * AI日报弹窗，之后请求广告
     */
    private class AdvertiseObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // With the AI daily paper disabled, this step is just the ad request.
            if (!SettingBiz.get().isAIDailyPaperEnable()) {
                requestAdvertise(emitter);
                return;
            }

            // The paper dialog is offered at most once per local calendar day: the date stored
            // under sp_key_audio_red_packet_date is compared with today's yyyyMMdd, and a match
            // goes straight to the ad.
            String lastDate = SPHelper.getInstance().getString("sp_key_audio_red_packet_date", "");
            String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
            if (TextUtils.equals(lastDate, currentDate)) {
                requestAdvertise(emitter);
                return;
            }

            new AIDailyPaperTask(new APIExpandCallBack<AIDailyPaperListBean>() {

                // Closing the paper dialog completes the step with "advertise", so on a day the
                // paper is shown, this step makes no ad request.
                private static kotlin.Unit emitAiPaperDone(ObservableEmitter emitter) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext("advertise");
                        emitter.onComplete();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public void onSuccess(@Nullable AIDailyPaperListBean aiDailyPaperListBean) {
                    // A null response, a null list or fewer than 3 items falls back to the ad
                    // request.
                    if (aiDailyPaperListBean == null
                            || aiDailyPaperListBean.getList() == null
                            || aiDailyPaperListBean.getList().size() < 3) {
                        requestAdvertise(emitter);
                        return;
                    }

                    AiDailyPaperDialog.newInstance(aiDailyPaperListBean.getList())
                            .showDialog(getSupportFragmentManager(), () -> {
                                return emitAiPaperDone(emitter);
                            });

                    // The date is saved right after the dialog is shown, marking today as done
                    // even if the user closes it immediately.
                    SPHelper.getInstance().put("sp_key_audio_red_packet_date", currentDate).commit();
                }

                @Override
                public void onCancel() {
                    // Cancel and error also fall back to the ad request, which completes the step
                    // itself.
                    super.onCancel();
                    requestAdvertise(emitter);
                }

                @Override
                public void onError(@Nullable String errorMsg, int errorNo) {
                    super.onError(errorMsg, errorNo);
                    requestAdvertise(emitter);
                }
            }).setTag(this).exe();
        }
    }

    /**
     * 主题个性化推荐弹框
     */
    private class RecommendThemeObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(@NonNull ObservableEmitter<String> emitter) {

            new ThemConfigTask(new APIExpandCallBack<ThemeConfigBean>() {
                @Override
                public void onSuccess(ThemeConfigBean themeConfigBean) {
                    if (themeConfigBean == null) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext("RecommendThemeObserver");
                            emitter.onComplete();
                        }
                        return;
                    }
                    // The new-theme flag is recorded before any branch, so it is updated even when
                    // no dialog follows.
                    ThemeManager.getInstance().setHasNewsTheme(themeConfigBean.getHas_new() == 1);
                    // A global theme takes priority. It is downloaded and, on success, its
                    // resources are initialised and it is saved under sp_key_global_theme. The
                    // step completes without waiting for the download, and a failed download
                    // changes nothing.
                    if (themeConfigBean.getGlobal() != null) {
                        // 全局主题
                        ThemeBean globalTheme = themeConfigBean.getGlobal();

                        ThemeManager.getInstance().downloadTheme(globalTheme, new OnThemeDownLoadListener() {
                            @Override
                            public void onSuccess(boolean isFromCache) {
                                globalTheme.initResource();
                                SPHelper.getInstance().put("sp_key_global_theme", globalTheme).commit();
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                        if (!emitter.isDisposed()) {
                            emitter.onNext("RecommendThemeObserver");
                            emitter.onComplete();
                        }
                    } else {
                        // Without a global theme, the saved global theme is removed and the
                        // personal suggestion is considered.
                        SPHelper.getInstance().remove("sp_key_global_theme");
                        /*个性化推荐*/
                        RecommendThemeBean remind = themeConfigBean.getRemind();
                        if (remind == null || remind.getTheme() == null) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext("RecommendThemeObserver");
                                emitter.onComplete();
                            }
                            return;
                        }

                        /*已经使用的皮肤不需要再推荐*/
                        ThemeBean selectedTheme = (ThemeBean) SPHelper.getInstance().getObject("sp_key_selected_theme");
                        // A suggestion whose id equals the currently selected theme's id is
                        // skipped.
                        if (selectedTheme != null && Objects.equals(selectedTheme.getId(), remind.getTheme().getId())) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext("RecommendThemeObserver");
                                emitter.onComplete();
                            }
                            return;
                        }

                        boolean alreadyShow = false;
                        List<String> list = null;
                        // Suggested ids are kept as a comma-separated list and matched by their
                        // string form. For example, with "12,15" stored, suggestion 15 is skipped,
                        // while suggestion 20 shows the dialog and saves "12,15,20".
                        String strArr = SPHelper.getInstance().getString("sp_key_recommend_theme", "");
                        if (!TextUtils.isEmpty(strArr)) {
                            String[] array = strArr.split(",");
                            list = new ArrayList<>(Arrays.asList(array));
                            alreadyShow = list.contains(String.valueOf(remind.getTheme().getId()));
                        }
                        if (!alreadyShow) {
                            // The step completes in handleThemeSet when the dialog reports its
                            // result, not here.
                            RecommendThemeDialog.newInstance(remind).showDialog(getSupportFragmentManager(), result -> {
                                return handleThemeSet(emitter, result);
                            });

                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(String.valueOf(remind.getTheme().getId()));
                            SPHelper.getInstance().put("sp_key_recommend_theme", String.join(",", list)).commit();
                        } else if (!emitter.isDisposed()) {
                            emitter.onNext("RecommendThemeObserver");
                            emitter.onComplete();
                        }
                    }
                }

                @Override
                public void onError(String error, int errorCode) {
                    super.onError(error, errorCode);
                    if (!emitter.isDisposed()) {
                        emitter.onNext("RecommendThemeObserver");
                        emitter.onComplete();
                    }
                }
            }).setTag(this).exe();
        }

        /**
         * A true result means a theme was set. The event is logged, create type 1 and the sign-tip
         * state are stored, and recreate() rebuilds the screen; the emitter is left open because
         * onDestroy disposes the chain. A false result completes the step.
         */
        private Unit handleThemeSet(ObservableEmitter emitter, Boolean thSet) {
            if (thSet) {
                Analytics.createWithPageTypeAndEnd("600011",
                        "首页",
                        false)
                        .setEventName("设置主题成功")
                        .setExtra(new Analytics.AnalyticsExtBuilder().setId(ThemeManager.getInstance().getThemeBean().getId()).toJsonString())
                        .build().reset();
                ThemeManager.getInstance().setHomepageCreateType(1);
                ThemeManager.getInstance().setNavSignShown(bottomTabs.isSignTipVisible());
                recreate();
            } else {
                if (!emitter.isDisposed()) {
                    emitter.onNext("RecommendThemeObserver");
                    emitter.onComplete();
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * 检查基础资源
     */
    class ResourcesObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // Completes first, so the queue does not wait for resources; the loaded ResourceBiz
            // later updates the home header and the state driven by settings.
            if (!emitter.isDisposed()) {
                emitter.onNext("resources");
                emitter.onComplete();
            }

            InitializeResources.getInstance().subscribe(this::onResourcesLoaded,
                    throwable -> emitResourcesDone(emitter, throwable));
        }

        private void onResourcesLoaded(ResourceBiz resourceBiz) throws Exception {
            Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(0));
            if (homeFragment instanceof HomeFragment
                    && homeFragment.isAdded()
                    && homeFragment.getActivity() != null) {
                ((HomeFragment) homeFragment).updateHeaderBackground(resourceBiz);
            }


            //黑白
            boolean isWhite = SPHelper.getInstance().getBoolean("sp_key_black_white_style", false);
            // The old black-and-white flag is read before the new setting is saved, so only a
            // change takes effect: false to true turns the window gray, true to false restores
            // colour, and no change does nothing.
            SPHelper.getInstance().put("sp_key_black_white_style", SettingBiz.get().isBlackWhiteStyle()).commit();
            if (!isWhite && SettingBiz.get().isBlackWhiteStyle()) {
                GrayUtil.setGrayStyle(MainActivity.this.getWindow().getDecorView());
            } else if (isWhite && !SettingBiz.get().isBlackWhiteStyle()) {
                GrayUtil.setColorStyle(MainActivity.this.getWindow().getDecorView());
            }

            refreshUnreadCount();

            // With private chat enabled, the conversation listener keeps MessageManager's IM count
            // in step: a new total that differs from a non-negative stored count is saved and
            // announced with update_message_count.
            if (SettingBiz.get().isPrivateChatEnable()) {
                V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
                    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                        if (MessageManager.getInstance().getUnreadIMCount() >= 0
                                && MessageManager.getInstance().getUnreadIMCount() != totalUnreadCount) {
                            MessageManager.getInstance().setUnreadIMCount(totalUnreadCount);
                            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("update_message_count"));
                        }
                    }
                });
            }

            //预加载GPT
            GptWebPreloadManager.get().initGptWeb();
        }

        /**
         * Error handler for the resources subscription. The disposed check stops a second
         * completion from reaching the step that already finished.
         */
        private static void emitResourcesDone(ObservableEmitter emitter, Throwable throwable) throws Exception {
            if (!emitter.isDisposed()) {
                emitter.onNext("resources");
                emitter.onComplete();
            }
        }
    }

    /**
     * 通知权限
     */
    private class NotificationPermissionObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // The request goes through XXPermissions with the interceptor and description shown
            // here, and the result callback completes the step whether or not permission was
            // granted.
            XXPermissions.with(MainActivity.this)
                    .permission(PermissionLists.getPostNotificationsPermission())
                    .interceptor(new PermissionInterceptor())
                    .description(new PermissionDescription()).request((granted, denied) -> emitPermissionResult(emitter, granted, denied));
        }

        private static void emitPermissionResult(ObservableEmitter emitter, List granted, List denied) {
            if (!emitter.isDisposed()) {
                emitter.onNext("notificationPermission");
                emitter.onComplete();
            }
        }
    }

    /**
     * 检查应用升级
     */
    private class UpdateObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // Waits for the same InitializeResources data as ResourcesObserver in order to read
            // latest_version; an error completes the step so the queue continues.
            InitializeResources.getInstance().subscribe(resourceBiz -> checkAppUpdate(emitter, resourceBiz),
                    throwable -> emitUpdateDone(emitter, throwable));
        }

        /**
         * Every path either completes the step here or passes it to an OnUpdateOperateListener,
         * which completes it when the user acts on the update UI.
         */
        private void checkAppUpdate(ObservableEmitter emitter, ResourceBiz resourceBiz) throws Exception {
            if (resourceBiz != null && resourceBiz.latest_version != null) {
                ResourceBiz.LatestVersionBean latestVersionBean = resourceBiz.latest_version;

                if (UpdateManager.isNeedUpdate(MainActivity.this, latestVersionBean)) {
                    // Forced updates go straight to checkUpdate. For optional ones, the automatic
                    // path needs Wi-Fi, the wifi_auto_update preference (default true) and the
                    // server switch; otherwise checkUpdate is used.
                    if (!latestVersionBean.force_upgraded) {
                        /*非强制更新*/
                        boolean needPreload = SPHelper.getInstance().getBoolean("wifi_auto_update", true);
                        boolean preLoading = SPHelper.getInstance().getBoolean("wifi_auto_update_dialog", false);
                        if (NetUtils.isWifi(UIUtils.getApplication()) && needPreload && SettingBiz.get().isWifiAutoUpdateSwitchEnable()) {
                            // On the automatic path, wifi_auto_update_dialog records that the
                            // auto-update dialog was offered. The first time, with no preloaded
                            // APK, the flag is set and that dialog is shown; later, with no
                            // preloaded APK, a background download starts and the step completes
                            // at once. A preloaded APK goes to checkUpdate.
                            if (!preLoading) {
                                if (!UpdateManager.isHasPreloadApk(latestVersionBean.pkg_url)) {
                                    SPHelper.getInstance().put("wifi_auto_update_dialog", true).commit();
                                    UpdateManager.showWifiAutoUpdateDialog(MainActivity.this, latestVersionBean,
                                            new OnUpdateOperateListener(emitter));
                                } else {
                                    UpdateManager.checkUpdate(MainActivity.this, latestVersionBean,
                                            new OnUpdateOperateListener(emitter));
                                }
                            } else if (!UpdateManager.isHasPreloadApk(latestVersionBean.pkg_url)) {
                                UpdateManager.wifiDownloadApk(MainActivity.this, latestVersionBean);

                                if (!emitter.isDisposed()) {
                                    emitter.onNext("update");
                                    emitter.onComplete();
                                }
                            } else {
                                UpdateManager.checkUpdate(MainActivity.this, latestVersionBean,
                                        new OnUpdateOperateListener(emitter));
                            }
                        } else {
                            UpdateManager.checkUpdate(MainActivity.this, latestVersionBean,
                                    new OnUpdateOperateListener(emitter));
                        }

                        return;
                    } else {
                        UpdateManager.checkUpdate(MainActivity.this, latestVersionBean,
                                new OnUpdateOperateListener(emitter));
                        return;
                    }
                }

            }

            // Reached when no update is needed or the data has no latest_version.
            if (!emitter.isDisposed()) {
                emitter.onNext("update");
                emitter.onComplete();
            }
        }

        private static void emitUpdateDone(ObservableEmitter emitter, Throwable throwable) throws Exception {
            if (!emitter.isDisposed()) {
                emitter.onNext("update");
                emitter.onComplete();
            }
        }

        /**
         * One listener is created for each update UI. The page-stay event is built at construction
         * and reset when the user acts, and onOperate also completes the step.
         */
        private class OnUpdateOperateListener implements OnOperateListener {
            /**
             * 引导页停留
             */
            private final Analytics pageStayAnalytics;

            private final ObservableEmitter<String> emitter;

            public OnUpdateOperateListener(ObservableEmitter<String> emitter) {
                this.emitter = emitter;
                pageStayAnalytics = Analytics.createWithPageTypeAndEnd("APS0001",
                        "引导页", true)
                        .setEventName("页面停留时长")
                        .build();
            }

            @Override
            public void onOperate() {
                if (!emitter.isDisposed()) {
                    emitter.onNext("update");
                    emitter.onComplete();
                }
                pageStayAnalytics.reset();
            }
        }
    }

    /**
     * 检测当前城市
     */
    private class CheckCityObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(@NonNull ObservableEmitter<String> emitter) {
            if (!emitter.isDisposed()) {
                emitter.onNext("check_city");
                emitter.onComplete();
            }

            Fragment homeNewsFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(0));
            if (homeNewsFragment instanceof HomeNewsFragment
                    && homeNewsFragment.isAdded()
                    && homeNewsFragment.getActivity() != null) {
                ((HomeNewsFragment) homeNewsFragment).requestCityLocation();
            }
        }
    }

    /**
     * 跳转页面
     */
    private class JumpPageObserver implements ObservableOnSubscribe<String> {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // As the first step on a fresh start, deep-link tab selection runs synchronously
            // during onCreate, before any dialog, and then the step completes.
            handleDeepLink();

            if (!emitter.isDisposed()) {
                emitter.onNext("jumpPage");
                emitter.onComplete();
            }
        }
    }

    /**
     * Step names emitted by the observers are ignored; they only move concat along.
     */
    private static void onSequenceNext(String str) throws Exception {

    }

    /**
     * Errors are swallowed; the concat chain ends at the first error.
     */
    private static void onSequenceError(Throwable throwable) throws Exception {

    }

    /**
     * 圈子
     */
    private void subscribeCircleGuide(ObservableEmitter<String> emitter) {
        CommonGuidePopupWindow popupWindow = new CommonGuidePopupWindow(MainActivity.this, R.layout.module_launcher_guide_circle, true);
        // Dismissal, not display, completes the step, so the queue waits until the user closes the
        // guide.
        popupWindow.setOnDismissListener(() -> completeCircleGuide(emitter));

        // Popup offsets depend on rootLayout's size, so if layout has not happened yet (height 0),
        // showing is posted to run after it.
        if (rootLayout.getHeight() > 0) {
            showCircleGuideWindow(popupWindow);
        } else {
            rootLayout.post(() -> showCircleGuideDelayed(popupWindow));
        }
    }

    private void completeCircleGuide(ObservableEmitter<String> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext("CircleObserver");
            emitter.onComplete();
        }
    }

    private void showCircleGuideDelayed(CommonGuidePopupWindow popupWindow) {
        showCircleGuideWindow(popupWindow);
    }

    private void showCircleGuideWindow(PopupWindow popupWindow) {
        // Anchored below rootLayout, the negative y offset (popup height plus 10dp) lifts the
        // popup to sit just above the root's bottom, 24dp from the left; the shown flag is saved
        // immediately.
        popupWindow.showAsDropDown(rootLayout, UIUtils.dp2px(24), -(popupWindow.getHeight() + UIUtils.dp2px(10)));
        SPHelper.getInstance().put("sp_key_circle_guide", true).commit();
    }

    /**
     * 二楼
     */
    private void subscribeSecondFloorGuide(ObservableEmitter<String> emitter) {
        CommonGuidePopupWindow popupWindow = new CommonGuidePopupWindow(MainActivity.this, R.layout.module_launcher_guide_second_floor, true);
        popupWindow.setOnDismissListener(() -> completeSecondFloorGuide(emitter));

        if (rootLayout.getHeight() > 0) {
            showSecondFloorGuideWindow(popupWindow);
        } else {
            rootLayout.post(() -> showSecondFloorGuideDelayed(popupWindow));
        }
    }

    private void completeSecondFloorGuide(ObservableEmitter<String> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext("SecondFloorGuideObserver");
            emitter.onComplete();
        }
    }

    private void showSecondFloorGuideDelayed(CommonGuidePopupWindow popupWindow) {
        showSecondFloorGuideWindow(popupWindow);
    }

    private void showSecondFloorGuideWindow(PopupWindow popupWindow) {
        popupWindow.showAtLocation(rootLayout, Gravity.END | Gravity.TOP, UIUtils.getStatusBarHeight(), UIUtils.dp2px(24));
        SPHelper.getInstance().put("sp_key_second_floor_guide", true).commit();
    }

    /**
     * 钱包
     */
    private void subscribeWalletGuide(ObservableEmitter<String> emitter) {
        CommonGuidePopupWindow popupWindow = new CommonGuidePopupWindow(MainActivity.this, R.layout.module_launcher_guide_home_wallet, true);
        popupWindow.setOnDismissListener(() -> completeWalletGuide(emitter));

        if (rootLayout.getHeight() > 0) {
            showWalletGuideWindow(popupWindow);
        } else {
            rootLayout.post(() -> showWalletGuideDelayed(popupWindow));
        }
    }

    private void completeWalletGuide(ObservableEmitter<String> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext("WalletObserver");
            emitter.onComplete();
        }
    }

    private void showWalletGuideDelayed(CommonGuidePopupWindow popupWindow) {
        showWalletGuideWindow(popupWindow);
    }

    private void showWalletGuideWindow(PopupWindow popupWindow) {
        // Clipping is off so the popup may sit outside the usual bounds. A y offset of minus the
        // root height plus the status bar height moves it from below the root to just under the
        // status bar, 125dp from the left.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(rootLayout, UIUtils.dp2px(125), -rootLayout.getHeight() + UIUtils.getStatusBarHeight());
        SPHelper.getInstance().put("sp_key_home_wallet_guide", true).commit();
    }

    /**
     * 服务
     */
    private void subscribeServiceGuide(ObservableEmitter<String> emitter) {
        CommonGuidePopupWindow popupWindow = new CommonGuidePopupWindow(MainActivity.this, R.layout.module_launcher_guide_home_service, true);
        popupWindow.setOnDismissListener(() -> completeServiceGuide(emitter));

        if (rootLayout.getHeight() > 0) {
            showServiceGuideWindow(popupWindow);
        } else {
            rootLayout.post(() -> showServiceGuideDelayed(popupWindow));
        }
    }

    private void completeServiceGuide(ObservableEmitter<String> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext("ServiceGuideObserver");
            emitter.onComplete();
        }
    }

    private void showServiceGuideDelayed(CommonGuidePopupWindow popupWindow) {
        showServiceGuideWindow(popupWindow);
    }

    private void showServiceGuideWindow(PopupWindow popupWindow) {
        // Same placement as the wallet guide, but 97dp from the left.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(rootLayout, UIUtils.dp2px(97), -rootLayout.getHeight() + UIUtils.getStatusBarHeight());
        SPHelper.getInstance().put("sp_key_home_service_guide", true).commit();
    }

    /**
     * 一级频道
     */
    private void subscribeFirstTierGuide(ObservableEmitter<String> emitter) {
        CommonGuidePopupWindow popupWindow = new CommonGuidePopupWindow(MainActivity.this, R.layout.module_launcher_guide_first_tier, true);
        popupWindow.setOnDismissListener(() -> completeFirstTierGuide(emitter));

        if (rootLayout.getHeight() > 0) {
            showFirstTierGuideWindow(popupWindow);
        } else {
            rootLayout.post(() -> showFirstTierGuideDelayed(popupWindow));
        }
    }

    private void completeFirstTierGuide(ObservableEmitter<String> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext("FirstTierObserver");
            emitter.onComplete();
        }
    }

    private void showFirstTierGuideDelayed(CommonGuidePopupWindow popupWindow) {
        showFirstTierGuideWindow(popupWindow);
    }

    private void showFirstTierGuideWindow(PopupWindow popupWindow) {
        // Centred horizontally, then shifted 10dp left: a 1080px root and a 400px popup give x =
        // (1080 - 400) / 2 - 30 = 310 at density 3. The y offset lifts it above the root's bottom
        // by its height plus 10dp.
        popupWindow.showAsDropDown(rootLayout, ((rootLayout.getWidth() - popupWindow.getWidth()) / 2) - UIUtils.dp2px(10), -(popupWindow.getHeight() + UIUtils.dp2px(10)));
        SPHelper.getInstance().put("sp_key_first_tier_guide", true).commit();
    }

    /**
     * 视听区
     */
    private void subscribeVideoGuide(ObservableEmitter<String> emitter) {
        CommonGuidePopupWindow popupWindow = new CommonGuidePopupWindow(MainActivity.this, R.layout.module_launcher_guide_video_audio, true);
        popupWindow.setOnDismissListener(() -> completeVideoGuide(emitter));

        if (rootLayout.getHeight() > 0) {
            showVideoGuideWindow(popupWindow);
        } else {
            rootLayout.post(() -> showVideoGuideDelayed(popupWindow));
        }
    }

    private void completeVideoGuide(ObservableEmitter<String> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onNext("VideoChannelGuideObserver");
            emitter.onComplete();
        }
    }

    private void showVideoGuideDelayed(CommonGuidePopupWindow popupWindow) {
        showVideoGuideWindow(popupWindow);
    }

    private void showVideoGuideWindow(PopupWindow popupWindow) {
        // Centred, then shifted right by a tenth of the root width, which is half a tab with five
        // tabs: a 1080px root and a 400px popup give 340 + 108 = 448.
        popupWindow.showAsDropDown(rootLayout, ((rootLayout.getWidth() - popupWindow.getWidth()) / 2) + (rootLayout.getWidth() / 10), -(popupWindow.getHeight() + UIUtils.dp2px(10)));
        SPHelper.getInstance().put("sp_key_video_audio_guide", true).commit();
    }

    private void showLiveTip() {
        bottomTabs.markVideoPending();
        if (liveTip == null) {
            View rootView = liveViewStub.inflate();
            liveTip = rootView.findViewById(R.id.module_launcher_iv_live_tip);
        } else {
            liveTip.setVisibility(View.VISIBLE);
        }
        // The tip is centred over tab 3: a width of 1080 gives itemWidth 216 and leftMargin 648 +
        // 108 = 756, with the tip placed 50dp above the bottom.
        int itemWidth = UIUtils.getActivityWidth(this) / 5;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) liveTip.getLayoutParams();
        lp.leftMargin = itemWidth * 3 + itemWidth / 2;
        lp.bottomMargin = UIUtils.dp2px(50);

        liveTip.setOnClickListener(this::onLiveTipClick);
    }

    /**
     * Tapping the tip selects tab 3; fast repeated taps are ignored.
     */
    private void onLiveTipClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        bottomTabs.setChildSelected(3);
    }

    public void reportPushOpen(Intent intent) {
        try {
            // gttask and gtaction come from the push intent; when either is null, it is appended
            // as the text "null".
            String taskid = intent.getStringExtra("gttask");    //任务id
            String action = intent.getStringExtra("gtaction");  //消息动作值
            String cid = Push.getClientId();
            StringBuilder sb = new StringBuilder();
            // The key is the MD5 of taskid + client id + a random UUID without dashes, written as
            // lowercase hex. BigInteger with signum 1 keeps the value positive, and its hex form
            // drops leading zeros.
            String uuid = UUID.randomUUID().toString();
            uuid = uuid.replaceAll("-", "");
            sb.append(taskid).append(cid).append(uuid);
            String securityKey = sb.toString();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5"); //md5 算法
            byte[] digest = messageDigest.digest(securityKey.getBytes(StandardCharsets.UTF_8));
            BigInteger bigInt = new BigInteger(1, digest);
            securityKey = bigInt.toString(16); //MD5(taskid+cid+uuid) 十六进制
            // 上报结果
            if (action != null) {
                // Feedback is sent only when an action is present. A non-numeric action throws
                // NumberFormatException, and the catch prints it along with any digest failure.
                Push.sendFeedback(taskid, securityKey, Integer.parseInt(action));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
