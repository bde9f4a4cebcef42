/*
 * Binds SpotBean rows into the spot6 preview layout, showing each item's index picture, title and
 * start time, with a ViewHolder in the row tag so view lookups happen once per inflated row.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;

public class SpotStyle6PreviewAdapter extends DataListAdapter {
    private Context mContext;

    class ViewHolder {
        TextView live_spot_preview_title, live_spot_preview_time, live_spot_preview_tag;
        ImageView live_spot_preview_img;
    }

    public SpotStyle6PreviewAdapter(Context mcontext) {
        mContext = mcontext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spot6_list_item4_spot_preview_item, null);
            holder.live_spot_preview_img = (ImageView) convertView.findViewById(R.id.live_spot_preview_img);
            holder.live_spot_preview_title = (TextView) convertView.findViewById(R.id.live_spot_preview_title);
            holder.live_spot_preview_time = (TextView) convertView.findViewById(R.id.live_spot_preview_time);
            holder.live_spot_preview_tag = (TextView) convertView.findViewById(R.id.live_spot_preview_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SpotBean bean = (SpotBean) items.get(position);
        // Requests the picture at a fixed toDip(150) by toDip(110), whatever the row's actual
        // size.
        SpotUtil.loadImage(mContext, bean.getIndexPic(), holder.live_spot_preview_img, Util.toDip(150), Util.toDip(110), 0);
        Util.setText(holder.live_spot_preview_title, bean.getTitle());
        // start_time is in seconds and becomes "MM月dd日  HH:mm". Any exception, including a null or
        // non-numeric value, clears the text so a recycled row shows no stale time.
        try {
            holder.live_spot_preview_time
                    .setText(DataConvertUtil.timestampToString(Long.parseLong(bean.getStart_time()) * 1000, "MM月dd日  HH:mm"));
        } catch (Exception e) {
            holder.live_spot_preview_time.setText("");
        }


        return convertView;
    }
}
