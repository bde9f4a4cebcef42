/*
 * A popup at the top of the screen that reports whether a publish succeeded. It shows the stored
 * cover image and a success or failure icon with text. The constructor builds and measures the
 * content and fills it through refreshContent. showResult attaches the popup to the top activity's
 * content view and starts a 3-second timer that closes it. dismiss clears the publish state after
 * a success and disposes the timer, whether the popup is closed by the timeout or by a tap.
 * Tapping the card closes the popup and navigates to the published content or to the follow
 * homepage.
 */
package zjol.com.cn.fashion.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.jalvimex.video.bean.StoreBean;
import com.jalvimex.video.utils.PublishHelper;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.glide.PH;
import com.selrovel.core.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.fashion.R;

public class PublishResultDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Holds the auto-dismiss subscription so that dismiss can cancel it. It stays null until
     * showResult displays the popup.
     */
    private Disposable timer;
    private StoreBean store;
    private boolean publishSuccess;
    private String publishUrl;

    private ImageView coverView;
    private ImageView statusIcon;
    private TextView statusText;
    private CardView cardContainer;

    public PublishResultDialog(Context context, StoreBean store, boolean publishSuccess, String publishUrl) {
        super(context);
        this.store = store;
        this.publishSuccess = publishSuccess;
        this.publishUrl = publishUrl;
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_fashion_dialog_publish_video_result, null);
        coverView = contentView.findViewById(R.id.module_news_iv_publish_video_result_cover);
        statusIcon = contentView.findViewById(R.id.module_news_iv_publish_video_result);
        statusText = contentView.findViewById(R.id.module_news_tv_publish_video_result);
        cardContainer = contentView.findViewById(R.id.module_news_cv_publish_video_result_container);
        // The content is measured up front because the window height is then set explicitly from
        // the measured height, while the width is set to MATCH_PARENT separately.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(contentView.getMeasuredHeight());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        setAnimationStyle(R.style.PublishVideoAnim);
        // The popup takes no focus and does not dismiss on outside touches, so the activity
        // underneath keeps handling input while it shows.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        refreshContent();
    }

    private void refreshContent() {
        // A null store closes the popup at once, leaving the views unfilled and the card without a
        // click listener.
        if (store == null) {
            dismiss();
            return;
        }
        // When the path is empty or the file is no longer on disk, a centred placeholder is shown
        // instead of loading the file through Glide.
        if (TextUtils.isEmpty(store.coverPath) || !new File(store.coverPath).exists()) {
            coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            coverView.setImageResource(PH.placeholder());
        } else {
            loadCover();
        }
        cardContainer.setOnClickListener(this);
        if (publishSuccess) {
            statusIcon.setImageResource(R.mipmap.module_fashion_ic_publish_success);
            statusText.setText(R.string.module_fashion_publish_success);
        } else {
            statusIcon.setImageResource(R.mipmap.module_fashion_ic_publish_failed);
            statusText.setText(R.string.module_fashion_publish_fail);
        }
    }

    /**
     * Timer callback that ignores the tick value. The isShowing check skips a popup that a tap has
     * already closed.
     */
    private void dismissIfShowing(Long aLong) throws Exception {
        if (isShowing()) {
            dismiss();
        }
    }

    private void loadCover() {
        GlideApp.with(coverView).load(new File(store.coverPath))
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix()).into(coverView);
    }

    @Override
    public void dismiss() {
        // Only a successful publish clears PublishHelper's state; after a failure that state is
        // left untouched.
        if (publishSuccess) {
            PublishHelper.clearPublishState();
        }
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        super.dismiss();
    }

    public void showResult() {
        try {
            Activity topActivity = UIUtils.getTopActivity();
            // Nothing is shown, and no timer starts, when there is no live top activity or no
            // content view.
            if (topActivity == null || topActivity.isDestroyed() || topActivity.isFinishing()) {
                return;
            }
            ViewGroup parent = topActivity.findViewById(android.R.id.content);
            if (parent == null) {
                return;
            }
            // The popup is anchored to the content root at the top. The timer result is observed
            // on the main thread because dismiss changes the window.
            showAtLocation(parent, Gravity.TOP, 0, 0);
            // dismiss automatically after 3 seconds
            timer = Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> dismissIfShowing(aLong));
        } catch (Exception e) {
            // Any failure while showing is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing first also cancels the auto-dismiss timer before navigation.
        dismiss();
        if (publishSuccess) {
            Analytics.createWithPageTypeAndEnd("310001", "关注频道页", false)
                    .setEventName("作品发布成功，点击查看").build().sendEvent();
            if (!TextUtils.isEmpty(publishUrl)) {
                // A short video opens the single-video player route. buildUpon keeps the URL's
                // scheme, authority and query and replaces only the path, so a publishUrl whose
                // query is id=5 keeps id=5 under the player path.
                if (store.docType == DocType.SHORT_VIDEO) {
                    Nav.with(v.getContext())
                            .to(Uri.parse(publishUrl).buildUpon()
                                    .path(v.getContext().getString(R.string.router_path_play_single_video))
                                    .build().toString());
                } else {
                    Nav.with(v.getContext()).to(publishUrl);
                }
                return;
            }
        }
        // Reached after a failure, or after a success with an empty publishUrl.
        Nav.with(v.getContext()).to(v.getContext().getString(R.string.router_path_native_homepage_follow));
    }
}
