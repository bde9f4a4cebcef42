/*
 * Binds one row of a related-news list to its title alone; the row is left as it was when unbound,
 * and tapping the row opens the article.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.click.ItemClickCallback;
import com.selrovel.core.base.BaseFragment;

import zjol.com.cn.list.R;
import zjol.com.cn.list.databinding.ModuleListRelativeNewsChildItemBinding;
import zjol.com.cn.list.utils.NewsItemAnalyUtils;

public class NewsRelativeItemHolder extends SuperNewsHolder implements ItemClickCallback {
    ModuleListRelativeNewsChildItemBinding binding;

    public NewsRelativeItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_relative_news_child_item);
        binding = ModuleListRelativeNewsChildItemBinding.bind(itemView);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        setTitleOnly(binding.titleText);

    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // When the tapped view sits inside a fragment, navigation goes through that fragment and a
        // list-click report is sent. Without a fragment it navigates from the view's context and
        // sends no report.
        Fragment fragment = BaseFragment.findAttachFragmentByView(v);
        if (fragment == null) {
            NewsUtils.itemClick(v.getContext(), mData);
        } else {
            NewsUtils.itemClick(fragment, mData);
            NewsItemAnalyUtils.reportNewsListClick(fragment, mData);
        }
    }
}
