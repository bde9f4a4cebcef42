/*
 * A page header that shows one of two layouts depending on follow state. STATE_HAS_FOLLOW shows
 * the has-follow layout, STATE_NO_FOLLOW shows the no-follow layout, and STATE_NONE hides both.
 * The constructor inflates the layout, looks up both views and applies the initial state, so
 * initViews must run before setState. Only the has-follow layout handles clicks: a tap opens the
 * current user's follow/fans page and sends an analytics event.
 */
package zjol.com.cn.fashion.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.fashion.R;

public class HeaderFollow extends PageItem implements View.OnClickListener {

    public static final int STATE_NONE = 1;
    public static final int STATE_HAS_FOLLOW = 2;
    public static final int STATE_NO_FOLLOW = 3;
    RelativeLayout noFollowLayout;
    RelativeLayout hasFollowLayout;


    public HeaderFollow(ViewGroup parent, int status) {
        super(inflate(R.layout.module_fashion_header_follow, parent, false));
        initViews();
        setState(status);
    }

    private void initViews() {
        noFollowLayout = (RelativeLayout) findViewById(R.id.module_news_rl_header_no_follow);
        hasFollowLayout = (RelativeLayout) findViewById(R.id.module_news_rl_header_has_follow);
        // The no-follow layout gets no listener, so a tap on it does nothing here.
        hasFollowLayout.setOnClickListener(this);
    }

    public void setState(int status) {
        // A value other than the three constants leaves both visibilities as they were.
        switch (status) {
            case STATE_NONE:
                noFollowLayout.setVisibility(View.GONE);
                hasFollowLayout.setVisibility(View.GONE);
                break;
            case STATE_HAS_FOLLOW:
                hasFollowLayout.setVisibility(View.VISIBLE);
                noFollowLayout.setVisibility(View.GONE);
                break;
            case STATE_NO_FOLLOW:
                noFollowLayout.setVisibility(View.VISIBLE);
                hasFollowLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.module_news_rl_header_has_follow) {
            Bundle bundle = new Bundle();
            // The target page receives the account id and nickname, and the nickname falls back to
            // an empty string when there is no account.
            bundle.putString("account_id", UserBiz.get().getAccountID());
            bundle.putString("nickname", UserBiz.get().getAccount() != null ?
                    UserBiz.get().getAccount().getNick_name() : "");
            Nav.with(v.getContext())
                    .setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_user_follow_fans));
            // Sent after navigation is started, with a fixed page type code and page name.
            Analytics.createWithPageTypeAndEnd("200304", "关注频道页", false)
                    .setEventName("点击进入我的关注").build().sendEvent();
        }

    }
}
