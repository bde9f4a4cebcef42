/*
 * Builds a bottom comment bar for a video: a read-only input line and an emoji button, each of
 * which sends an analytics event and then opens the comment window dialog for the current article.
 * setArticleBean must run before any click or setPresetCommentHint, since all of them read the
 * stored article. The input text also works as a status line. It shows a comments-closed message
 * when the article's comment level is 0, and otherwise a preset or default prompt. The dialog is
 * added through the hosting FragmentActivity's fragment manager, and successful submissions are
 * passed to comment analytics.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.comment.dialog.CommentWindowDialog;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.utils.CommentAnalyticUtilsKt;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.player.R;

/**
 * 视频底部评论栏
 */
public class VideoCommentWidgetContainer extends ConstraintLayout implements View.OnClickListener {
    private TextView inputView;
    private ArticleBean article;
    private int position;
    private ImageView emojiButton;

    public VideoCommentWidgetContainer(Context context) {
        this(context, null);
    }

    public VideoCommentWidgetContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCommentWidgetContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.module_player_video_bottom_comment_container, this, true);
        inputView = findViewById(R.id.module_player_comment_input);
        emojiButton = findViewById(R.id.module_player_comment_emoji_keyboard);

        inputView.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped so one burst opens only one dialog.
        if (ClickTracker.isFastClick()) return;
        if (v.getId() == R.id.module_player_comment_input) {
            Analytics.createWithPageTypeAndEnd("800002", "视频详情页", false)
                    .setEventName("点击视频评论输入框")
                    .setArticleId(article.getId()).setObjectId(article.getMlf_id())
                    .setObjectName(article.getDoc_title()).setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                    .setAccountId(article.getAccount_id()).setAccountNickName(article.getAccount_nick_name())
                    .setObjectTypeName("C21").build().sendEvent();

            // The flag tells the dialog it was not opened from the emoji button; the emoji branch
            // below passes true.
            openCommentDialog(false);
        } else if (v.getId() == R.id.module_player_comment_emoji_keyboard) {
            Analytics.createWithPageTypeAndEnd("3940007", "视频详情页", false)
                    .setEventName("点击笑脸")
                    .setArticleId(article.getId()).setObjectId(article.getMlf_id())
                    .setObjectName(article.getDoc_title()).setUrl(article.getUrl())
                    .setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                    .setAccountId(article.getAccount_id()).setAccountNickName(article.getAccount_nick_name())
                    .setObjectTypeName("C21").build().sendEvent();

            openCommentDialog(true);
        }
    }

    public void setArticleBean(ArticleBean articleBean) {
        this.article = articleBean;
        // A comment level of 0 shows the comments-closed text; any other value shows the default
        // prompt.
        if (this.article.getComment_level() == 0) {
            inputView.setText(R.string.module_player_forbid_comment);
        } else {
            inputView.setText(R.string.module_biz_comment_window_hint);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void openCommentDialog(boolean isOutClickEmoji) {
        // Closed comments get a toast instead of a dialog, shown with the application context.
        if (article.getComment_level() == 0) {
            ZBToast.showShortText(UIUtils.getApplication(), getContext().getString(R.string.module_player_forbid_comment));
        } else {
            CommentDialogBean commentDialogBean = new CommentDialogBean();
            commentDialogBean.mArticleBean = article;
            commentDialogBean.isOutClickEmoji = isOutClickEmoji;

            // When activity task "19" is selected for this article, that task's comment words are
            // prefilled into the dialog.
            if (ActivityTaskManager.isTaskSelected("19", article)) {
                commentDialogBean.commentWords = ActivityTaskManager.mActivityTaskBean.mTaskCommentWords;
            }

            CommentWindowDialog commentWindowDialog = CommentWindowDialog.createWithBean(commentDialogBean);
            commentWindowDialog.setCallBack(new AbsCommentCallBack() {
                @Override
                public void onSuccess(CommentBean bean) {
                    CommentAnalyticUtilsKt.trackCommentSubmit(article, bean, "新闻详情页");
                }
            });
            // The dialog opens only when this view's context is itself a FragmentActivity.
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            if (getContext() instanceof FragmentActivity) {
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .add(commentWindowDialog, CommentWindowDialog.class.getSimpleName())
                        .commitAllowingStateLoss();
            }
        }
    }

    public void setPresetCommentHint(PresetCommentHint presetCommentHint) {
        // The hint is saved on the article whatever the comment level, replacing any earlier one.
        article.setPreset_comment_hint(presetCommentHint);

        if (article.getComment_level() == 0) {
            inputView.setText(getContext().getString(R.string.module_player_forbid_comment));
        } else {
            String hint = "";
            // Presets are skipped under an English locale, and also when presetCommentHint is
            // null; either way, the default prompt is shown.
            if (null != presetCommentHint
                    && !ContextUtils.isEnglishLocale(ContextUtils.getActivity(getContext()))) {
                String content = presetCommentHint.getGlobal_prompt();
                // A non-empty comment prompt wins over the global one. For example, global "A" and
                // comment "" give "A"; global "A" and comment "B" give "B"; if both are empty, the
                // default string is used.
                if (!TextUtils.isEmpty(presetCommentHint.getComment_prompt())) {
                    content = presetCommentHint.getComment_prompt();
                }

                hint = content;
            }

            if (!TextUtils.isEmpty(hint)) {
                inputView.setText(hint);
            } else {
                inputView.setText(R.string.module_biz_comment_window_hint);
            }
        }
    }
}
