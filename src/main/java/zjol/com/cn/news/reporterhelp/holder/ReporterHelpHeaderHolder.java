/*
 * Header of the reporter-help home list with two actions: starting a report and opening the user's
 * own reports. Tapping report opens a type dialog, and its selection callback routes to voice or
 * text publishing. Tapping my reports opens the user page and asks for login first when needed.
 * The holder also watches its own attach state, so the hosting ReporterHelpHomeFragment hides its
 * publish entry while this header is in the window and shows it again once the header leaves.
 */
package zjol.com.cn.news.reporterhelp.holder;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.dialog.SelectReportTypeDialog;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.click.ClickTracker;

import kotlin.Unit;

import zjol.com.cn.news.R;
import zjol.com.cn.news.databinding.ModuleNewsItemReporterHelpHeaderBinding;
import zjol.com.cn.news.reporterhelp.bean.ReporterHelpHeaderBean;
import zjol.com.cn.news.reporterhelp.fragment.ReporterHelpHomeFragment;

/**
 * 记者帮首页Header
 */
public class ReporterHelpHeaderHolder extends BaseRecyclerViewHolder<ReporterHelpHeaderBean>
        implements View.OnAttachStateChangeListener, View.OnClickListener {
    private ModuleNewsItemReporterHelpHeaderBinding binding;

    public ReporterHelpHeaderHolder(@NonNull ViewGroup parent) {
        // The inflated binding is used only for its root; the stored binding is then bound to
        // itemView.
        super(ModuleNewsItemReporterHelpHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
        binding = ModuleNewsItemReporterHelpHeaderBinding.bind(itemView);
        // Registered once here, so attaching and detaching drive notifyHomeFragment for the life
        // of this holder.
        itemView.addOnAttachStateChangeListener(this);
        binding.reportIcon.setOnClickListener(this);
        binding.myReportIcon.setOnClickListener(this);
    }

    /**
     * Left empty because the header content is static and all wiring happens in the constructor.
     */
    @Override
    public void bindView() {

    }

    private void openLoginOrUserPage() {
        if (UserBiz.get().isLoginUser()) {
            openUserPage();
        } else {
            // When the user is not logged in, openUserPage is passed as the login callback. The
            // event below is recorded in both branches.
            LoginHelper.get().loginForResult(this::openUserPage);
        }

        Analytics.createWithPageType("690001", "记者帮")
                .setLoc("点击我的报料标识")
                .build()
                .reset();
    }

    private void openUserPage() {
        // Login is checked again because this also runs as the login callback; it navigates only
        // when a user is logged in.
        if (UserBiz.get().isLoginUser()) {
            // Builds the user-page router path with id set to the account id and position=1.
            String url = new Uri.Builder()
                    .path(itemView.getContext().getString(R.string.router_path_user_page))
                    .appendQueryParameter("id", UserBiz.get().getAccountID())
                    .appendQueryParameter("position", "1")
                    .build().toString();
            Nav.with(ContextUtils.getActivity(itemView.getContext())).to(url);
        }
    }

    /**
     * Returns Unit so it fits the Kotlin function type the dialog expects. Index 0 picks voice
     * reporting, and any other index picks text reporting.
     */
    private Unit onReportTypeSelected(Integer selectedIndex) {
        String routerPath;
        String reportType;
        if (selectedIndex == 0) {
            // 语音报料
            routerPath = itemView.getContext().getString(R.string.router_path_native_ai_report);
            reportType = "语音报料";
        } else {
            // 文字报料
            routerPath = itemView.getContext().getString(R.string.router_path_native_reporter_help_publish);
            reportType = "文字报料";
        }

        Nav.with(itemView.getContext()).to(routerPath);

        Analytics.createWithPageTypeAndEnd("630005", "记者帮首页气泡", false)
                .setLoc("点击报料按钮")
                .setCommentId(reportType)
                .build()
                .reset();

        return Unit.INSTANCE;
    }

    private void showReportTypeDialog() {
        Activity activity = ContextUtils.getActivity(itemView.getContext());
        // The dialog needs a FragmentManager, so other activities skip it, while the event below
        // is still recorded.
        if (activity instanceof FragmentActivity) {
            SelectReportTypeDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager(), this::onReportTypeSelected);
        }

        Analytics.createWithPageTypeAndEnd("600015", "记者帮首页气泡", false)
                .setLoc("点击报料按钮")
                .build()
                .reset();
    }

    public void notifyHomeFragment(boolean visible) {
        // 通知所在的 ReporterHelpHomeFragment 切换发布入口的显示
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        if (fragment instanceof ReporterHelpHomeFragment) {
            ((ReporterHelpHomeFragment) fragment).setPublishVisible(visible);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        notifyHomeFragment(false);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        notifyHomeFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;

        if (v == binding.reportIcon) {
            // 打开选择报料类型弹窗
            showReportTypeDialog();
        } else if (v == binding.myReportIcon) {
            // 点击我的报料按钮
            openLoginOrUserPage();
        }
    }
}
