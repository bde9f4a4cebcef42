/*
 * Builds the rows of style one of the programme list from PlayBean items, showing each item's
 * theme and start time. The list, selectedItem, themeColor, mInflater and context it reads come
 * from ProgramBaseAdapter after initDate has run. A row is greyed out when its display flag is "0"
 * or when DataConvertUtil.compareTime returns true for its date and start time against now.
 * Otherwise the selected row uses themeColor, a play-now icon and a scrolling title, and other
 * rows are styled by their display flag.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.modlivebase.R;
import com.zenbefen.android.factory.player.bean.PlayBean;
import com.zenbefen.android.factory.ui.views.MarqueeForeverTextView;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 节目单样式一
 */
public class ProgramAdapter extends ProgramBaseAdapter {

    public ProgramAdapter(Context context, ArrayList<PlayBean> list, Map<String, String> module_data) {
        super();
        // initDate sets the base-class fields that getView reads, so it must run in the
        // constructor before any row is built.
        initDate(context, list, module_data);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and row are created on every call and convertView is not read.
        ProgramBaseAdapter.ViewHolder holder = new ProgramBaseAdapter.ViewHolder();
        View view = mInflater.inflate(R.layout.live_detail_list_item, null);
        holder.mLine = view.findViewById(R.id.list_item_line);
        holder.mRightImg = (ImageView) view.findViewById(R.id.list_item_icon);
        holder.mName = (MarqueeForeverTextView) view.findViewById(R.id.list_item_name);
        holder.mTime = (TextView) view.findViewById(R.id.list_item_time);
        view.setTag(holder);

        PlayBean bean = list.get(position);
        holder.mName.setText(bean.getTheme());

        holder.mTime.setText(bean.getStart_time());


        // The date and start time are joined as "date time" and parsed with the yyyy-MM-dd HH:mm
        // pattern, the same pattern used for the current time.
        String time = bean.getDates() + " " + bean.getStart_time();
        if ("0".equals(bean.getDisplay()) ||
                DataConvertUtil.compareTime(DataConvertUtil.formatTime(time, "yyyy-MM-dd HH:mm"),
                        DataConvertUtil.getNowTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")) {
            // INVISIBLE rather than GONE keeps the icon's space, so text stays aligned across
            // rows.
            holder.mRightImg.setVisibility(View.INVISIBLE);
            holder.mLine.setBackgroundColor(0xffe1e1e1);
            holder.mName.setTextColor(0xffcccccc);
            holder.mTime.setTextColor(0xffcccccc);
        } else {
            if (selectedItem == position) {
                holder.mName.setTextColor(themeColor);
                holder.mTime.setTextColor(themeColor);
                holder.mLine.setBackgroundColor(themeColor);
                holder.mRightImg.setVisibility(View.VISIBLE);
                ThemeUtil.setImageResource(context, holder.mRightImg, R.drawable.live_item_play_now_2x);
                // A marquee scrolls only on a single-line, focusable, horizontally scrolling view;
                // a repeat limit of Integer.MAX_VALUE keeps it going.
                holder.mName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                holder.mName.setSingleLine();
                holder.mName.setFocusable(true);
                holder.mName.setFocusableInTouchMode(true);
                holder.mName.setHorizontallyScrolling(true);
                holder.mName.setMarqueeRepeatLimit(Integer.MAX_VALUE);

            } else {
                holder.mLine.setBackgroundColor(0xffe1e1e1);
                // A display value other than "1" or "0" leaves the text colours and icon at their
                // layout defaults.
                if ("1".equals(bean.getDisplay())) {
                    holder.mName.setTextColor(0xff000000);
                    holder.mTime.setTextColor(0xff000000);
                    holder.mRightImg.setVisibility(View.VISIBLE);
                    ThemeUtil.setImageResource(context, holder.mRightImg, R.drawable.live_item_play_2x);
                } else if ("0".equals(bean.getDisplay())) {
                    holder.mRightImg.setVisibility(View.INVISIBLE);
                    holder.mName.setTextColor(0xffaaaaaa);
                    holder.mTime.setTextColor(0xffaaaaaa);
                }
            }
        }

        return view;
    }
}
