/*
 * Builds a list header page that offers a friend-search entry and an invite-contacts prompt, and
 * routes taps on both. The constructor inflates the layout, wires both text views to this object's
 * onClick, and fills in the invite text. refreshContactsVisibility can be called at any later time
 * to hide the prompt once read-contacts permission is granted. Taps on the prompt are passed to
 * the caller's listener and then send an analytics event.
 */
package cn.com.jalvimex.me.widget.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.me.R;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.Locale;

/**
 * <p>
 * 发现好友头部
 */
public class FindFriendsHeaderPage extends PageItem implements View.OnClickListener {
    /**
     * Kept as a field so refreshContactsVisibility can toggle its visibility later.
     */
    private final TextView requestContactsView;
    private final View.OnClickListener clickListener;

    public FindFriendsHeaderPage(ViewGroup parent, View.OnClickListener clickListener) {
        super(parent, R.layout.module_me_find_friends_header_layout);
        this.clickListener = clickListener;
        requestContactsView = itemView.findViewById(R.id.tv_request_contacts);
        requestContactsView.setOnClickListener(this);
        itemView.findViewById(R.id.tv_search).setOnClickListener(this);
        // The invite string resource is a format pattern, and the app name string is passed in as
        // its argument.
        requestContactsView.setText(String.format(Locale.getDefault(),
                parent.getContext().getString(R.string.module_me_invite_friend),parent.getContext().getString(R.string.app_name)));
    }

    private void handleRequestContactsClick(View clickView) {
        // The outer listener is optional; when it is null, a tap on the prompt still sends the
        // analytics event.
        if (clickListener != null) {
            clickListener.onClick(clickView);
        }
        Analytics.createWithPageTypeAndEnd("700121", "发现好友页", false).build().sendEvent();
    }

    public void refreshContactsVisibility() {
        if (requestContactsView != null) {
            final boolean granted = XXPermissions.isGrantedPermission(itemView.getContext(), PermissionLists.getReadContactsPermission());
            // GONE rather than INVISIBLE, so the prompt gives up its space once the permission is
            // held.
            requestContactsView.setVisibility(granted ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickTracker reports as too quick are dropped, so neither the navigation nor
        // the event repeats.
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_search) {
            Nav.with(v.getContext()).to(v.getContext().getString(R.string.router_path_native_user_friend_search));
        } else if (v.getId() == R.id.tv_request_contacts) {
            handleRequestContactsClick(v);
        }
    }
}
