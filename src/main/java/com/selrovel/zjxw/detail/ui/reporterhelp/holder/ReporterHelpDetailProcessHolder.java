/*
 * Draws one step of a report's processing timeline: a date, a time, the step text and the
 * connector lines above and below. The bean decides whether each line shows. A step without a
 * bottom line also gets the main color and no bottom padding.
 */
package com.selrovel.zjxw.detail.ui.reporterhelp.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailProcessBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;

public class ReporterHelpDetailProcessHolder extends BaseRecyclerViewHolder<ReporterHelpDetailProcessBean> {

    private TextView dateText;
    private TextView timeText;
    private TextView contentText;
    private View topLine;
    private View bottomLine;

    public ReporterHelpDetailProcessHolder(ViewGroup parent) {
        super(UIUtils.inflateViewInGroup(R.layout.module_detail_item_report_process, parent, false));

        initView();
    }

    private void initView() {
        dateText = itemView.findViewById(R.id.module_detail_process_date);
        timeText = itemView.findViewById(R.id.module_detail_process_time);
        contentText = itemView.findViewById(R.id.module_detail_process_content);
        topLine = itemView.findViewById(R.id.module_detail_process_line_top);
        bottomLine = itemView.findViewById(R.id.module_detail_process_line_bottom);
    }

    @Override
    public void bindView() {
        if (mData==null){
            return;
        }

        // Only a value with exactly one space is split into a date on the left and a time on the
        // right; any other shape leaves both texts as they were.
        String[] split = mData.getProcess_time_str().split(" ");
        if (split.length == 2){
            dateText.setText(split[0]);
            timeText.setText(split[1]);
        }

        // Empty or null content clears the text so a recycled row does not show another step's
        // content.
        if (!TextUtils.isEmpty(mData.getProcess_content())){
            contentText.setText(mData.getProcess_content());
        }else{
            contentText.setText("");
        }

        topLine.setVisibility(mData.isShow_top_line()?View.VISIBLE:View.GONE);
        bottomLine.setVisibility(mData.isShow_bottom_line()?View.VISIBLE:View.GONE);

        // A step without a bottom line uses the main color and no padding; the others use the
        // 151515 color and 25 dp of bottom padding below the text.
        if (!mData.isShow_bottom_line()){
            contentText.setTextColor(itemView.getContext().getColor(R.color.color_main));
            contentText.setPadding(0,0,0,0);
        }else{
            contentText.setTextColor(itemView.getContext().getColor(R.color.color_151515));
            contentText.setPadding(0,0,0, UIUtils.dp2px(25));
        }
    }
}
