/*
 * Shows a contacts entry in the find-friends list whose button opens the contacts list page and
 * sends an analytics event; the Boolean in the bound DataType decides whether the button is
 * visible.
 */
package cn.com.jalvimex.biz.core.ui.recyclerviewholder;

import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.DataType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class TagContactsViewHolder extends BaseRecyclerViewHolder<DataType<Boolean>> implements View.OnClickListener {

    /**
     * Field initializers run after the super constructor inflates the layout, so itemView is
     * already set here.
     */
    private View mBtnAll = itemView.findViewById(R.id.btn_contacts_all);

    public TagContactsViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_biz_find_friends_tag_contacts_item_layout);

        mBtnAll.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // true shows the button, false removes it from the layout.
        mBtnAll.setVisibility(mData.getData() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // Navigation goes first, then the page event is sent; a fast repeated tap does neither.
        Nav.with(v.getContext())
                .to(UIUtils.getStringById(R.string.router_path_native_user_friend_contacts_list));
        Analytics.createWithPageTypeAndEnd(
                "700106",
                "发现好友页",
                false)
                .build()
                .sendEvent();
    }

}
