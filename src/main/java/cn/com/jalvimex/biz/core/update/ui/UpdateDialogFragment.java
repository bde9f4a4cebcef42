/*
 * Shows the update prompt and drives both download and install from one dialog. onCreate reads the
 * LatestVersionBean from the "update_info" argument, and onViewCreated binds the views and chooses
 * the title and button text. onStart then shrinks the layout if UpdateManager reports a preloaded
 * apk for pkg_url. A click either installs the preloaded apk or starts a NotifyDownloadManager
 * download with this fragment as the callback. For a forced upgrade the dialog stays open and
 * moves from a disabled button to a loading GIF, then to a completion image and an install button,
 * or to a retry tip. The listener is told after every click.
 */
package cn.com.jalvimex.biz.core.update.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.update.UpdateManager;
import cn.com.jalvimex.biz.core.update.listenter.OnOperateListener;
import cn.com.jalvimex.biz.core.update.notify.NotifyDownloadManager;
import cn.com.jalvimex.biz.core.utils.download.callback.OnDownloadCallback;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

/**
 * 描述： 版本更新提示
 *
 */

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener, OnDownloadCallback {

    private TextView mVersionView;
    private TextView mMsgView;
    private TextView mUpdateButtonView;
    private TextView mDownloadFailTipView;
    private TextView mTitleView;
    private RelativeLayout mRootView;
    private View mCloseView;
    private ImageView mLoadingView;

    /**
     * Stays null when no "update_info" argument is given; onViewCreated then returns early, but
     * onStart, onClick and the callbacks still read it.
     */
    private ResourceBiz.LatestVersionBean mLatestBean;
    private OnOperateListener mOnOperateListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog cannot be cancelled by back press or an outside touch, so it closes only
        // through dismissAllowingStateLoss calls in this class.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.module_biz_dialog_check_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mRootView = view.findViewById(R.id.root_view);
        mVersionView = view.findViewById(R.id.update_version);
        mTitleView = view.findViewById(R.id.update_title);
        mMsgView = view.findViewById(R.id.update_content);
        mMsgView.setMovementMethod(ScrollingMovementMethod.getInstance());
        mUpdateButtonView = view.findViewById(R.id.update_ok);
        mDownloadFailTipView = view.findViewById(R.id.download_fail_tip);
        mCloseView = view.findViewById(R.id.update_cancel);
        mLoadingView = view.findViewById(R.id.loading_anim);

        mUpdateButtonView.setOnClickListener(this);
        mDownloadFailTipView.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        // The click listeners are attached above this return, so the buttons are still wired even
        // when no bean is available to fill in.
        if (null == mLatestBean) return;
        mVersionView.setText(mLatestBean.version);
        if (!TextUtils.isEmpty(mLatestBean.remark)) {
            mMsgView.setText(Html.fromHtml(mLatestBean.remark));
        } else {
            mMsgView.setText(getString(R.string.text_default_remark));
        }

        String titleText = getString(R.string.text_default_title);
        String buttonText = getString(R.string.update_ok);
        // A preloaded apk swaps the defaults to the preload title and the install label, and the
        // same check later makes updateApk install instead of download.
        if (UpdateManager.isHasPreloadApk(mLatestBean.pkg_url)) {
            titleText = getString(R.string.text_title_preload);
            buttonText = getString(R.string.update_install);
        }

        mTitleView.setText(titleText);
        mUpdateButtonView.setText(buttonText);
        // A forced upgrade hides the close button, so the user can leave only through the update
        // or install path.
        mCloseView.setVisibility(mLatestBean.force_upgraded ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.update_ok || id == R.id.download_fail_tip) {
            // The retry tip goes through the same path as the update button; updateApk uses the id
            // only to log event 320006 on the button and not on the tip.
            updateApk(id);

            // Only optional updates close here; a forced update keeps the dialog so its progress
            // views can show the download result.
            if (!mLatestBean.force_upgraded) {
                if (!UpdateManager.isHasPreloadApk(mLatestBean.pkg_url)) {
                    ZBToast.showShortText(getContext(), getString(R.string.toast_update_download_tip));
                }
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.update_cancel) cancelUpdate();
        // Runs after any of the three wired views is clicked, including cancel, and after a
        // possible dismiss.
        if (mOnOperateListener != null) {
            mOnOperateListener.onOperate();
        }
    }

    private void updateApk(int clickViewId){
        // 如果已有，跳转安装
        if (UpdateManager.isHasPreloadApk(mLatestBean.pkg_url)) {
            String versionApk = SPHelper.newInstance("update")
                    .getString(mLatestBean.pkg_url, "");
            UpdateManager.installApk(getContext(), versionApk);
            Analytics.createWithPageTypeAndEnd("320008","引导页",false)
                    .setEventName("点击立即安装").build().sendEvent();
        } else {
            // Event 320006 is sent for the update button only, so a retry from the fail tip is not
            // counted as a new update click.
            if (clickViewId == R.id.update_ok) {
                Analytics.createWithPageTypeAndEnd("320006","引导页",false)
                        .setEventName("点击立即更新").build().sendEvent();
            }
            // This fragment is passed as the OnDownloadCallback, so onSuccess and onFail come back
            // here; for optional updates those callbacks do nothing.
            new NotifyDownloadManager(getActivity(), this, mLatestBean, false).startDownloadApk();

            // The button is disabled and relabeled at once, and after 1000 ms it is replaced by
            // the loading GIF. If onFail has shown the retry tip within that second, the GIF is
            // not started.
            if (mLatestBean.force_upgraded) {
                mDownloadFailTipView.setVisibility(View.GONE);
                mUpdateButtonView.setVisibility(View.VISIBLE);
                mUpdateButtonView.setEnabled(false);
                mUpdateButtonView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_p60333333));
                mUpdateButtonView.setText(getString(R.string.force_update_tip));
                // 强制更新的时候，需要将按钮隐藏，启动动画
                UIUtils.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed task can run after the fragment has been removed; without
                        // this check, getString and later calls would run on a fragment that is no
                        // longer added.
                        if (!isAdded()) return;
                        mUpdateButtonView.setVisibility(View.GONE);
                        if (mDownloadFailTipView.getVisibility() != View.VISIBLE) {
                            startLoadingAnimation();
                        }
                    }
                }, 1000);
            }
        }
    }

    public void cancelUpdate() {
        // The analytics object name depends on whether closing skipped an install or a download.
        String type = UpdateManager.isHasPreloadApk(mLatestBean.pkg_url) ? "安装"
                : "下载";
        Analytics.createWithPageTypeAndEnd("320007","引导页",false)
                .setEventName("点击关闭弹窗").setObjectShortName(type).build().sendEvent();

        dismissAllowingStateLoss();
    }

    /**
     * Progress is not shown; forced updates show only an indeterminate GIF.
     */
    @Override
    public void onLoading(int percent) {

    }

    @Override
    public void onSuccess(String filePath) {
        // Optional updates have already been dismissed when the download finishes, so only forced
        // updates react.
        if (mLatestBean.force_upgraded) stopLoadingAnimation(true);
    }

    @Override
    public void onFail(String failMsg) {
        if (mLatestBean.force_upgraded) stopLoadingAnimation(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mLatestBean comes from the Serializable "update_info" argument, which the fragment
        // framework keeps when it recreates the fragment.
        if (getArguments() != null) {
            mLatestBean =  (ResourceBiz.LatestVersionBean) getArguments().getSerializable("update_info");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getDialog().getWindow();
        if (dialogWindow != null) {
            // Default size of 292x273 dp, used while the message text is shown.
            dialogWindow.setLayout(UIUtils.dp2px(292), UIUtils.dp2px(273));
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //  如果之前已下载过安装包，更新窗口创建时，更新文案及逻辑
        if (UpdateManager.isHasPreloadApk(mLatestBean.pkg_url)) {
            // The layout is shrunk after the base size is applied, so the 176 dp height replaces
            // the 273 dp one.
            updateDownloadedSize();
        }
    }

    // 显示下载中动画
    private void startLoadingAnimation() {
        mLoadingView.setVisibility(View.VISIBLE);
        GlideApp.with(mLoadingView).asGif()
                .load(R.mipmap.module_biz_ic_download_loading)
                .into(mLoadingView);
    }

    // 已下载文案更新
    private void updateDownloadedSize() {
        // Shrinks the window to 292x176 dp, moves the title down to 66 dp and hides the message.
        // It is used both for a package found at start and after a forced download finishes.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(UIUtils.dp2px(292), UIUtils.dp2px(176));
        }
        // This cast depends on the title's parent in the layout being a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
        params.topMargin = UIUtils.dp2px(66);
        mTitleView.setLayoutParams(params);
        mMsgView.setVisibility(View.GONE);
    }

    private void stopLoadingAnimation(boolean finish) {
        // On failure the loading GIF and button are hidden and the clickable retry tip is shown;
        // clicking it calls updateApk again.
        if (!finish) {
            mLoadingView.setVisibility(View.GONE);
            mUpdateButtonView.setVisibility(View.GONE);
            mDownloadFailTipView.setVisibility(View.VISIBLE);
        } else {
            // 强制更新的时候下载完成显示完成动画
            GlideApp.with(mLoadingView)
                    .load(R.mipmap.module_biz_ic_download_complete)
                    .into(mLoadingView);

            // The completion image stays for 2000 ms before the enabled install button, preload
            // title and compact layout replace it. A later click then finds the preloaded apk and
            // installs it.
            UIUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    mLoadingView.setVisibility(View.GONE);
                    mUpdateButtonView.setVisibility(View.VISIBLE);
                    mUpdateButtonView.setEnabled(true);
                    mUpdateButtonView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_main));
                    mUpdateButtonView.setText(getString(R.string.update_install));

                    mTitleView.setText(getString(R.string.text_title_preload));
                    updateDownloadedSize();
                }
            }, 2000);
        }
    }

    /**
     * Set this before any click; if it is null, clicks still work but no one is notified.
     */
    public void setOnOperateListener(OnOperateListener onOperateListener) {
        mOnOperateListener = onOperateListener;
    }
}
