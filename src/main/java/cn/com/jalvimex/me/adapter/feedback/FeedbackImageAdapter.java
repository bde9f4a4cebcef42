/*
 * Shows the feedback screen's attached images plus an add-image cell in one list. Rows are split
 * by whether the entry carries a URI, and the view type chosen there picks which of two holders is
 * created.
 */
package cn.com.jalvimex.me.adapter.feedback;

import android.view.ViewGroup;

import cn.com.jalvimex.me.holder.feedback.FeedbackAddImageViewHolder;
import cn.com.jalvimex.me.holder.feedback.FeedbackImageViewHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.ScanEntity;

import java.util.List;

public class FeedbackImageAdapter extends BaseRecyclerAdapter<ScanEntity> {
    /**
     * Type for entries that already have an image URI.
     */
    private static final int TYPE_IMAGE = 0;
    /**
     * Type for the URI-less entry that acts as the add button.
     */
    private static final int TYPE_ADD = 1;

    public FeedbackImageAdapter(List<ScanEntity> datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Reads the base class's datas list directly; for [photo, photo, empty entry] the types
        // come out 0, 0, 1.
        if (datas.get(position).getUri() != null) return TYPE_IMAGE;
        return TYPE_ADD;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, final int viewType) {
        // Any type other than TYPE_IMAGE falls through to the add-image holder.
        if (viewType == TYPE_IMAGE) {
            return new FeedbackImageViewHolder(parent);
        }
        return new FeedbackAddImageViewHolder(parent);
    }
}
