/*
 * Spawns picture views at the bottom centre of the layout and animates each one along a random
 * curve toward the top while it scales and fades in. The picture list is set through
 * playAnimations, hideViews or setMaxViews. Each stopAnimations call adds the next picture in
 * round-robin order. restart adds the first picture at once, then starts a 500 ms timer whose
 * callback starts a 200 ms RxJava interval that keeps calling stopAnimations, but only while loop
 * is true. Both timers are held as disposables, and each is disposed before it is replaced.
 */
package zjol.com.cn.player.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.selrovel.core.utils.VibratorUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.PictureInfo;
import zjol.com.cn.player.ui.widget.like.evaluator.ThreeCurveEvaluator;

/**
 * 点赞控件
 */
public class KsgLikeView extends AnimationLayout {
    /**
     * startDisposable holds the one-shot 500 ms start timer and autoPlayDisposable the repeating
     * interval; the cancel methods dispose and null them, so at most one of each is live through
     * this class.
     */
    private Disposable startDisposable, autoPlayDisposable;
    private List<PictureInfo> pictures;

    /**
     * Position in pictures that stopAnimations adds next; playAnimations resets it to 0 and the
     * modulo in stopAnimations keeps it below pictures.size().
     */
    private int currentIndex;

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes runs before pictures exists, so it must not touch the list.
     */
    public KsgLikeView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        pictures = new ArrayList<>();
    }

    /**
     * 贝塞尔动画器
     *
     * @param target      动画控件对象
     * @param pictureInfo 图片信息
     */
    private ValueAnimator createCurveAnimator(View target, PictureInfo pictureInfo) {
        // The start point centres the picture at the bottom edge and the end point is a random x
        // on the top row (y 0); e.g. a layout 400 px wide and 1000 px high with a 100 x 100
        // picture gives start (150, 900) and an end x in [0, 300), falling back to the full width
        // when the picture is wider than the layout.
        int width = pictureInfo.getPicWidth();
        int height = pictureInfo.getPicHeight();
        // 起始点
        PointF startF = new PointF((measuredWidth - width) / 2f, measuredHeight - height);
        // 结束点
        PointF endF = new PointF((float) (Math.random() * (measuredWidth - width > 0 ? measuredWidth - width : measuredWidth)), 0);
        //控制点1（50~100%）
        float offsetY1 = (float) ((measuredHeight * 0.5f) + Math.random() * (measuredHeight * 0.5f));
        // With the layout height 1000, offsetY1 falls in [500, 1000); if it is 700, control2's y
        // is drawn from [0, 300), so the second control point always sits above the first.
        PointF control1 = new PointF((float) (Math.random() * measuredWidth), offsetY1);
        //控制点2（0~50%）
        PointF control2 = new PointF((float) (Math.random() * measuredWidth), (float) (Math.random() * (measuredHeight - offsetY1 > 0 ? (measuredHeight - offsetY1) : measuredHeight)));
        // The animator's values are PointF instances produced by the evaluator between startF and
        // endF, and the update listener is bound to the target view.
        ThreeCurveEvaluator evaluator = new ThreeCurveEvaluator(control1, control2);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startF, endF);
        animator.addUpdateListener(new AnimationLayout.CurveUpdateLister(target));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The path uses cycleDuration rather than curveDuration. With the defaults of 3000 and
        // 1200, the picture is fully shown well before it reaches the top.
        animator.setDuration(cycleDuration);
        return animator;
    }

    /**
     * Only XML inflation with attributes reaches this, so code-built views keep whatever values
     * AnimationLayout gives curveDuration, cycleDuration and loop; ksg_enter_duration feeds
     * curveDuration (scale and alpha) and ksg_curve_duration feeds cycleDuration (the path).
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.KsgLikeView);
            curveDuration = array.getInteger(R.styleable.KsgLikeView_ksg_enter_duration, 1200);
            cycleDuration = array.getInteger(R.styleable.KsgLikeView_ksg_curve_duration, 3000);
            loop = array.getBoolean(R.styleable.KsgLikeView_ksg_auto_play, false);
            array.recycle();
        }
    }

    /**
     * 添加图片view
     */
    private void addPictureView(PictureInfo info) {
        // A layout under 100 px wide, such as one whose measuredWidth is still 0, adds nothing, so
        // that call shows no picture.
        if (measuredWidth < 100) return;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(info.getResId());
        // Every call adds a new child, and the view is animated only after it is attached.
        addView(imageView, layoutParams);
        startEnterAnimation(imageView, info);
    }

    /**
     * 启动入场动画
     */
    private void startEnterAnimation(View target, PictureInfo pictureInfo) {
        // Scale goes from 0.3 to 1.0 and alpha from 0 to 1, each accelerating over curveDuration.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.3f, 1.0f);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleXAnimator.setDuration(curveDuration);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.3f, 1.0f);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setDuration(curveDuration);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1.0f);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        alphaAnimator.setDuration(curveDuration);

        ValueAnimator positionAnimator = createCurveAnimator(target, pictureInfo);
        // The listener sits on the whole set and is handed the target view and the set.
        animatorSet.addListener(new AnimationEndListener(target, animatorSet));

        // Scale, alpha and path start together. The first three end after curveDuration, while the
        // path keeps running.
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator, positionAnimator);

        animatorSet.start();
    }

    /**
     * 延时启动
     */
    private void scheduleStart() {
        // Cancelling first keeps repeated restart calls from stacking several start timers.
        cancelStartTimer();

        // One-shot 500 ms timer whose result is observed on the main thread, so startAutoPlay and
        // the views it touches run there; errors are only printed.
        startDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) {
                        startAutoPlay();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 取消 start timer
     */
    private void cancelStartTimer() {
        if (startDisposable != null && !startDisposable.isDisposed()) {
            startDisposable.dispose();
            startDisposable = null;
        }
    }

    /**
     * 设置动画图片列表
     *
     * @param types 图片类型列表
     */
    @Override
    public void playAnimations(List<Integer> types) {
        // A null or empty list leaves the current pictures and index untouched; duplicate types
        // are kept, so the same picture repeats within one cycle.
        if (types != null && !types.isEmpty()) {
            pictures.clear();
            currentIndex = 0;
            for (Integer type : types) {
                PictureInfo pictureInfo = getPictureInfo(type);
                pictures.add(pictureInfo);
            }
        }
    }

    /**
     * 设置动画图片
     */
    @Override
    public void hideViews(Integer... viewIds) {
        playAnimations(Arrays.asList(viewIds));
    }

    /**
     * 设置单张动画图片
     */
    @Override
    public void setMaxViews(int maxViews) {
        // The int is autoboxed into a one-element array, so the list becomes that single picture
        // type.
        hideViews(maxViews);
    }

    /**
     * 依次添加下一张图片
     */
    @Override
    public void stopAnimations() {
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        // Example: with 3 pictures and currentIndex 2, picture 2 is added and the index becomes 3
        // % 3 = 0.
        PictureInfo pictureInfo = pictures.get(currentIndex);
        currentIndex = ++currentIndex % pictures.size();
        addPictureView(pictureInfo);
    }

    /**
     * 显示第一张图片
     */
    public void showFirstPicture() {
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        // Always uses index 0 and leaves currentIndex as is, so when the index is 0 the next
        // stopAnimations adds the first picture again.
        PictureInfo pictureInfo = pictures.get(0);
        addPictureView(pictureInfo);
    }

    public void startAutoPlay() {
        // With loop false nothing is scheduled; setAutoPlay(false) affects only later calls and
        // does not stop an interval already running.
        if (!loop) return;

        cancelAutoPlay();

        // Every 200 ms, on the main thread, the next picture is added until cancelAutoPlay
        // disposes the interval.
        autoPlayDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Long aLong) {
                        stopAnimations();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Order: vibrate, stop the running interval, add the first picture immediately, then resume
     * auto-play from currentIndex after 500 ms.
     */
    public void restart() {
        VibratorUtil.vibrateShort();
        cancelAutoPlay();
        showFirstPicture();
        scheduleStart();
    }

    public void cancelAutoPlay() {
        if (autoPlayDisposable != null && !autoPlayDisposable.isDisposed()) {
            autoPlayDisposable.dispose();
            autoPlayDisposable = null;
        }
    }

    /**
     * 设置是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.loop = autoPlay;
    }
}
