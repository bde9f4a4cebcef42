/*
 * Shows a follow button for a report's author. setFollowStatus maps follow_status to the selected
 * state, text and icon: 0 means not followed, 2 means mutual, and any other value means followed.
 * It also hides the view when the author is the logged-in account or has no author URL. The
 * setSelected override is a two-state toggle between follow and followed and never shows the
 * mutual text.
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

import cn.com.jalvimex.biz.core.model.UserInfoBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.R;

public class ReportAttentionView extends FrameLayout {
    private LinearLayout attentionContainer;
    private ImageView addIcon;
    private TextView attentionText;

    public ReportAttentionView(@NonNull Context context) {
        this(context, null);
    }

    public ReportAttentionView(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportAttentionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's children are added to this FrameLayout
        // before bindViews looks them up.
        View root = LayoutInflater.from(context).inflate(R.layout.module_detail_widget_attention_report, this, true);
        bindViews(root);
    }

    private void bindViews(View root) {
        attentionContainer = root.findViewById(R.id.module_detail_widget_attention_container);
        addIcon = root.findViewById(R.id.module_detail_widget_attention_add);
        attentionText = root.findViewById(R.id.module_detail_widget_attention_text);
    }

    public void setFollowStatus(UserInfoBean bean) {
        if (bean == null) {
            return;
        }
        // For example, a status of 1 gives the followed text with the gray icon, and a status of 2
        // gives the mutual text with no icon.
        if (bean.getFollow_status() != 0) {
            attentionContainer.setSelected(true);
            attentionText.setSelected(true);
            if (bean.getFollow_status() == 2) {
                attentionText.setText(getContext().getString(R.string.module_detail_followed_each_other));
                addIcon.setVisibility(GONE);

            } else {
                attentionText.setText(getContext().getString(R.string.module_detail_followed));
                addIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
                addIcon.setVisibility(VISIBLE);
            }

        } else {
            attentionContainer.setSelected(false);
            addIcon.setVisibility(VISIBLE);
            addIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_white);
            attentionText.setText(getContext().getString(R.string.module_detail_follow));
            attentionText.setSelected(false);
        }
        // The view is hidden either when a non-empty account_id equals the logged-in account's id,
        // or when author_url is empty. An empty account_id alone does not hide it.
        boolean gone = (!TextUtils.isEmpty(bean.getAccount_id()) && TextUtils.equals(bean.getAccount_id(), UserBiz.get().getAccountID()))
                || TextUtils.isEmpty(bean.getAuthor_url());
        setVisibility(gone ? GONE : VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only switches between the followed and follow text and icon. It does not change the
        // icon's visibility, so after the mutual state has hidden the icon it stays hidden here.
        super.setSelected(selected);
        attentionContainer.setSelected(selected);
        attentionText.setSelected(selected);

        if (selected) {
            attentionText.setText(getContext().getString(R.string.module_detail_followed));
            addIcon.setImageResource(R.mipmap.module_biz_ic_followed_gray);
        } else {
            attentionText.setText(getContext().getString(R.string.module_detail_follow));
            addIcon.setImageResource(R.mipmap.module_biz_ic_add_follow_white);
        }
    }
}
