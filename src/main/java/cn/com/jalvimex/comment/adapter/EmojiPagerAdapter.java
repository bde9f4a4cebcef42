/*
 * Gives one fragment per emoji tab: the tab coded "-1" gets the standard emoji fragment, and every
 * other tab gets a custom emoji fragment built from its data list. The tab code serves as both the
 * fragment tag and the item key.
 */
package cn.com.jalvimex.comment.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.com.jalvimex.comment.fragment.CustomEmojiFragment;
import cn.com.jalvimex.comment.fragment.EmojiFragment;
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean;

import com.selrovel.core.model.TabBean;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.tab_layout.TabPagerAdapter;

public class EmojiPagerAdapter extends TabPagerAdapter<TabBean> {

    public EmojiPagerAdapter(FragmentManager fm, @NonNull List<TabBean> items) {
        super(fm, items);
    }

    @Override
    protected String getItemTag(int position) {
        return items.get(position).getCode();
    }

    @Override
    public Fragment createFragment(TabBean item) {
        if(TextUtils.equals(item.getCode(), "-1")){
            return new EmojiFragment();
        }
        ArrayList<CommentCustomEmojiListBean.CustomEmojiBean> customEmoji = new ArrayList<>();
        Object o = item.getData_list();
        // Data that is not a list, and list items of other classes, are skipped, so a tab can get
        // an empty custom emoji list.
        if(o instanceof List){
            for (Object bean : (List)o) {
                if(bean instanceof CommentCustomEmojiListBean.CustomEmojiBean){
                    customEmoji.add((CommentCustomEmojiListBean.CustomEmojiBean)bean);
                }
            }
        }

        return CustomEmojiFragment.newInstance(customEmoji);
    }

    @Override
    public String getKey(TabBean item) {
        return item.getCode();
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are rebuilt from the current tabs.
        return POSITION_NONE;
    }
}
