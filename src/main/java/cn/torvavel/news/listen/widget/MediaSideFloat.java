/*
 * Builds a collapsible floating audio panel that is attached to an activity's content view and
 * drives the shared AudioPlayer: an icon, play/pause, next and close buttons, plus a red-packet
 * progress ring. The constructor inflates the views with the application context, registers a
 * local login/logout receiver and adds player callbacks. Those callbacks refresh the icon, the
 * play state and the spinning and buffering animations. show animates the panel to full width and
 * schedules a collapse to the view's minimum width after five seconds. dismiss animates to zero
 * width, removes the view, releases the player and unregisters the receiver. attachToActivity
 * places the view and supplies the activity used to host dialogs.
 */
package cn.torvavel.news.listen.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.PersonalConfigBean;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.dialog.AudioRedPacketDialog;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioPlayerCompat;
import cn.torvavel.news.listen.utils.AudioUtils;

import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 音频侧边悬浮窗
 */
public class MediaSideFloat implements View.OnClickListener {
    /**
     * Delay before hideRunnable shrinks the panel after show.
     */
    private static final int AUTO_HIDE_DELAY_MS = 5000;

    private Context appContext;
    /**
     * Set by attachToActivity; showRedPacketDialog adds its dialog only when this is a
     * FragmentActivity.
     */
    private Activity activity;
    /**
     * Inflated panel root, moved between activities' content views by attachToActivity.
     */
    private View rootView;
    private View floatView;
    private ImageView iconView;
    private ImageView playView;
    private ImageView nextView;
    private ImageView closeView;
    private FrameLayout redPacketContainer;
    private ImageView redPacketStatus;
    private CustomCircleProgressView redPacketProgress;
    private final AudioPlayer player;// 播放器
    /**
     * Full expanded width. refreshView sets it to 170 dp when there is a next track or 137 dp when
     * there is not, and show animates to it.
     */
    private int panelWidth = UIUtils.dp2px(170);
    /**
     * Mirrors the last play-state callback; while false, a play-button tap also sends a play
     * analytics event.
     */
    private boolean analyticsEnabled;
    private ValueAnimator widthAnimator;// 面板宽度变化动画
    private BroadcastReceiver loginReceiver;// 登录广播接收者
    /**
     * Holds the last flag from onBufferingChanged; onPlayStateChanged uses it to choose between
     * the buffering and spinning animations.
     */
    private boolean playing;//当前是否处于缓冲
    private ObjectAnimator loadingAnimator;// 播放icon缓冲旋转动画
    private ObjectAnimator iconSpinAnimator;// icon旋转动画

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public MediaSideFloat(Context context) {
        appContext = context.getApplicationContext();
        //初始化View
        rootView = initView(LayoutInflater.from(appContext));
        player = AudioPlayer.getInstance();
        //注册登录广播接收器
        registerLoginReceiver();
        // 添加播放回调
        player.addCallback(playerCallbacks);
    }

