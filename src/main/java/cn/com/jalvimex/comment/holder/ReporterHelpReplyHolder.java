/*
 * Shows a reply card with an avatar, nickname, time, a foldable text body and an optional
 * three-column picture grid. The constructor measures the text width once from the parent and the
 * card's margins and paddings, and it configures the grid. bindView then fills the views from the
 * bean, stores the fold state in the bean and sends picture taps to an image preview route.
 */
package cn.com.jalvimex.comment.holder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ReporterHelpReplyBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.FormatUtils;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.ReporterHelpReplyImageAdapter;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReporterHelpReplyHolder extends BaseRecyclerViewHolder<ReporterHelpReplyBean> {

    private View rootView;
    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView timeText;
    private ReadMoreTextView contentText;
    private View containerView;
    private RecyclerView picList;
    private ReporterHelpReplyImageAdapter picAdapter;
    /**
     * This value is computed once in the constructor and passed to setListContent on every bind.
     */
    private int contentWidth;

    public ReporterHelpReplyHolder(ViewGroup parent) {
        super(parent, R.layout.module_comment_item_reporter_help_reply);
        initView();
        ViewGroup.MarginLayoutParams rootParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentText.getLayoutParams();
        ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
        // Subtracts the horizontal padding of the parent, root and container and the horizontal
        // margins of the root, container and text from the parent's current width. For example, a
        // 1080 px parent with 16 px on each of those twelve sides leaves 1080 - 192 = 888 px.
        contentWidth = parent.getWidth()
                - parent.getPaddingStart() - parent.getPaddingEnd()
                - rootParams.getMarginStart() - rootParams.getMarginEnd()
                - rootView.getPaddingStart() - rootView.getPaddingEnd()
                - containerParams.getMarginStart() - containerParams.getMarginEnd()
                - containerView.getPaddingStart() - containerView.getPaddingEnd()
                - contentParams.getMarginStart() - contentParams.getMarginEnd();
        // setOutlineSpotShadowColor exists only from API 28, so older versions keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            containerView.setOutlineSpotShadowColor(ContextCompat.getColor(parent.getContext(), R.color.color_p7000000));
        }
        containerView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.module_comment_reply_bg_r6_f7faff_ffffff));
        picList.addItemDecoration(new GridSpaceDivider(10.0F));
        picList.setNestedScrollingEnabled(false);
        // With three columns, no vertical scrolling and nested scrolling off, the picture grid
        // lays out fully inside the outer list instead of scrolling on its own.
        GridLayoutManager picLayoutManager = new GridLayoutManager(itemView.getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        picList.setLayoutManager(picLayoutManager);
    }

    private void setContentUnfold(boolean unfold) {
        // Storing the fold state in the bean lets a later bind of the same item, in this holder or
        // a recycled one, restore it through setExpanded.
        mData.isContentUnfold = unfold;
    }

    private void initView() {
        rootView = itemView.findViewById(R.id.module_comment_reporter_help_root);
        avatarImage = itemView.findViewById(R.id.module_comment_reporter_help_avatar);
        nicknameText = itemView.findViewById(R.id.module_comment_reporter_help_nickname);
        timeText = itemView.findViewById(R.id.module_comment_reporter_help_time);
        contentText = itemView.findViewById(R.id.module_comment_reporter_help_content);
        containerView = itemView.findViewById(R.id.module_comment_reporter_help_container);
        picList = itemView.findViewById(R.id.module_comment_reporter_help_pic_list);
    }

    /**
     * Ignores rapid taps and opens the preview with all picture URLs and the tapped index. For
     * four pictures the grid list holds an extra entry at index 2, so later positions shift back
     * one: position 3 opens picture 2 and position 4 opens picture 3.
     */
    private static void openImagePreview(String[] pictures, View itemView, int position) {
        if (ClickTracker.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putStringArray("data", pictures);
        bundle.putInt("position", pictures.length == 4 && position > 2 ? position - 1 : position);
        Nav.with(itemView.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindView() {
        if (mData == null) return;
        GlideApp.with(avatarImage).load(mData.getPortrait_url()).apply(AppGlideOptions.defaultCircleBorder()).into(avatarImage);
        // Appends a fixed reply suffix to the nickname.
        nicknameText.setText(mData.getNick_name() + " 回复：");
        if (!TextUtils.isEmpty(mData.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            // The stored fold state is applied before the content is set, and each bind replaces
            // the listener that writes changes back.
            contentText.setExpanded(mData.isContentUnfold);
            contentText.setListContent(mData.getContent(), contentWidth);
            contentText.setOnStateChangeListener((newUnfold) -> {
                setContentUnfold(newUnfold);
            });
        } else {
            contentText.setVisibility(View.GONE);
        }
        timeText.setText(FormatUtils.getCommentTime(mData.getCreated_at()));
        if (!TextUtils.isEmpty(mData.pic_urls)) {
            picList.setVisibility(View.VISIBLE);
            // pic_urls is split on commas; Java's split drops trailing empty entries but keeps
            // empty ones in the middle.
            String[] pictures = mData.pic_urls.split(",");
            List pictureList = new ArrayList<>(Arrays.asList(pictures));
            // With exactly four pictures, an Integer 1 is inserted at index 2. Pictures 0 and 1
            // and that entry fill the first grid row, and pictures 2 and 3 start the second row.
            if (pictureList.size() == 4) {
                pictureList.add(2, 1);
            }
            // A new adapter is built on every bind. The click listener uses the unmodified
            // pictures array, which is why openImagePreview remaps positions.
            picAdapter = new ReporterHelpReplyImageAdapter(pictureList);
            picList.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener((view, position) -> openImagePreview(pictures, view, position));
        } else {
            picList.setVisibility(View.GONE);
        }
    }
}
