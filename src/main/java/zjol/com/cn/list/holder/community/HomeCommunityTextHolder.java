/*
 * Binds a text-only community post into a home-list card: the title is laid out with a width
 * computed once in the constructor, and the circles widget receives the whole bean.
 */
package zjol.com.cn.list.holder.community;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import zjol.com.cn.list.R;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * desc： 文本卡片
 */
public class HomeCommunityTextHolder extends SuperNewsHolder {

    private ConstraintLayout textContainer;
    private ReadMoreTextView titleView;
    private CommunityCirclesWidget circlesWidget;

    /**
     * Computed once in the constructor from the parent width minus the paddings and margins around
     * the title. It is not refreshed on rebind.
     */
    private int contentWidth;

    public HomeCommunityTextHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_text_home_holder);

        initView();

        ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - containerLayoutParams.getMarginStart() - containerLayoutParams.getMarginEnd() - itemView.getPaddingStart() - itemView.getPaddingEnd() - titleViewLayoutParams.getMarginStart() - titleViewLayoutParams.getMarginEnd();
    }

    private void initView() {
        textContainer = itemView.findViewById(R.id.module_list_text_container);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
    }

    @Override
    public void bindView() {
        // Runs the base binding before the null check. With no data, the title and circles keep
        // their earlier state.
        super.bindView();

        if (mData == null) {
            return;
        }

        // 标题
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // The widget gets the full bean and decides its own visibility.
        circlesWidget.setData(mData);
    }

}
