/*
 * Binds a followed-feed text-only card with a top style picture, title, bottom widget and a
 * circles row. bindView applies the circle style before the parent bind and before the null check.
 * It then fills the title, bottom widget, board name and circles widget. Last, it shows the
 * circles row only when at least one of its two children is visible.
 */
package zjol.com.cn.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * 关注-无图ViewHolder
 */
public class FollowTextHolder extends SuperNewsHolder {
    private ConstraintLayout containerLayout;
    private ImageView topPicture;
    private TextView titleView7;
    private CommunityBottomWidget bottomWidget4;
    private TextView circlesBoardView;
    private CommunityCirclesWidget circlesWidget;
    private ConstraintLayout circlesLayout;

    public FollowTextHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_follow_text_holder);
        initView();
    }

    private void initView() {
        containerLayout = itemView.findViewById(R.id.module_list_follow_text_container);
        topPicture = itemView.findViewById(R.id.module_list_top_style_pic);
        titleView7 = itemView.findViewById(R.id.module_list_tv_follow_text_title);
        bottomWidget4 = itemView.findViewById(R.id.module_list_community_bottom_view);
        circlesBoardView = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesLayout = itemView.findViewById(R.id.module_list_cl_circles);
    }

    @Override
    public void bindView() {
        // This runs first, so the style is applied even when mData is null and the method returns
        // early.
        bindCircleStyle(topPicture, containerLayout);
        super.bindView();
        if (mData == null) {
            return;
        }

        setTitleOnly(titleView7);

        setBottomWidget(bottomWidget4);

        bindBoardName(circlesBoardView);

        circlesWidget.setData(mData);
        // This relies on bindBoardName and circlesWidget.setData having set their views'
        // visibility just above. A hidden board name with a visible circles widget still shows the
        // row; when both are hidden, the row collapses with GONE.
        circlesLayout.setVisibility(circlesBoardView.getVisibility() == View.VISIBLE || circlesWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);


    }

}
