/*
 * Binds a like notification row: the liker's avatar and nickname, the liked item's picture,
 * certification badges, an unread dot, a delete label, a short action text and the time. initView
 * finds the views and registers this holder as the avatar's click listener once. bindView fills
 * every view from the bound item on each bind. Clicks read the item at click time, so they act on
 * whatever item is bound then.
 */
package cn.com.jalvimex.me.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.GlideRequest;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * Desc 点赞提醒
 */
public class PraiseNotifyViewHolder extends BaseRecyclerViewHolder<MsgCommentData> implements View.OnClickListener {

    private ImageView portraitView;
    private TextView nicknameView;
    private TextView optDescView;
    private TextView timeView;
    private ImageView picView;
    private View redDotView;
    private View deleteView;
    private ImageView officialCertView;
    private ImageView certView;

    public PraiseNotifyViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_item_praise_notification_layout, parent, false));
        initView();
    }

    /**
     * 按点赞类型显示描述, 其他类型隐藏
     */
    private void setOptDesc(int type) {
        // Reset to visible first, because a reused row may have been hidden by an earlier bind of
        // another type.
        optDescView.setVisibility(View.VISIBLE);
        if (type == 2) {
            optDescView.setText("点赞了你的评论");
        } else if (type == 4) {
            optDescView.setText("点赞了你的作品");
        } else if (type == 5) {
            optDescView.setText("点赞了你的报料");
        } else {
            optDescView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        portraitView = itemView.findViewById(R.id.iv_portrait);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        optDescView = itemView.findViewById(R.id.tv_opt_des);
        timeView = itemView.findViewById(R.id.tv_time);
        picView = itemView.findViewById(R.id.iv_pic);
        redDotView = itemView.findViewById(R.id.view_red_dot);
        deleteView = itemView.findViewById(R.id.tv_delete);
        officialCertView = itemView.findViewById(R.id.module_me_official_cert);
        certView = itemView.findViewById(R.id.iv_cert);
        // Only the avatar is wired to onClick; no other view gets a listener here.
        portraitView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        GlideApp.with(itemView.getContext()).load(mData.image_url).apply(AppGlideOptions.defaultCircleBorder()).into(portraitView);
        nicknameView.setText(mData.nick_name);

        // The list picture is center-cropped first and then given 6dp rounded corners, so the
        // corners apply to the cropped frame. The same placeholder shows while loading and on
        // failure.
        GlideRequest<Drawable> picRequest = GlideApp.with(itemView.getContext()).load(mData.list_pic);
        RequestOptions request = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(6.0F)));

        picRequest.apply(request.placeholder(R.mipmap.module_me_ic_msg_placeholder).error(R.mipmap.module_me_ic_msg_placeholder)).into(picView);

        // A result of 0 means no badge for this cert and quality combination, and the badge view
        // is hidden.
        int certIcon = UserBiz.get().getCertIcon(mData.cert_type, mData.quality_type);
        if (certIcon != 0) {
            certView.setVisibility(View.VISIBLE);
            certView.setImageResource(certIcon);
        } else {
            certView.setVisibility(View.GONE);
        }

        redDotView.setVisibility(mData.red_flag ? View.VISIBLE : View.GONE);

        // Same 0-means-none rule for the official badge, which is chosen from the status alone.
        int officialCertIcon = UserBiz.get().getOfficialCertIcon(mData.official_cert_status);
        if (officialCertIcon != 0) {
            officialCertView.setVisibility(View.VISIBLE);
            officialCertView.setImageResource(officialCertIcon);
        } else {
            officialCertView.setVisibility(View.GONE);
        }

        // The delete label shows only when the item has no article link.
        if (TextUtils.isEmpty(mData.article_url)) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        setOptDesc(mData.type);
        timeView.setText(mData.time_line);
    }

    @Override
    public void onClick(View v) {
        // Taps the tracker reports as too fast are dropped before any navigation.
        if (ClickTracker.isFastClick()) return;

        // Navigates to the author link only when one is present.
        if (v == portraitView && !TextUtils.isEmpty(mData.author_url)) {
            Nav.with(v.getContext()).to(mData.author_url);
        }
    }
}
