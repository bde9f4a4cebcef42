/*
 * Shows one candidate picture for saving. The image is loaded by URL with the shared fit-center
 * placeholder options, and a marker view's selected state shows whether the picture is chosen.
 */
package zjol.com.cn.player.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.ChooseSavePicBean;

public class ChooseSavePicItemHolder extends BaseRecyclerViewHolder<ChooseSavePicBean> {

    private ImageView picView;
    private ImageView selectView;

    public ChooseSavePicItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_player_item_choose_save_pic);
        picView = itemView.findViewById(R.id.module_player_item_pic);
        selectView = itemView.findViewById(R.id.module_player_item_select);
    }

    @Override
    public void bindView() {
        // With no item bound, the recycled views keep the previous picture and marker state.
        if (mData == null) {
            return;
        }
        GlideApp.with(picView)
                .load(mData.getUrl())
                .apply(AppGlideOptions.fitCenterDefaultPlaceholder())
                .into(picView);

        selectView.setSelected(mData.isSelected());
    }
}
