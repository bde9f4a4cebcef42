/*
 * Draws a thin playback bar for short videos that also works as a horizontal drag-to-seek control.
 * When recommendation data is set, it also shows a flipping strip of recommendation and circle
 * labels that navigate on tap. The player drives the bar through the IProgressView methods, while
 * onTouchEvent turns a drag into a new position. Touch down records the start x and progress, each
 * move maps the x offset onto the bar's max, and release reports the value to the
 * OnUpdateProgressListener and restores the idle display. The hidden and seeking flags are shared
 * between the touch handler and the player callbacks, and a popup shows the target position during
 * the drag.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ChannelRecommendCircleSelectedBean;
import cn.com.jalvimex.biz.core.model.ChannelRecommendData;
import cn.com.jalvimex.biz.core.model.CirclesData;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.widget.LineProgressBar;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.ui.widget.CustomViewFlipper;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.player.R;
import zjol.com.cn.player.callbacks.OnUpdateProgressListener;
import zjol.com.cn.player.impl.IProgressView;

public class ShortVideoProgressView extends FrameLayout implements IProgressView {
    private ProgressBar progressBar;
    private LineProgressBar bufferView;
    private CustomViewFlipper viewFlipper;
    private LayoutInflater inflater;
    /**
     * hidden is set by startSeeking and cleared on release; while set, player updates are ignored
     * and isDragging reports true. seeking marks that the gesture moves the position, so release
     * commits it instead of treating it as a tap.
     */
    private boolean hidden, seeking;
    private OnUpdateProgressListener progressListener;
    private ChannelRecommendCircleSelectedBean recommendCircleData;
    private VideoProgressPopupWindow popupWindow;
    /**
     * Moves are measured from these touch-down values, not from the previous move event, so
     * rounding does not build up over a long drag.
     */
    private float touchDownX = 0f;
    private int startProgress = 0;
    /**
     * Minimum horizontal travel in pixels, taken from the system configuration, before a move
     * counts as a drag.
     */
    private int touchSlop;

    public ShortVideoProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.module_player_short_video_progress_view, this, true);
        progressBar = view.findViewById(R.id.progress_bar);
        bufferView = view.findViewById(R.id.buffer_view);
        viewFlipper = view.findViewById(R.id.module_player_view_flipper);
        popupWindow = new VideoProgressPopupWindow(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void resetProgress() {
        // Shows the buffering line in place of the progress line; hideProgress does the reverse.
        progressBar.setVisibility(GONE);
        bufferView.setVisibility(VISIBLE);
    }

    @Override
    public void updateProgress(long position, long duration) {
        // Player ticks are dropped during a drag so they do not overwrite the position the user is
        // choosing.
        if (hidden) return;
        // Both values are narrowed to int; they only need to share a unit, since the bar draws
        // progress relative to max.
        progressBar.setMax((int) duration);
        progressBar.setProgress((int) position);
    }

    @Override
    public void hideProgress() {
        // Restores the idle look after startSeeking: progress line shown, buffering line hidden,
        // and the flipper shown again only when recommendation data exists.
        progressBar.setVisibility(VISIBLE);
        bufferView.setVisibility(GONE);
        if (recommendCircleData != null) viewFlipper.setVisibility(VISIBLE);
    }

    @Override
    public boolean isDragging() {
        return hidden;
    }

    @Override
    public void setProgressListener(OnUpdateProgressListener listener) {
        this.progressListener = listener;
    }

    public void hidePopup() {
        if (!popupWindow.isShowing()) return;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showPopup(long progress, long duration) {
        popupWindow.setProgressAndDuration(progress, duration);
        if (!popupWindow.isShowing()) {
            // The popup is anchored below this view, then shifted up by its own height and the
            // bottom padding, less 2.5dp, so it appears above the bar.
            popupWindow.showAsDropDown(this, 0, -popupWindow.getHeight() - getPaddingBottom() + UIUtils.dp2px(2.5f));
        }
    }

    public void startSeeking() {
        // startSeeking runs on every qualifying move event, so this guard fires onProgressReset
        // and hides the views only once per gesture.
        if (hidden) return;
        if (progressListener != null) progressListener.onProgressReset();
        hidden = true;
        progressBar.setVisibility(GONE);
        bufferView.setVisibility(GONE);
        viewFlipper.setVisibility(GONE);
    }

    public void startFlipper() {
        // Flipping needs both a recommendation item and a circle item, which is the case where the
        // flipper holds two children.
        if (recommendCircleData == null || recommendCircleData.getRecommendData() == null || recommendCircleData.getCircle() == null)
            return;
        viewFlipper.startFlipping();
    }

    public void stopFlipper() {
        if (viewFlipper.getVisibility() == View.VISIBLE) viewFlipper.stopFlipping();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops parent views from intercepting the rest of the gesture, so horizontal drags keep
        // reaching this view.
        requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                startProgress = progressBar.getProgress();
                // With recommendation data, touch-down does not start a seek, so a plain tap can
                // open the shown label; a drag past the slop still seeks through ACTION_MOVE. A
                // max of 0 means no duration has arrived yet.
                if (recommendCircleData == null && progressBar.getMax() > 0) {
                    seeking = true;
                    startSeeking();
                    showPopup(startProgress, progressBar.getMax());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float offset = event.getX() - touchDownX;
                if (Math.abs(offset) > touchSlop && progressBar.getMax() > 0) {
                    seeking = true;
                    // The offset is scaled by the view width. On a 1000px view with max 60000, a
                    // 250px drag to the right adds 15000 to startProgress; ProgressBar clamps the
                    // result to 0..max.
                    float progressOffset = offset / getWidth() * progressBar.getMax();
                    progressBar.setProgress((int) (startProgress + progressOffset));
                    startSeeking();
                    showPopup(progressBar.getProgress(), progressBar.getMax());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (seeking) {
                    progressListener.onProgressChanged(progressBar.getProgress());
                } else if (recommendCircleData != null) {
                    // The tapped label is found by child index. With a recommendation, it is child
                    // 0 and the circle is child 1; without one, the circle is child 0. This
                    // matches the order in setChannelRecommendCircleSelectedData.
                    int position = viewFlipper.getDisplayedChild();
                    ChannelRecommendData recommendData = recommendCircleData.getRecommendData();

                    if (recommendData != null) {
                        if (position == 0 && !TextUtils.isEmpty(recommendData.getUgc_retrieved_to_article_url())) {
                            Nav.with(getContext()).to(recommendData.getUgc_retrieved_to_article_url());
                            Analytics.createWithPageTypeAndEnd("570005", "", false)
                                    .setEventName("点击精选标识").setEventDetail("推荐").build().sendEvent();
                        }
                    }

                    CirclesData circlesData = recommendCircleData.getCircle();
                    if (recommendData != null) {
                        if (circlesData != null && position == 1 && !TextUtils.isEmpty(circlesData.getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("circles_selected", true);
                            Nav.with(getContext()).setExtras(bundle).to(circlesData.getUrl());
                            Analytics.createWithPageTypeAndEnd("570005", "", false)
                                    .setEventName("点击精选标识").setEventDetail("精选").build().sendEvent();
                        }
                    } else {
                        if (circlesData != null && position == 0 && !TextUtils.isEmpty(circlesData.getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("circles_selected", true);
                            Nav.with(getContext()).setExtras(bundle).to(circlesData.getUrl());
                            Analytics.createWithPageTypeAndEnd("570005", "", false)
                                    .setEventName("点击精选标识").setEventDetail("精选").build().sendEvent();
                        }
                    }
                } else if (hidden) {
                    // Commits a seek that was entered through startSeeking without the seeking
                    // flag being set.
                    progressListener.onProgressChanged(progressBar.getProgress());
                }
                // Runs on every release or cancel, whether tap or drag, so the next gesture starts
                // with cleared flags.
                hidePopup();
                hideProgress();
                hidden = false;
                seeking = false;
                touchDownX = 0f;
                break;
        }
        // Always consumes the event, so this view receives the whole gesture.
        return true;
    }

    public void setChannelRecommendCircleSelectedData(ChannelRecommendCircleSelectedBean recommendCircleData) {
        this.recommendCircleData = recommendCircleData;
        // Old flipper items are cleared on every call; passing null also hides the flipper.
        viewFlipper.removeAllViews();
        if (this.recommendCircleData != null) {
            viewFlipper.setVisibility(VISIBLE);
            ChannelRecommendData recommendData = this.recommendCircleData.getRecommendData();
            if (recommendData != null) {
                View view = inflater.inflate(R.layout.module_player_flipper_item_channel_recommend, null);
                TextView recommendLabel = view.findViewById(R.id.module_player_tv_channel_recommend);
                recommendLabel.setText(recommendData.getUgc_retrieved_to_article_text());
                viewFlipper.addView(view);
            }
            CirclesData circlesData = this.recommendCircleData.getCircle();
            if (circlesData != null) {
                View view = inflater.inflate(R.layout.module_player_flipper_item_circle_selected, null);
                TextView circleLabel = view.findViewById(R.id.module_player_tv_circle_selected);
                circleLabel.setText(String.format(UIUtils.getStringById(R.string.module_biz_circle_selected), circlesData.getName()));
                viewFlipper.addView(view);
            }
            // Auto-start only when two items exist; a single item stays still.
            viewFlipper.setAutoStart(circlesData != null && recommendData != null);
        } else {
            viewFlipper.setVisibility(GONE);
        }

    }
}
