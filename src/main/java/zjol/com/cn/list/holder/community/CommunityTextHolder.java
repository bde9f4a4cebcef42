/*
 * Text-only list row for a community post. The constructor caches the child views and works out
 * the title's pixel width. bindView then fills the views from mData through helpers inherited from
 * SuperNewsHolder: circle style, reject reason, title, bottom bar, board name and circle name.
 */
package zjol.com.cn.list.holder.community;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * 圈子文章新闻
 */
public class CommunityTextHolder extends SuperNewsHolder {

    private ConstraintLayout containerLayout;
    private ImageView topStylePic;
    private ReadMoreTextView titleView;
    private CommunityBottomWidget bottomWidget;
    private TextView circlesBoardText;
    private CommunityCirclesWidget circlesNameWidget;
    private ConstraintLayout circlesContainer;
    private TextView rejectReasonText;

    /**
     * Title width in pixels: the parent's width minus its padding, this row's margins and padding,
     * and the title's margins. It is passed to setTitle on each bind.
     */
    private int contentWidth;

    public CommunityTextHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_text_holder);
        initView();
        ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Uses parent.getWidth() at the moment the holder is created. For example, a 720-pixel
        // parent with 16+16 padding and all other offsets 0 yields 688. Both layout params must be
        // MarginLayoutParams for the casts to succeed.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - itemLayoutParams.getMarginStart() - itemLayoutParams.getMarginEnd()
                - itemView.getPaddingStart() - itemView.getPaddingEnd()
                - titleLayoutParams.getMarginStart() - titleLayoutParams.getMarginEnd();
    }

    private void initView() {
        containerLayout = itemView.findViewById(R.id.module_list_text_container);
        topStylePic = itemView.findViewById(R.id.module_list_top_style_pic);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        bottomWidget = itemView.findViewById(R.id.module_list_community_bottom_view);
        circlesBoardText = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesNameWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesContainer = itemView.findViewById(R.id.module_list_cl_circles);
        rejectReasonText = itemView.findViewById(R.id.module_list_tv_reject_reason);
    }

    @Override
    public void bindView() {
        // Called before the null check, so the style helper runs on every bind, including binds
        // with no article.
        bindCircleStyle(topStylePic, containerLayout);
        super.bindView();
        // All later steps read mData, so nothing else is bound without it.
        if (mData == null) {
            return;
        }

        bindRejectReason(rejectReasonText);
        // An empty or null title hides the view entirely rather than keeping an empty line.
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        setBottomWidget(bottomWidget);

        bindBoardName(circlesBoardText);
        circlesNameWidget.setData(mData);
        // The container's visibility is derived from its two children, so it must follow
        // bindBoardName and setData. It stays GONE only when both children are not visible.
        circlesContainer.setVisibility(circlesBoardText.getVisibility() == View.VISIBLE
                || circlesNameWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
