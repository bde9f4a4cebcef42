/*
 * Builds the rows of style two of the programme list from PlayBean items, using outlined, rounded
 * row backgrounds in place of icons. It relies on ProgramBaseAdapter state set by initDate: the
 * list, selectedItem, themeColor, mInflater and context. A row gets the pale outline and grey text
 * when its display flag is "0" or when DataConvertUtil.compareTime returns true for its date and
 * start time against now. Otherwise the selected row gets the themeColor outline and a visible
 * playing label, and other rows get the grey outline with text coloured by the display flag.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.modlivebase.R;
import com.zenbefen.android.factory.player.bean.PlayBean;
import com.zenbefen.android.factory.util.DataConvertUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 节目单样式二
 */
public class ProgramTwoAdapter extends ProgramBaseAdapter {

    /**
     * Outline for rows that are available but not selected.
     */
    private GradientDrawable selected_nor;
    /**
     * Outline for the selected row, drawn in themeColor.
     */
    private GradientDrawable selected_pre;
    /**
     * Lighter outline for rows greyed out by the display flag or the time check.
     */
    private GradientDrawable selected_unselect;


    public ProgramTwoAdapter(Context context, ArrayList<PlayBean> list, Map<String, String> module_data) {
        super();
        // Must come before selected_pre is built, because that stroke reads themeColor, which
        // initDate sets.
        initDate(context, list, module_data);
        selected_nor = new GradientDrawable();
        // A 2-pixel stroke with corners of radius 8; each drawable is created once and shared by
        // every row that uses it.
        selected_nor.setStroke(2, Color.parseColor("#a8abad"));
        selected_nor.setCornerRadius(8);

        selected_pre = new GradientDrawable();
        selected_pre.setStroke(2, themeColor);
        selected_pre.setCornerRadius(8);

        selected_unselect = new GradientDrawable();
        selected_unselect.setStroke(2, Color.parseColor("#cccccc"));
        selected_unselect.setCornerRadius(8);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and row are inflated on each call and convertView is not read.
        ProgramBaseAdapter.ViewHolder holder = new ProgramBaseAdapter.ViewHolder();
        View view = mInflater.inflate(R.layout.live_detail_list_item_new, null);
        holder.mIsLiving = (TextView) view.findViewById(R.id.list_item_isliving);
        holder.mListItemLayout = (LinearLayout) view.findViewById(R.id.list_item_layout);
        holder.mName = (TextView) view.findViewById(R.id.list_item_name);
        holder.mTime = (TextView) view.findViewById(R.id.list_item_time);
        view.setTag(holder);

        PlayBean bean = list.get(position);
        holder.mName.setText(bean.getTheme());

        holder.mTime.setText(bean.getStart_time());

        // Joined as "date time" and compared with the current time, both using the yyyy-MM-dd
        // HH:mm pattern.
        String time = bean.getDates() + " " + bean.getStart_time();
        if ("0".equals(bean.getDisplay()) ||
                DataConvertUtil.compareTime(DataConvertUtil.formatTime(time, "yyyy-MM-dd HH:mm"),
                        DataConvertUtil.getNowTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
            holder.mListItemLayout.setBackgroundDrawable(selected_unselect);
            // INVISIBLE keeps the label's space, so row layout stays the same whether or not it
            // shows.
            holder.mIsLiving.setVisibility(View.INVISIBLE);
            holder.mName.setTextColor(0xffcccccc);
            holder.mTime.setTextColor(0xffcccccc);
        } else {
            if (selectedItem == position) {
                holder.mName.setTextColor(themeColor);
                holder.mTime.setTextColor(themeColor);
                // Only the selected, available row shows the playing label, coloured like its
                // text.
                holder.mIsLiving.setText(context.getString(R.string.live_playing));
                holder.mIsLiving.setTextColor(themeColor);
                holder.mIsLiving.setVisibility(View.VISIBLE);

                holder.mListItemLayout.setBackgroundDrawable(selected_pre);
            } else {
                holder.mListItemLayout.setBackgroundDrawable(selected_nor);
                holder.mIsLiving.setVisibility(View.INVISIBLE);
                // Any display value other than "1" or "0" keeps the layout's default text colours.
                if ("1".equals(bean.getDisplay())) {
                    holder.mName.setTextColor(0xff000000);
                    holder.mTime.setTextColor(0xff000000);
                } else if ("0".equals(bean.getDisplay())) {
                    holder.mName.setTextColor(0xffaaaaaa);
                    holder.mTime.setTextColor(0xffaaaaaa);
                }
            }
        }

        return view;
    }
}
