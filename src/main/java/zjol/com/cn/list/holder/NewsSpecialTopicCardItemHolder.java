/*
 * Binds one sub-article row of a topic card's vertical list, showing only its title through the
 * shared title setter; an unbound row is left as it was.
 */
package zjol.com.cn.list.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import zjol.com.cn.list.R;
import zjol.com.cn.list.databinding.ModuleListTopicCardVerticalItemBinding;

public class NewsSpecialTopicCardItemHolder extends SuperNewsHolder {
    ModuleListTopicCardVerticalItemBinding binding;

    public NewsSpecialTopicCardItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_topic_card_vertical_item);
        binding = ModuleListTopicCardVerticalItemBinding.bind(itemView);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        setTitleOnly(binding.tvTitle);
    }
}
