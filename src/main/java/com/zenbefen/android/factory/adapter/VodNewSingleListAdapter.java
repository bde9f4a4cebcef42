/*
 * Binds a list of VodBean entries into one row each, showing title, publish time, thumbnail and
 * optional comment and play counts, and handles row taps. The display switches are read from
 * module_data once, in the constructor. The item list is filled by appendData and emptied by
 * clearData. On a tap, the row does one of two things: when setRefreshData(true) was called, it
 * posts a video_change event keyed by the module's uniqueid; otherwise it opens a page chosen by
 * the name given to setClassName. Both fields are read at click time, so they must be set before
 * the user taps.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.zenbefen.android.factory.bean.VodBean;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modvodbase.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.VodUtil;
import com.zenbefen.android.factory.util.event.EventUtil;
import com.zenbefen.android.factory.util.file.SharedPreferenceService;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VodNewSingleListAdapter extends DataListAdapter {
    private Context mContext;
    // 接口数据map
    private Map<String, String> module_data;
    /**
     * Compared with fixed page names in the click handler to choose where a tap goes; null or any
     * other value falls through to the ModVodStyle4Detail1Player route.
     */
    private String className;
    // 为 true 时点击只发送切换视频事件，不跳转
    private boolean isRefreshData = false;

    /**
     * Read once from attrs/showVodCommentNum and attrs/showVodPayNum; with the default "0" the
     * counts stay hidden unless the module config turns them on.
     */
    private boolean showVodCommentNum;
    private boolean showVodPayNum;

    public void setRefreshData(boolean isRefreshData) {
        this.isRefreshData = isRefreshData;
    }

    public VodNewSingleListAdapter(Context context, Map<String, String> module_data) {
        this.mContext = context;
        this.module_data = module_data;
        // The flags are cached here, so config changes made after construction are not seen by
        // this adapter.
        showVodCommentNum = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data,"attrs/showVodCommentNum","0"));
        showVodPayNum = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data,"attrs/showVodPayNum","0"));
    }

    /**
     * Adds to the end of the current list and redraws; callers wanting a fresh list call clearData
     * first.
     */
    @Override
    public void appendData(ArrayList tdata) {
        items.addAll(tdata);
        notifyDataSetChanged();

    }

    public void setClassName(String ClassName) {
        this.className = ClassName;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Only empties the list and does not notify, so the view redraws on the next appendData or an
     * explicit notify.
     */
    @Override
    public void clearData() {
        items.clear();
    }

    /**
     * Same value as getCount because each row shows exactly one item.
     */
    @Override
    public int getSize() {
        return items.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is built only when no recycled view is offered; its holder is stored as the view's
        // tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.vod_detail_typetwo_list_item, null);
            holder.vod_newdetail_list_item_image = convertView.findViewById(R.id.vod_newdetail_list_item_image);
            holder.vod_newdetail_list_right_image = convertView.findViewById(R.id.vod_newdetail_list_right_image);
            holder.vod_newdetail_list_item_title = convertView.findViewById(R.id.vod_newdetail_list_item_title);
            holder.vod_newdetail_list_item_playnum = convertView.findViewById(R.id.vod_newdetail_list_item_playnum);
            holder.vod_newdetail_list_item_commentnum = convertView.findViewById(R.id.vod_newdetail_list_item_commentnum);
            holder.vod_newdetail_list_item_commentnum_img = convertView.findViewById(R.id.vod_newdetail_list_item_commentnum_img);
            holder.vod_newdetail_list_item_playnum_img = convertView.findViewById(R.id.vod_newdetail_list_item_playnum_img);
            holder.vod_newdetail_list_item_time = convertView.findViewById(R.id.vod_newdetail_list_item_time);

            // The showTime switch defaults to "1", so the time shows unless config turns it off;
            // INVISIBLE rather than GONE keeps its space in the row. This is decided once per
            // inflated row, not once per item.
            Util.setVisibility(holder.vod_newdetail_list_item_time, ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/showTime", "1")) ? View.VISIBLE : View.INVISIBLE);
            // The right-side GifView is sized to 36 by 36 as converted by Util.dip2px and drawn in
            // COVER mode.
            holder.vod_newdetail_list_right_image.setShowDimension(Util.dip2px(36), Util.dip2px(36));
            holder.vod_newdetail_list_right_image.setGifImageType(GifView.GifImageType.COVER);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves the recycled row showing the item it held before, and the click
        // handler below ignores it.
        final VodBean bean = (VodBean) items.get(position);
        if (bean != null) {
            holder.vod_newdetail_list_item_title.setText(bean.getTitle());
            holder.vod_newdetail_list_item_time.setText(bean.getPublish_time());
            // Each count and its icon appear only when its switch is on and the value is neither
            // empty nor "0": comment_num "0" makes both views GONE, while "12" makes them VISIBLE.
            Util.setVisibility(holder.vod_newdetail_list_item_commentnum_img, showVodCommentNum && !TextUtils.isEmpty(bean.getComment_num()) && !TextUtils.equals("0", bean.getComment_num()) ? View.VISIBLE : View.GONE);
            Util.setVisibility(holder.vod_newdetail_list_item_commentnum, showVodCommentNum && !TextUtils.isEmpty(bean.getComment_num()) && !TextUtils.equals("0", bean.getComment_num()) ? View.VISIBLE : View.GONE);
            Util.setVisibility(holder.vod_newdetail_list_item_playnum_img, showVodPayNum && !TextUtils.isEmpty(bean.getClick_num()) && !TextUtils.equals("0", bean.getClick_num()) ? View.VISIBLE : View.GONE);
            Util.setVisibility(holder.vod_newdetail_list_item_playnum, showVodPayNum && !TextUtils.isEmpty(bean.getClick_num()) && !TextUtils.equals("0", bean.getClick_num()) ? View.VISIBLE : View.GONE);

            // Text is set only when the count is shown, so any older text left in a recycled row
            // stays behind its GONE view.
            if (showVodPayNum && !TextUtils.isEmpty(bean.getClick_num()) && !TextUtils.equals("0", bean.getClick_num())) {
                holder.vod_newdetail_list_item_playnum.setText(bean.getClick_num());
            }

            if (showVodCommentNum && !TextUtils.isEmpty(bean.getComment_num()) && !TextUtils.equals("0", bean.getComment_num())) {
                holder.vod_newdetail_list_item_commentnum.setText(bean.getComment_num());
            }

            // The thumbnail is requested at the sizes Util.toDip gives for 78 and 58.
            ImageLoaderUtil.loadingImg(mContext, bean.getIndexpic(), holder.vod_newdetail_list_item_image, Util.toDip(78), Util.toDip(58));
            SharedPreferenceService.getInstance(mContext).get("vod_play_program", "");
        }

        // A new listener is attached on every bind because rows are recycled; it captures this
        // position's bean, so a tap acts on the item currently shown.
        convertView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                String sign = ConfigureUtils.getMultiValue(module_data, "uniqueid", "");
                if (bean != null) {
                    // Instead of navigating, the tapped bean is posted as the video_change payload
                    // under sign, the module's uniqueid.
                    if (isRefreshData) {
                        EventUtil.getInstance().post(sign, "video_change", bean);
                    } else {
                        // Style7 builds its target from the bean's module_id with id and title as
                        // parameters, passes outlink as the fourth argument and no bundle; the
                        // other routes join sign with a fixed page name and pass
                        // VodUtil.getBundle(bean).
                        if (TextUtils.equals("ModVodStyle7Detail1", className)) {
                            Map<String, String> param = new HashMap<String, String>();
                            param.put("id", bean.getId());
                            param.put("title", bean.getTitle());
                            Go2Util.goTo(mContext, Go2Util.join(bean.getModule_id(), "", param), "",
                                    bean.getOutlink(), null);
                        } else if (TextUtils.equals("ModVodStyle8Detail1", className)) {
                            // Style8 opens ModVodStyle8Detail2 with outlink as the third argument
                            // and an empty fourth.
                            Go2Util.goTo(mContext, Go2Util.join(sign, "ModVodStyle8Detail2", null),
                                    bean.getOutlink(), "", VodUtil.getBundle(bean));
                        } else if (TextUtils.equals("ModVodStyle9", className)) {
                            // Style9 and the fallback pass the module's go/ entry for their player
                            // page as the fourth argument, or an empty string when it is absent.
                            Go2Util.goTo(mContext,
                                    Go2Util.join(sign, "ModVodStyle9Detail1Player", null),
                                    bean.getOutlink(), ConfigureUtils.getMultiValue(module_data, "go/ModVodStyle9Detail1Player", ""), VodUtil.getBundle(bean));
                        } else {
                            Go2Util.goTo(mContext,
                                    Go2Util.join(sign, "ModVodStyle4Detail1Player", null),
                                    bean.getOutlink(), ConfigureUtils.getMultiValue(module_data, "go/ModVodStyle4Detail1Player", ""), VodUtil.getBundle(bean));
                        }
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so getView can rebind without repeated lookups.
     */
    static class ViewHolder {
        private ImageView vod_newdetail_list_item_image;
        private TextView vod_newdetail_list_item_title;
        private TextView vod_newdetail_list_item_commentnum;
        private TextView vod_newdetail_list_item_playnum;
        private TextView vod_newdetail_list_item_time;
        private GifView vod_newdetail_list_right_image;
        private ImageView vod_newdetail_list_item_commentnum_img;
        private ImageView vod_newdetail_list_item_playnum_img;
    }
}
