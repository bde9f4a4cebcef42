/*
 * Shows the current account's red packet list inside a collapsing app bar screen. onCreate binds
 * the views, makes each top bar taller by the status bar height, registers a local
 * "open_red_packet" receiver, and starts the first load. Each load runs MyRedPacketTask. On
 * success it turns header scrolling on or off by whether the list is empty, hides the error layer,
 * fills or refreshes the adapter and rebinds the account link. The receiver reloads the list
 * whenever that broadcast arrives, and onDestroy unregisters it. An offset listener fades in the
 * collapsed toolbar as the header collapses.
 */
package cn.com.jalvimex.me.activity.redpacket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.LoadViewHolder;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.MyRedPacketAdapter;
import cn.com.jalvimex.me.bean.MyPacketBean;
import cn.com.jalvimex.me.task.MyRedPacketTask;
import cn.com.jalvimex.me.widget.header.RedPacketEmptyPageHolder;
import cn.torvavel.news.analytics.Analytics;

import com.core.network.BaseTask;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;

public class MyRedPacketV2Activity extends DailyActivity implements View.OnClickListener, MakeLogin {

    private AppBarLayout appBarLayout;
    private RelativeLayout topLayout;//顶部"我的红包"文本
    private ImageView spandBackIcon;
    private RelativeLayout spandTopBar;//伸展前顶部背景的栏
    private ImageView topBarBackIcon;
    private Toolbar toolbar;//收缩后的顶部栏
    private RecyclerView recyclerView;
    private ImageView errorBackIcon;
    private RelativeLayout errorTopBar;//错误页面顶部条
    private View errorView; //error界面
    private LinearLayout errorLayout;
    private ImageView userAvatar;
    private TextView userNameView;
    private TextView myPacketView;

    /**
     * Built lazily on the first successful load, so null means nothing has been rendered yet.
     */
    private MyRedPacketAdapter redPacketAdapter;
    /**
     * Set only while a load that shows a loading view is running; it is cleared on success and
     * finished before the next load starts.
     */
    private LoadViewHolder loadViewHolder;

    /**
     * Kept in a field so onDestroy can unregister the same instance that initListeners registered.
     */
    private BroadcastReceiver openPacketReceiver;

    /**
     * The first call sets up the layout manager, the adapter and its empty view. Later calls only
     * swap the data and snap the header back to fully expanded, so a shorter new list does not
     * leave it collapsed.
     */
    private void renderPacketList(MyPacketBean bean) {
        if (redPacketAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            this.redPacketAdapter = new MyRedPacketAdapter(bean.getRed_packet_list());
            RedPacketEmptyPageHolder holder = new RedPacketEmptyPageHolder(recyclerView, RedPacketEmptyPageHolder.ArgsBuilder.create().setText("暂无奖励内容").setIconRes(R.mipmap.module_me_ic_my_red_envelopes_empty));
            View itemView = holder.getItemView();
            itemView.setPadding(0, UIUtils.dp2px(20), 0, 0);//空页面顶部留出间距
            redPacketAdapter.setEmptyView(itemView);
            recyclerView.setAdapter(redPacketAdapter);
        } else {
            redPacketAdapter.setData(bean.getRed_packet_list());
            redPacketAdapter.notifyDataSetChanged();
            //将AppBarLayout的偏移量重置为展开位置
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            // An offset of 0 is the fully expanded position.
            behavior.setTopAndBottomOffset(0);
        }
    }

