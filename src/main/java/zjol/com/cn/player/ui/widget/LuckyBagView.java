/*
 * Shows a lucky-bag icon with a countdown on a live page and runs the two requests tied to it.
 * Callers set the article and presenter, then pass the bag to setData, which checks eligibility
 * and starts a one-second countdown to the bag's end time. When the countdown reaches zero the
 * view hides, closes any open dialog and, for a logged-in user, calls the open task; the presenter
 * then shows the result. Tapping the icon requires login, then queries bag info and shows a
 * LuckyBagDialog, whose successful comment shows a toast and sends the message and lottery record
 * to the presenter. The countdown subscription is released on detach or when new data arrives.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ModuleImLiveLuckyBagBinding;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.bean.LiveActivityBean;
import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.bean.OpenLuckyBagBean;
import zjol.com.cn.player.presenter.LiveChatPresenter;
import zjol.com.cn.player.task.OpenLuckyBagTask;
import zjol.com.cn.player.task.QueryLuckBagInfoTask;
import zjol.com.cn.player.ui.dialog.LuckyBagDialog;

/**
 * @Describe 福袋view
 */
public class LuckyBagView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Current bag; setData replaces it, and the countdown, open request and info request all read
     * it.
     */
    private LiveActivityBean.LuckyBagBean luckyBag;
    private ArticleBean articleBean;
    private ModuleImLiveLuckyBagBinding binding;
    /**
     * Live countdown subscription; setData and onDetachedFromWindow dispose it, so at most one
     * timer updates the text.
     */
    private Disposable countdownDisposable;
    /**
     * True while an info request is pending, so repeated taps don't start parallel requests.
     */
    private boolean loading;
    /**
     * Most recent dialog created from an info response, kept so the countdown's end can close it
     * if it is still showing.
     */
    private LuckyBagDialog dialog;
    private LiveChatPresenter presenter;
    private LuckBagAnimListener animListener;

    public interface LuckBagAnimListener {
        void onShow();
    }

    public LuckyBagView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyBagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        long now = System.currentTimeMillis();
        // Example: end_time 4500 ms after now gives diff 4500, so ceil(4.5) yields a downTime of 5
        // seconds.
        long diff = luckyBag.getEnd_time() - now;
        //毫秒级相减 除出来有小数点
        final long downTime = (long) Math.ceil(diff / 1000d);
        // Emits 0..downTime with no initial delay, one value per second, handled on the main
        // thread; with downTime 5 the text shows 5, 4, 3, 2, 1, 0.
        countdownDisposable = Observable.intervalRange(0, downTime + 1, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long o) throws Exception {
                    long timeOut = downTime - o;
                    if (binding.tvCountdown.getVisibility() == View.GONE) {
                        binding.tvCountdown.setVisibility(View.VISIBLE);
                    }
                    binding.tvCountdown.setText(formatTime(timeOut));
                    // At zero the bag is over: the view hides and any showing dialog is told the
                    // activity ended.
                    if (timeOut == 0) {
                        setVisibility(INVISIBLE);
                        // 如果有弹框在显示 关闭
                        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                            dialog.onActivityEnded();
                        }
                        // Guests only see the bag disappear; the open request runs only for a
                        // logged-in user.
                        if (!UserBiz.get().isLoginUser()) {
                            return;
                        }
                        openLuckyBag();
                    }
                }
            });
    }


    /**
     * 将long转为 HH:MM:SS格式时间
     */
    private String formatTime(long time) {
        long h = 0;
        long d = 0;
        long s = 0;
        // Negative seconds show "00:00". Example: 3725 gives h=1, d=2, s=5, so the result is
        // "01:02:05", while 125 gives "02:05" because the hour part is dropped when it is zero.
        if (time < 0) {
            return "00:00";
        }
        h = time / 3600;
        d = time % 3600 / 60;
        s = time % 60;
        String leftTime = "";
        if (h > 0) {
            leftTime = (h < 10 ? "0" + h : h) + ":";
        }
        leftTime += (d < 10 ? "0" + d : d) + ":";
        leftTime += s < 10 ? "0" + s : s;
        return leftTime;
    }

    private void initView() {
        binding = ModuleImLiveLuckyBagBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivLuckyBag.setOnClickListener(this);
    }

    /**
     * 是否显示福袋
     * 条件：comment_level == 0 文章不允许评论，不显示福袋；
     * end_time 符合条件
     */
    private boolean canShowLuckyBag() {
        long now = System.currentTimeMillis();
        // Requires an article that allows comments (comment_level not 0), a bag with status 1, a
        // positive id, a non-empty activity id and an end time still in the future.
        return articleBean != null && articleBean.getComment_level() != 0
            && null != luckyBag && luckyBag.getStatus() == 1 && luckyBag.getId() > 0 && !TextUtils.isEmpty(luckyBag.getQy_activity_id())
            && luckyBag.getEnd_time() > now;
    }

    private void openLuckyBag() {
        if (null == articleBean || luckyBag == null || luckyBag.getId() < 0 || TextUtils.isEmpty(luckyBag.getQy_activity_id())) {
            return;
        }
        // A null result, or no presenter, ends silently; otherwise the presenter shows the result
        // dialog for this article and activity.
        new OpenLuckyBagTask(new APIExpandCallBack<OpenLuckyBagBean>() {
            @Override
            public void onSuccess(OpenLuckyBagBean openLuckyBagBean) {
                if (null == openLuckyBagBean) {
                    return;
                }
                if (null != presenter) {
                    presenter.showLuckyBagDialog(getContext(), openLuckyBagBean, articleBean, luckyBag.getQy_activity_id());
                }
            }
        }).setTag(this)
            .exe(articleBean.getId(), luckyBag.getId(), luckyBag.getQy_activity_id());
    }

    /**
     * 福袋信息
     */
    private void getLuckyBagInfo() {
        if (null == articleBean || luckyBag == null || luckyBag.getId() < 0 || TextUtils.isEmpty(luckyBag.getQy_activity_id())) {
            return;
        }
        if (loading) {
            return;
        }
        // Set before the request and cleared in both callbacks. A click analytics event is sent
        // right after each request is issued, whatever its outcome.
        loading = true;
        new QueryLuckBagInfoTask(new APIExpandCallBack<LuckBagInfoBean>() {
            @Override
            public void onSuccess(LuckBagInfoBean luckyBagInfoBean) {
                loading = false;
                // For join type 2, the bag's own content, when present, overrides the content in
                // the server response before the dialog uses it.
                if (luckyBag.getJoin_type() == 2 && !TextUtils.isEmpty(luckyBag.getContent())) {
                    luckyBagInfoBean.setContent(luckyBag.getContent());
                }
                // The dialog is added only when hosted in a FragmentActivity;
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                if (getContext() instanceof FragmentActivity) {
                    dialog = new LuckyBagDialog(luckyBagInfoBean, articleBean, new AbsCommentCallBack() {
                        @Override
                        public void onSuccess(CommentBean data) {
                            // The success toast is posted 500 ms later through a new Handler,
                            // while the chat message and lottery record update right away.
                            new Handler().postDelayed(this::showJoinSuccess, 500);
                            if (null != presenter) {
                                presenter.displayMessage(data.getContent());
                                presenter.showLotteryRecord();
                            }
                            // 打点
                            CommentAnalyticUtilsKt.trackCommentSubmit(articleBean, data, "新闻详情页");
                        }

                        private void showJoinSuccess() {
                            ZBToast.showShortText(getContext(), "参与成功");
                        }
                    });
                    ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .add(dialog, LuckyBagDialog.class.getSimpleName())
                        .commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Cleared before the toast so the user can tap again to retry.
                loading = false;
                super.onError(msg, code);
                ZBToast.showShortText(getContext(), msg);
            }
        }).setTag(this)
            .exe(articleBean.getId(), luckyBag.getId(), luckyBag.getQy_activity_id());
        // 打点
        Analytics.createWithPageTypeAndEnd("390003", "直播详情页", false).setEventName("点击福袋")
            .setArticleId(articleBean.getId())
            .setMlfId(articleBean.getMlf_id())
            .setDocTitle(articleBean.getDoc_title())
            .setUrl(articleBean.getUrl())
            .setChannelId(articleBean.getChannel_id())
            .setChannelName(articleBean.getChannel_name())
            .setObjectTypeName("C21")
            .build().sendEvent();
    }

    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped before the login check and the request.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == binding.ivLuckyBag.getId()) {
            // Logged-out users are sent to the login route instead of querying.
            if (!UserBiz.get().isLoginUser()) {
                Nav.with(getContext()).to(UIUtils.getStringById(R.string.router_path_login));
                return;
            }
            getLuckyBagInfo();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so it no longer touches the view or opens the bag after the view
        // leaves the window.
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
    }

    public void setArticleBean(ArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public void setData(LiveActivityBean.LuckyBagBean luckyBag) {
        this.luckyBag = luckyBag;
        // Any earlier countdown is stopped first, so new data never leaves two timers running.
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
            countdownDisposable.dispose();
        if (canShowLuckyBag()) {
            startCountdown();
            // onShow fires only when the view is not already visible, so calling setData again
            // while the bag is shown does not repeat it.
            if (getVisibility() != View.VISIBLE && null != animListener) {
                animListener.onShow();
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void setLuckBagAnimListener(LuckBagAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setPresenter(LiveChatPresenter presenter) {
        this.presenter = presenter;
    }

}
