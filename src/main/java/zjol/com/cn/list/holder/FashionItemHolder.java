/*
 * Binds a fashion-column card: title, one cover picture whose box switches between a portrait and
 * a landscape ratio, and a user-info row. bindView first sets the picture box ratio through a
 * ConstraintSet, then posts the Glide load to the picture view's queue, then passes showCert and
 * the bean to the user widget. showCert is set only by the two-argument constructor and stays
 * false otherwise.
 */
package zjol.com.cn.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import zjol.com.cn.list.R;
import zjol.com.cn.list.widget.CommunityUserInfoWidget;

/**
 * 时尚栏目列表项
 */
public class FashionItemHolder extends BaseRecyclerViewHolder<ArticleBean> {
    private boolean showCert;
    protected ConstraintLayout pictureLayout;
    protected ImageView pictureView;
    protected TextView titleView;
    protected CommunityUserInfoWidget userInfoWidget;

    public FashionItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_fashion_item);
        initView();
    }

    public FashionItemHolder(@NonNull ViewGroup parent, boolean showCert) {
        this(parent);
        this.showCert = showCert;
    }

    /**
     * Loads only when the view's context is an Activity that is neither finishing nor destroyed,
     * because Glide refuses loads for destroyed activities. A context that is not an Activity
     * skips the load entirely.
     */
    private void loadPicture(String pictureUrl) {
        if (pictureView != null && pictureView.getContext() instanceof Activity &&
                !((Activity) pictureView.getContext()).isFinishing() && !((Activity) pictureView.getContext()).isDestroyed()) {
            GlideApp.with(pictureView)
                    .load(pictureUrl)
                    .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                    .into(pictureView);
        }
    }

    //更改图片比例
    private void setPictureRatio(ConstraintLayout rootView, View view, String ratio) {
        try {
            // The "h," prefix makes ConstraintLayout compute the height from the width; for
            // example, ratio "3:4" becomes "h, 3:4".
            String str = String.format("h, %s", ratio);
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints, so applyTo changes only this view's
            // dimension ratio.
            constraintSet.clone(rootView);
            constraintSet.setDimensionRatio(view.getId(), str);
            constraintSet.applyTo(rootView);
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the box keeps the ratio it had before
            // this call.
            e.printStackTrace();
        }
    }

    private void initView() {
        pictureLayout = itemView.findViewById(R.id.rl_pic);
        pictureView = itemView.findViewById(R.id.iv_picture);
        titleView = itemView.findViewById(R.id.tv_title);
        userInfoWidget = itemView.findViewById(R.id.user_info_layout);
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        String listTitle = mData.getList_title_without_topic();
        if (TextUtils.isEmpty(listTitle)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(listTitle);
        }
        String pictureUrl = mData.urlByIndex(0);
        int[] imageSize = NewsUtils.getPictureSize(pictureUrl);
        // Portrait 3:4 is the default, and it is kept whenever either dimension is not positive.
        // For example, {1080, 720} switches to 16:9, while {720, 1080}, a square image and {0, 0}
        // all stay 3:4.
        String picRatio = "3:4";
        if (imageSize[0] > 0 &&
                imageSize[1] > 0) {
            if (imageSize[0] > imageSize[1]) {
                //此时是横图
                picRatio = "16:9";
            }
        }
        setPictureRatio(pictureLayout, pictureView, picRatio);
        // The post runs the load on a later turn of the main thread, after this bind returns.
        // pictureUrl is captured as a local, so the request uses this bind's URL.
        pictureView.post(
                () -> loadPicture(pictureUrl)

        );

        // showCert is pushed on every bind, so a recycled widget always matches this holder's
        // constructor choice.
        userInfoWidget.setShowCert(showCert);
        userInfoWidget.setData(mData);
    }
}
