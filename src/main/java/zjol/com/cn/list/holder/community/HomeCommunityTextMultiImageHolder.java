/*
 * Binds a community post with several pictures into a home-list card: title, a non-scrolling grid
 * of up to three images and the circles widget. Two pictures use a two-column grid narrowed to two
 * thirds of the content width, and anything else uses three columns. When there are more than
 * three pictures, the third cell carries the count of the rest. Tapping an image is forwarded as a
 * tap on the whole card.
 */
package zjol.com.cn.list.holder.community;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;

import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.CommunityMultiImageAdapter;
import zjol.com.cn.list.bean.CommunityMultiImageBean;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * desc： 文本多条图片
 */
public class HomeCommunityTextMultiImageHolder extends SuperNewsHolder {

    private ConstraintLayout multiImageContainer;
    private ReadMoreTextView titleView;
    private RecyclerView imageList;
    private CommunityMultiImageAdapter imageAdapter;
    private CommunityCirclesWidget circlesWidget;

    private int contentWidth;

    public HomeCommunityTextMultiImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_text_multi_image_home_holder);

        initView();

        ViewGroup.MarginLayoutParams containerLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleViewLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd() - containerLayoutParams.getMarginStart() - containerLayoutParams.getMarginEnd() - itemView.getPaddingStart() - itemView.getPaddingEnd() - titleViewLayoutParams.getMarginStart() - titleViewLayoutParams.getMarginEnd();

        // Added once in the constructor and not in bindView, so rebinding does not stack more
        // decorations on the grid.
        imageList.addItemDecoration(new GridSpaceDivider(3.0F));
    }

    /**
     * Drops rapid repeat taps, then treats the tap as a click on the whole item. The tapped view
     * and position are not used.
     */
    private void onImageItemClick(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        // 触发整个item点击
        itemView.callOnClick();
    }

    private void initView() {
        multiImageContainer = itemView.findViewById(R.id.module_list_multi_image_container);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        imageList = itemView.findViewById(R.id.module_list_community_image_list);
        circlesWidget = itemView.findViewById(R.id.module_list_cl_circles_name);

        // Clips the whole grid to a rectangle with 6dp rounded corners. setClipToOutline below is
        // what makes the outline clip the children.
        imageList.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 参数是：左, 上, 右, 下, 圆角
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), UIUtils.dp2px(6.0F));
            }
        });
        imageList.setClipToOutline(true);
    }

    @Override
    public void bindView() {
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

        // getList_pics() must return a non-null list here.
        int size = mData.getList_pics().size();

        ViewGroup.LayoutParams params = imageList.getLayoutParams();

        // 两张图片时两列，否则三列
        int spanCount = 3;
        if (size == 2) {
            spanCount = 2;

            // Two of three equal columns plus one gap, so two images keep the size they would have
            // in a three-column row. Example: contentWidth 968 and dp2px(3) = 9 give (968 - 18) *
            // 2 / 3 + 9 = 633 + 9 = 642 with integer division.
            params.width = (contentWidth - UIUtils.dp2px(3.0F) * 2) * 2 / 3 + UIUtils.dp2px(3.0F);
        } else {
            // Overwrites any width left from an earlier two-image binding of this recycled holder.
            params.width = 0;
        }
        // 刷新后才会更新
        imageList.requestLayout();

        imageList.setNestedScrollingEnabled(false);

        // A new manager is created on each bind. Vertical scrolling is disabled so the grid never
        // scrolls inside the list.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        imageList.setLayoutManager(layoutManager);

        List<CommunityMultiImageBean> data = new ArrayList<>();

        // 最多显示三张，超过三张时在第三张上显示剩余数量
        for (int i = 0; i < size; i++) {
            String pic = mData.getList_pics().get(i);
            CommunityMultiImageBean bean = new CommunityMultiImageBean(pic);
            if (i == 2) {
                if (size > 3) {
                    bean.setMoreCount(size - 3);
                }
                data.add(bean);
                break;
            } else {
                data.add(bean);
            }
        }

        // A new adapter and listener are attached on every bind, replacing the previous ones.
        imageAdapter = new CommunityMultiImageAdapter(data);
        imageList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((view, position) -> {
            onImageItemClick(view, position);
        });

        circlesWidget.setData(mData);
    }

}
