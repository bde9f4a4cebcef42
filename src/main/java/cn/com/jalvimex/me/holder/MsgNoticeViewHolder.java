/*
 * Binds a system notice item to a row showing the time, an unread dot, a title, a foldable content
 * text, an optional picture and an optional detail section. The constructor inflates the layout,
 * and initViews looks up the views and measures the width available for the content once. bindView
 * then copies the bound item's fields into those views on each bind. Fold state lives on the item
 * itself: bindView applies it to the text view and a state listener writes changes back, so the
 * state survives the row being reused.
 */
package cn.com.jalvimex.me.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UserMsgNoticeBean;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;

public class MsgNoticeViewHolder extends BaseRecyclerViewHolder<UserMsgNoticeBean> {

    private TextView titleView;
    private ReadMoreTextView contentView;
    private ImageView pictureView;
    private TextView timeView;
    private View redDotView;
    private View dividerView;
    private RelativeLayout detailLayout;
    /**
     * Pixel width handed to the foldable content view. It is computed once at construction and
     * reused on every bind.
     */
    private int contentWidth;
    private ConstraintLayout imageLayout;

    public MsgNoticeViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_me_item_sys_notify);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        pictureView = itemView.findViewById(R.id.iv_picture);
        timeView = itemView.findViewById(R.id.tv_time);
        redDotView = itemView.findViewById(R.id.view_red_dot);
        dividerView = itemView.findViewById(R.id.divider);
        detailLayout = itemView.findViewById(R.id.rl_detail);
        imageLayout = itemView.findViewById(R.id.module_me_cl_notice_image);
        ViewGroup.MarginLayoutParams imageLayoutParams = (ViewGroup.MarginLayoutParams) imageLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Parent width less the parent's padding, the image container's margins and padding, and
        // the content view's margins. For example, 1080 - (0+0) - (32+32) - (16+16) - (0+0) = 984
        // px.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - imageLayoutParams.getMarginStart() - imageLayoutParams.getMarginEnd()
                - imageLayout.getPaddingStart() - imageLayout.getPaddingEnd()
                - contentLayoutParams.getMarginStart() - contentLayoutParams.getMarginEnd();
    }

    /**
     * Called from the content view's state listener. mData is read when the lambda runs, so the
     * flag is written to whichever item is bound at that moment.
     */
    private void setContentUnfold(boolean contentUnfold) {
        mData.isContentUnfold = contentUnfold;
    }

    @Override
    public void bindView() {
        timeView.setText(mData.time_line);

        redDotView.setVisibility(mData.red_flag ? View.VISIBLE : View.GONE);
        // An empty title falls back to a fixed title: a string resource formatted with the app
        // name, with a leading icon.
        if (TextUtils.isEmpty(mData.notice_title)) {
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.module_me_icon_secretary);
            // setCompoundDrawables needs drawables that already have bounds, so the bounds are set
            // to the icon's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(drawable, null, null, null);
            titleView.setCompoundDrawablePadding(UIUtils.dp2px(8.0F));
            titleView.setText(String.format(itemView.getContext().getString(R.string.me_msg_notification_secretary), itemView.getContext().getString(R.string.app_name)));
        } else {
            // The drawable is cleared here because a reused row may still carry the icon from an
            // earlier item with an empty title.
            titleView.setCompoundDrawables(null, null, null, null);
            titleView.setText(mData.notice_title);
        }

        // Restores the stored fold state, then hands over the text with the precomputed width and
        // listens for later changes.
        contentView.setExpanded(mData.isContentUnfold);
        contentView.setListContent(mData.content, contentWidth);
        contentView.setOnStateChangeListener(expanded -> setContentUnfold(expanded));

        String image_url = mData.image_url;
        // Each branch sets visibility explicitly, so the picture's visibility always matches the
        // current item.
        if (TextUtils.isEmpty(image_url)) {
            pictureView.setVisibility(View.GONE);
        } else {
            pictureView.setVisibility(View.VISIBLE);
            GlideApp.with(itemView.getContext()).load(image_url).apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(pictureView);
        }

        // The divider and the detail row appear together, and only when the item has a link.
        if (TextUtils.isEmpty(mData.link_url)) {
            dividerView.setVisibility(View.GONE);
            detailLayout.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.VISIBLE);
        }
    }
}
