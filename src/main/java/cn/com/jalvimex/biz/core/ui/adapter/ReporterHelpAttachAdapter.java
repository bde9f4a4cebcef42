/*
 * Lists the media attachments of a detail entry. Each ReporterHelpDetailMediaBean is handed to the
 * base adapter and shown in a ReporterHelpAttachItemHolder row.
 */
package cn.com.jalvimex.biz.core.ui.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailMediaBean;
import cn.com.jalvimex.biz.core.ui.recyclerviewholder.ReporterHelpAttachItemHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 记者帮列表附件列表适配器
 */
public class ReporterHelpAttachAdapter extends BaseRecyclerAdapter<ReporterHelpDetailMediaBean> {
    public ReporterHelpAttachAdapter(List<ReporterHelpDetailMediaBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row kind, so viewType has no effect here.
        return new ReporterHelpAttachItemHolder(parent);
    }
}
