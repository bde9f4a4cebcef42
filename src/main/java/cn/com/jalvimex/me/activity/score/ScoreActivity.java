/*
 * Shows the user's score center: profile and level, available and soon-to-expire score, a check-in
 * row, a list of score items, and entries to the rule, detail, mall, rank and level pages.
 * onCreate binds the views, pushes the top bar below the status bar, then request() loads the
 * score data. On success renderScore fills the header and starts a second request for check-in
 * data. It also builds the list adapter on the first render and only replaces its data on later
 * ones. renderScore stores expiry details in fields that onClick reads to open the expiry dialog,
 * and app bar offset changes fade the toolbar in as the header scrolls away.
 */
package cn.com.jalvimex.me.activity.score;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.score.ScoreAdapter;
import cn.com.jalvimex.me.bean.AccountSignResponse;
import cn.com.jalvimex.me.bean.SignListBean;
import cn.com.jalvimex.me.bean.score.ScoreResponse;
import cn.com.jalvimex.me.task.AccountSignTask;
import cn.com.jalvimex.me.widget.MyScoreFooter;
import cn.com.jalvimex.me.widget.MyScoreHeader;
import cn.com.jalvimex.me.widget.SignLine;
import cn.com.jalvimex.me.widget.dialog.ScoreExpireDialog;
import cn.torvavel.news.analytics.Analytics;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

/**
 * 我的积分首页
 */
public class ScoreActivity extends DailyActivity implements MakeLogin, View.OnClickListener, AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {

    /**
     * Root layout; request() also hands it to replaceLoad as the area covered by the loading view.
     */
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    /**
     * Toolbar shown only while the app bar is scrolled; its height and alpha are set in
     * applyStatusBarInset and onOffsetChanged.
     */
    private Toolbar toolbar;

    private ImageView backButton;
    private TextView titleText;

    private ImageView avatar;
    private TextView nickname;
    private TextView level;
    private TextView rule;
    private TextView availableScore;
    private ConstraintLayout expireContainer;
    private TextView expireSoonScore;
    private View detailView;
    private View mallView;
    private View rankView;

    private ConstraintLayout signContainer;
    private SignLine signLine;
    private RecyclerView recyclerView;

    private ScoreAdapter adapter;
    private View levelView;

    /**
     * Expiry details from the last response with expired_score above 0; until then they stay null
     * and 0, and a later response without expired score leaves them as they were.
     */
    private String expireTip;
    private long expiredScore;
    private String expiredDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before applyStatusBarInset, which reads backButton, titleText and
        // toolbar, and both before request(), whose callback writes into the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_score);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        initView();
        applyStatusBarInset();

