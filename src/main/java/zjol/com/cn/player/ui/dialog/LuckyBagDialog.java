/*
 * Shows a lucky-bag panel with an optional rule link, the list of awards, and a button for joining
 * by commenting. Its data arrives through the constructors rather than fragment arguments. An
 * instance recreated through the no-argument constructor therefore has no article and closes
 * itself in onViewCreated. The button either posts the lucky bag's preset comment directly through
 * OneClickCommentTask or opens a CommentWindowDialog carrying the market and activity ids. In both
 * cases the outcome is reported through the optional AbsCommentCallBack and logged by trackClick.
 * onActivityEnded lets outside code close this panel and any rule dialog it opened.
 */
package zjol.com.cn.player.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentSubmitScore;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.LuckBagInfoBean;
import zjol.com.cn.player.databinding.ModulePlayerDialogLuckyBagBinding;
import zjol.com.cn.player.task.OneClickCommentTask;
import zjol.com.cn.player.ui.adapter.LuckBagInfoAdapter;

public class LuckyBagDialog extends BaseDialogFragment implements View.OnClickListener {
    private ModulePlayerDialogLuckyBagBinding binding;
    private LuckBagInfoBean awardInfo;
    private ArticleBean article;
    /**
     * Kept so onActivityEnded can close the rule dialog this panel opened.
     */
    private ActivityRuleDialog ruleDialog;
    /**
     * Null when the two-argument constructor is used; then comment results reach no caller.
     */
    private AbsCommentCallBack commentCallback;

    /**
     * The system uses this constructor when it recreates the dialog; it leaves every field null.
     */
    public LuckyBagDialog() {
    }

    public LuckyBagDialog(LuckBagInfoBean awardInfo, ArticleBean article) {
        this(awardInfo, article, null);
    }

    public LuckyBagDialog(LuckBagInfoBean awardInfo, ArticleBean article, AbsCommentCallBack commentCallback) {
        this.awardInfo = awardInfo;
        this.article = article;
        this.commentCallback = commentCallback;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_dialog_lucky_bag;
    }

