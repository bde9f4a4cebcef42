/*
 * List row for a community post showing one picture, sized from that picture's own dimensions.
 * findViews caches the child views and derives imageScale, the ratio of 375dp to the activity
 * width. bindView fits the picture into bounds set by a scaled short edge and long edge, updates
 * the layout params and posts the Glide load to a later main-thread message. Tapping the picture
 * opens the image preview route with every picture of the post, using the same watermark rewriting
 * as the grid row. The holder is its own click listener and drops rapid repeat taps.
 */
package zjol.com.cn.list.holder.community;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.readmore.ReadMoreTextView;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import zjol.com.cn.list.R;
import zjol.com.cn.list.holder.SuperNewsHolder;
import zjol.com.cn.list.widget.CommunityBottomWidget;
import zjol.com.cn.list.widget.CommunityCirclesWidget;

/**
 * 圈子单图新闻
 */
public class CommunityTextSingleImageHolder extends SuperNewsHolder implements View.OnClickListener {

    private ConstraintLayout containerLayout;
    private ImageView topStylePic;
    private ReadMoreTextView titleView;
    private ImageView singleImage;
    private CommunityBottomWidget bottomWidget;
    private TextView circlesBoardText;
    private CommunityCirclesWidget circlesNameWidget;
    private ConstraintLayout circlesContainer;
    private TextView rejectReasonText;

    private int contentWidth;
    /**
     * Equals 375dp in pixels divided by the activity width in pixels. For example, density 2 on a
     * 750px-wide activity gives 750/750 = 1.0, and a 1500px-wide activity gives 0.5. It scales the
     * 250dp and 80dp edge limits in bindView.
     */
    private float imageScale;

    public CommunityTextSingleImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_community_text_single_image_holder);
        findViews(parent);
        ViewGroup.MarginLayoutParams itemLayoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        // Title width: the parent's width less the paddings and margins of the parent, the row and
        // the title, read when the holder is created.
        contentWidth = parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()
                - itemLayoutParams.getMarginStart() - itemLayoutParams.getMarginEnd()
                - itemView.getPaddingStart() - itemView.getPaddingEnd()
                - titleLayoutParams.getMarginStart() - titleLayoutParams.getMarginEnd();
    }

    private void findViews(ViewGroup parent) {
        containerLayout = itemView.findViewById(R.id.module_list_single_image_container);
        topStylePic = itemView.findViewById(R.id.module_list_top_style_pic);
        titleView = itemView.findViewById(R.id.module_list_community_title);
        singleImage = itemView.findViewById(R.id.module_list_community_image);
        bottomWidget = itemView.findViewById(R.id.module_list_community_bottom_view);
        circlesBoardText = itemView.findViewById(R.id.module_list_tv_circles_board);
        circlesNameWidget = itemView.findViewById(R.id.module_list_cl_circles_name);
        circlesContainer = itemView.findViewById(R.id.module_list_cl_circles);
        rejectReasonText = itemView.findViewById(R.id.module_list_tv_reject_reason);
        int pictureMax = UIUtils.dp2px(375.0F);
        int screenWidth = UIUtils.getActivityWidth(ContextUtils.getActivity(parent.getContext()));
        imageScale = (float) pictureMax / screenWidth;
    }

    private void loadImage(ViewGroup.LayoutParams params, int pictureShortEdge, String url) {
        // Skips the load when the image's context is not an Activity, or when that activity is
        // finishing or destroyed. Glide refuses to start a load for a destroyed activity.
        if (singleImage == null || !(singleImage.getContext() instanceof Activity)) {
            return;
        }
        if (((Activity) singleImage.getContext()).isFinishing() || ((Activity) singleImage.getContext()).isDestroyed()) {
            return;
        }
        // clear is true only when both sides exceed the short-edge bound, and those images get the
        // placeholder options. For example, with a short edge of 160, a 400x160 box is not clear
        // because its height is not greater than 160.
        boolean clear = params.width > pictureShortEdge && params.height > pictureShortEdge;
        GlideApp.with(singleImage)
                .load(url)
                .apply(clear
                        ? AppGlideOptions.centerCropPlaceholderRoundedSix()
                        : AppGlideOptions.centerCropRoundedSixDefault())
                .into(singleImage);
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

        // Only the first picture URL is displayed. When it is empty, the size and load steps are
        // skipped.
        String url = mData.urlByIndex(0);
        if (!TextUtils.isEmpty(url)) {
            // The picture's width and height are read from the URL. If either is zero or negative,
            // the image becomes a square with the long edge as its side.
            int[] picSize = NewsUtils.getPictureSize(url);
            ViewGroup.LayoutParams params = singleImage.getLayoutParams();

            // With scale 1.0 at density 2, the long edge is 500px and the short edge is 160px;
            // with scale 0.5 they are 250 and 80. The int casts truncate.
            int pictureLongEdge = (int) (imageScale * UIUtils.dp2px(250.0F));
            int pictureShortEdge = (int) (imageScale * UIUtils.dp2px(80.0F));
            if (picSize[0] > 0 && picSize[1] > 0) {
                // scalePic fits the real size between the short and long bounds. Its result is
                // written into the existing params object, which requestLayout then applies.
                int[] picResize = NewsUtils.scalePic(picSize[0], picSize[1], pictureShortEdge, pictureLongEdge);
                params.width = picResize[0];
                params.height = picResize[1];
            } else {
                params.width = pictureLongEdge;
                params.height = pictureLongEdge;
            }
            singleImage.requestLayout();
            // The load runs in a later main-thread message and reuses the same params and short
            // edge to choose the Glide options.
            singleImage.post(() -> {
                loadImage(params, pictureShortEdge, url);
            });
        }
        // Registered on every bind, even when there is no URL.
        singleImage.setOnClickListener(this);

        bindBoardName(circlesBoardText);
        circlesNameWidget.setData(mData);
        circlesContainer.setVisibility(circlesBoardText.getVisibility() == View.VISIBLE
                || circlesNameWidget.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps are ignored before any work is done.
        if (ClickTracker.isFastClick())
            return;
        if (view == singleImage) {
            Bundle bundle = new Bundle();
            // Unlike the grid row, no start position is put in the bundle; the preview receives
            // only the URL array.
            String[] data = new String[mData.getList_pics().size()];
            for (int i = 0; i < mData.getList_pics().size(); i++) {
                String picUrl = mData.getList_pics().get(i);
                String extension = FileUtils.getFileExtension(picUrl);
                boolean isGif = !TextUtils.isEmpty(extension) && extension.equalsIgnoreCase("gif");
                if (!TextUtils.isEmpty(mData.getImage_watermark_args()) && !isGif) {
                    String param;
                    // Same rule as the grid row: pictures that are not JPG or JPEG are converted
                    // to quality-100 JPEG ahead of the watermark args. GIFs were already excluded
                    // above.
                    if (TextUtils.isEmpty(extension) || !(extension.equalsIgnoreCase("jpg")
                            || extension.equalsIgnoreCase("jpeg"))) {
                        param = "image/quality,Q_100/format,jpg/" + mData.getImage_watermark_args();
                    } else {
                        param = "image/" + mData.getImage_watermark_args();
                    }
                    Uri uri = Uri.parse(picUrl);
                    picUrl = uri.buildUpon().appendQueryParameter("x-oss-process", param).build().toString();
                }
                data[i] = picUrl;
            }
            bundle.putStringArray("data", data);
            Nav.with(itemView.getContext()).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
        }
    }
}
