/*
 * Shows a "no prize" panel in a transparent, full-screen dialog window and reports its closing to
 * an RxJava emitter. Tapping the close icon shrinks the panel while sliding it toward the screen
 * point in LiveChatView.location, then dismisses when the slide ends. Tapping the hint logs an
 * analytics event and dismisses at once. Both paths reach onDismiss, which emits "NoAwardDialog"
 * and completes the emitter so the caller's chain can go on. A recreated instance has no article
 * and dismisses itself right away.
 */
package zjol.com.cn.player.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.ObservableEmitter;

import zjol.com.cn.player.R;
import zjol.com.cn.player.databinding.ModulePlayerDialogNoPrizeBinding;
import zjol.com.cn.player.ui.widget.LiveChatView;

public class NoAwardDialog extends DialogFragment implements View.OnClickListener {
    private ModulePlayerDialogNoPrizeBinding binding;
    /**
     * Supplied by the caller; it is only completed, never errored.
     */
    private ObservableEmitter<String> emitter;
    private ArticleBean article;

    /**
     * Used when the system recreates the dialog; article and emitter stay null.
     */
    public NoAwardDialog() {
    }

    public NoAwardDialog(ArticleBean article, ObservableEmitter<String> emitter) {
        this.article = article;
        this.emitter = emitter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModulePlayerDialogNoPrizeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog recreated by the system has no article, so it closes instead.
        if (article == null) {
            dismissAllowingStateLoss();
            return;
        }
        initListeners();
    }

    private void initListeners() {
        binding.closeIcon.setOnClickListener(this);
        binding.noPrizeHint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == binding.closeIcon.getId()) {
            int[] iconPosition = new int[2];
            //关闭图片设为不可见
            binding.closeIcon.setVisibility(View.INVISIBLE);

            // Turns the panel's top-left screen point into its centre. For example, a panel at
            // (100, 400) measuring 200 by 300 gives (200, 550).
            binding.noPrizeLayout.getLocationOnScreen(iconPosition);
            iconPosition[0] = iconPosition[0] + (binding.noPrizeLayout.getMeasuredWidth() / 2);
            iconPosition[1] = iconPosition[1] + (binding.noPrizeLayout.getMeasuredHeight() / 2);

            AnimationSet animationSet = new AnimationSet(true);
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.module_im_dialog_anim_scale_out);
            // The slide starts at the panel's own position and moves by the absolute gap from the
            // panel centre to LiveChatView.location. With that point at (40, 1500) and centre
            // (200, 550), it moves by -160 horizontally and 950 vertically.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF
                    , 0f, Animation.ABSOLUTE, LiveChatView.location[0] - iconPosition[0], Animation.RELATIVE_TO_SELF, 0f
                    , Animation.ABSOLUTE, LiveChatView.location[1] - iconPosition[1]);
            // Only the 500 ms slide has a listener, so the dismiss waits for the slide's end. The
            // scale animation's timing comes from the animation resource.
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
            // Fill-after holds the panel at its shrunk, moved state until the dismiss removes it.
            animationSet.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(translateAnimation);
            binding.noPrizeLayout.startAnimation(animationSet);
        } else if (id == binding.noPrizeHint.getId()) {
            Analytics.createWithPageTypeAndEnd("390005", "直播详情页", false)
                    .setEventName("点击开奖弹窗")
                    .setActionName("知道了")
                    .setArticleId(article.getId())
                    .setMlfId(article.getMlf_id())
                    .setDocTitle(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id())
                    .setChannelName(article.getChannel_name())
                    .setPageCode("C21")
                    .build().reset();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // After onComplete the emitter reports itself disposed, so a later onDismiss sends nothing
        // more.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext("NoAwardDialog");
            emitter.onComplete();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted only when a dialog and its window exist.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Dialog dialog = getDialog();
        // Outside touches do not close the dialog. The transparent, match-parent window lets the
        // layout draw its own panel over the whole screen.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
