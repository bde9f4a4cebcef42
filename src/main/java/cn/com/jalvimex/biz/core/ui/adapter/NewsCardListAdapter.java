/*
 * Shows news cards whose view type is each CardListBean's type value: type 1 uses a web-view
 * holder given the shared card content string, and every other type uses a picture holder.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.NewsCardPicViewHolder;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.NewsCardWebViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class NewsCardListAdapter extends BaseRecyclerAdapter<CardListBean> {

    private String mCardContent;

    public NewsCardListAdapter(String cardContent, List<CardListBean> datas) {
        super(datas);
        // The same content string is passed to every web-type holder when it is created.
        mCardContent = cardContent;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // The raw type is returned unchanged, so any value other than 1 falls to the picture
        // holder.
        return datas.get(position).getType();
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new NewsCardWebViewHolder(parent, mCardContent);
        } else {
            return new NewsCardPicViewHolder(parent);
        }
    }
}
