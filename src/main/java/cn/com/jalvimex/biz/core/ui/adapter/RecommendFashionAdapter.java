/*
 * Shows RecommendPersonBean entries in a list. The data goes to the base adapter, and each row is
 * a RecommendFashionHolder built from the parent view.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.recommend.model.RecommendPersonBean;
import cn.com.jalvimex.biz.core.ui.widget.RecommendFashionHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 时尚达人适配器
 */
public class RecommendFashionAdapter extends BaseRecyclerAdapter<RecommendPersonBean> {
    public RecommendFashionAdapter(List<RecommendPersonBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one holder kind whatever viewType the base adapter asks for.
        return new RecommendFashionHolder(parent);
    }
}
