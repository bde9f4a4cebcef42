/*
 * Fills comment rows for a ListView-style adapter, reusing inflated rows through a ViewHolder
 * stored as each row's tag. Items are read as CommentBean and show an avatar, a display name, a
 * formatted publish time and the content, each with a fallback for empty values.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.CommentBean;
import com.zenbefen.android.factory.modvodbase.R;
import com.zenbefen.android.factory.ui.views.imageview.CircleImageView;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

public class Vod2CommentAdapter extends DataListAdapter {
    private Context mContext;

    public Vod2CommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the four child views only when no recycled row is given; later binds
        // take them from the tag instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the XML root's layout params are not applied to the
            // row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod2_comment_item, null);
            holder.comment_avatar = (CircleImageView) convertView.findViewById(R.id.comment_avatar);
            holder.comment_item_name = (TextView) convertView.findViewById(R.id.comment_item_name);
            holder.comment_item_time = (TextView) convertView.findViewById(R.id.comment_item_time);
            holder.comment_item_content = (TextView) convertView.findViewById(R.id.comment_item_content);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommentBean bean = (CommentBean) items.get(position);
        // An empty avatar URL sets the default drawable directly; otherwise the loader gets the
        // URL, that same drawable and a 31dp square size.
        if (!Util.isEmpty(bean.getAvatar())) {
            ImageLoaderUtil.loadingImg(mContext, bean.getAvatar(), holder.comment_avatar, R.drawable.info_user_avatar_right, Util.toDip(31), Util.toDip(31));
        } else {
            holder.comment_avatar.setImageResource(R.drawable.info_user_avatar_right);
        }
        // The nickname wins when present; otherwise the user name is shown, even if it is empty
        // too.
        if (!Util.isEmpty(bean.getNickName())) {
            holder.comment_item_name.setText(bean.getNickName());
        } else {
            holder.comment_item_name.setText(bean.getUserName());
        }

        // pubTime is epoch seconds as text, and appending "000" makes it milliseconds before
        // parsing, so "12" becomes 12000; a non-numeric value throws here.
        holder.comment_item_time.setText(Util.isEmpty(bean.getPubTime()) ? "" : DataConvertUtil.getRefrshTime(Long.parseLong((bean.getPubTime() + "000")), "yyyy-MM-dd HH:mm"));

        holder.comment_item_content.setText(Util.isEmpty(bean.getContent()) ? "" : bean.getContent());

        return convertView;
    }

    class ViewHolder {
        private CircleImageView comment_avatar;
        private TextView comment_item_name;
        private TextView comment_item_time;
        private TextView comment_item_content;
    }
}
