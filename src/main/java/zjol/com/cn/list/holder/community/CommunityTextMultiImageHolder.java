/*
 * List row for a community post whose pictures are laid out in a grid. bindView builds at most
 * nine CommunityMultiImageBean entries from mData's picture list, with the ninth carrying the
 * count of pictures left over. It then sizes the RecyclerView as a two- or three-column grid
 * depending on how many pictures there are. Tapping a picture opens the image preview route with
 * every picture URL, rewritten with watermark processing when watermark args are present. A tap on
 * the grid outside any item is forwarded as a click on the whole row. Both click paths ignore
 * rapid repeats through ClickTracker.
 */
package zjol.com.cn.list.holder.community;

import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.RecyclerMarginClickHelper;

import com.obribex.adapter.divider.GridSpaceDivider;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.list.R;
import zjol.com.cn.list.adapter.CommunityMultiImageAdapter;
import zjol.com.cn.list.bean.CommunityMultiImageBean;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * 圈子多图新闻
 */
public class CommunityTextMultiImageHolder extends SuperNewsHolder {

    private ConstraintLayout containerLayout;
    private ImageView topStylePic;
    private ReadMoreTextView titleView;
    private RecyclerView imageList;
    private CommunityBottomWidget bottomWidget;
    private TextView circlesBoardText;
    private CommunityCirclesWidget circlesNameWidget;
    private ConstraintLayout circlesContainer;
    private TextView rejectReasonText;

    private int contentWidth;

    /**
     * Replaced with a new adapter on every bind.
     */
    private CommunityMultiImageAdapter imageAdapter;