    /**
     * Called after every successful load and replaces the previous listener, so the click always
     * uses the latest bean; a null bean or account makes the click do nothing.
     */
    private void setupAccountClick(final MyPacketBean packetBean) {
        myPacketView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so the target page is not opened twice.
                if (ClickTracker.isFastClick()) {
                    return;
                }
                if (packetBean == null || packetBean.getPacket_account() == null) {
                    return;
                }
                Nav.with(view.getContext())
                        .to(packetBean.getPacket_account().getYpt_packet_url());
                Analytics.createWithPageTypeAndEnd("710001", "活动激励页", false)
                        .setEventName("点击我的账户").build().sendEvent();
            }
        });
    }

    /**
     * All three back icons share this activity's onClick.
     */
    private void initListeners() {
        spandBackIcon.setOnClickListener(this);
        topBarBackIcon.setOnClickListener(this);
        errorBackIcon.setOnClickListener(this);
        //注册拆红包成功广播更新我的红包列表
        openPacketReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("open_red_packet".equals(action)) {
                    // Reloads with a loading view, which also means onError skips super.onError
                    // for this reload.
                    loadData(true);
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(openPacketReceiver, new IntentFilter("open_red_packet"));
    }

    /**
     * Each bar gets taller by the status bar height and is padded down by the same amount, so its
     * content sits below the status bar. For example, a 150 px bar with a 60 px status bar becomes
     * 210 px. It must run only once, because every call adds the height again.
     */
    private void adjustTopBarPadding() {
        int statusBarHeight = UIUtils.getStatusBarHeight();
        //伸展后顶部条
        topLayout.getLayoutParams().height = topLayout.getLayoutParams().height + statusBarHeight;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) spandTopBar.getLayoutParams();
        params.topMargin = params.topMargin + statusBarHeight;
        //收起后Toolbar
        toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + statusBarHeight;
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        //错误页面顶部条
        ((LinearLayout.LayoutParams) (errorTopBar.getLayoutParams())).height = ((LinearLayout.LayoutParams) (errorTopBar.getLayoutParams())).height + statusBarHeight;
        errorTopBar.setPadding(0, statusBarHeight, 0, 0);
    }


    /**
     * Any loading view from an earlier load is finished first, so two loading states never
     * overlap.
     */
    private void loadData(boolean isEnableLoading) {
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
            loadViewHolder = null;
        }
        // The error layer is shown up front and hidden only on success, so a cancel or an error
        // leaves it on screen.
        errorLayout.setVisibility(View.VISIBLE);
        BaseTask baseTask = new MyRedPacketTask(new APIExpandCallBack<MyPacketBean>() {
            @Override
            public void onSuccess(MyPacketBean myPacketBean) {
                // A null body is treated as an empty list, so the adapter's empty view ("no
                // rewards yet") is shown instead of failing.
                if(myPacketBean == null){
                    myPacketBean = new MyPacketBean();
                    myPacketBean.setRed_packet_list(new ArrayList<>());
                }
                // An empty list pins the header, so it cannot collapse over a page that has
                // nothing to scroll.
                if (myPacketBean.getRed_packet_list() == null || myPacketBean.getRed_packet_list().isEmpty()) {
                    disableAppBarScroll();
                } else {
                    enableAppBarScroll();
                }
                errorLayout.setVisibility(View.GONE);
                renderPacketList(myPacketBean);
                setupAccountClick(myPacketBean);
                onPacketLoaded(myPacketBean);
                loadViewHolder = null;
            }

            @Override
            public void onCancel() {
                super.onCancel();
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                errorLayout.setVisibility(View.VISIBLE);
                // super.onError runs only for loads started without a loading view.
                if (!isEnableLoading) {
                    super.onError(errorMsg, errorCode);
                }
            }

            @Override
            public void onAfter() {
            }
        }).setTag(this);
        // With isEnableLoading false, loadViewHolder is null here and null is bound to the task.
        if (isEnableLoading) {
            loadViewHolder = replaceLoad(errorView);
        }
        baseTask.bindLoadViewHolder(loadViewHolder).exe();
    }

    private void onPacketLoaded(MyPacketBean myPacketBean) {
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        appBarLayout = findViewById(R.id.app_bar);
        spandBackIcon = findViewById(R.id.iv_spand_back);
        spandTopBar = findViewById(R.id.rl_spand_topbar);
        topLayout = findViewById(R.id.ll_top);
        topBarBackIcon = findViewById(R.id.iv_top_bar_back);
        toolbar = findViewById(R.id.module_me_red_packet_toolbar);
        errorBackIcon = findViewById(R.id.iv_error_back);
        errorTopBar = findViewById(R.id.error_topbar);
        errorView = findViewById(R.id.error_view);
        errorLayout = findViewById(R.id.fl_error);
        userAvatar = findViewById(R.id.iv_user);
        userNameView = findViewById(R.id.tv_user_name);
        myPacketView = findViewById(R.id.tv_my_packet);

        // Drives the collapsed toolbar's fade; see MyBaseOnOffsetChangedListener.
        appBarLayout.addOnOffsetChangedListener(new MyBaseOnOffsetChangedListener());

        // With no account, the avatar and name keep whatever the layout shows.
        if (UserBiz.get().getAccount() != null) {
            GlideApp.requestsForView(userAvatar)
                    .load(UserBiz.get().getAccount().getImage_url())
                    .apply(AppGlideOptions.circleBorderDefault(2, R.color.color_ffffff))
                    .into(userAvatar);
            userNameView.setText(UserBiz.get().getAccount().getNick_name());
        }
    }

    /**
     * The flags apply to the app bar's first child. It scrolls away with the content but stops at
     * its minimum height instead of leaving fully. Setting the LayoutParams again makes the new
     * flags take effect.
     */
    public void enableAppBarScroll() {
        View scrollView = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = ((AppBarLayout.LayoutParams) scrollView.getLayoutParams());

        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrollView.setLayoutParams(layoutParams);
    }

    public void disableAppBarScroll() {
        View scrollView = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = ((AppBarLayout.LayoutParams) scrollView.getLayoutParams());

        // Flags of 0 keep the header fixed in its expanded state.
        layoutParams.setScrollFlags(0);
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        int i = view.getId();
        // Every back icon, whether on the expanded bar, the collapsed bar or the error bar, does
        // the same thing.
        if (i == R.id.iv_spand_back||i==R.id.iv_top_bar_back||i==R.id.iv_error_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_red_packet_v2_home);
        initView();
        // Must follow initView, since it resizes the views that initView looked up.
        adjustTopBarPadding();
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initListeners();
        loadData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initListeners so the broadcast manager no longer holds
        // this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(openPacketReceiver);
    }

    private class MyBaseOnOffsetChangedListener implements AppBarLayout.BaseOnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Alpha is the collapsed fraction. For example, a range of 300 and an offset of -150
            // give 0.5. A range of 0 keeps the alpha at 0.
            int range = appBarLayout.getTotalScrollRange();
            float alpha = 0;
            if (range > 0) {
                alpha = (float) Math.abs(verticalOffset) / (float) range;
            }
            toolbar.setAlpha(alpha);
            // At alpha 0 the toolbar is made INVISIBLE, so the fully transparent toolbar does not
            // catch touches meant for the expanded header.
            toolbar.setVisibility(alpha == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
