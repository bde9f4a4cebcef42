/*
 * Shows a list row for an invalid article: the title when one is present, and a user widget filled
 * from the same ArticleBean.
 */
package zjol.com.cn.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CirclesBottomUserWidget;

/**
 * 失效文章 holder
 */
public class ArticleInvalidHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private TextView titleView;
    private CirclesBottomUserWidget userWidget;

    public ArticleInvalidHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_collect_item_article_invalid);
        titleView = itemView.findViewById(R.id.module_list_tv_title);
        userWidget = itemView.findViewById(R.id.module_list_user_widget);
    }

    @Override
    public void bindView() {
        // Null or empty titles collapse the TextView with GONE so it takes no space. The VISIBLE
        // branch has to set visibility back because a recycled row may have been hidden by an
        // earlier bind.
        if(TextUtils.isEmpty(mData.getList_title())){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(mData.getList_title());
        }
        // The widget is given the bean on every bind, whichever title branch ran, so the user row
        // always matches the current item.
        userWidget.setData(mData);
    }


}
