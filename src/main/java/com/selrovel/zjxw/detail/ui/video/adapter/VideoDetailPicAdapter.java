/*
 * Lists image URL strings with a single view type, so every row is built by
 * VideoDetailPicAdapterHolder.
 */
package com.selrovel.zjxw.detail.ui.video.adapter;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.ui.video.holder.VideoDetailPicAdapterHolder;

import java.util.List;

public class VideoDetailPicAdapter extends BaseRecyclerAdapter<String> {
    public VideoDetailPicAdapter(List<String> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoDetailPicAdapterHolder(parent);
    }
}
