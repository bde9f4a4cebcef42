/*
 * Displays the fixed add-image tile of the feedback picture grid; its layout needs no data, so
 * bindView sets nothing.
 */
package cn.com.jalvimex.me.holder.feedback;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.model.ScanEntity;

public class FeedbackAddImageViewHolder extends BaseRecyclerViewHolder<ScanEntity> {


    public FeedbackAddImageViewHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.module_me_item_feedback_add_image_layout, parent, false));
    }

    @Override
    public void bindView() {

    }
}
