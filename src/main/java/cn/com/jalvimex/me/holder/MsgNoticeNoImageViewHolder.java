/*
 * Shows a system notice without an image: its title (or a secretary-style default title), folding
 * content text, time, unread dot and an optional detail link row. setContentUnfold keeps the
 * folded or unfolded state on the bound notice, so it survives recycling, and bindView restores it
 * before setting the text.
 */
package cn.com.jalvimex.me.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UserMsgNoticeBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;

/**
 * 文件描述：无图消息
 */
public class MsgNoticeNoImageViewHolder extends BaseRecyclerViewHolder<UserMsgNoticeBean> {

    private TextView timeView;
    private View redDotView;
    private TextView titleView;
    private ReadMoreTextView contentView;
    private View dividerView;
    private RelativeLayout detailLayout;
    private TextView detailView;
    private LinearLayout noImageLayout;
    /**
     * Pixel width handed to the folding text; fixed in bindViews from the parent's width at
     * construction.
     */
    private int contentWidth;

    public MsgNoticeNoImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_me_item_sys_notify_no_image);
        bindViews(parent);
    }

    private void bindViews(ViewGroup parent) {
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        timeView = itemView.findViewById(R.id.tv_time);
        redDotView = itemView.findViewById(R.id.view_red_dot);
        dividerView = itemView.findViewById(R.id.divider);
        detailLayout = itemView.findViewById(R.id.rl_detail);
        detailView = itemView.findViewById(R.id.tv_detail);
        noImageLayout = itemView.findViewById(R.id.module_me_ll_notice_no_image);
        ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) noImageLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Parent width less the parent's own padding, the container's margins and padding, and the
        // text view's margins. For example, a 1080px parent with 40px padding on each side and all
        // other values zero gives 1000.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() -
                parentParams.getMarginStart() - parentParams.getMarginEnd() -
                noImageLayout.getPaddingStart() - noImageLayout.getPaddingEnd() -
                marginLayoutParams.getMarginStart() - marginLayoutParams.getMarginEnd();
    }

    private void setContentUnfold(boolean unfold) {
        mData.isContentUnfold = unfold;
    }

    @Override
    public void bindView() {
        timeView.setText(mData.time_line);
        redDotView.setVisibility(mData.red_flag ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(mData.notice_title)) {
            Drawable left = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_me_icon_secretary);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first; without bounds it has no drawing area.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            titleView.setCompoundDrawables(left, null, null, null);
            titleView.setCompoundDrawablePadding(UIUtils.dp2px(8));
            titleView.setText(String.format(itemView.getContext().getString(R.string.me_msg_notification_secretary), itemView.getContext().getString(R.string.app_name)));
        } else {
            // Clears an icon that a recycled row may still carry from an empty-title notice.
            titleView.setCompoundDrawables(null, null, null, null);
            titleView.setText(mData.notice_title);
        }
        // Restores the fold state recorded by the listener below, for the item now bound.
        contentView.setExpanded(mData.isContentUnfold);
        contentView.setListContent(mData.content, contentWidth);
        // The listener is replaced on each bind and reads mData when it fires, so toggles are
        // recorded on the current notice.
        contentView.setOnStateChangeListener(isUnfold -> setContentUnfold(isUnfold));
        if (TextUtils.isEmpty(mData.link_url)) {
            dividerView.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
        }
        // Type 3000 gets the appeal label instead of the generic details label. The label is set
        // even when the detail row is hidden.
        if (mData.type == 3000) {
            detailView.setText("我要申诉");
        } else {
            detailView.setText("查看详情");
        }
    }
}
