/*
 * Shows one answer option as "code.content". The option's selected flag marks the whole row. A
 * result icon, whose selected state mirrors isRight, is shown or hidden by the option's visible
 * flag. Whether the row is clickable follows the option's enable flag.
 */
package zjol.com.cn.player.ui.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.im.bean.QueryQuestionBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.player.R;

public class AnswerOptionHolder extends BaseRecyclerViewHolder<QueryQuestionBean.QuestionListBean.OptionListBean> {
    private ConstraintLayout container;
    private TextView answerText;
    private ImageView resultIcon;

    public AnswerOptionHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_player_item_answer);
        initView();
    }


    private void initView() {
        container = itemView.findViewById(R.id.module_im_answer_item_container);
        answerText = itemView.findViewById(R.id.module_im_item_answer);
        resultIcon = itemView.findViewById(R.id.module_im_answer_item_result);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView() {
        QueryQuestionBean.QuestionListBean.OptionListBean bean = getData();
        answerText.setText(bean.getOptionCode() + "." + bean.getOptionContent());
        container.setSelected(bean.isSelected());
        resultIcon.setSelected(bean.isRight());
        // INVISIBLE, not GONE, keeps the icon's space in the layout, so the option text does not
        // move when results are shown.
        if (!bean.isVisible()) {
            resultIcon.setVisibility(View.INVISIBLE);
        } else {
            resultIcon.setVisibility(View.VISIBLE);
            resultIcon.setSelected(bean.isRight());
        }
        // Re-applied on every bind, so a recycled row takes the clickable state of its current
        // option.
        itemView.setClickable(bean.isEnable());
    }
}
