/*
 * Lists AlbumBean items in a RecyclerView and creates a MediaAlbumHolder for every row, whatever
 * the view type.
 */
package cn.com.jalvimex.biz.core.media;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class MediaAlbumAdapter extends BaseRecyclerAdapter<AlbumBean> {

    public MediaAlbumAdapter(List<AlbumBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaAlbumHolder(parent);
    }
}
