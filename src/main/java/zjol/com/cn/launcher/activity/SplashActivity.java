/*
 * Runs the splash screen, which decides whether to show the privacy dialog, jump straight to the
 * main screen for a deep link, or page through splash ads first. The order is fixed: onCreate
 * drops duplicate launcher starts, builds the views, reads the launch URI, then calls
 * loadSplashAds. Every exit path ends in gotoMain, whose navigated flag lets only the first call
 * navigate. Ads are fetched on an IO thread and delivered on the main thread. They go into a list
 * that the pager adapter shares, while the ad fragments report clicks, skips and countdown lengths
 * back through the listener callbacks.
 */
package zjol.com.cn.launcher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.Base64Utils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.SignatureChecker;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.launcher.R;
import zjol.com.cn.launcher.adapter.AdTypeAdapter;
import zjol.com.cn.launcher.bean.AdResponse;
import zjol.com.cn.launcher.fragment.AdTypeFragment;
import zjol.com.cn.launcher.listener.OnAdEventListener;
import zjol.com.cn.launcher.utils.AdStore;
import zjol.com.cn.launcher.utils.InitUtils;
import zjol.com.cn.launcher.widget.CircleProgress;
import zjol.com.cn.launcher.widget.NoScrollViewPager;
import zjol.com.cn.launcher.widget.dialog.PrivacyDialog;

/**
 * Splash页面
 */
public class SplashActivity extends DailyActivity implements CircleProgress.OnCircleProgressListener, OnAdEventListener
{
    private View launcherBg;
    public CircleProgress circleProgress;
    /**
     * Pager whose adapter is created only when ads are to be loaded, so adapter stays null on the
     * privacy and deep-link paths.
     */
    public NoScrollViewPager viewPager;
    public View bottomContainer;
    protected AdTypeAdapter adapter;
    /**
     * Index of the page on screen, kept current by the page-change listener and used to detect the
     * last ad.
     */
    public int currentPage;
    private Analytics analytics;
    /**
     * Non-null only when the activity was launched with a data URI; it is then passed as extras to
     * the main screen.
     */
    public Bundle intentExtras;
    /**
     * The same list object is handed to the adapter, so adding to it here changes what the adapter
     * reports.
     */
    private List<AdResponse.AdSplashBean> adSplashList;
    /**
     * Set by the first gotoMain call so later callbacks cannot navigate or finish a second time.
     */
    private boolean navigated;
    private Runnable analyticsStarter;

