/*
 * Shows a list of ReporterHelpDetailBean items in which every row, whatever its view type, uses
 * ReporterHelpEventHolder; the constructor passes the list straight to the base adapter.
 */
package zjol.com.cn.news.reporterhelp.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

import zjol.com.cn.news.reporterhelp.holder.ReporterHelpEventHolder;

public class ReporterHelpEventListAdapter extends BaseRecyclerAdapter<ReporterHelpDetailBean> {

    public ReporterHelpEventListAdapter(List<ReporterHelpDetailBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReporterHelpEventHolder(parent);
    }
}