    /**
     * 执行面板宽度动画
     */
    private ValueAnimator animateWidth(int value) {
        // Any running width animation is cancelled first, so a new target always replaces one in
        // flight. Returns null when the panel is already at the target width, so callers that use
        // the result must handle null.
        if (widthAnimator != null) {
            widthAnimator.cancel();
            widthAnimator = null;
        }
        final int width = floatView.getLayoutParams().width;
        if (width != value) {
            // Animates the layout width in pixels over 200 ms, reapplying it on each frame with
            // requestLayout.
            widthAnimator = ObjectAnimator.ofInt(width, value);
            widthAnimator.setDuration(200);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    floatView.getLayoutParams().width = (int) animator.getAnimatedValue();
                    floatView.requestLayout();
                }
            });
            widthAnimator.start();
        }
        return widthAnimator;
    }

    private AbsPlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onBufferingChanged(boolean isBuffer) {
            if (rootView == null) return;
            // Entering buffering shows the buffer image, rotates the play button and spins the
            // icon; leaving it restores the play image and pauses the icon.
            playing = isBuffer;
            updateLoadingState(playing);
            setIconSpinning(playing);
        }

        @Override
        public void onPlaylistChanged() {
            if (rootView == null) return;
            refreshView();
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) {
            // Recorded before the rootView check so the analytics flag follows play state even
            // when there are no views.
            analyticsEnabled = isPlaying;
            if (rootView == null) return;
            // Ignores repeated notifications for a state the button already shows.
            if (playView.isSelected() == isPlaying) return;
            //切换播放图标
            playView.setSelected(isPlaying);
            //播放且不在缓冲时旋转icon
            setIconSpinning(isPlaying && !playing);
            //仅在缓冲状态下更新加载动画
            if (!playing) return;
            // Reached only while buffering. Starting playback restarts the buffer spin, and
            // pausing resets the button to the play image.
            updateLoadingState(isPlaying);
        }

        @Override
        public void onPlayIndexChanged(int index) {
            if (rootView == null) return;
            refreshView();
        }
    };

    /**
     * 更新加载状态
     */
    private void updateLoadingState(boolean loading) {
        if (loading) {
            //切换图标
            playView.setImageResource(R.mipmap.module_listen_side_float_icon_buffer);
            //播放头部加载动画
            if (loadingAnimator == null) {
                // Rotates the play button one full turn every 2 s, repeating forever with linear
                // timing.
                loadingAnimator = ObjectAnimator.ofFloat(playView, View.ROTATION.getName(), 0, 360);
                loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                loadingAnimator.setDuration(2000);
                loadingAnimator.setInterpolator(new LinearInterpolator());
                loadingAnimator.start();
            } else {
                loadingAnimator.start();
            }
        } else {
            // The animator is discarded on stop, so the next buffering phase creates a fresh one;
            // rotation is reset to leave the button upright.
            playView.setImageResource(R.drawable.module_listen_side_float_play);
            //停止头部加载动画
            if (loadingAnimator != null) {
                loadingAnimator.cancel();
                loadingAnimator = null;
            }
            playView.setRotation(0);
        }
    }

    /**
     * 发送统计
     */
    private void sendPlayAnalytics() {
        // Returns without sending when there is no current article, or when it has neither an id
        // nor an audio play id.
        final ArticleBean bean = player.getArticle(player.getCurrentIndex());
        if (bean == null || (TextUtils.isEmpty(bean.getId()) && TextUtils.isEmpty(bean.getAudio_play_id())))
            return;

        // Player type 1 sends a broadcast event carrying the audio URL. Every other type sends an
        // article event, labelled as non-article audio for type 5.
        if (bean.getAudio_player_type() == 1) {
            // 广播
            Analytics.createWithPageTypeAndEnd("A0041", "", false)
                    .setEventName("音频播放事件")
                    .setObjectTypeName("广播")
                    .setObjectShortName(bean.getList_title())
                    .setUrl(bean.getAudio_url()).build()
                    .sendEvent();
        } else {
            // 稿件的统计
            String type = "稿件";
            if (bean.getAudio_player_type() == 5)
                type = "音频（非稿件）";

            Analytics.createWithPageTypeAndEnd("A0041", "", false)
                    .setEventName("音频播放事件")
                    .setObjectTypeName(type)
                    .setObjectId(bean.getMlf_id())
                    .setArticleId(bean.getId())
                    .setObjectShortName(bean.getList_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id())
                    .setChannelName(bean.getChannel_name()).build()
                    .sendEvent();
        }
    }

    /**
     * 登录后显示红包dialog
     */
    private void showRedPacketIfLoggedIn() {
        if (UserBiz.get().isLoginUser())
            showRedPacketDialog();
    }

    /**
     * 设置icon旋转动画
     */
    private void setIconSpinning(boolean start) {
        // Unlike the loading animator, this one is paused and resumed rather than recreated, so
        // the icon keeps its angle between play sessions; one turn takes 5 s.
        if (start) {
            //开启头部加载动画
            if (iconSpinAnimator == null) {
                iconSpinAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION.getName(), 0, 360);
                iconSpinAnimator.setRepeatCount(ValueAnimator.INFINITE);
                iconSpinAnimator.setDuration(5000);
                iconSpinAnimator.setInterpolator(new LinearInterpolator());
                iconSpinAnimator.start();
            } else {
                iconSpinAnimator.resume();
            }
        } else {
            if (iconSpinAnimator != null) {
                iconSpinAnimator.pause();
            }
        }
    }


    private View initView(LayoutInflater inflater) {
        // The temporary FrameLayout only supplies layout params for inflation; with attachToRoot
        // false the inflated view gets no parent.
        FrameLayout container = new FrameLayout(inflater.getContext());
        View view = inflater.inflate(R.layout.module_listen_side_float_layout, container, false);
        View mView = view.findViewById(R.id.float_view);
        this.floatView = mView;
        this.iconView = view.findViewById(R.id.iv_icon);
        this.playView = view.findViewById(R.id.iv_play);
        this.nextView = view.findViewById(R.id.iv_next);
        this.closeView = view.findViewById(R.id.iv_close);
        redPacketContainer = view.findViewById(R.id.module_listen_red_packet_container);
        redPacketStatus = view.findViewById(R.id.module_listen_red_packet_status);
        redPacketProgress = view.findViewById(R.id.module_listen_red_packet_progress);
        iconView.setOnClickListener(this);
        playView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        redPacketContainer.setOnClickListener(this);
        return view;
    }

    /**
     * 展示红包弹窗
     */
    private void showRedPacketDialog() {
        PersonalConfigBean personalConfigBean = PersonalConfigTaskManager.getInstance().getPersonalConfigBean();
        // Returns without a dialog when the config has no red-packet info.
        if (personalConfigBean.getAudio_redpacket_info() == null) return;
        AudioRedPacketDialog dialog = AudioRedPacketDialog.Companion.newInstance(personalConfigBean.getAudio_redpacket_info());
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; other activity types get no dialog.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(dialog, AudioRedPacketDialog.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    private void scheduleAutoHide(long delay) {
        // Removing first keeps only one pending collapse, so each show restarts the five-second
        // timer.
        UIUtils.getMainHandler().removeCallbacks(hideRunnable);
        UIUtils.getMainHandler().postDelayed(hideRunnable, delay);
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Collapses to the panel's minimum width rather than removing it.
            animateWidth(floatView.getMinimumWidth());
        }
    };


    /**
     * 注册登录广播接收器
     */
    private void registerLoginReceiver() {
        // The null check lets both the constructor and attachToActivity call this while
        // registering only one receiver; dismiss clears the field so a later attach registers
        // again.
        if (loginReceiver == null) {
            loginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    if (TextUtils.isEmpty(action)) return;
                    if (TextUtils.equals(action, "user_login")) {
                        updateRedPacketState(true);
                    } else if (TextUtils.equals(action, "user_logout")) {
                        updateRedPacketState(false);
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("user_login");
            intentFilter.addAction("user_logout");
            LocalBroadcastManager.getInstance(appContext).registerReceiver(loginReceiver, intentFilter);

        }
    }


    public void refreshView() {
        // Width, next-button visibility and the play icon are recomputed from the player; the
        // width is applied directly, without animation.
        panelWidth = UIUtils.dp2px((player.hasNext() ? 170 : 137));
        playView.setSelected(player.isPlaying());
        nextView.setVisibility(player.hasNext() ? View.VISIBLE : View.GONE);

        if (floatView.getLayoutParams().width != panelWidth) {
            floatView.getLayoutParams().width = panelWidth;
            floatView.requestLayout();
        }

        ArticleBean article = player.getArticle(player.getCurrentIndex());
        if (article != null) {
            // Type 3 articles show a bundled morning image when time type is 1 and an evening
            // image otherwise. Other types load their first image URL. All are cropped to a
            // circle, with the default icon as placeholder and error image.
            if (article.getAudio_player_type() == 3) {
                if (article.getTime_type() == 1) {
                    GlideApp.with(appContext).load(R.mipmap.module_listen_ic_morning).circleCrop().placeholder(R.mipmap.module_listen_side_float_icon).error(R.mipmap.module_listen_side_float_icon).into(iconView);
                } else {
                    GlideApp.with(appContext).load(R.mipmap.module_listen_ic_evening).circleCrop().placeholder(R.mipmap.module_listen_side_float_icon).error(R.mipmap.module_listen_side_float_icon).into(iconView);
                }
            } else {
                GlideApp.with(appContext).load(article.urlByIndex(0)).circleCrop().placeholder(R.mipmap.module_listen_side_float_icon).error(R.mipmap.module_listen_side_float_icon).into(iconView);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped.
        if (ClickTracker.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_icon) {
            // A tap on a collapsed panel expands it. A tap on the expanded panel opens the current
            // article, using the context of the view the panel is attached to, so the panel needs
            // a parent here.
            if (floatView.getLayoutParams().width != panelWidth) {
                show();
            } else {
                Context context = ((View) rootView.getParent()).getContext();
                ArticleBean article = player.getArticle(player.getCurrentIndex());
                AudioUtils.openArticle(context, article);
            }
            // Both branches end by showing the panel, which restarts the auto-hide timer.
            show();
        } else if (id == R.id.iv_play) {
            ArticleBean article = player.getCurrentArticle();
            // Types 1 and 4 toggle between pausing and replaying the playlist from the current
            // index; other types expand the panel and resume.
            if (article.getAudio_player_type() == 1 || article.getAudio_player_type() == 4) {
                if (player.isPlaying()) {
                    player.pauseWithFloat();
                } else {
                    AudioPlayerCompat.playListAt(player.getPlaylist(), player.getCurrentIndex());
                }
            } else {
                show();
                player.resume();
            }
            // The play event is sent only when the last callback reported not playing.
            if (!analyticsEnabled) {
                sendPlayAnalytics();
            }
        } else if (id == R.id.iv_next) {
            show();
            player.next();
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.module_listen_red_packet_container) {
            // 用户未登录
            if (!UserBiz.get().isLoginUser()) {
                // When not logged in, the login flow's callback checks login again before showing
                // the dialog.
                LoginHelper.get().loginForResult(() -> showRedPacketIfLoggedIn());
                return;
            }
            showRedPacketDialog();
        }
    }

    public void dismiss() {
        UIUtils.getMainHandler().removeCallbacks(hideRunnable);
        // Removal waits for the shrink animation to end. When the width is already zero, no
        // animator is returned and no removal is scheduled here.
        if (rootView.getParent() instanceof ViewGroup) {
            ValueAnimator animator = animateWidth(0);
            if (animator != null) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewParent parent = rootView.getParent();
                        if (parent instanceof ViewGroup)
                            ((ViewGroup) parent).removeView(rootView);
                    }
                });
            }
        }

        // The player is released and the receiver unregistered right away, without waiting for the
        // animation.
        if (player != null)
            player.release();

        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    public void attachToActivity(Activity owner, boolean show) {
        activity = owner;
        if (show) {
            // Nothing is attached while there is no underlying player.
            if (player == null || player.getPlayer() == null)
                return;

            ViewParent parent = rootView.getParent();

            FrameLayout contentParent = (FrameLayout) owner.getWindow().findViewById(android.R.id.content);
            // If the panel is already in this activity there is nothing to do. Otherwise it is
            // detached from its previous parent first, since a view can have only one parent.
            if (parent == contentParent) return;

            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(rootView);

            // After attaching, the red-packet UI is synced with the current login state, and the
            // receiver is registered again if dismiss removed it.
            contentParent.addView(rootView);
            //判断用户是否处于登录状态
            updateRedPacketState(UserBiz.get().isLoginUser());
            //注册登录广播接收器
            registerLoginReceiver();
        } else {
            // With show false the panel is only detached; the player, callbacks and receiver stay
            // in place.
            if (rootView != null && rootView.getParent() instanceof ViewGroup)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }


    public void play() {
        player.resume();
    }

    public void show() {
        // Expands to panelWidth and restarts the collapse timer.
        animateWidth(panelWidth);
        scheduleAutoHide(AUTO_HIDE_DELAY_MS);
    }


    /**
     * 更新红包状态
     *
     * @param isLogin 当前用户是否处于登录状态
     */
    public void updateRedPacketState(boolean isLogin) {
        //已登录
        if (isLogin) {
            // When logged in and the feature is on, the container shows an unselected status and a
            // ring from the saved countdown. The entry used is at index size − countdown, where
            // countdown counts unfinished packets; with 3 packets and 1 finished, that is index 1.
            // When every packet is finished the ring is full.
            if (PersonalConfigTaskManager.getInstance().isAudioRedPacketEnable(false)) {
                redPacketContainer.setVisibility(View.VISIBLE);
                redPacketStatus.setSelected(false);
                PersonalConfigBean bean = PersonalConfigTaskManager.getInstance().getPersonalConfigBean();
                if (bean == null || bean.getAudio_redpacket_info() == null) return;
                PersonalConfigBean.AudioRedPacketBean audio_redpacket_info = bean.getAudio_redpacket_info();
                int second = 0;
                if (audio_redpacket_info.getRedpacket_info_list() != null && !audio_redpacket_info.getRedpacket_info_list().isEmpty()) {
                    //共有红包个数
                    int size = audio_redpacket_info.getRedpacket_info_list().size();
                    int countdown = 0;
                    //剩余红包个数
                    for (PersonalConfigBean.AudioRedPacketInfo audioRedPacketInfo : audio_redpacket_info.getRedpacket_info_list()) {
                        if (!audioRedPacketInfo.redpacket_finished) {
                            countdown++;
                        }
                    }
                    //没有剩余红包时进度置满
                    if (size < countdown || countdown <= 0) {
                        redPacketProgress.setProgress(100);
                        return;
                    }
                    //当前红包的倒计时时长
                    second = audio_redpacket_info.getRedpacket_info_list().get(size - countdown).single_redpacket_time;
                }
                //取存过得时间
                int saveSecond = SPHelper.getInstance().getInt("sp_key_audio_red_packet_time" + UserBiz.get().getAccountID(), second);
                //重置红包倒计时时间
                saveSecond = Math.min(saveSecond, second);
                // Progress is the elapsed share. A 60 s packet with 45 s saved gives (60 − 45) /
                // 60 × 100 = 25.
                redPacketProgress.setProgress((int) (((second - saveSecond) / ((double) second)) * 100));
            } else {
                redPacketContainer.setVisibility(View.GONE);
            }
            return;
        }
        //未登录
        if (PersonalConfigTaskManager.getInstance().isAudioRedPacketEnable(false)) {
            // When logged out and the feature is on, the container shows a selected status and an
            // empty ring.
            redPacketContainer.setVisibility(View.VISIBLE);
            redPacketStatus.setSelected(true);
            redPacketProgress.setProgress(0);
        } else {
            redPacketContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 更新红包进度
     */
    public void setRedPacketProgress(int progress) {
        // The ring clamps values to 0–100.
        redPacketProgress.setProgress(progress);
    }
}
