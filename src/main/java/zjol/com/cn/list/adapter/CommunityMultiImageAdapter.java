/*
 * Shows the pictures of a community post with a single holder type. Each cell loads its picture
 * with Glide using a centre-crop option with no transition. When the bean reports more pictures
 * than are shown, a "+N" label appears over the cell.
 */
package zjol.com.cn.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.bean.CommunityMultiImageBean;

public class CommunityMultiImageAdapter extends BaseRecyclerAdapter<CommunityMultiImageBean> {

    public CommunityMultiImageAdapter(List<CommunityMultiImageBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent);
    }

    static class ImageHolder extends BaseRecyclerViewHolder<CommunityMultiImageBean> {

        private ImageView imageView;
        private TextView moreCountView;

        public ImageHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_list_item_image);
            imageView = itemView.findViewById(R.id.module_list_image);
            moreCountView = itemView.findViewById(R.id.tvMorePic);
        }

        @Override
        public void bindView() {

            // With no data, the holder returns without touching its image or its label.
            if (mData == null) {
                return;
            }

            // 设置图片
            GlideApp.with(imageView).load(mData.getPic())
                    .apply(AppGlideOptions.centerCropNoTransitionDefault())
                    .into(imageView);

            // 还有.. 张
            if (mData.getMoreCount() > 0) {
                // For example, a more count of 3 shows "+3". A count of zero or less hides the
                // label instead.
                moreCountView.setVisibility(View.VISIBLE);
                moreCountView.setText("+" + mData.getMoreCount());
            } else {
                moreCountView.setVisibility(View.GONE);
            }
        }
    }
}
