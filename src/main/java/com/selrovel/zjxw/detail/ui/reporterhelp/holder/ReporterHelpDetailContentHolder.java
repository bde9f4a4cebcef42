/*
 * Shows the report's text content in a single TextView, set from the bound content bean on each
 * bind.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpContentBean;

public class ReporterHelpDetailContentHolder extends BaseRecyclerViewHolder<ReporterHelpContentBean> {

    private TextView contentText;

    public ReporterHelpDetailContentHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_item_report_content, parent, false));

        contentText = itemView.findViewById(R.id.module_detail_report_detail_content);
    }

    @Override
    public void bindView() {
        // A null bean returns early, so a recycled row keeps its previous text.
        if (mData == null){
            return;
        }

        contentText.setText(mData.getContent());
    }
}
