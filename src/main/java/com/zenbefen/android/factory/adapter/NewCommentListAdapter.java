/*
 * Feeds comment rows to a list view from the adapter's own CommentBean list, which grows through
 * appendData and empties through clearData. Each row is a CommentBaseView subclass picked from the
 * configured comment style, or CommentStyle4 when the default style is forced. A newly created row
 * gets one-time setup: sign, database, module data, sizes, icons and the shared bundle. Every bind
 * then pushes the report reasons, the link flag, the item data, the detail api params and a click
 * listener. setBundleData builds the bundle of ids and the night flag that newly created rows
 * receive.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.CommentBean;
import com.zenbefen.android.factory.bean.ReasonBean;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.views.CommentBaseView;
import com.zenbefen.android.factory.views.CommentStyle1;
import com.zenbefen.android.factory.views.CommentStyle2;
import com.zenbefen.android.factory.views.CommentStyle3;
import com.zenbefen.android.factory.views.CommentStyle4;
import com.zenbefen.android.factory.views.CommentStyle5;
import com.zenbefen.android.factory.views.CommentViewHolder;

import java.util.ArrayList;
import java.util.Map;

import net.tsz.afinal.db.FinalDb;

public class NewCommentListAdapter extends DataListAdapter {
    /**
     * Positions from the list view index this list directly, and its size is also passed to each
     * row.
     */
    private ArrayList<CommentBean> list = new ArrayList<>();
    private boolean isShowLink = false;
    private Context mContext;
    private String sign;
    private FinalDb fdb;
    private DataRequestUtil mDataRequestUtil;
    /**
     * When true, every row uses CommentStyle4 whatever style is configured.
     */
    private boolean isDefaultStyle = false;
    private boolean isNight;
    private ArrayList<ReasonBean> report_list;
    private Map<String, String> module_data;
    private Map<String,String> detail_api_data;
    /**
     * Holds an empty bundle until setBundleData runs. Each row keeps the bundle object that was
     * current when the row was created.
     */
    private Bundle bundle = new Bundle();

    public NewCommentListAdapter(Context mContext, DataRequestUtil mDataRequestUtil, String sign, FinalDb fdb) {
        this.mContext = mContext;
        this.sign = sign;
        this.fdb = fdb;
        this.mDataRequestUtil = mDataRequestUtil;
        // Every constructor loads the module config for the sign. The constructors differ only in
        // isDefaultStyle and detail_api_data, and detail_api_data stays null in the first two.
        module_data = ConfigureUtils.getModuleData(sign);
    }

    public NewCommentListAdapter(Context mContext, DataRequestUtil mDataRequestUtil, String sign, FinalDb fdb, boolean isDefaultStyle) {
        this.mContext = mContext;
        this.sign = sign;
        this.fdb = fdb;
        this.mDataRequestUtil = mDataRequestUtil;
        this.isDefaultStyle = isDefaultStyle;
        module_data = ConfigureUtils.getModuleData(sign);
    }

    public NewCommentListAdapter(Context mContext, DataRequestUtil mDataRequestUtil, String sign, FinalDb fdb,Map<String,String> detail_api_data) {
        this.mContext = mContext;
        this.sign = sign;
        this.fdb = fdb;
        this.mDataRequestUtil = mDataRequestUtil;
        this.detail_api_data = detail_api_data;
        module_data = ConfigureUtils.getModuleData(sign);
    }

    public NewCommentListAdapter(Context mContext, DataRequestUtil mDataRequestUtil, String sign, FinalDb fdb, boolean isDefaultStyle,Map<String,String> detail_api_data) {
        this.mContext = mContext;
        this.sign = sign;
        this.fdb = fdb;
        this.mDataRequestUtil = mDataRequestUtil;
        this.isDefaultStyle = isDefaultStyle;
        this.detail_api_data = detail_api_data;
        module_data = ConfigureUtils.getModuleData(sign);
    }

    @Override
    public void appendData(ArrayList data) {
        // data must not be null, since addAll would throw; the whole list then redraws.
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentBaseView view = (CommentBaseView) convertView;
        CommentViewHolder viewHolder;
        // Only a newly created row runs this setup: init comes before setModuleData and initView,
        // and the holder is stored as the tag for reuse. Recycled rows skip it, so module data and
        // the bundle are never refreshed on them.
        if (convertView == null) {
            viewHolder = new CommentViewHolder();
            // The comment style is read once for each created row, not on every bind.
            view = getCommentView(mContext);
            view.init(mContext, sign, fdb);
            view.setModuleData(module_data);
            view.initView(viewHolder, view);
            view.setSize();
            view.setItemIcons();
            view.setBundle(bundle);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) view.getTag();
        }

        // Only a non-empty list is pushed. A null or empty list leaves whatever list a recycled
        // view already held.
        if (report_list != null && report_list.size() > 0) {
            view.setReportList(report_list);
        }

        view.isShowLink(isShowLink);

        // Each bind passes the comment along with the total count and this position, then rebinds
        // the listeners for this comment.
        view.setData(viewHolder, list.get(position), list.size(), position);
        view.setListener(viewHolder, list.get(position));
        view.initParams(detail_api_data);
        // A new listener is set on each bind. Praise redraws the whole list, while reply and
        // report do nothing here.
        view.setCommentItemListner(new CommentBaseView.ICommentItemClickListener() {
            @Override
            public void onPraiseAction() {
                notifyDataSetChanged();
            }

            @Override
            public void onReplyAction() {

            }

            @Override
            public void onReportAction() {

            }
        });
        return view;
    }

    private CommentBaseView getCommentView(Context context) {
        // Reads attrs/commentStyle from the shared config and falls back to "default".
        String commentStyle = ConfigureUtils.getMultiValue(ConfigureUtils.config_map, "attrs/commentStyle", "default");

        CommentBaseView parent;
        if (isDefaultStyle) {
            parent = new CommentStyle4(context);
        } else {
            // "CompCommentStyle4" maps to CommentStyle5, and styles 2 and 3 map to their own
            // views. Any other value, including "default", maps to CommentStyle1.
            if (TextUtils.equals("CompCommentStyle4", commentStyle)) {
                parent = new CommentStyle5(context);
            } else if (TextUtils.equals("CompCommentStyle2", commentStyle)) {
                parent = new CommentStyle2(context);
            } else if (TextUtils.equals("CompCommentStyle3", commentStyle)) {
                parent = new CommentStyle3(context);
            } else {//default 默认
                parent = new CommentStyle1(context);
            }
        }
        return parent;
    }

    public void setIsNight(boolean isNight) {
        // Only read when setBundleData runs, so call this before it for the flag to reach the
        // bundle.
        this.isNight = isNight;
    }

    //设置举报信息
    public void setReportList(ArrayList<ReasonBean> report_list) {
        this.report_list = report_list;
        notifyDataSetChanged();
    }

    public void setBundleData(String sign, String cmid, String contentid, String mod_id,
                              String app_id, String column_id, String content_title, String cid) {
        // A fresh Bundle replaces the old one, and rows created earlier keep the old object. The
        // content id is stored under both content_id and contentid.
        bundle = new Bundle();
        bundle.putString("sign", sign);
        bundle.putString("cmid", cmid);
        bundle.putString("content_id", contentid);
        bundle.putString("contentid", contentid);
        bundle.putString("mod_uniqueid", mod_id);
        bundle.putString("app_uniqueid", app_id);
        bundle.putString("column_id", column_id);
        bundle.putString("content_title", content_title);
        bundle.putString("cid", cid);
        bundle.putBoolean("is_night_mode", isNight);
    }

    public void isShowLink(boolean show) {
        this.isShowLink = show;
        // Redraws so every visible row receives the new link flag on its next bind.
        notifyDataSetChanged();
    }

}
