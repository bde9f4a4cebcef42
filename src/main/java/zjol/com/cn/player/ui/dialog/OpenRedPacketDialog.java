/*
 * A full-screen dialog fragment that lets the viewer open a red packet during a live broadcast.
 * Tapping the packet icon sends the OpenRedPacketTask request, with at most one request in flight
 * at a time. On success the dialog shows either the won amount or a no-prize message. The
 * check-account text then closes the dialog, and only when money was won does it open a
 * cash-account page chosen by the configured host. The close icon shrinks the card while sliding
 * it toward the point held in LiveChatView.location, then dismisses it. Every dismissal emits the
 * class's simple name on resultEmitter and completes it, so a caller waiting on that Observable
 * can move on.
 */
package zjol.com.cn.player.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.SettingManager;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.ObservableEmitter;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.RedPacketBean;
import zjol.com.cn.player.bean.RedPacketParamBean;
import zjol.com.cn.player.databinding.ModulePlayerDialogRedPacketBinding;
import zjol.com.cn.player.task.OpenRedPacketTask;
import zjol.com.cn.player.ui.widget.LiveChatView;

/**
 * 拆红包弹窗
 *
 **/
public class OpenRedPacketDialog extends DialogFragment implements View.OnClickListener {

    /**
     * View binding set in onCreateView; onClick tells taps apart by comparing against its views'
     * ids, so it must exist before bindListeners runs.
     */
    private ModulePlayerDialogRedPacketBinding binding;
    /**
     * Parameters for the open request, set only by the three-argument constructor; a fragment
     * rebuilt through the empty constructor has none and closes itself in onCreate.
     */
    private RedPacketParamBean redPacketParam;
    private ArticleBean article;
    /**
     * Gets one value and a completion when the dialog is dismissed; when null, dismissal signals
     * nothing.
     */
    private ObservableEmitter<String> resultEmitter;
    /**
     * Blocks overlapping open requests; it is cleared only in onError, so once a request succeeds
     * the icon sends no further request.
     */
    private boolean requesting;
    /**
     * Decides whether the check-account tap goes on to open the cash-account page.
     */
    private boolean amountWon; // 到账资金大于 0

    /**
     * Constructor the system uses when it recreates the fragment; it leaves every field null.
     */
    public OpenRedPacketDialog() {
    }

