/*
 * Follow button that shows a follow, followed or mutual state, each with matching text, icon and
 * selection. setFollowStatus reads the state from an article bean. It uses the column subscription
 * when the bean has a studio id, and the author follow status otherwise. It also hides the whole
 * view for the signed-in user's own content or when there is no author url. setSelected lets
 * callers switch between follow and followed directly, for example after a tap.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.R;

public class AttentionView extends FrameLayout {

    private TextView textView;
    private ImageView addIcon;
    private LinearLayout container;

    public AttentionView(@NonNull Context context) {
        this(context,null);
    }

    public AttentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AttentionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attach set to true, so it becomes this frame's child and
        // bindViews can find its parts.
        View view = LayoutInflater.from(context).inflate(R.layout.module_detail_widget_attention, this, true);
        bindViews(view);
    }

    private void bindViews(View view) {
        container =view.findViewById(R.id.module_detail_widget_attention_container);
        addIcon = view.findViewById(R.id.module_detail_widget_attention_add);
        textView = view.findViewById(R.id.module_detail_widget_attention_text);
    }

    /**
     * A null bean returns early and leaves every child as it was, including visibility.
     */
    public void setFollowStatus(ArticleBean newsDetail) {
        if (newsDetail == null) {
            return;
        }
        // A non-empty studio id switches to the column subscription flag, and follow_status is
        // then ignored.
        if (!TextUtils.isEmpty(newsDetail.getColumn_studio_id())) {
            if (newsDetail.isColumn_subscribed()) {
                container.setSelected(true);
                textView.setText(getContext().getString(R.string.module_detail_followed));
                textView.setSelected(true);
                addIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                addIcon.setVisibility(View.VISIBLE);
            } else {
                container.setSelected(false);
                addIcon.setVisibility(View.VISIBLE);
                addIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
                textView.setText(getContext().getString(R.string.module_detail_follow));
                textView.setSelected(false);
            }
        } else {
            // Any non-zero status counts as followed. A status of 2 means mutual and hides the
            // icon; other values show the gray followed icon.
            if (newsDetail.getFollow_status() != 0) {
                container.setSelected(true);
                textView.setSelected(true);
                if (newsDetail.getFollow_status() == 2) {
                    textView.setText(getContext().getString(R.string.module_detail_followed_each_other));
                    addIcon.setVisibility(View.GONE);
                } else {
                    textView.setText(getContext().getString(R.string.module_detail_followed));
                    addIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                    addIcon.setVisibility(View.VISIBLE);
                }
            } else {
                container.setSelected(false);
                addIcon.setVisibility(View.VISIBLE);
                addIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
                textView.setText(getContext().getString(R.string.module_detail_follow));
                textView.setSelected(false);
            }
        }
        // The view is hidden when the account id is non-empty and equals the current user's, or
        // when the author url is empty. Example: a bean with the user's own account id stays
        // hidden even if it has an author url.
        setVisibility((!TextUtils.isEmpty(newsDetail.getAccount_id()) && TextUtils.equals(newsDetail.getAccount_id(), UserBiz.get().getAccountID())) || TextUtils.isEmpty(newsDetail.getAuthor_url()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        // The frame's own selected flag is updated first, then copied to the container and the
        // text.
        super.setSelected(selected);
        container.setSelected(selected);
        textView.setSelected(selected);
        // Unlike setFollowStatus, this never shows the mutual text and does not change the icon's
        // visibility. An icon hidden by a mutual status stays hidden here.
        if (selected) {
            textView.setText(getContext().getString(R.string.module_detail_followed));
            addIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
        } else {
            textView.setText(getContext().getString(R.string.module_detail_follow));
            addIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_green);
        }
    }
}
