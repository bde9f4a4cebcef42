/*
 * A full-screen dialog fragment that shows a won physical prize's image and name and collects the
 * recipient's name, phone and address. The claim button checks the three fields locally, then
 * sends ReceiveRealPrizeTask behind a loading spinner and closes the dialog on success. The close
 * icon plays a shrink-and-slide animation toward LiveChatView.location and dismisses when the
 * slide ends. Every dismissal emits the class's simple name on resultEmitter and completes it, so
 * a waiting caller can continue. A fragment recreated without its constructor arguments closes
 * itself in onViewCreated before any view is filled.
 */
package zjol.com.cn.player.ui.dialog;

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
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.ObservableEmitter;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.OpenLuckyBagBean;
import zjol.com.cn.player.databinding.ModulePlayerDialogRealPrizeBinding;
import zjol.com.cn.player.task.ReceiveRealPrizeTask;
import zjol.com.cn.player.ui.widget.LiveChatView;

/**
 * 领取实物奖品弹窗
 *
 **/
public class RealPrizeDialog extends DialogFragment implements View.OnClickListener {

    private ModulePlayerDialogRealPrizeBinding binding;

    /**
     * Prize from an opened lucky bag; supplies the image, name and winners id used for the claim.
     */
    private OpenLuckyBagBean prize;
    /**
     * Passed unchanged to the claim request.
     */
    private String appId;
    private ArticleBean article;
    /**
     * Gets one value and a completion on dismissal; when null, dismissal signals nothing.
     */
    private ObservableEmitter<String> resultEmitter;

    /**
     * Constructor the system uses on recreation; it leaves every field null, which onViewCreated
     * treats as a reason to close.
     */
    public RealPrizeDialog() {
    }

    public RealPrizeDialog(OpenLuckyBagBean prize, String appId, ArticleBean article, ObservableEmitter<String> resultEmitter) {
        this.prize = prize;
        this.appId = appId;
        this.article = article;
        this.resultEmitter = resultEmitter;
    }

    /**
     * Runs only after onViewCreated has confirmed that prize and article are set. It loads the
     * prize image fitted inside its view and attaches the two click listeners.
     */
    private void initView() {
        GlideApp.with(binding.prizeImage).load(prize.getAward_img()).fitCenter().into(binding.prizeImage);
        binding.prizeName.setText(prize.getAward_name());
        binding.receivePrize.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);

    }

    /**
     * 提交领取奖品表单
     */
    private void submitPrizeForm() {
        // Checks prize again here, because the request below needs its winners id.
        if (prize == null) {
            dismissAllowingStateLoss();
            return;
        }
        String receiveName = binding.receiveName.getText().toString().trim();
        // Length is measured after trimming, so " A " counts as 1 character and is rejected, while
        // "AB" passes.
        if (TextUtils.isEmpty(receiveName) || receiveName.length() < 2) {
            ZBToast.showShortText(getContext(), "收货人必须不少于两个字符");
            return;
        }
        String receivePhone = binding.receivePhone.getText().toString().trim();
        // Accepts only 11 characters starting with "1": "12345678901" passes, while a 10-character
        // or "2"-leading value is rejected. The other characters are not checked.
        if (TextUtils.isEmpty(receivePhone) || receivePhone.length() != 11 || !receivePhone.startsWith("1")) {
            ZBToast.showShortText(getContext(), "请检查输入手机号是否正确");
            return;
        }
        String receiveAddress = binding.receiveAddress.getText().toString().trim();
        // The address only has to be non-blank after trimming.
        if (TextUtils.isEmpty(receiveAddress)) {
            ZBToast.showShortText(getContext(), "请填写收货地址");
            return;
        }

        // The spinner appears only once all three checks pass, and both callbacks close it.
        LoadingDialogUtils.newInstance().showLoading(getActivity());
        new ReceiveRealPrizeTask(new APIExpandCallBack<Void>() {
            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(getActivity(), UIUtils.getStringById(R.string.module_biz_serve_error));
            }

            @Override
            public void onSuccess(Void result) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(getActivity(), "领取成功");
                // Closing here runs onDismiss, which signals the emitter.
                dismissAllowingStateLoss();
            }
        }).setTag(this).exe(appId, prize.getWinners_id(), receiveName, receivePhone, receiveAddress);
        // The claim click is logged as soon as the request is sent, whatever its result.
        Analytics.createWithPageTypeAndEnd("390005", "直播详情页", false).setEventName("点击开奖弹窗")
                .setClickTextName("立即领取").setObjectID(article.getId()).setMlfId(article.getMlf_id()).setObjectName(article.getDoc_title()).setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name()).setObjectTypeName("C21").build().reset();
    }


    @Override
    public void onClick(View v) {
        // Fast repeat taps are ignored, which also keeps a quick double tap from sending the claim
        // twice.
        if (ClickTracker.isFastClick()) return;

        int id = v.getId();
        if (id == binding.receivePrize.getId()) {
            submitPrizeForm();

        } else if (id == binding.closeIcon.getId()) {
            // The card's screen centre is its top-left plus half its measured size; this is the
            // start point for the slide.
            int[] location = new int[2];
            binding.closeIcon.setVisibility(View.INVISIBLE);
            binding.container.getLocationOnScreen(location);
            location[0] += binding.container.getMeasuredWidth() / 2;
            location[1] += binding.container.getMeasuredHeight() / 2;

            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.module_im_dialog_anim_scale_out);
            // The slide distance is LiveChatView.location minus the card centre, so the card ends
            // over that point while it shrinks.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, LiveChatView.location[0] - location[0], Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, LiveChatView.location[1] - location[1]);
            translateAnimation.setDuration(500);
            // The dialog closes when the 500 ms slide ends; fill-after on the set holds the card
            // at its end state until then.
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
            animationSet.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            binding.container.startAnimation(animationSet);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModulePlayerDialogRealPrizeBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only a live, non-null emitter is signalled, and the one value sent is the simple class
        // name.
        if (null != resultEmitter && !resultEmitter.isDisposed()) {
            resultEmitter.onNext(getClass().getSimpleName());
            resultEmitter.onComplete();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent, full-screen window so the layout supplies its own backdrop; outside-touch
        // behaviour is left unchanged here.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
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
        // A dialog recreated by the system has no prize or article, so it closes instead.
        if (prize == null || article == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Views are filled only once both arguments are known to be present.
        initView();
    }
}