    public OpenRedPacketDialog(RedPacketParamBean redPacketParam, ArticleBean article, ObservableEmitter<String> resultEmitter) {
        this.redPacketParam = redPacketParam;
        this.article = article;
        this.resultEmitter = resultEmitter;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统重建时无红包参数，直接关闭
        if (redPacketParam == null) {
            // Closing here keeps openRedPacket from reading the parameter bean when it is null.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Points the three tappable views at this fragment's onClick.
     */
    private void bindListeners() {
        binding.redPacketIcon.setOnClickListener(this);
        binding.checkAccountText.setOnClickListener(this);
        binding.closeRedPacketDialogIcon.setOnClickListener(this);
    }


    /**
     * Sends the open request with the app id, pid and open voucher from redPacketParam, and logs
     * the click right away without waiting for the response.
     */
    private void openRedPacket() {
        if (requesting) return;
        requesting = true;
        new OpenRedPacketTask(new APIExpandCallBack<RedPacketBean>() {
            @Override
            public void onSuccess(RedPacketBean result) {
                binding.checkActivityText.setVisibility(View.GONE);

                // 是否中奖
                float amount = 0;
                // A null or non-numeric amount throws, is caught and leaves amount at 0. So "abc"
                // and "0.00" both take the no-prize branch, while "1.5" shows the money group.
                try {
                    amount = Float.parseFloat(result.getAmount());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The opened-packet image replaces the icon in both outcomes, before the branch.
                binding.redPacketIcon.setImageResource(R.mipmap.module_im_ic_red_packet_money);
                if (amount > 0) { // - 获取红包用户获奖资金 > 0
                    amountWon = true;
                    // The server's amount string is shown as received, not the parsed float, so
                    // its formatting is kept.
                    binding.redPacketMoneyText.setText(result.getAmount());
                    binding.groupRedPacket.setVisibility(View.VISIBLE);

                } else { // - 获取红包用户获奖资金 = 0
                    binding.myAccountText.setText("点击右下角“活动”查看参与记录");
                    binding.checkAccountText.setText("我知道了");
                    binding.groupNoPrize.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                // Clearing the flag lets the user tap the packet again after a failure.
                requesting = false;
                ZBToast.showShortText(getActivity(), getString(R.string.module_biz_serve_error));
            }
        }).setTag(this).exe(redPacketParam.getApp_id(), redPacketParam.getPid(), redPacketParam.getOpen_voucher());

        // This event is logged on every call that gets past the requesting guard, whatever the
        // request's outcome.
        Analytics.createWithPageTypeAndEnd("390006", "直播详情页", false).setEventName("点击拆红包")
                .setObjectID(article.getId())
                .setMlfId(article.getMlf_id())
                .setObjectName(article.getDoc_title())
                .setUrl(article.getUrl())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name()).setObjectTypeName("C21").build().reset();
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickTracker.isFastClick()) return;

        int id = v.getId();
        if (id == binding.redPacketIcon.getId()) {
            openRedPacket();

        } else if (id == binding.checkAccountText.getId()) {
            // The dialog closes on this tap in both outcomes; only the won case goes on to
            // navigate.
            dismissAllowingStateLoss();
            // - 获取红包用户获奖资金 > 0 时跳转至现金账户页
            if (amountWon) {
                // Which cash-account page opens depends on whether the configured host equals the
                // test-environment string resource.
                String url = "";
                // 测试环境
                if (TextUtils.equals(SettingManager.getInstance().getHost(), UIUtils.getStringById(R.string.env_test))) {
                    url = "https://h5.news.example/material/qy_redEnvelopesAll/qy_redEnvelopes_test/index.html?zjxw_control=1001&appId=YOUR_TEST_APP_ID";
                } else { // 正式环境
                    url = "https://h5.news.example/material/qy_redEnvelopesAll/qy_redEnvelopes/index.html?zjxw_control=1001&appId=YOUR_APP_ID";
                }
                Nav.with(getActivity()).to(url);

                Analytics.createWithPageTypeAndEnd("390007", "直播详情页", false).setEventName("点击查看现金账户").build().reset();
            }

        } else if (id == binding.closeRedPacketDialogIcon.getId()) {
            // Finds the card's screen centre: getLocationOnScreen gives its top-left, then half
            // the measured size is added. A card at (100, 400) measuring 800 by 600 has its centre
            // at (500, 700).
            int[] location = new int[2];
            // The close icon is hidden at once so it is not drawn while the card animates away.
            binding.closeRedPacketDialogIcon.setVisibility(View.INVISIBLE);
            binding.container.getLocationOnScreen(location);
            location[0] += binding.container.getMeasuredWidth() / 2;
            location[1] += binding.container.getMeasuredHeight() / 2;

            // Passing true makes both animations share the set's interpolator.
            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.module_im_dialog_anim_scale_out);
            // The slide distance is the target point in LiveChatView.location minus the card
            // centre, so the card ends over that point. With target (900, 1800) and centre (500,
            // 700), the card moves 400 right and 1100 down.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, LiveChatView.location[0] - location[0], Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, LiveChatView.location[1] - location[1]);
            // The dialog closes in this animation's end callback, so the 500 ms duration sets when
            // dismissal happens.
            translateAnimation.setDuration(500);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Fill-after holds the card at its shrunk, moved end state, so it does not snap back
            // before the dismiss takes effect.
            animationSet.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            binding.container.startAnimation(animationSet);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModulePlayerDialogRedPacketBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // A null emitter, or one the subscriber has already disposed, is never called.
        if (null != resultEmitter && !resultEmitter.isDisposed()) {
            resultEmitter.onNext(getClass().getSimpleName());
            resultEmitter.onComplete();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window transparent and full-screen so the layout draws its own backdrop, and
        // stops outside taps from closing it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Dialog dialog = getDialog();
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            //宽高铺满
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, once onCreateView has set binding.
        bindListeners();
    }
}
