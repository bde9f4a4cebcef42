/*
 * Feeds a RecyclerView one mixed list that holds content beans and header marker strings, picking
 * a view type for each entry and building the matching item view or inflated header layout.
 * Callers add header markers and data batches to the base class's shared items list.
 * getAdapterItemViewType reads each entry's class and, for beans, their type, and the create and
 * bind methods dispatch on that. The clearLivingData flag links appendData to clearData.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.XXContentBean;
import com.zenbefen.android.factory.modxingxiustyle2.R;
import com.zenbefen.android.factory.views.XXLivingItemView;
import com.zenbefen.android.factory.views.XXRecommendItemView;
import com.zenbefen.android.factory.views.recyclerview.adapter.BaseSimpleRecycleAdapter;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;

import java.util.ArrayList;

public class XXHomeLivingAdapter extends BaseSimpleRecycleAdapter {
    /**
     * Header view-type codes stay distinct from the item codes 200 and 201 and from the 0
     * fallback.
     */
    public static final int LIVING_ITEM_HEADER = 198;
    public static final int RECOMMEND_ITEM_HEADER = 199;
    /**
     * Marker strings stored directly in items and matched with equals in getAdapterItemViewType.
     */
    public static final String LIVING_ITEM_HEADER_KEY = "liveHeader";
    public static final String RECOMMEND_ITEM_HEADER_KEY = "reocmmendHeader";

    public static final int LIVING_ITEM = 200;
    public static final int RECOMMEND_ITEM = 201;

    private String sign;
    /**
     * True once a non-empty living batch has been appended since the last living clear.
     */
    private boolean clearLivingData;

    public XXHomeLivingAdapter(Context context,String sign) {
        super(context);
        this.sign =sign;
    }

    /**
     * A null or empty batch is ignored entirely, so it neither sets the flag nor notifies.
     */
    public void appendData(ArrayList data, int type) {
        if (data != null && data.size()>0) {
            if (type == LIVING_ITEM){
                clearLivingData =true;
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * The marker is added without a notify, so it shows up only on a later refresh such as
     * appendData's.
     */
    public void appendHeaderData(int typeItem) {
        if (typeItem==LIVING_ITEM_HEADER){
            items.add(LIVING_ITEM_HEADER_KEY);
        }else if (typeItem ==RECOMMEND_ITEM_HEADER){
            items.add(RECOMMEND_ITEM_HEADER_KEY);
        }

    }

    /**
     * Example: after appendData(beans, LIVING_ITEM), clearData(RECOMMEND_ITEM) leaves items
     * intact, while clearData(LIVING_ITEM) always empties the list and resets the flag.
     */
    public void clearData(int type) {
        if (type == LIVING_ITEM){
            clearLivingData =false;
            items.clear();
        }else{
            if (!clearLivingData){
                items.clear();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new HomeLivingViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        if (viewType == LIVING_ITEM){
            return new HomeLivingViewHolder(new XXLivingItemView(mContext,sign));
        }else if (viewType ==RECOMMEND_ITEM){
            return new HomeLivingViewHolder(new XXRecommendItemView(mContext,sign));
        }else if (viewType == RECOMMEND_ITEM_HEADER){
            return new HomeLivingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xx_home_recommend_header,parent,false));
        }else if (viewType == LIVING_ITEM_HEADER){
            return new HomeLivingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.xx_home_living_header,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Dispatches on the holder's view class rather than the position type, so header holders
        // bind nothing.
        if (holder.itemView instanceof XXLivingItemView){
            XXLivingItemView itemView = (XXLivingItemView) holder.itemView;
            itemView.setData((XXContentBean) items.get(position));
        }else if (holder.itemView instanceof XXRecommendItemView){
            XXRecommendItemView itemView = (XXRecommendItemView) holder.itemView;
            itemView.setData((XXContentBean) items.get(position));
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        if (items.get(position) instanceof XXContentBean){
           // TextUtils.equals accepts a null type, so a bean with a null or non-"live" type is
           // treated as a recommend item.
           return TextUtils.equals("live",((XXContentBean) items.get(position)).getType()) ? LIVING_ITEM : RECOMMEND_ITEM;
        }else if (items.get(position) instanceof String){
            if (items.get(position) != null){
               String itemStr = items.get(position).toString();
               if (LIVING_ITEM_HEADER_KEY.equals(itemStr)){
                   return LIVING_ITEM_HEADER;
               }else if(RECOMMEND_ITEM_HEADER_KEY.equals(itemStr)){
                   return RECOMMEND_ITEM_HEADER;
               }
            }
        }
        // Reached for strings other than the two keys and for any other object.
        return 0;
    }

    class HomeLivingViewHolder extends RVBaseViewHolder{

        public HomeLivingViewHolder(View _itemView) {
            super(_itemView);
        }
    }
}
