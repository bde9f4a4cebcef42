/*
 * Binds a reward task row: an image, title, description, an action button and an optional tip
 * icon. bindView sets the content and installs fresh click listeners on every bind. The listeners
 * read mData when clicked, so they act on the currently bound item. The button may navigate and
 * sends an analytics event. The tip icon sends an event and opens a rule dialog showing the tip
 * text.
 */
package cn.com.jalvimex.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.PacketListBean;
import cn.com.jalvimex.me.fragment.RuleDialogFragment;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

public class RedPacketItemV2Holder extends BaseRecyclerViewHolder<PacketListBean> {

    private ImageView portraitView;
    private TextView titleView;
    private TextView userDesView;
    private TextView attendButton;
    private ImageView noticeView;

    public RedPacketItemV2Holder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_me_item_my_redpacket_layout_v2);
        initView();
    }

    private void initView() {
        portraitView = itemView.findViewById(R.id.iv_portrait);
        titleView = itemView.findViewById(R.id.tv_title);
        userDesView = itemView.findViewById(R.id.tv_user_des);
        attendButton = itemView.findViewById(R.id.btn_go_attend);
        noticeView = itemView.findViewById(R.id.view_notice);
    }

    @Override
    public void bindView() {

        GlideApp.with(portraitView).load(mData.getPic_url()).apply(AppGlideOptions.centerCropRoundedSixDefault()).into(portraitView);
        titleView.setText(mData.getName());
        userDesView.setText(mData.getDescription());
        // A new listener replaces the previous one on each bind.
        attendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored before both navigation and logging.
                if (ClickTracker.isFastClick()) return;
                // Navigation to the scheme happens only for items with an empty id; the analytics
                // event below is sent either way.
                if (TextUtils.isEmpty(mData.getId())) {
                    Nav.with(itemView.getContext()).to(mData.getScheme());
                }
                Analytics.createWithPageTypeAndEnd("710002", "活动激励页", false)
                        .setEventName("点击奖励任务按钮")
                        .build().sendEvent();
            }
        });
        // Hidden when the item has no tip text, since the dialog shows that text.
        noticeView.setVisibility(TextUtils.isEmpty(mData.getTip()) ? View.GONE : View.VISIBLE);
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) return;
                Analytics.createWithPageTypeAndEnd("800035", "我的红包页", false)
                        .build()
                        .sendEvent();

                // The dialog needs a FragmentActivity's fragment manager; from any other context
                // the click only logs the event. commitAllowingStateLoss avoids the exception a
                // plain commit throws after the activity's state is saved.
                if (v.getContext() instanceof FragmentActivity) {
                    ((FragmentActivity) v.getContext())
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .add(RuleDialogFragment.newInstance(mData.getTip()), "RuleDialogFragment")
                            .commitAllowingStateLoss();
                }
            }
        });

    }
}
