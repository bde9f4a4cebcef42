/*
 * Renders one comment notification row and opens the commenter's page when the avatar is tapped.
 * The constructor finds the views and fixes a text width once. bindView then fills the avatar,
 * nickname, thumbnail, certification badges, unread dot, comment text and action label from the
 * bound item on every rebind. onClick reads whichever item is bound at tap time.
 */
package cn.com.jalvimex.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.MsgCommentData;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.R;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class CommentNotifyViewHolder extends BaseRecyclerViewHolder<MsgCommentData> implements View.OnClickListener {
    private ImageView portraitView;
    private ImageView certView;
    private ImageView officialCertView;
    private TextView nicknameView;
    private ReadMoreTextView contentView;
    private ImageView picView;
    private TextView timeView;
    private View redDotView;
    private View deleteView;
    private TextView optionDescView;
    /**
     * Width in pixels given to the comment text for its line fitting; set once per holder and
     * reused across rebinds.
     */
    private final int maxContentWidth;

    public CommentNotifyViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.module_me_item_comment_notification_layout, parent, false));
        initView();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Parent width less four fixed dp widths and the horizontal padding and margins of the row
        // and the text view. For example, with a 1080px parent, 3px per dp and no padding or
        // margins: 1080 - 120 - 30 - 90 - 210 = 630. The value follows the parent's width at
        // creation time and is not refreshed later.
        maxContentWidth = parent.getWidth() - UIUtils.dp2px(40) - UIUtils.dp2px(10) - UIUtils.dp2px(30) -
                UIUtils.dp2px(70) - itemView.getPaddingStart() - itemView.getPaddingEnd() -
                layoutParams.getMarginStart() - layoutParams.getMarginEnd() -
                contentParams.getMarginStart() - contentParams.getMarginEnd();
    }

    /**
     * Types 1, 3 and 6 each get their own action phrase, so the label is made visible first for
     * them. Any other type hides the label.
     */
    private void updateOptionDesc(int type) {
        optionDescView.setVisibility(View.VISIBLE);
        if (type == 1) {
            optionDescView.setText("评论了你的作品");
        } else if (type == 3) {
            optionDescView.setText("回复了你的评论");
        } else if (type == 6) {
            optionDescView.setText("评论了你的报料");
        } else {
            optionDescView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        portraitView = itemView.findViewById(R.id.iv_portrait);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        contentView = itemView.findViewById(R.id.tv_content);
        optionDescView = itemView.findViewById(R.id.tv_opt_des);
        timeView = itemView.findViewById(R.id.tv_time);
        picView = itemView.findViewById(R.id.iv_pic);
        redDotView = itemView.findViewById(R.id.view_red_dot);
        deleteView = itemView.findViewById(R.id.tv_delete);
        officialCertView = itemView.findViewById(R.id.module_me_official_cert);
        certView = itemView.findViewById(R.id.iv_cert);
        // Only the avatar gets a click listener, so onClick only ever receives portraitView.
        portraitView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        GlideApp.with(itemView.getContext())
                .load(mData.image_url)
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(portraitView);
        nicknameView.setText(mData.nick_name);
        GlideApp.with(itemView.getContext())
                .load(mData.list_pic)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(UIUtils.dp2px(6))).placeholder(R.mipmap.module_me_ic_msg_placeholder)
                        .error(R.mipmap.module_me_ic_msg_placeholder))
                .into(picView);
        // A zero resource id means no badge applies, so the view is hidden rather than keeping an
        // icon from a recycled row.
        int certIconResId = UserBiz.get().getCertIcon(mData.cert_type, mData.quality_type);
        if (certIconResId != 0) {
            certView.setVisibility(View.VISIBLE);
            certView.setImageResource(certIconResId);
        } else {
            certView.setVisibility(View.GONE);
        }
        redDotView.setVisibility(mData.red_flag ? View.VISIBLE : View.GONE);

        int officialCertIconResId = UserBiz.get().getOfficialCertIcon(mData.official_cert_status);
        if (officialCertIconResId != 0) {
            officialCertView.setVisibility(View.VISIBLE);
            officialCertView.setImageResource(officialCertIconResId);
        } else {
            officialCertView.setVisibility(View.GONE);
        }

        // Status 1 shows the comment text. Any other status hides it and shows the deleted view
        // instead.
        if (mData.status == 1) {
            deleteView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            // Text-only comments show as they are. Image-only ones show just the image marker.
            // Mixed ones append the marker and also pass it as the read-more text. Clearing the
            // read-more text in the first two cases stops a value from an earlier bind carrying
            // over.
            if (TextUtils.isEmpty(mData.expression_url) && TextUtils.isEmpty(mData.pic_url)) {
                contentView.setReadMoreText(null);
                contentView.setListContent(mData.content, maxContentWidth);
            } else if (TextUtils.isEmpty(mData.content)) {
                contentView.setReadMoreText(null);
                contentView.setListContent("[图片]", maxContentWidth);
            } else {
                contentView.setReadMoreText("[图片]");
                contentView.setListContent(mData.content + "[图片]", maxContentWidth);
            }
        } else {
            contentView.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
        }
        updateOptionDesc(mData.type);
        timeView.setText(mData.time_line);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored, and an empty author link makes the tap do nothing.
        if (!ClickTracker.isFastClick()) {
            if (v == portraitView) {
                if (!TextUtils.isEmpty(mData.author_url)) {
                    Nav.with(v.getContext()).to(mData.author_url);
                }
            }
        }
    }
}
