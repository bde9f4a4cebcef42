/*
 * Lists the answer options of a quiz question, with each row built by AnswerOptionHolder from the
 * parent view. setData is overridden only to delegate, so replacing the list behaves exactly as in
 * BaseRecyclerAdapter.
 */
package zjol.com.cn.player.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import cn.com.jalvimex.im.bean.QueryQuestionBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.player.ui.holder.AnswerOptionHolder;

@SuppressLint("all")
public class AnswerOptionAdapter extends BaseRecyclerAdapter<QueryQuestionBean.QuestionListBean.OptionListBean> {

    public AnswerOptionAdapter(List<QueryQuestionBean.QuestionListBean.OptionListBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerOptionHolder(parent);
    }

    @Override
    public void setData(List<QueryQuestionBean.QuestionListBean.OptionListBean> data) {
        super.setData(data);
    }
}
