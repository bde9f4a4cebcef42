/*
 * Shows one question the user typed in the feedback chat, taken from a FeedbackLocalBean, next to
 * the user's avatar. The avatar comes from the logged-in account's image URL and is drawn as a
 * bordered circle.
 */
package cn.com.jalvimex.me.holder.feedback;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.feedback.FeedbackLocalBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

/**
 * 意见反馈--本地提问
 */
public class FeedbackLocalViewHolder extends BaseRecyclerViewHolder<FeedbackLocalBean> {

    private TextView questionText;
    private ImageView userIcon;

    public FeedbackLocalViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_me_feedback_local_question);
        initView();
    }

    private void initView() {
        questionText = itemView.findViewById(R.id.feedback_question);
        userIcon = itemView.findViewById(R.id.feedback_user_icon);
    }

    @Override
    public void bindView() {
        questionText.setText(mData.getQuestion());
        // Guests trigger no load at all, so the icon is left as it already is.
        if (UserBiz.get().isLoginUser()) {
            GlideApp.with(itemView)
                    .load(UserBiz.get().getAccount().getImage_url())
                    .apply(AppGlideOptions.defaultCircleBorder())
                    .into(userIcon);
        }
    }
}
