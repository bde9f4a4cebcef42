/*
 * Renders a text-only news row: views are looked up once in the constructor, and bindView fills
 * the title, author, meta line, list tag, topic tags and search-hit content. The bottom row is
 * shown or hidden from the visibility those binders leave behind.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CustomFlexboxLayout;

public class NewsTextHolder extends SuperNewsHolder {
    protected TextView titleView2;
    private ViewStub authorStub;
    private TextView otherView;
    private CustomFlexboxLayout tagLayout; //话题标签类
    private View bottomLayout;
    private FrameLayout tagContainer;
    private TextView tagView;
    private ImageView tagIcon;
    private ConstraintLayout container;
    private ViewStub searchStub;

    public NewsTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_list_news_text_holder);

        initView();
    }

    private void initView() {
        container = itemView.findViewById(R.id.module_list_text_container);
        titleView2 = itemView.findViewById(R.id.tv_title);
        authorStub = itemView.findViewById(R.id.rl_author);
        otherView = itemView.findViewById(R.id.tv_other);
        tagLayout = itemView.findViewById(R.id.tag_layout);
        bottomLayout = itemView.findViewById(R.id.rl_bottom);
        tagContainer = itemView.findViewById(R.id.tag_container);
        tagView = itemView.findViewById(R.id.tv_tag);
        tagIcon = itemView.findViewById(R.id.iv_tag);
        searchStub = itemView.findViewById(R.id.module_list_tv_search_content);
    }

    @Override
    public void bindView() {
        // The parent bind runs before the null check, so it runs even for an empty item.
        super.bindView();
        if (mData == null) {
            return;
        }
        updateBackground();
        setTitleOnly(titleView2);
        bindAuthor(authorStub);
        bindMetaInfo(otherView);
        bindListTag(tagContainer, tagView, tagIcon);
        // The topic tag layout decides its own visibility from the item, which the check below
        // relies on.
        tagLayout.setTopicTag(mData);
        // This check must come after the binders above, since it reads the visibility they set.
        // The bottom row hides only when the list tag, the meta line and the topic tags are all
        // not visible.
        if (tagView.getVisibility() != View.VISIBLE &&
                otherView.getVisibility() != View.VISIBLE &&
                tagLayout.getVisibility() != View.VISIBLE) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        bindHitContent(searchStub);
    }
}
