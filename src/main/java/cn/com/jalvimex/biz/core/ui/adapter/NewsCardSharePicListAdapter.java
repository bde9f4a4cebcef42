/*
 * Shows a card's items in a list with two row kinds, chosen per item. getAbsItemViewType returns
 * each CardListBean's getType(), and onAbsCreateViewHolder maps that value to a holder, passing in
 * the card text and the current item count.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.NewsCardSharePicHolder;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.NewsCardShareWebHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 图集匹配器
 */
public class NewsCardSharePicListAdapter extends BaseRecyclerAdapter<CardListBean> {
    private String mCardContent;
    private List<CardListBean> mCardList;

    public NewsCardSharePicListAdapter(String cardContent, List<CardListBean> list) {
        super(list);
        mCardContent = cardContent;
        // The same list is kept as given to the base adapter, so its size follows later changes to
        // that list.
        mCardList = list;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Rows whose beans return the same type share recycled holders.
        CardListBean contentBean = getData(position);
        return contentBean.getType();
    }

    @Override
    public BaseRecyclerViewHolder<CardListBean> onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the web holder, which also receives mCardContent. Every other value,
        // including 0 or negatives, gets the picture holder. The count is copied when a holder is
        // built, so a holder made at size 3 keeps 3 even if the list later grows to 5.
        if (viewType == 1) {
            return new NewsCardShareWebHolder(parent, mCardContent, mCardList.size());
        } else {
            return new NewsCardSharePicHolder(parent, mCardList.size());
        }
    }
}
