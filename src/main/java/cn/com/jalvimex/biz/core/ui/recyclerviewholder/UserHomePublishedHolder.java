/*
 * Shows one "article was published" entry on a user's home page as a single line of text built
 * from a string resource template.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.UserHomePublishedListBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

/**
 * 个人主页文章被发布
 */
public class UserHomePublishedHolder extends BaseRecyclerViewHolder<UserHomePublishedListBean.UserHomePublishedBean> {
    private TextView mContent;

    public UserHomePublishedHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_biz_item_user_article_published);
        // The only view; looked up once here because bindView sets its text on every bind.
        mContent = itemView.findViewById(R.id.module_biz_article_published_content);
    }

    @Override
    public void bindView() {
        // The URL must also be non-empty, though it is not shown. If any field is missing, the
        // text is cleared.
        if (mData != null && !TextUtils.isEmpty(mData.getChannel_name())
                && !TextUtils.isEmpty(mData.getUrl())
                && !TextUtils.isEmpty(mData.getList_title())) {
            String contentTemp = itemView.getContext().getString(R.string.module_biz_article_published);
            // The template gets two arguments in order, channel name then list title: for channel
            // "Tech" and title "Hello" the first format slot receives "Tech" and the second
            // "Hello".
            mContent.setText(String.format(contentTemp, mData.getChannel_name(), mData.getList_title()));
        } else {
            mContent.setText("");
        }
    }
}
