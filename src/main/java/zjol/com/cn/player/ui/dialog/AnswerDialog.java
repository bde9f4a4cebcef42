/*
 * A quiz dialog that loads a live activity's questions, shows them one at a time with their
 * options, submits each pick and ends in either a reward dialog or a failure panel. onViewCreated
 * starts request, whose result goes to showQuestions; that fills the shared questions and options
 * lists the option adapter renders. A click disables the options and goes through submitAnswer;
 * its callback marks the right option and then posts nextQuestion, showReward or showFailure. The
 * answered flag decides whether onDismiss completes the emitter itself or leaves it to the reward
 * dialog.
 */
package zjol.com.cn.player.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.im.bean.QueryQuestionBean;
import cn.torvavel.news.analytics.Analytics;

import com.core.network.callback.ApiCallback;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.AnswerQuestionBean;
import zjol.com.cn.player.bean.LiveActivityBean;
import zjol.com.cn.player.bean.OpenLuckyBagBean;
import zjol.com.cn.player.task.AnswerQuestionTask;
import zjol.com.cn.player.task.QueryQuestionTask;
import zjol.com.cn.player.ui.adapter.AnswerOptionAdapter;

public class AnswerDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by the question query and read by the help button, showFailure and the final answer
     * request, which sends its qy_back_activity_id.
     */
    private QueryQuestionBean queryResult;
    private LiveActivityBean.QuizBean quiz;
    private ArticleBean article;
    private ObservableEmitter<String> emitter;
    /**
     * questions holds the full list from the query; options holds only the current question's
     * options and is the list given to the option adapter, so it is cleared and refilled in place
     * before each notify.
     */
    private List<QueryQuestionBean.QuestionListBean> questions = new ArrayList<>();
    private List<QueryQuestionBean.QuestionListBean.OptionListBean> options = new ArrayList<>();
    /**
     * True once the last answer passed, so onDismiss leaves the emitter for the reward dialog.
     */
    private boolean answered;
    private HideAnswerEnterListener enterListener;
    private static final int STATE_INIT = 0;
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_LAST = 1;
    private int currentDay = 0;
    /**
     * One-based position of the shown question; questions.get(currentIndex - 1) is the current
     * one, and it equals totalCount on the last question.
     */
    private int currentIndex = 1;
    private int totalCount = 0;

    private LinearLayoutManager layoutManager;
    private AnswerOptionAdapter optionAdapter;
    private TextView answerTitle;
    private TextView currentNumView;
    private View divider;
    private TextView totalNumView;
    private ImageView helpButton;
    private NestedScrollView scrollContainer;
    private TextView questionView;
    private RecyclerView optionsList;
    private RelativeLayout failContainer;
    private TextView failHintView;
    private TextView retryButton;
    //规则
    private ActivityRuleDialog ruleDialog;
    private Handler handler = new Handler();
    /**
     * Counts answer-submission retries; it is never reset, so at most one automatic retry happens
     * for the dialog's whole lifetime.
     */
    private int retryCount = 0;

    /**
     * Leaves quiz null, so a dialog built this way, as when a fragment is recreated, dismisses
     * itself in request.
     */
    public AnswerDialog() {
    }

    public AnswerDialog(LiveActivityBean.QuizBean quiz, ArticleBean article, ObservableEmitter<String> emitter) {
        this.quiz = quiz;
        this.article = article;
        this.emitter = emitter;
    }

    public void setEnterListener(HideAnswerEnterListener enterListener) {
        this.enterListener = enterListener;
    }

    @Override
    protected int getLayoutHeight() {
        // Fixed dialog height in pixels, converted from 362 dp.
        return UIUtils.dp2px(362.0F);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_dialog_answer;
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped so the rule dialog or a reload is not started twice.
        if (ClickTracker.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.module_player_iv_answer_help) {
            // 规则
            if (getContext() instanceof FragmentActivity && queryResult != null) {
                ruleDialog = new ActivityRuleDialog(queryResult.getRule());
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(ruleDialog,
                        "RuleDialogFragment").commitAllowingStateLoss();
            }
        } else if (v.getId() == R.id.module_player_answer_retry) {
            // Reloads the questions from scratch; showQuestions resets the index to 1 and swaps
            // the failure panel back for the question view.
            request();
            Analytics.createWithPageTypeAndEnd("390012", "直播详情页", false)
                .setEventName("答题失败").setClickContent("再来一次").setObjectId(article.getId())
                .setMlfId(article.getMlf_id()).setDocTitle(article.getDoc_title())
                .setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                .setObjectTypeName("C21").build().sendEvent();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only a dismissal without a finished quiz completes the emitter here. Once the final
        // answer succeeds, answered is true and the emitter goes to the reward dialog, so it is
        // not completed twice.
        if (!answered) {
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext("AnswerDialog");
                emitter.onComplete();
            }
        }

        // Closes a still-open rule dialog together with this one.
        if (ruleDialog != null && ruleDialog.getDialog() != null && ruleDialog.getDialog().isShowing()) {
            ruleDialog.dismissAllowingStateLoss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query runs asynchronously, so the views bound by initView on the next line are in
        // place before its callback reaches showQuestions.
        request();
        initView(view);
    }

    private void initView(View view) {
        answerTitle = view.findViewById(R.id.module_player_answer_title);
        currentNumView = view.findViewById(R.id.module_player_tv_answer_current_num);
        divider = view.findViewById(R.id.divider);
        totalNumView = view.findViewById(R.id.module_player_tv_answer_total_num);
        helpButton = view.findViewById(R.id.module_player_iv_answer_help);
        scrollContainer = view.findViewById(R.id.module_player_answer_container);
        questionView = view.findViewById(R.id.module_player_tv_question);
        optionsList = view.findViewById(R.id.module_player_options);
        failContainer = view.findViewById(R.id.module_player_answer_fail_container);
        failHintView = view.findViewById(R.id.module_player_tv_answer_fail_hint);
        retryButton = view.findViewById(R.id.module_player_answer_retry);
        helpButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    private void request() {
        // Without a quiz there is no id to query, so the dialog closes instead of showing an empty
        // form.
        if (quiz == null) {
            dismissAllowingStateLoss();
            return;
        }

        new QueryQuestionTask(new ApiCallback<QueryQuestionBean>() {

            @Override
            public void onSuccess(QueryQuestionBean data) {
                // A null result leaves the current view as it is; errors only show a toast.
                if (data != null) {
                    showQuestions(data);
                }
            }

            @Override
            public void onError(String msg, int code) {
                ZBToast.showShortText(getActivity(), getString(R.string.module_biz_serve_error));
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(article.getId(), quiz.getId(), quiz.getQy_activity_id());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showQuestions(QueryQuestionBean questionBean) {
        failContainer.setVisibility(View.GONE);
        scrollContainer.setVisibility(View.VISIBLE);
        queryResult = questionBean;
        // Kept for showFailure, where a value of 1 hides the retry button.
        currentDay = queryResult.getNum_current_day();
        //加载头部标题
        if (!TextUtils.isEmpty(questionBean.getName())) {
            answerTitle.setText(questionBean.getName());
        } else {
            // Fallback title when the query has no name.
            answerTitle.setText("答题有礼");
        }
        // The help button is only revealed when there is rule text; it is never hidden here again.
        if (!TextUtils.isEmpty(queryResult.getRule())) {
            helpButton.setVisibility(View.VISIBLE);
        }
        if (questionBean.getQuestion_list() != null && !questionBean.getQuestion_list().isEmpty()) {
            questions.clear();
            options.clear();
            currentIndex = 1;
            questions.addAll(questionBean.getQuestion_list());
            // Only the first question's options are loaded; nextQuestion swaps in the rest one by
            // one.
            options.addAll(questions.get(currentIndex - 1).getOptionList());

            totalCount = questionBean.getQuestion_list().size();
            // The current/total counter is shown only for multi-question quizzes.
            if (totalCount > 1) {
                currentNumView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                totalNumView.setVisibility(View.VISIBLE);
                currentNumView.setText(String.valueOf(currentIndex));
                totalNumView.setText(String.valueOf(totalCount));
            } else {
                currentNumView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                totalNumView.setVisibility(View.GONE);
            }
            // With one question the text has no number; otherwise it gets the index prefix, for
            // example "1、" plus the content. get(0) is the current question because the index was
            // just reset to 1.
            String content = totalCount == 1 ? questionBean.getQuestion_list().get(0).getContent() : currentIndex + "、" +
                    questionBean.getQuestion_list().get(0).getContent();
            questionView.setText(content);
        }
        //设置item的值
        if (optionAdapter == null) {
            // The list itself does not scroll; scrolling is left to the NestedScrollView around
            // it, which nextQuestion resets to the top.
            layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // The adapter and listener are built once; later loads, such as after retry, only
            // refresh the same options list.
            optionAdapter = new AnswerOptionAdapter(options);
            optionsList.setAdapter(optionAdapter);
            optionsList.setLayoutManager(layoutManager);
            optionAdapter.setOnItemClickListener((view, position) -> onOptionClicked(view, position));
        } else {
            optionAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void nextQuestion() {
        // Scrolls back to the top so a long previous question does not leave the new one off
        // screen.
        scrollContainer.scrollTo(0, 0);
        currentIndex++;
        options.clear();
        options.addAll(questions.get(currentIndex - 1).getOptionList());
        currentNumView.setText(String.valueOf(currentIndex));
        questionView.setText(currentIndex + "、" + questions.get(currentIndex - 1).getContent());
        // Re-enables the new question's options, since onOptionClicked disables every option of
        // the question it answers.
        for (QueryQuestionBean.QuestionListBean.OptionListBean bean : options) {
            bean.setEnable(true);
        }
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    private void onOptionClicked(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // The current question is read before submitting; the answer request sends its id and the
        // chosen option code.
        QueryQuestionBean.QuestionListBean questionBean = questions.get(currentIndex - 1);
        QueryQuestionBean.QuestionListBean.OptionListBean optionBean = options.get(position);
        optionBean.setSelected(true);
        // All options are disabled at once so no second choice can be sent while the answer is
        // pending.
        for (QueryQuestionBean.QuestionListBean.OptionListBean bean : options) {
            bean.setEnable(false);
        }
        optionAdapter.notifyDataSetChanged();
        submitAnswer(position, questionBean, optionBean);
    }

    private void submitAnswer(int position, QueryQuestionBean.QuestionListBean questionBean,
                              QueryQuestionBean.QuestionListBean.OptionListBean optionBean) {
        // Worked out before the request: with 3 questions, only currentIndex 3 gives true, which
        // sends 1 as the last-question flag.
        boolean isLast = currentIndex == totalCount;
        if (quiz == null) {
            dismissAllowingStateLoss();
            return;
        }
        new AnswerQuestionTask(new ApiCallback<AnswerQuestionBean>() {

            // The activity captured when a final answer passes, used by the delayed showReward to
            // add the next dialog.
            private FragmentActivity host;

            @Override
            public void onSuccess(AnswerQuestionBean result) {
                if (result != null) {
                    // The chosen option is revealed; the loop then marks the option whose code
                    // equals the server answer as right. Picking "B" when the answer is "A"
                    // reveals B and marks A right.
                    options.get(position).setVisible(true);
                    for (QueryQuestionBean.QuestionListBean.OptionListBean op : options) {
                        if (TextUtils.equals(result.getAnswer(), op.getOptionCode())) {
                            op.setRight(true);
                            op.setVisible(true);
                            break;
                        }
                    }
                    optionAdapter.notifyDataSetChanged();
                    if (isLast) {
                        if (result.getSuccess_status() == 1) {
                            if (enterListener != null) {
                                enterListener.onAnswerFinished(true);
                            }
                            // Set before the delay so a dismissal during the 500 ms wait does not
                            // complete the emitter the reward dialog will still use.
                            answered = true;
                            host = getActivity();
                            handler.postDelayed(() -> showReward(result), 500);
                        } else {
                            handler.postDelayed(() -> showFailure(), 1000);
                        }
                        // The last question never moves on; it ends in either the reward or the
                        // failure view.
                        return;
                    }
                    //最后一道题，需要检测是否去领奖弹窗，否则走以下逻辑
                    if (currentIndex < totalCount) {
                        // A right pick moves on after 500 ms, a wrong one after 1000 ms, leaving
                        // the marked right answer visible longer.
                        int time = (result.getRight_status() == 1) ? 500 : 1000;
                        handler.postDelayed(() -> nextQuestion(), time);
                    }
                }
            }

            private void showReward(AnswerQuestionBean result) {
                DialogFragment dialog;
                // Type 0 opens a physical prize dialog, 1 a red packet dialog, any other value a
                // no-award dialog; each receives the emitter and completes it from then on.
                switch (result.getType()) {
                    case 0:
                        OpenLuckyBagBean luckyBagBean = new OpenLuckyBagBean();
                        luckyBagBean.setAward_img(result.getAward_img());
                        luckyBagBean.setAward_name(result.getAward_name());
                        luckyBagBean.setWinners_id(result.getWinners_id());
                        dialog = new RealPrizeDialog(luckyBagBean, result.getQy_activity_id(), article, emitter);
                        break;
                    case 1:
                        dialog = new OpenRedPacketDialog(result.getRed_packet_param(), article, emitter);
                        break;
                    default:
                        dialog = new NoAwardDialog(article, emitter);
                        break;
                }
                // The host may have been destroyed during the delay, so the next dialog is only
                // added while it still exists.
                if (host != null && !host.isDestroyed()) {
                    host.getSupportFragmentManager().beginTransaction().add(dialog,
                            dialog.getClass().getSimpleName()).commitAllowingStateLoss();
                }
                // Must be set before dismissing, or onDismiss would complete the emitter handed to
                // the reward dialog.
                answered = true;
                AnswerDialog.this.dismissAllowingStateLoss();
                Analytics.createWithPageTypeAndEnd("390011", "直播详情页", false)
                    .setEventName("答题成功").setObjectId(article.getId())
                    .setMlfId(article.getMlf_id()).setDocTitle(article.getDoc_title())
                    .setUrl(article.getUrl()).setChannelId(article.getChannel_id()).setChannelName(article.getChannel_name())
                    .setObjectTypeName("C21").build().sendEvent();

            }

            // Hides the question and counter and shows the failure panel. When currentDay is 1 the
            // listener is told the quiz failed and retry is hidden; otherwise retry stays
            // available.
            private void showFailure() {
                scrollContainer.setVisibility(View.GONE);
                currentNumView.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                totalNumView.setVisibility(View.GONE);
                failContainer.setVisibility(View.VISIBLE);
                if (currentDay == 1) {
                    if (enterListener != null) {
                        enterListener.onAnswerFinished(false);
                    }
                    failHintView.setText("答题挑战失败了");
                    retryButton.setVisibility(View.GONE);
                } else {
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // The first error re-sends the same answer after 500 ms; a later error closes the
                // dialog with a server error toast.
                if (retryCount < 1) {
                    retryCount += 1;
                    handler.postDelayed(() -> submitAnswer(position, questionBean, optionBean), 500);
                } else {
                    AnswerDialog.this.dismissAllowingStateLoss();
                    ZBToast.showShortText(getActivity(), getString(R.string.module_biz_serve_error));
                }

            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(article.getId(), quiz.getId(), quiz.getQy_activity_id(), questionBean.getId(),
                optionBean.getOptionCode(),
                currentIndex, isLast ? 1 : 0, queryResult.getQy_back_activity_id());
    }

    /**
     * Told whether the quiz was passed; true after the last answer succeeds, false when a failure
     * leaves no retry.
     */
    public interface HideAnswerEnterListener {
        void onAnswerFinished(boolean passed);
    }
}