    @Override
    protected int getLayoutHeight() {
        // The panel height is fixed at 362 dp, converted to pixels.
        return UIUtils.dp2px(362.0F);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == binding.rule.getId()) {
            // Without award data, a tap just closes the panel.
            if (awardInfo == null) {
                dismissAllowingStateLoss();
                return;
            }
            // The rule dialog is shown only when the context is a FragmentActivity; otherwise the
            // tap does nothing.
            if (getContext() instanceof FragmentActivity) {
                ruleDialog = new ActivityRuleDialog(awardInfo.getRule());
                ((FragmentActivity) getContext()).getSupportFragmentManager()
                        .beginTransaction()
                        .add(ruleDialog, "RuleDialogFragment")
                        .commitAllowingStateLoss();
            }
        } else if (id == binding.comment.getId()) {
            if (awardInfo == null) {
                dismissAllowingStateLoss();
                return;
            }
            // Non-empty preset content means the comment is posted directly. Otherwise the user
            // writes their own in a comment window.
            if (!TextUtils.isEmpty(awardInfo.getContent())) {
                submitOneClickComment();
            } else {
                showCommentDialog();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ModulePlayerDialogLuckyBagBinding.bind(view);
        // A dialog recreated by the system has no article, so it closes instead.
        if (article == null) {
            dismissAllowingStateLoss();
            return;
        }
        initView();
    }

    private void showCommentDialog() {
        CommentDialogBean commentBean = new CommentDialogBean();

        commentBean.mArticleBean = article;
        commentBean.isNeedToast = false;
        // The length limit of 5 is paired with the tip text shown in the comment window.
        commentBean.limitRule = 5;
        commentBean.tipRule = "需要发布5个字以上评论，才能参与抽福袋";
        commentBean.marketId=awardInfo.getMarket_id();
        commentBean.qyActivityId=awardInfo.getQy_activity_id();
        // The stored callback is passed on, so results from the comment window reach whoever
        // created this panel.
        CommentWindowDialog windowDialog = CommentWindowDialog.createWithBean(commentBean)
                .setCallBack(commentCallback);

        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getSupportFragmentManager()
                    .beginTransaction()
                    .add(windowDialog, CommentWindowDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
        // The click is logged and the panel closes even when the comment window could not be
        // added.
        trackClick("发布评论");
        dismissAllowingStateLoss();
    }

    private void initView() {
        // With no rule text, the rule view is hidden and gets no listener.
        if (awardInfo != null && !TextUtils.isEmpty(awardInfo.getRule())) {
            binding.rule.setVisibility(View.VISIBLE);
            binding.rule.setOnClickListener(this);
        } else {
            binding.rule.setVisibility(View.GONE);
        }

        binding.info.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.info.addItemDecoration(new ListSpaceDivider(10.0, 0, 0.0F, 0.0F, true, false, false));
        if (awardInfo != null) {
            // Without award data, the list gets no adapter and stays empty.
            binding.info.setAdapter(new LuckBagInfoAdapter(awardInfo.getAwards()));
        }

        // Status 1 gets the disabled colours and text and no click listener, so the button cannot
        // be tapped. Any other status, including missing award data, gets an active button.
        if (awardInfo != null && awardInfo.getJoin_lottery_status() == 1) {
            binding.comment.setTextColor(ContextCompat.getColor(getContext(), R.color.color_d1ddff));
            binding.comment.setBackgroundResource(R.drawable.shape_live_activity_btn_bg_disable);
            binding.comment.setText("参与成功 等待开奖");
        } else {
            binding.comment.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            binding.comment.setBackgroundResource(R.drawable.module_player_bg_live_activity_btn);
            if (awardInfo != null && !TextUtils.isEmpty(awardInfo.getContent())) {
                binding.comment.setText("一键评论 参与抽福袋");
            } else {
                binding.comment.setText("发布评论 参与抽福袋");
            }
            binding.comment.setOnClickListener(this);
        }
    }

    private void trackClick(String clickName) {

        // Reads article without a null check. This holds because trackClick is only reached from
        // clicks wired in initView, which runs only with a non-null article.
        Analytics.createWithPageTypeAndEnd("390004", "直播详情页", false)
                .setEventName("点击福袋弹窗")
                .setActionName(clickName)
                .setArticleId(article.getId())
                .setMlfId(article.getMlf_id())
                .setDocTitle(article.getDoc_title())
                .setUrl(article.getUrl())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setPageCode("C21")
                .build().reset();
    }

    public void onActivityEnded() {
        // The "activity ended" toast is skipped only when the join status is 1.
        if (awardInfo == null || awardInfo.getJoin_lottery_status() != 1) {
            ZBToast.showShortText(getContext(), "活动已结束");
        }
        // The rule dialog is closed only while it is actually showing.
        if (ruleDialog != null && ruleDialog.getDialog() != null && ruleDialog.getDialog().isShowing()) {
            ruleDialog.dismissAllowingStateLoss();
        }
        dismissAllowingStateLoss();
    }

    /**
     * 一键评论，使用福袋配置的评论内容进行评论
     */
    private void submitOneClickComment() {
        // The loading indicator is hidden on both success and error.
        LoadingDialogUtils.newInstance().showLoading(getActivity());
        OneClickCommentTask task = new OneClickCommentTask(new APIExpandCallBack<CommentSubmitScore>() {
            @Override
            public void onSuccess(CommentSubmitScore data) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // The callback receives a CommentBean that carries only the preset content.
                if (commentCallback != null) {
                    CommentBean m = new CommentBean();
                    m.setContent(awardInfo.getContent());
                    commentCallback.onSuccess(m);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(String error, int errorCode) {
                // On error the panel stays open and shows the server-error toast.
                super.onError(error, errorCode);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(getActivity(),getString(R.string.module_biz_serve_error));
            }
        });
        task.setTag(this);
        // Arguments are passed as article id, preset content, activity id, then market id.
        task.exe(article.getId(), awardInfo.getContent(), awardInfo.getQy_activity_id(), awardInfo.getMarket_id());
        trackClick("一键评论");
    }
}
