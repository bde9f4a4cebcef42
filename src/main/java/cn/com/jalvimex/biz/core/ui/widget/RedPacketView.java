/*
 * A floating red-packet button fills a progress bar while the user reads or watches an article,
 * and lets them claim a video red packet once the bar is full. The host calls startTimer with the
 * article, pauseTimer and resumeTimer as reading stops and starts, and release to reset. The
 * timer's length comes from server config or built-in defaults, chosen by document type, and when
 * the bar reaches 100 a Lottie animation plays once. A tap checks login, progress,
 * like-and-comment and remaining count, then sends FinishVideoRedPacketTask; on success the view
 * hides itself and shows the red-packet dialog. shrinkRedPacket and expandRedPacket slide the view
 * sideways.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.VideoRedPacketBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.FinishVideoRedPacketTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.ui.dialog.VideoRedPacketDialogFragment;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;

import com.airbnb.lottie.LottieAnimationView;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class RedPacketView extends LinearLayout implements View.OnClickListener {
    /**
     * Default watch time in seconds for ordinary articles when no positive config value exists.
     */
    private static final int NEWS_MIN_DURATION = 60;
    /**
     * Default watch time in seconds for videos; the time actually used is the smaller of this and
     * the video's own duration.
     */
    private static final int VIDEO_MIN_DURATION = 30;
    /**
     * Delay in ms before expandRedPacket slides the view back; DURATION is the slide length in ms
     * for both directions.
     */
    static final int START_DELAY = 500;
    static final int DURATION = 200;

    /**
     * Drives the progress bar from 0 to 100 over the watch time; null when no timer exists.
     */
    private ValueAnimator mValueAnimator;
    private ProgressBar mPbRedPacket;
    private LottieAnimationView mLottieAnimationView;
    /**
     * Set by startTimer and read on click; a null article fails the eligibility check and the view
     * hides.
     */
    private ArticleBean mArticleBean;
    /**
     * Holds the current slide so that a new slide can cancel it first.
     */
    private ObjectAnimator mAnimator;

    public RedPacketView(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.module_biz_layout_red_packet, this, true);
        mPbRedPacket = view.findViewById(R.id.module_biz_pb_red_packet);
        mLottieAnimationView = view.findViewById(R.id.module_biz_lav_red_packet);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        clickRedPacket();
    }

    private void clickRedPacket() {
        // Guests are sent to login; the callback retries the click only if login succeeded, so a
        // cancelled login leaves the view as it was.
        if (!UserBiz.get().isLoginUser()) {
            LoginHelper.get().loginForResult(() -> {
                if (UserBiz.get().isLoginUser()) {
                    clickRedPacket();
                }
            });
            return;
        }

        // The progress bar doubles as the watch-time gate: below 100 the user gets a keep-watching
        // tip worded for the doc type.
        if (mArticleBean != null && PersonalConfigTaskManager.getInstance().isRedPacketVideo(NewsUtils.getLikeAndCollectId(mArticleBean))) {
            if (mPbRedPacket.getProgress() < 100) {
                String tips;
                if (mArticleBean.getDoc_type() == DocType.VIDEO || mArticleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                    tips = getContext().getString(R.string.module_biz_watch_video_some_more_time);
                } else if (mArticleBean.getDoc_type() == DocType.SHORT_NEWS) {//短图文
                    tips = getContext().getString(R.string.module_biz_watch_short_news_some_more_time);
                } else {
                    tips = getContext().getString(R.string.module_biz_watch_news_some_more_time);
                }
                ZBToast.showShortText(getContext(), tips);
                return;
            }
            // Both a like and a comment on the article are required before claiming.
            if (!(mArticleBean.isLiked() && mArticleBean.isHas_comment())) {
                ZBToast.showShortText(getContext(), getContext().getString(R.string.module_biz_need_like_and_comment));
                return;
            }
            // A left count of 0 stops here with a tip naming the configured video count. The tip
            // needs the config bean, so without it the request is still sent.
            if (PersonalConfigTaskManager.getInstance().getLeftCount() == 0
                    && PersonalConfigTaskManager.getInstance().getPersonalConfigBean() != null
                    && PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getVideo_red_packet_config_dto() != null) {
                String tips = String.format(getContext().getString(R.string.module_biz_no_red_packet), PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getVideo_red_packet_config_dto().getRed_packet_video_count());
                ZBToast.showShortText(getContext(), tips);
                return;
            }
            // The view stays disabled until onAfter re-enables it, so a second tap cannot start
            // another request while one is pending.
            setEnabled(false);
            new FinishVideoRedPacketTask(new APIExpandCallBack<VideoRedPacketBean>() {

                @Override
                public void onAfter() {
                    super.onAfter();
                    setEnabled(true);
                }

                @Override
                public void onError(String error, int errCode) {
                    super.onError(error, errCode);
                    // Error 55029 sets the local left count to 0, so later taps stop at the check
                    // above, and shows the same no-packet tip; other errors show the server
                    // message.
                    if (errCode == 55029) {
                        PersonalConfigTaskManager.getInstance().setLeftCount(0);
                        if (PersonalConfigTaskManager.getInstance().getPersonalConfigBean() != null && PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getVideo_red_packet_config_dto() != null) {
                            ZBToast.showShortText(getContext(), String.format(getContext().getString(R.string.module_biz_no_red_packet), PersonalConfigTaskManager.getInstance().getPersonalConfigBean().getVideo_red_packet_config_dto().getRed_packet_video_count()));
                        }
                    } else {
                        ZBToast.showShortText(getContext(), error);
                    }
                }

                @Override
                public void onSuccess(VideoRedPacketBean bean) {
                    if (bean == null) {
                        return;
                    }
                    // The left count is stored even when no URL comes back. Only a non-empty URL
                    // hides the button, records the article id with the manager and opens the
                    // dialog.
                    PersonalConfigTaskManager.getInstance().setLeftCount(bean.getLeftCount());
                    if (TextUtils.isEmpty(bean.getUrl())) {
                        return;
                    }
                    setVisibility(GONE);
                    // The dialog is added through getContext() cast to FragmentActivity, so this
                    // view must sit in one; commitAllowingStateLoss lets the add go through after
                    // the activity state is saved.
                    PersonalConfigTaskManager.getInstance().addRedPacketVideo(NewsUtils.getLikeAndCollectId(mArticleBean));
                    ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(VideoRedPacketDialogFragment.newInstance(bean.getUrl()), VideoRedPacketDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
            }).setTag(this).exe(NewsUtils.getLikeAndCollectId(mArticleBean));

            //拆红包埋点
            String pageCode;
            // The claim event is logged right after the request starts, not when it returns; the
            // account is read while the user is known to be logged in.
            AccountBean accountBean = UserBiz.get().getAccount();
            if (mArticleBean.getDoc_type() == DocType.VIDEO || mArticleBean.getDoc_type() == DocType.SHORT_VIDEO) {
                pageCode = "视频详情页";
            } else if (mArticleBean.getDoc_type() == DocType.SHORT_NEWS) {
                pageCode = "全屏短图文详情页";
            } else {
                pageCode = "新闻详情页";
            }
            Analytics.createWithPageTypeAndEnd("335001", pageCode, false)
                    .setEventDesc("点击拆红包")
                    .setDocId(mArticleBean.getId())
                    .setMlfId(mArticleBean.getMlf_id())
                    .setDocTitle(mArticleBean.getDoc_title())
                    .setUrl(mArticleBean.getUrl())
                    .setChannelId(mArticleBean.getChannel_id())
                    .setChannelName(mArticleBean.getChannel_name())
                    .setUserId(accountBean.getId())
                    .setAccountName(accountBean.getNick_name())
                    .setModuleCode("C21")
                    .build().reset();
        } else {
            // A missing article, or one that fails the red-packet check, hides the button.
            setVisibility(GONE);
        }

    }

    /**
     * Runs when the bar reaches full: the timer is dropped, the bar hidden, and the Lottie
     * animation played once. Old listeners are removed first so repeated calls do not stack them,
     * and the listener returns the animation to frame 0 on its last frame.
     */
    private void startAnim() {
        stopTimer();
        this.mPbRedPacket.setVisibility(View.INVISIBLE);
        mLottieAnimationView.removeAllUpdateListeners();
        mLottieAnimationView.addAnimatorUpdateListener(animation -> {
            if (animation.getAnimatedFraction() == 1f) {
                stopAnim();
            }
        });
        mLottieAnimationView.playAnimation();
    }

    private void stopAnim() {
        // Progress is set to 0 before cancelling so the animation rests on its first frame.
        this.mLottieAnimationView.setProgress(0f);
        if (mLottieAnimationView.isAnimating()) {
            mLottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Cancels a running timer and clears the field, so the next startTimer builds a new animator
     * rather than resuming the old one.
     */
    private void stopTimer() {
        if (null != this.mValueAnimator) {
            if (this.mValueAnimator.isStarted()) {
                try {
                    this.mValueAnimator.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.mValueAnimator = null;
        }
    }

    /**
     * mArticleBean is replaced before the visibility check, so even a hidden view keeps the
     * current article for later clicks.
     */
    public void startTimer(ArticleBean articleBean) {
        mArticleBean = articleBean;
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (mArticleBean == null) {
            //没有文章
            return;
        }

        int time;
        ResourceBiz biz = SettingBiz.get().getResourceBiz();
        // Example: a 45 s video with no positive config gives min(45, 30) = 30 s, and with a
        // config of 20 it gives 20 s. A video duration of 0 gives 0, and the timer is skipped
        // below.
        if (mArticleBean.getDoc_type() == DocType.VIDEO || mArticleBean.getDoc_type() == DocType.SHORT_VIDEO) {
            if (biz != null && biz.activity_config != null && biz.activity_config.getWatch_time_video() != null && biz.activity_config.getWatch_time_video() > 0) {
                //动态配置
                time = Math.min(mArticleBean.getVideo_duration(), biz.activity_config.getWatch_time_video());
            } else {
                //默认配置
                time = Math.min(mArticleBean.getVideo_duration(), VIDEO_MIN_DURATION);
            }
        } else if (mArticleBean.getDoc_type() == DocType.SHORT_NEWS) {
            //全屏短图文
            if (biz != null && biz.activity_config != null && biz.activity_config.getWatch_time_video() != null && biz.activity_config.getWatch_time_video() > 0) {
                // Short picture-text items use the video watch-time setting when it is positive,
                // otherwise 30 s.
                time = biz.activity_config.getWatch_time_video();
            } else {
                time = 30;
            }
        } else {
            // Other documents use the news setting when it is positive, otherwise 60 s.
            if (biz != null && biz.activity_config != null && biz.activity_config.getWatch_time_news() != null && biz.activity_config.getWatch_time_news() > 0) {
                time = biz.activity_config.getWatch_time_news();
            } else {
                time = NEWS_MIN_DURATION;
            }
        }

        // Catches a zero or negative video duration passed through the min() above.
        if (time <= 0) {
            return;
        }

        // isStarted stays true while paused, so a second call during a running or paused timer
        // resumes it instead of restarting from 0.
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            resumeTimer();
            return;
        }

        this.mPbRedPacket.setProgress(0);
        mValueAnimator = ValueAnimator.ofInt(0, time);
        mValueAnimator.addUpdateListener(animation -> {
            float animationFraction = animation.getAnimatedFraction();
            // Progress is the animated fraction scaled to 0..100, so over 30 s each percent takes
            // 0.3 s; the click path reads this value.
            mPbRedPacket.setProgress((int) (animationFraction * 100));

            // The fraction reaches 1 only on the final frame, which starts the completion
            // animation.
            if (animationFraction == 1f) {
                startAnim();
            }
        });
        mValueAnimator.setInterpolator(new LinearInterpolator());
        // Converts seconds to milliseconds; the long literal keeps the product out of int range.
        mValueAnimator.setDuration(time * 1000L);
        mValueAnimator.setRepeatCount(0);
        mValueAnimator.start();
    }

    /**
     * Has no effect when no timer exists; a timer that is not paused keeps running.
     */
    public void resumeTimer() {
        if (null != mValueAnimator) {
            try {
                mValueAnimator.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pauses only a timer that is not already paused.
     */
    public void pauseTimer() {
        if (null != mValueAnimator && !mValueAnimator.isPaused()) {
            try {
                mValueAnimator.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the view to its starting look, with an empty visible bar, no timer and the animation
     * on frame 0.
     */
    public void release() {
        mPbRedPacket.setProgress(0);
        mPbRedPacket.setVisibility(View.VISIBLE);
        stopTimer();
        stopAnim();
    }

    /**
     * Cancels any slide in progress, then animates the view's TRANSLATION_X between the two values
     * over DURATION ms. If the values are equal it stops after the cancel.
     */
    private void translation(View view, int delay, float startTranslationY, float endTranslationY) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (startTranslationY == endTranslationY) {
            return;
        }
        mAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X.getName(), startTranslationY, endTranslationY);
        if (delay > 0) {
            mAnimator.setStartDelay(delay);
        }
        mAnimator.setDuration(DURATION);
        mAnimator.start();
    }

    /**
     * Slides a visible view 40 dp along x with no delay.
     */
    public void shrinkRedPacket() {
        if (getVisibility() == VISIBLE) {
            translation(this, 0, getTranslationX(), UIUtils.dp2px(40f));
        }
    }

    /**
     * Slides a visible view back to offset 0 after START_DELAY ms.
     */
    public void expandRedPacket() {
        if (getVisibility() == VISIBLE) {
            translation(this, START_DELAY, getTranslationX(), 0);
        }
    }

}