        request();
    }

    /**
     * 请求数据
     */
    private void request() {
        // A null response is ignored, and isFinishing() keeps renderScore from touching views of
        // an activity that is closing.
        new APIGetTask(new APIExpandCallBack<ScoreResponse>() {
            @Override
            public void onSuccess(ScoreResponse response) {
                if (response == null) {
                    // 数据为空
                    return;
                }

                // 刷新界面
                if (!isFinishing()) {
                    renderScore(response);
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... args) {
                // The "no_cache" policy makes each opening of the page fetch fresh score data.
                cachePolicy("no_cache");
            }

            @Override
            public String getApi() {
                return "/api/account_score/my_score_detail";
            }
        }.setTag(this).bindLoadViewHolder(replaceLoad(coordinatorLayout)).exe();
    }

    /**
     * Fills the page from one score response, then fetches check-in data and sets up or refreshes
     * the list; mall visibility follows score_mall_switch on every call.
     */
    private void renderScore(ScoreResponse response) {
        // 商城入口是否显示
        mallView.setVisibility(response.score_mall_switch ? View.VISIBLE : View.GONE);

        // 设置用户信息
        GlideApp.with(avatar).load(UserBiz.get().getAccount().getImage_url()).apply(AppGlideOptions.circleBorderDefault(2.0F, R.color.color_ffffff)).into(avatar);
        // Avatar, nickname and level come from the locally held account in UserBiz, not from the
        // response.
        nickname.setText(UserBiz.get().getAccount().getNick_name());

        // 设置个人等级
        level.setText(String.valueOf(UserBiz.get().getAccount().getScore_level()));

        // 设置积分详情
        ScoreResponse.ScoreDetailBean detail = response.score_detail;
        // When score_detail is null the score texts keep whatever they showed before, and the
        // expiry block stays as it was.
        if (detail != null) {
            availableScore.setText(String.valueOf(detail.total_score));
            // 有过期积分、显示过期积分
            if (response.score_detail.expired_score > 0) {
                // The expiry block is shown only for a positive expired_score; for example 30
                // shows "30" and keeps the tip and date for the dialog.
                expireContainer.setVisibility(View.VISIBLE);
                expireTip = detail.expired_score_tip;
                expiredScore = detail.expired_score;
                expiredDate = detail.expired_score_date;
                expireSoonScore.setText(String.valueOf(detail.expired_score));
            }
        }

        // Check-in data is requested again on every render; a null response, null sign object or
        // null or empty list hides the row, and so does any error.
        new AccountSignTask(new APIExpandCallBack<AccountSignResponse>() {
            @Override
            public void onSuccess(AccountSignResponse signResponse) {
                if (signResponse == null || signResponse.getAccount_sign() == null || signResponse.getAccount_sign().getSign_list() == null || signResponse.getAccount_sign().getSign_list().isEmpty()) {
                    signContainer.setVisibility(View.GONE);
                } else {
                    signContainer.setVisibility(View.VISIBLE);
                    List<SignListBean> signListBeans = signResponse.getAccount_sign().getSign_list();
                    for (SignListBean signListBean : signListBeans) {
                        // Copies the account-level continue flag into every day entry, since
                        // SignLine is given only the list.
                        signListBean.setContinue_sign_flag(signResponse.getAccount_sign().isContinue_sign_flag());
                    }
                    signLine.setDateNum(signListBeans);
                }
            }

            @Override
            public void onError(String msg, int code) {
                signContainer.setVisibility(View.GONE);
            }
        }).setTag(this).exe();

        // The adapter, header, footer and click listener are set up once; later responses only
        // swap the list, so the header keeps the have_score value from the first response.
        if (adapter == null) {
            // 初始化列表
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ScoreAdapter(response.score_list);

            // header设置
            if (response.score_detail != null && response.score_detail.have_score != null) {
                // The header is added only when have_score is present; the footer is always added.
                adapter.addHeader(new MyScoreHeader(recyclerView, response.score_detail.have_score.score));
            }
            // footer
            adapter.addFooter(new MyScoreFooter(recyclerView));

            adapter.setOnItemClickListener(this::onItemClick);

            recyclerView.setAdapter(adapter);
        } else {
            // 已经存在，则更新数据
            adapter.setData(response.score_list, true);
        }
    }

    /**
     * 打开积分商城
     */
    private void openScoreMall() {
        // Opens the mall only when the resource settings hold a non-empty score_mall_url; a
        // logged-out user is sent to login first, with openScoreMallIfLogin as the follow-up.
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null) {
            ResourceBiz.CommonResourceInfo info = resourceBiz.common_resource_info;
            // url不为空 才打开
            if (info != null && !TextUtils.isEmpty(info.score_mall_url)) {
                if (UserBiz.get().isLoginUser()) {
                    Nav.with(this).to(resourceBiz.common_resource_info.score_mall_url);
                } else {
                    // 去登录
                    LoginHelper.get().loginForResult(() -> openScoreMallIfLogin(resourceBiz));
                }
            }
        }
    }

    /**
     * Checks login again because the login flow can return without the user having logged in.
     */
    private void openScoreMallIfLogin(ResourceBiz resourceBiz) {
        if (UserBiz.get().isLoginUser()) {
            Nav.with(this).to(resourceBiz.common_resource_info.score_mall_url);
        }
    }

    /**
     * offset the top bar by the status bar height
     */
    private void applyStatusBarInset() {
        // The toolbar is 44dp plus the status bar; at density 3 with a 72px status bar that is 132
        // + 72 = 204px, and the back button and title get a 72px top margin.
        int statusHeight = UIUtils.getStatusBarHeight();
        int toolbarHeight = UIUtils.dp2px(44.0F) + statusHeight;
        // adjust margin and height
        ((ViewGroup.MarginLayoutParams) backButton.getLayoutParams()).topMargin = statusHeight;
        ((ViewGroup.MarginLayoutParams) titleText.getLayoutParams()).topMargin = statusHeight;
        toolbar.getLayoutParams().height = toolbarHeight;
    }

    /**
     * Fast taps are dropped; the item's schema at that adapter position is passed to Nav as the
     * target.
     */
    private void onItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Nav.with(view.getContext()).to(adapter.getData(position).schema);
    }

    private void initView() {
        coordinatorLayout = findViewById(R.id.root_view);
        appBarLayout = findViewById(R.id.module_me_my_score_app_bar);
        toolbar = findViewById(R.id.module_me_my_score_toolbar);
        backButton = findViewById(R.id.module_me_my_score_top_bar_back);
        titleText = findViewById(R.id.module_me_my_score_top_bar_title);
        avatar = findViewById(R.id.module_me_my_score_avatar);
        nickname = findViewById(R.id.module_me_my_score_nickname);
        level = findViewById(R.id.module_me_my_score_level);
        rule = findViewById(R.id.module_me_my_score_rule);
        availableScore = findViewById(R.id.module_me_my_score_available_score);
        expireContainer = findViewById(R.id.module_me_my_score_expire);
        expireSoonScore = findViewById(R.id.module_me_my_score_expire_soon_score);
        detailView = findViewById(R.id.module_me_my_score_detail);
        mallView = findViewById(R.id.module_me_my_score_mall);
        rankView = findViewById(R.id.module_me_my_score_rank);
        signContainer = findViewById(R.id.module_me_my_score_sign_container);
        signLine = findViewById(R.id.module_me_my_score_sign_view);
        recyclerView = findViewById(R.id.recycler);
        levelView = findViewById(R.id.module_me_my_score_go_score_level);
        // 事件
        appBarLayout.addOnOffsetChangedListener(this);
        backButton.setOnClickListener(this);
        rule.setOnClickListener(this);
        detailView.setOnClickListener(this);
        mallView.setOnClickListener(this);
        rankView.setOnClickListener(this);
        levelView.setOnClickListener(this);
        expireContainer.setOnClickListener(this);

        // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置阴影颜色 API 28+
            detailView.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.color_p50fab893));
            mallView.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.color_p50fab893));
            rankView.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.color_p50fab893));
        }
    }

    @Override
    public void onClick(View v) {
        // One fast-click check guards every button handled here.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v == backButton) {
            finish();
        } else if (v == rule) {
            Nav.with(this).to(APIManager.getScoreRuleUrl());
            // Rule, detail, rank and level taps each send an analytics event with its own code for
            // the score center page.
            Analytics.createWithPageTypeAndEnd("700118", "积分中心页", false).build().sendEvent();
        } else if (v == detailView) {
            Nav.with(v.getContext()).to(UIUtils.getStringById(R.string.router_path_native_user_score_details));
            Analytics.createWithPageTypeAndEnd("700098", "积分中心页", false).build().sendEvent();
        } else if (v == mallView) {
            openScoreMall();
        } else if (v == rankView) {
            Nav.with(v.getContext()).to(UIUtils.getStringById(R.string.router_path_user_center_score_rank));
            Analytics.createWithPageTypeAndEnd("700096", "积分中心页", false).build().sendEvent();
        } else if (v == levelView) {
            Nav.with(v.getContext()).to(UIUtils.getStringById(R.string.router_path_my_score_level));
            Analytics.createWithPageTypeAndEnd("700119", "积分中心页", false).build().sendEvent();
        } else if (v == expireContainer) {
            // The dialog opens only once tip, a positive score and date are all set;
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            if (!TextUtils.isEmpty(expireTip) && expiredScore > 0 && !TextUtils.isEmpty(expiredDate)) {
                getSupportFragmentManager().beginTransaction()
                        .add(ScoreExpireDialog.newInstance(expireTip, expiredScore, expiredDate)
                                , ScoreExpireDialog.class.getSimpleName())
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded, so the toolbar is hidden; otherwise alpha is
        // |offset| / range, e.g. -150 with range 300 gives 0.5, and -300 gives 1.
        if (verticalOffset == 0) {
            toolbar.setVisibility(View.GONE);
            toolbar.setAlpha(0);
        } else {
            int maxRange = appBarLayout.getTotalScrollRange();
            // A range of 0 gives alpha 0 instead of dividing by zero.
            float alpha = maxRange > 0 ? ((float) Math.abs(verticalOffset)) / maxRange : 0;
            toolbar.setAlpha(alpha);
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}
