/*
 * Binds one hot-news row: it shows the article title and a small type icon picked from the
 * article's doc type. The view binding is created in a field initialiser, which Java runs after
 * the superclass constructor has returned. Doc types 2, 3, 4, 5, 8 and 9 each map to their own
 * icon. Any other type leaves no drawable, and the icon view is hidden.
 */
package zjol.com.cn.list.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obribex.adapter.click.ItemClickCallback;

import zjol.com.cn.list.R;
import zjol.com.cn.list.databinding.ModuleListHotRecommendNewsTextItemBinding;

public class RecommendHotNewsTextItemHolder extends SuperNewsHolder implements ItemClickCallback {

    ModuleListHotRecommendNewsTextItemBinding binding = ModuleListHotRecommendNewsTextItemBinding.bind(itemView);

    public RecommendHotNewsTextItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_hot_recommend_news_text_item);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        setTitleOnly(binding.titleText);
        Drawable typeDrawable = null;
        switch (mData.getDoc_type()) {
            case 2: //普通新闻
                typeDrawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.module_list_ic_hot_recommend_header_general);
                break;
            case 3: //链接新闻
                typeDrawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.module_list_ic_hot_recommend_header_link);
                break;
            case 4: //图集
                typeDrawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.module_list_ic_hot_recommend_header_atlas);
                break;
            case 5: //专题
                typeDrawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.module_list_ic_hot_recommend_header_topic);
                break;
            case 8: //直播
                typeDrawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.module_list_ic_hot_recommend_header_live);
                break;
            case 9: //视频
                typeDrawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.module_list_ic_hot_recommend_header_video);
                break;
            default:
        }
        // Hiding on a null drawable matters because recycled rows could otherwise keep the icon
        // from a previous article.
        if (typeDrawable != null) {
            binding.itemTypeImage.setVisibility(View.VISIBLE);
            binding.itemTypeImage.setImageDrawable(typeDrawable);
        } else {
            binding.itemTypeImage.setVisibility(View.GONE);
        }
    }
}
