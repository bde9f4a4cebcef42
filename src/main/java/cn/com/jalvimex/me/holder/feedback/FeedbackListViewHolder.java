/*
 * Renders one helper reply in the feedback chat: a fixed circular avatar, the app name followed by
 * 小助手, the answer text, and an optional nested list of suggested self-service questions. bindView
 * builds that inner list with a private adapter, and when one of its rows is tapped it hands the
 * question text to the host through OnQuestionListener. The context of the tapped view must
 * implement that interface, or taps do nothing.
 */
package cn.com.jalvimex.me.holder.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.feedback.FeedbackListResponse;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class FeedbackListViewHolder extends BaseRecyclerViewHolder<FeedbackListResponse> {

    private TextView answerText;
    private RecyclerView serviceList;

    private ImageView helpIcon;
    private TextView nameText;

    public FeedbackListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_me_feedback_list_item_layout);

        initView();
    }

    private void initView() {
        answerText = itemView.findViewById(R.id.feedback_answer);
        serviceList = itemView.findViewById(R.id.feedback_service_content);
        helpIcon = itemView.findViewById(R.id.feedback_icon);
        nameText = itemView.findViewById(R.id.feedback_name);
    }

    @Override
    public void bindView() {

        GlideApp.with(helpIcon)
                .load(R.mipmap.module_me_ic_help_avatar)
                .circleCrop()
                .into(helpIcon);
        nameText.setText(nameText.getContext().getString(R.string.app_name) + "小助手");
        answerText.setText(getData().getAnswer());

        // A null or empty self_service list hides the inner RecyclerView. Otherwise a fresh layout
        // manager and adapter are attached on every bind, so a recycled row shows only its current
        // questions.
        if (getData().getSelf_service() == null || getData().getSelf_service().isEmpty()) {
            serviceList.setVisibility(View.GONE);
        } else {
            serviceList.setVisibility(View.VISIBLE);
            serviceList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            serviceList.setAdapter(new FeedbackQuestionAdapter(getData().getSelf_service()));

            // This holder is recycled, so the divider is added only while the list has no
            // decoration; without the check, each rebind would stack another divider.
            if (serviceList.getItemDecorationCount() == 0) {
                serviceList.addItemDecoration(new ListSpaceDivider(0.5d, R.color.color_f0f0f0, 0, 0, true, false, true));
            }
        }
    }


    /**
     * 问题选项
     */
    private class FeedbackQuestionAdapter extends BaseRecyclerAdapter<FeedbackListResponse.HelpListBean> {

        /**
         * Each entry of items becomes one QuestionViewHolder row.
         */
        public FeedbackQuestionAdapter(List<FeedbackListResponse.HelpListBean> items) {
            super(items);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new QuestionViewHolder(parent);
        }


        private class QuestionViewHolder extends BaseRecyclerViewHolder<FeedbackListResponse.HelpListBean>  {

            public QuestionViewHolder(ViewGroup parent) {
                super(parent, R.layout.module_me_feedback_service_item);
            }

            @Override
            public void bindView() {
                // The listener is re-created on each bind and captures this bind's bean, so a
                // recycled row reports the question it now shows.
                final FeedbackListResponse.HelpListBean bean = getData();
                TextView questionText = itemView.findViewById(R.id.feedback_service_question);
                questionText.setText(bean.getPre_question());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Rapid repeat taps are dropped by ClickTracker before anything is sent.
                        if (ClickTracker.isFastClick()) {
                            return;
                        }
                        // The question is sent only when the view's context implements
                        // OnQuestionListener, and the analytics event follows it; otherwise the
                        // tap has no effect.
                        if (v.getContext() instanceof OnQuestionListener) {
                            ((OnQuestionListener) v.getContext()).onQuestionSelected(bean.getPre_question());

                            Analytics.createWithPageTypeAndEnd("700103","反馈与帮助页",false)
                                    .setValue("")
                                    .build()
                                    .sendEvent();

                        }
                    }
                });
            }
        }
    }

    /**
     * Implemented by the context hosting the list; it receives the pre_question text of the tapped
     * suggestion.
     */
    public interface OnQuestionListener {
        void onQuestionSelected(String question);
    }
}
