/*
 * Shows the report heading as the business type and the title joined by " | ".
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.reporterhelp.bean.ReporterHelpTitleBean;

public class ReporterHelpDetailTitleHolder extends BaseRecyclerViewHolder<ReporterHelpTitleBean> {

    private TextView titleText;

    public ReporterHelpDetailTitleHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_item_report_title, parent, false));
        titleText = itemView.findViewById(R.id.module_detail_report_detail_title);
    }

    @Override
    public void bindView() {
        if (mData == null){
            return;
        }

        ReporterHelpDetailBean detail = mData.getDetail();
        // Business type "Help" and title "Broken light" give "Help | Broken light"; a null part
        // appears as the word "null" through string concatenation.
        String text = detail.getBusinessType() + " | " + detail.getTitle();
        titleText.setText(text);
    }
}
