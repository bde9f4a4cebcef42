/*
 * Binds a user-interaction notice to a row with the time, an unread dot, a title, two foldable
 * texts (the notice content and a reply), an optional image grid and an optional detail section.
 * initViews runs once from the constructor. It finds the views, configures the image grid and
 * precomputes one text width per foldable view from the parent's width. bindView then fills the
 * views from the bound item. Each foldable text reads its fold flag from the item and writes
 * changes back through a listener, so the state outlives reuse of the row.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.UserNoticeImageAdapter;
import cn.com.jalvimex.me.bean.UserMsgNoticeBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

public class MsgUserViewHolder extends BaseRecyclerViewHolder<UserMsgNoticeBean> {

    private TextView titleView;
    private ReadMoreTextView contentView;
    private ReadMoreTextView replyContentView;
    private TextView timeView;
    private View redDotView;
    private View dividerView;
    private RelativeLayout detailLayout;
    private LinearLayout commentLayout;
    private RecyclerView recyclerView;
    /**
     * Pixel widths handed to the content and reply text views; both are fixed at construction.
     */
    private int contentWidth;
    private int replyContentWidth;

    public MsgUserViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_me_item_user_notify);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        titleView = itemView.findViewById(R.id.tv_title);
        timeView = itemView.findViewById(R.id.tv_time);
        redDotView = itemView.findViewById(R.id.view_red_dot);
        contentView = itemView.findViewById(R.id.tv_content);
        replyContentView = itemView.findViewById(R.id.tv_reply_content);
        dividerView = itemView.findViewById(R.id.divider);
        detailLayout = itemView.findViewById(R.id.rl_detail);
        recyclerView = itemView.findViewById(R.id.recycler);
        // The grid starts hidden, and bindView shows it only when the item has images.
        recyclerView.setVisibility(View.GONE);
        // The five-column layout manager and the spacing decoration are added once here. Adding
        // the decoration in bindView would stack one more on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        recyclerView.addItemDecoration(new GridSpaceDivider(14.0F));


        commentLayout = itemView.findViewById(R.id.module_me_ll_notice_comment);
        ViewGroup.MarginLayoutParams commentLayoutParams = (ViewGroup.MarginLayoutParams) commentLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams replyLayoutParams = (ViewGroup.MarginLayoutParams) replyContentView.getLayoutParams();
        // Parent width minus its padding, the comment container's margins and padding, and the
        // reply view's margins. For example, 1080 - (0+0) - (24+24) - (12+12) - (0+0) = 1008 px.
        replyContentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - commentLayoutParams.getMarginStart() - commentLayoutParams.getMarginEnd()
                - commentLayout.getPaddingStart() - commentLayout.getPaddingEnd()
                - replyLayoutParams.getMarginStart() - replyLayoutParams.getMarginEnd();
        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Same subtraction using the content view's margins, plus its own padding. With 8+8
        // padding on top of the figures above, the result is 992 px.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - commentLayoutParams.getMarginStart() - commentLayoutParams.getMarginEnd()
                - commentLayout.getPaddingStart() - commentLayout.getPaddingEnd()
                - contentLayoutParams.getMarginStart() - contentLayoutParams.getMarginEnd()
                - contentView.getPaddingStart() - contentView.getPaddingEnd();
    }

    /**
     * Both setters run from listeners and read mData at call time, so they update the item bound
     * when the fold state changes.
     */
    private void setReplyContentUnfold(boolean replayContentUnfold) {
        mData.isReplayContentUnfold = replayContentUnfold;
    }

    private void setContentUnfold(boolean contentUnfold) {
        mData.isContentUnfold = contentUnfold;
    }

    @Override
    public void bindView() {
        timeView.setText(mData.time_line);

        redDotView.setVisibility(mData.red_flag ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(mData.notice_title)) {
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_me_icon_secretary);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(drawable, null, null, null);
            titleView.setCompoundDrawablePadding(UIUtils.dp2px(8.0F));
            titleView.setText(String.format(itemView.getContext().getString(R.string.me_msg_notification_secretary), itemView.getContext().getString(R.string.app_name)));
        } else {
            titleView.setCompoundDrawables(null, null, null, null);
            titleView.setText(mData.notice_title);
        }

        // Reply text: restore the saved fold state, hand over the text with its own width, then
        // listen for changes.
        replyContentView.setExpanded(mData.isReplayContentUnfold);
        replyContentView.setListContent(mData.reply_content, replyContentWidth);
        replyContentView.setOnStateChangeListener(expanded -> setReplyContentUnfold(expanded));

        contentView.setExpanded(mData.isContentUnfold);
        contentView.setListContent(mData.content, contentWidth);
        contentView.setOnStateChangeListener(expanded -> setContentUnfold(expanded));

        // The divider and the detail row are shown together, and only when the item has a link.
        if (TextUtils.isEmpty(mData.link_url)) {
            dividerView.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
        }

        List<String> image_list = mData.image_url_list;
        // A null or empty list hides the grid. Otherwise a new adapter is built on each bind from
        // the item's list.
        if (image_list == null || image_list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new UserNoticeImageAdapter(image_list));
        }

    }
}