    public CommunityTextMultiImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_text_multi_image_holder);
        initView();
        ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Same width arithmetic as the title uses. It also sizes the two-column grid in bindView.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - itemLayoutParams.getMarginStart() - itemLayoutParams.getMarginEnd()
                - itemView.getPaddingStart() - itemView.getPaddingEnd()
                - titleLayoutParams.getMarginStart() - titleLayoutParams.getMarginEnd();
        // The divider is added once here rather than in bindView, because each addItemDecoration
        // call adds another decoration and spacing would stack on rebinds.
        imageList.addItemDecoration(new GridSpaceDivider(3.0F));
    }

    /**
     * Builds the URL array in the same order as getList_pics and passes the tapped position, so
     * the preview can start at that picture.
     */
    private void openImagePreview(View view, int position) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        String[] data = new String[mData.getList_pics().size()];
        for (int i = 0; i < mData.getList_pics().size(); i++) {
            String picUrl = mData.getList_pics().get(i);
            String extension = FileUtils.getFileExtension(picUrl);
            // GIFs keep their original URL and never get the processing parameter.
            boolean isGif = !TextUtils.isEmpty(extension) && extension.equalsIgnoreCase("gif");
            if (!TextUtils.isEmpty(mData.getImage_watermark_args()) && !isGif) {
                String param;
                // Pictures that are not JPG or JPEG, or have no extension, get a quality-100 JPEG
                // conversion ahead of the watermark args; JPG and JPEG pictures get only the args.
                // For example, with args W a .png becomes image/quality,Q_100/format,jpg/W, while
                // a .jpg becomes image/W.
                if (TextUtils.isEmpty(extension) || !(extension.equalsIgnoreCase("jpg")
                        || extension.equalsIgnoreCase("jpeg"))) {
                    param = "image/quality,Q_100/format,jpg/" + mData.getImage_watermark_args();
                } else {
                    param = "image/" + mData.getImage_watermark_args();
                }
                Uri uri = Uri.parse(picUrl);
                // The processing string is appended as the x-oss-process query parameter;
                // buildUpon keeps the URL's existing query parameters.
                picUrl = uri.buildUpon().appendQueryParameter("x-oss-process", param).build().toString();
            }
            data[i] = picUrl;
        }
        bundle.putStringArray("data", data);
        bundle.putInt("position", position);
        Nav.with(view.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
    }

    /**
     * Invokes itemView's own click listener, so a tap on the grid's empty area behaves like a tap
     * on the row.
     */
    private void forwardItemClick(View view) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        itemView.callOnClick();
    }

    private void initView() {
        containerLayout = itemView.findViewById(R.id.module_list_multi_image_container);
        topStylePic = itemView.findViewById(R.id.module_list_top_style_pic);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        imageList = itemView.findViewById(R.id.module_list_community_image_list);
        bottomWidget = itemView.findViewById(R.id.module_list_community_bottom_view);
        circlesBoardText = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesNameWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesContainer = itemView.findViewById(R.id.module_list_cl_circles);
        rejectReasonText = itemView.findViewById(R.id.module_list_tv_reject_reason);
        // Together with setClipToOutline, this clips the grid and its children to a rectangle with
        // 6dp rounded corners, sized to the view's current bounds.
        imageList.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //outline是需要展示的形状,参数一是左边的位置,参数二是上面的位置,参数三是右边坐标,参数四是下边坐标,最后参数为圆角半径
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), UIUtils.dp2px(6.0F));
            }
        });
        imageList.setClipToOutline(true);
    }

    @Override
    public void bindView() {
        bindCircleStyle(topStylePic, containerLayout);
        super.bindView();
        if (mData == null) {
            return;
        }

        bindRejectReason(rejectReasonText);
        if (!TextUtils.isEmpty(mData.getList_title())) {
            titleView.setVisibility(View.VISIBLE);
            setTitle(titleView, contentWidth);
        } else {
            titleView.setVisibility(View.GONE);
        }

        setBottomWidget(bottomWidget);

        // Requires getList_pics() to be non-null. An empty list gives an empty grid and takes the
        // three-column branch.
        int picCount = mData.getList_pics().size();
        List<CommunityMultiImageBean> dataList = new ArrayList<>();
        for (int i = 0; i < picCount; i++) {
            CommunityMultiImageBean imageBean = new CommunityMultiImageBean(mData.getList_pics().get(i));
            // Index 8 is the ninth and last cell. With 12 pictures it gets moreCount 12-9 = 3 and
            // the loop stops, so the adapter holds nine beans. With exactly nine pictures,
            // moreCount is never set.
            if (i == 8) {
                if (picCount > 9) {
                    imageBean.setMoreCount(picCount - 9);
                }
                dataList.add(imageBean);
                break;
            } else {
                dataList.add(imageBean);
            }
        }
        imageAdapter = new CommunityMultiImageAdapter(dataList);

        //grid自适应宽度
        ViewGroup.LayoutParams params = imageList.getLayoutParams();
        int spanCount;
        // Two or four pictures use two columns, and the list width equals two cells of a
        // three-column grid plus one gap. For example, with contentWidth 996 and a 3dp gap of 9px:
        // (996-18)*2/3+9 = 652+9 = 661. All other counts set width 0 and leave the sizing to the
        // layout.
        if (picCount == 2 || picCount == 4) {
            spanCount = 2;
            params.width = (contentWidth - UIUtils.dp2px(3.0F) * 2) * 2 / 3 + UIUtils.dp2px(3.0F);
        } else {
            spanCount = 3;
            params.width = 0;
        }
        // params was modified in place, so requestLayout is what applies the new width.
        imageList.requestLayout();
        imageList.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off together with nested scrolling, so the grid never
        // scrolls by itself inside the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(imageAdapter);
        // The adapter never holds more than nine beans, so pos is below 9 and indexes directly
        // into the full picture array built by openImagePreview.
        imageAdapter.setOnItemClickListener((view1, pos) -> {
            openImagePreview(view1, pos);
        });
        // Taps that land on the RecyclerView outside any item are routed to the row click.
        RecyclerMarginClickHelper.setOnMarginClickListener(imageList, view1 -> {
            forwardItemClick(view1);
        });
        bindBoardName(circlesBoardText);
        circlesNameWidget.setData(mData);
        // Must run after both children are bound; the container hides only when neither child is
        // visible.
        circlesContainer.setVisibility(circlesBoardText.getVisibility() == View.VISIBLE
                || circlesNameWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
