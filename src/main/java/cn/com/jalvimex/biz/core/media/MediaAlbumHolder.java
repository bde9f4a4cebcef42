/*
 * Binds one album row. It loads the image at the album's file path with center-crop placeholder
 * options and shows the album name, the item count and a selection icon driven by the selected
 * flag.
 */
package cn.com.jalvimex.biz.core.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

public class MediaAlbumHolder extends BaseRecyclerViewHolder<AlbumBean> {

    private ImageView iv;//相片
    private TextView tvName;//名称
    private TextView tvCount;//数量
    private ImageView mIvSelected;

    public MediaAlbumHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_layout_album_holder);
        iv = itemView.findViewById(R.id.iv);
        tvName = itemView.findViewById(R.id.tv_name);
        tvCount = itemView.findViewById(R.id.tv_count);
        mIvSelected = itemView.findViewById(R.id.module_biz_iv_selected);
    }

    @Override
    public void bindView() {
        // Loading into the same ImageView replaces any earlier Glide request for that view, so a
        // recycled row does not show an older image.
        GlideApp.with(iv).load(mData.getFilePath()).apply(AppGlideOptions.centerCropNoTransitionPlaceholder()).into(iv);
        // The count is converted to a string because setText with an int would be read as a string
        // resource id.
        tvCount.setText(String.valueOf(mData.getCount()));
        tvName.setText(mData.getName());
        mIvSelected.setVisibility(mData.isSelected() ? View.VISIBLE : View.GONE);
    }


}