    /**
     * Returns true and finishes when this activity is not the root of its task but was started by
     * a launcher MAIN intent, meaning the app's task is already running; onCreate then returns
     * before inflating anything.
     */
    private boolean finishDuplicateLauncher()
    {
        if (!isTaskRoot())
        {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))
            {
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true after showing a dialog that cannot be cancelled, when the signature check
     * fails; its only button finishes the activity.
     */
    private boolean showIllegalAppWarning()
    {
        if (!SignatureChecker.create().verify(this))
        {
            ZBDialog dialog = new ZBDialog(this);
            dialog.applyBuilder(new ZBDialog.Builder()
                    .setTitle("警告")
                    .setMessage("当前应用为非法应用，请前往应用商店下载正版应用")
                    .setShowDivider(false)
                    .setRightText("退出")
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setRightListener(this::exitApp));
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Returns everything after the first occurrence of marker, or null when marker is absent; for
     * example "a?url=x" with "url=" gives "x".
     */
    private String substringAfter(String text, String marker)
    {
        int index = text.indexOf(marker);
        if (index >= 0)
        {
            return text.substring(index + marker.length());
        }
        return null;
    }

    /**
     * The layout must be set before initView looks up views, and parseLaunchUri must run before
     * loadSplashAds, which branches on intentExtras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (finishDuplicateLauncher())
        {
            return;
        }
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        setContentView(R.layout.module_launcher_activity_splash);
        //初始化控件
        initView();
        //解析router url
        parseLaunchUri();
        loadSplashAds();
    }

    /**
     * 初始化控件
     */
    private void initView()
    {
        // The listener set below makes taps on the countdown ring reach onProgressClick.
        bottomContainer = findViewById(R.id.splash_bottom_container);
        launcherBg = findViewById(R.id.module_launcher_view_bg);
        circleProgress = (CircleProgress) findViewById(R.id.splash_circle_progress);
        viewPager = (NoScrollViewPager) findViewById(R.id.module_launcher_vp_splash);
        circleProgress.setOnCircleProgressListener(this);
    }

    /**
     * 跳转页面
     */
    private void gotoMain()
    {
        if (!navigated)
        {
            navigated = true;
            // clearTask leaves the main screen as the only activity in the task, and the launch
            // extras travel with it.
            Nav.with(this).setExtras(intentExtras).clearTask().to(getString(R.string.router_path_launcher_main));
            finish();
        }
    }

    private void parseLaunchUri()
    {
        Intent intent = getIntent();
        if(intent == null)
            return;
        Uri uri = intent.getData();
        if(uri == null)
            return;
        String uriString = uri.toString();
        uriString = uriString.replace("dujia:","https:");
        if (!TextUtils.isEmpty(uriString)) {
            intentExtras = new Bundle();
            intentExtras.putString("url",uriString);
        }
    }

    /**
     * 从uri中取出跳转地址，优先解码base64_url参数，其次取url参数
     */
    private String parseRouterUrl(Uri uri)
    {
        // Prefers a Base64 value after "base64_url=", URI-decoded first and then Base64-decoded.
        // It falls back to the URI-decoded text after "url=" when that step yields nothing or
        // throws, and returns null when neither marker is present.
        if (uri == null)
        {
            return null;
        }
        String uriString = uri.toString();
        String base64Url = substringAfter(uriString, "base64_url=");
        try
        {
            if (!TextUtils.isEmpty(base64Url))
            {
                String decodedParam = Uri.decode(base64Url);
                if (!TextUtils.isEmpty(decodedParam))
                {
                    // Any exception from decoding is caught below so the plain url parameter can
                    // still be tried.
                    String decodedUrl = Base64Utils.decodeToString(decodedParam);
                    if (!TextUtils.isEmpty(decodedUrl))
                    {
                        return decodedUrl;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        String plainUrl = substringAfter(uriString, "url=");
        if (!TextUtils.isEmpty(plainUrl))
        {
            return Uri.decode(plainUrl);
        }
        return null;
    }

    private void exitApp(View view)
    {
        finish();
    }

    /**
     * The pending starter is removed first, so it cannot create a new analytics object after the
     * existing one has been reset.
     */
    @Override
    protected void onDestroy()
    {
        if (analyticsStarter != null)
        {
            UIUtils.getMainHandler().removeCallbacks(analyticsStarter);
            analyticsStarter = null;
        }
        if (analytics != null)
        {
            analytics.reset();
            analytics = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProgressClick(View v)
    {
        // Casts the fragment that adapter.getItem returns for the current page; this assumes the
        // adapter exists, which holds only after ads were set up.
        AdTypeFragment fragment = (AdTypeFragment) adapter.getItem(currentPage);
        fragment.releaseResources();
        if (circleProgress != null)
        {
            circleProgress.stop();
            // Clearing the listener after stop keeps later countdown events from this view out of
            // the activity.
            circleProgress.setOnCircleProgressListener(null);
        }
        Analytics.createWithPageTypeAndEnd("100003", "启动页", false)
                .setEventName("点击启动页“跳过”按钮")
                .build().sendEvent();
        gotoMain();
    }

    /**
     * Swallows the back key so the splash cannot be dismissed by pressing back; other keys keep
     * their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every finish, including the one in gotoMain, replaces the exit animation with none.
     */
    @Override
    public void finish()
    {
        super.finish();
        //不需要切换动画
        overridePendingTransition(0, 0);
    }



    private boolean showPrivacyIfNeeded()
    {
        // The flag defaults to true, so a fresh install shows the dialog until startAfterPrivacy
        // stores false.
        boolean needShow = SPHelper.getInstance().getBoolean("isShowPrivacy2.0.0", true);
        if (needShow)
        {
            PrivacyDialog fragment = new PrivacyDialog();
            fragment.setCallback(this::startAfterPrivacy);
            fragment.showDialog(getSupportFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * Runs when the privacy dialog reports back, and goes to the main screen without loading ads.
     */
    private void startAfterPrivacy()
    {
        // The signature check is skipped in debug builds; if the warning is shown, initialisation
        // and the stored flag are both left untouched.
        if (!UIUtils.isDebug())
        {
            //安全检查
            if (showIllegalAppWarning())
            {
                return;
            }
        }
        InitUtils.init();
        //标识隐私协议已展示
        SPHelper.getInstance().put("isShowPrivacy2.0.0", false).applyChanges();
        gotoMain();
    }

    /**
     * Returns at once while the privacy dialog is pending, because startAfterPrivacy takes over
     * from there.
     */
    @SuppressLint("CheckResult")
    protected void loadSplashAds()
    {
        if (showPrivacyIfNeeded())
        {
            return;
        }

        analyticsStarter = new Runnable()
        {
            @Override
            public void run()
            {
                analytics = Analytics.createWithPageTypeAndEnd("APS0001", "启动页", true)
                        .setEventName("页面停留时长")
                        .build();
            }
        };
        // The page-stay analytics object is created 500 ms later on the main handler, and
        // onDestroy cancels it if the activity goes away first.
        UIUtils.getMainHandler().postDelayed(analyticsStarter, 500);


        // A launch URI skips the ads entirely.
        if (intentExtras != null)
        {
            gotoMain();
            return;
        }

        adSplashList = new ArrayList<>();
        adapter = new AdTypeAdapter(getSupportFragmentManager(), adSplashList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Ad loading runs on the IO scheduler and results arrive on the main thread. A load error
        // goes straight to the main screen, so the splash never stays open on failure.
        new AdStore()
                .loadSplashAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdsLoaded, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        gotoMain();
                    }
                });
    }

    /**
     * An empty result moves on to the main screen. Otherwise the beans are appended to the shared
     * list, and the pager is notified so it shows the new pages.
     */
    private void onAdsLoaded(List<AdResponse.AdSplashBean> beans) throws Exception
    {
        if (beans.isEmpty())
        {
            gotoMain();
            return;
        }
        // Guards against a result arriving when the pager was never set up.
        if (adapter == null)
        {
            return;
        }
        adSplashList.addAll(beans);
        adapter.notifyDataSetChanged();
        circleProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Called with the length of an ad's countdown. When it matches the ring's current duration
     * nothing changes. Otherwise, for example going from 2000 to 3000, the duration is replaced
     * and the ring restarts.
     */
    @Override
    public void onCountdown(long delayTime)
    {
        if (circleProgress.getDuration() == delayTime)
        {
            return;
        }
        circleProgress.setVisibility(View.VISIBLE);
        circleProgress.setDuration(delayTime);
        circleProgress.start();
    }

    @Override
    public void onAdClick()
    {
        // With three ads, a click on page 2 leaves for the main screen, while a click on page 0 or
        // 1 moves to the next page.
        if (currentPage == (adapter.getCount()) - 1)
        {
            gotoMain();
            return;
        }
        // Posting defers the page change until the view's message queue runs, rather than doing it
        // inside the click callback.
        viewPager.post(this::showNextPage);
    }

    private void showNextPage()
    {
        viewPager.setCurrentItem(currentPage + 1);
    }

    @Override
    public void onAdSkip()
    {
        // Only on the first page, and only while the background view is still shown, are the
        // background and bottom bar hidden; later calls leave them alone.
        if (currentPage == 0 && launcherBg.getVisibility() == View.VISIBLE)
        {
            bottomContainer.setVisibility(View.GONE);
            launcherBg.setVisibility(View.GONE);
        }
    }
}
