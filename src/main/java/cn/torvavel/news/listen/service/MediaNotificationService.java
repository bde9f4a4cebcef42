package cn.torvavel.news.listen.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.PersonalConfigBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.com.jalvimex.biz.core.redpacket.PersonalConfigTaskManager;
import cn.com.jalvimex.biz.core.shortcut.ShortcutEntryActivity;
import cn.com.jalvimex.biz.core.utils.PlayerCache;
import cn.com.jalvimex.biz.core.utils.UploadListenAudioTimeUtil;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.bean.QuKanProgramBean;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.task.FinishAudioRedPacketTask;
import cn.torvavel.news.listen.timer.CountDownTimer;
import cn.torvavel.news.listen.timer.OnTimerTickListener;
import cn.torvavel.news.listen.utils.AudioPlayer;
import cn.torvavel.news.listen.utils.AudioUtils;
import cn.torvavel.news.listen.utils.SideFloatHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MediaNotificationService extends Service {
    /**
     * Boolean extra read only for intents that are not button clicks; a missing extra counts as
     * true, and false removes the foreground notification and stops later refreshes.
     */
    public static final String EXTRA_SHOW_NOTIFICATION = "show_notification";
    /**
     * Holds 300, the count given to each listen-timer cycle and the amount uploaded when a cycle
     * finishes; each tick saves 300 minus the remaining count as the elapsed part of the cycle.
     */
    private static final long LISTEN_UPLOAD_INTERVAL = 5 * 60;
    /**
     * Marks an intent as coming from a notification button; EXTRA_CLICK_ID carries the view id
     * that was tapped.
     */
    private static final String EXTRA_CLICK_FROM = "notification_click_from";
    private static final String EXTRA_CLICK_ID = "notification_click_id";
    private static final String CHANNEL_ID = "audio_media";
    /**
     * The same id is used for startForeground and for every notify call, so each refresh replaces
     * the foreground notification instead of adding a new one.
     */
    public static final int NOTIFICATION_ID = 20200312;
    /**
     * Increased for every PendingIntent built. PendingIntents that differ only in extras count as
     * the same, so with FLAG_UPDATE_CURRENT the play, next and close buttons would otherwise share
     * one intent and its last extras.
     */
    private int requestCode = 0;
    /**
     * The AudioPlayer singleton, captured in onCreate and set to null by releasePlayer;
     * isPlayerUnavailable checks it before most uses.
     */
    private AudioPlayer player;
    private CountDownTimer redPacketTimer; //红包计时器
    /**
     * Recounted from the config list at every countdown start and lowered by one in the timer's
     * onFinish; the countdown chains to the next entry while it stays above zero.
     */
    private int unfinishedRedPacketCount;  //未完成的红包个数
    private String currentRedPacketId;     //当前累计红包ID
    private int singleRedPacketTime;       //当前单个红包时间
    private CountDownTimer listenTimer; //听音频累计时长
    private CountDownTimer sleepTimer;   //定时播放；
    private BroadcastReceiver receiver;
    private boolean showNotification = true;
    private boolean foregroundShown = false;
    /**
     * Wall-clock start in milliseconds; together with listenTimeReported it limits duration
     * reporting to one event per recorded start.
     */
    private long playStartTime;
    private boolean listenTimeReported;
    /**
     * The pending Glide bitmap load for the notification logo; it is cleared before a new load
     * starts and in onDestroy, so an older load cannot keep running beside it.
     */
    private FutureTarget<Bitmap> logoTarget;
    /**
     * Added to the player in onCreate and removed in releasePlayer; every handler below runs
     * against the singleton player's current article.
     */
    private PlayerCallbacks playerCallbacks = new AbsPlayerCallbacks() {
        @Override
        public void onProgress(long curPosition, long curDuration) {
            super.onProgress(curPosition, curDuration);
            // For video-type articles that have an audio URL, stores the current position in
            // PlayerCache under that URL on every progress tick.
            ArticleBean playingArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex());
            if (playingArticle != null && playingArticle.getDoc_type() == DocType.VIDEO && !TextUtils.isEmpty(playingArticle.getAudio_url())) {
                PlayerCache.getInstance().setProgress(playingArticle.getAudio_url(), curPosition);
            }
        }

        @Override
        public void onPlayStateChanged() {
            refreshNotification(MediaNotificationService.this);
        }

        @Override
        public void onPlayEnd(boolean isComplete) {
            // The listen timer is always stopped first, so at most one listen timer runs. When
            // isComplete is true and the user is logged in, a new 300-count cycle starts;
            // otherwise the time left over is uploaded through uploadLeftTime.
            cancelListenTimer(MediaNotificationService.this);
            if (isComplete && UserBiz.get().isLoginUser()) {
                setListenTimer(MediaNotificationService.this, new CountDownTimer((int) LISTEN_UPLOAD_INTERVAL, new OnTimerTickListener() {
                    // Example: with 200 remaining, 100 is saved under the per-account listen-time
                    // key, so the key always holds the elapsed part of the current cycle.
                    @Override
                    public void onTick(int time) {
                        SPHelper.getInstance().put("sp_key_audio_listen_time" + UserBiz.get().getAccountID(), LISTEN_UPLOAD_INTERVAL - time).applyChanges();
                    }

                    // When a cycle ends, uploads the full 300 and calls start() on the same timer
                    // again, so cycles repeat until stopListenTimer runs.
                    @Override
                    public void onFinish() {
                        UploadListenAudioTimeUtil.upload(LISTEN_UPLOAD_INTERVAL);
                        getListenTimer(MediaNotificationService.this).start();
                    }
                }));
                getListenTimer(MediaNotificationService.this).start();
            } else {
                UploadListenAudioTimeUtil.uploadLeftTime();
            }
            // Duration reports use op id C31 for audio_player_type 1 and C51 for any other type;
            // articles with an empty id send nothing. isComplete is passed as isStart, so true
            // records a start time and false sends the duration event.
            ArticleBean playingArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex());
            if (playingArticle != null) {
                int audio_player_type = playingArticle.getAudio_player_type();
                if (audio_player_type == 1 && !TextUtils.isEmpty(playingArticle.getId())) {
                    reportPlayDuration(MediaNotificationService.this, isComplete, playingArticle, "C31");
                } else if (!TextUtils.isEmpty(playingArticle.getId())) {
                    reportPlayDuration(MediaNotificationService.this, isComplete, playingArticle, "C51");
                }
            }
            refreshNotification(MediaNotificationService.this);
            // The red-packet countdown is restarted with the same flag; false leaves it stopped,
            // with progress shown as 100.
            startRedPacketTimer(MediaNotificationService.this, isComplete);
        }

        @Override
        public void onTrackChanged(int currentIndex) {
            // A track change rebuilds the notification for the new article and sends its play
            // count.
            refreshNotification(MediaNotificationService.this);
            //上报播放数
            reportPlayedAudio(MediaNotificationService.this);
        }

        @Override
        public void onPlayPaused() {
            // A pause always passes false, so it sends at most one duration event for the time
            // since the last recorded start.
            ArticleBean playingArticle = AudioPlayer.getInstance().getArticle(AudioPlayer.getInstance().getCurrentIndex());
            if (playingArticle != null) {
                int audio_player_type = playingArticle.getAudio_player_type();
                if (audio_player_type == 1 && !TextUtils.isEmpty(playingArticle.getId())) {
                    reportPlayDuration(MediaNotificationService.this, false, playingArticle, "C31");
                } else if (!TextUtils.isEmpty(playingArticle.getId())) {
                    reportPlayDuration(MediaNotificationService.this, false, playingArticle, "C51");
                }
            }
        }
    };

    private static void notifyNotification(MediaNotificationService service, RemoteViews remoteViews) {
        service.postNotification(remoteViews);
    }

    /**
     * Forwards to sendPlayDurationReport; the callbacks pass their isComplete flag, or false on
     * pause, as isStart.
     */
    private static void reportPlayDuration(MediaNotificationService service, boolean isStart, ArticleBean data, String opId) {
        service.sendPlayDurationReport(isStart, data, opId);
    }

    private static void reportPlayedAudio(MediaNotificationService service) {
        service.postPlayedAudio();
    }

    private static int getSingleRedPacketTime(MediaNotificationService service) {
        return service.singleRedPacketTime;
    }

    private static String getCurrentRedPacketId(MediaNotificationService service) {
        return service.currentRedPacketId;
    }

    private static AudioPlayer getPlayer(MediaNotificationService service) {
        return service.player;
    }

    private static RemoteViews createRemoteViews(MediaNotificationService service, ArticleBean playingArticle) {
        return service.buildRemoteViews(playingArticle);
    }

    private static void setUnfinishedRedPacketCount(MediaNotificationService service, int unfinishedRedPacketCount) {
        service.unfinishedRedPacketCount = unfinishedRedPacketCount;
    }

    private static int getUnfinishedRedPacketCount(MediaNotificationService service) {
        return service.unfinishedRedPacketCount;
    }

    private static void setListenTimer(MediaNotificationService service, CountDownTimer listenTimer) {
        service.listenTimer = listenTimer;
    }

    private static void removeForeground(MediaNotificationService service) {
        service.removeForegroundNotification();
    }

    private static void startSleepTimer(MediaNotificationService service) {
        service.startSleepCountdown();
    }

    private static void startRedPacketTimer(MediaNotificationService service, boolean isComplete) {
        service.startRedPacketCountdown(isComplete);
    }

    private static CountDownTimer getListenTimer(MediaNotificationService service) {
        return service.listenTimer;
    }

    private static void cancelListenTimer(MediaNotificationService service) {
        service.stopListenTimer();
    }

    private static void refreshNotification(MediaNotificationService service) {
        service.updateNotification();
    }

    private static void cancelRedPacketTimer(MediaNotificationService service) {
        service.stopRedPacketTimer();
    }

    private static void cancelSleepTimer(MediaNotificationService service) {
        service.stopSleepTimer();
    }

    /**
     * Resets the unfinished count and stops any running red-packet timer before deciding, so
     * repeated calls from login broadcasts, play ends or the timer's own onFinish never leave two
     * timers running. It counts down only when the config has red-packet info, isComplete is true
     * and the user is logged in; every other path just shows progress 100.
     */
    private void startRedPacketCountdown(boolean isComplete) {
        unfinishedRedPacketCount = 0;
        stopRedPacketTimer();
        PersonalConfigBean personalConfigBean = PersonalConfigTaskManager.getInstance().getPersonalConfigBean();
        if (personalConfigBean != null && personalConfigBean.getAudio_redpacket_info() != null && isComplete && UserBiz.get().isLoginUser()) {
            PersonalConfigBean.AudioRedPacketBean audioRedPacket = personalConfigBean.getAudio_redpacket_info();
            int itemCount = 0;
            if (audioRedPacket.getRedpacket_info_list() != null && !audioRedPacket.getRedpacket_info_list().isEmpty()) {
                List<PersonalConfigBean.AudioRedPacketInfo> list = personalConfigBean.getAudio_redpacket_info().getRedpacket_info_list();
                itemCount = list.size();
                // Counts unfinished entries; the entry picked below is at index itemCount -
                // unfinished. Example: four entries with only the first finished give 3
                // unfinished, so index 1 is used, which treats the list as finished entries
                // followed by unfinished ones.
                for (PersonalConfigBean.AudioRedPacketInfo bean : list) {
                    if (!bean.redpacket_finished) {
                        unfinishedRedPacketCount++;
                    }
                }
                if (unfinishedRedPacketCount > 0 && unfinishedRedPacketCount <= itemCount) {
                    PersonalConfigBean.AudioRedPacketInfo audioRedPacketInfo = audioRedPacket.getRedpacket_info_list().get(itemCount - unfinishedRedPacketCount);
                    singleRedPacketTime = audioRedPacketInfo.single_redpacket_time;
                    currentRedPacketId = audioRedPacketInfo.redpacket_id;
                }
            }
            // Nothing to count when no entry is unfinished or the list is empty or missing; the
            // third check cannot hold after the count above, but keeps the index in range.
            if (unfinishedRedPacketCount <= 0 || itemCount <= 0 || unfinishedRedPacketCount > itemCount) {
                SideFloatHelper.getSideFloat().setRedPacketProgress(100);
                return;
            }
            // Resumes from the per-account saved remaining time, defaulting to the full single
            // time and capped by it. Example: single time 180 with 60 saved gives 60; with nothing
            // saved it gives 180; with 500 saved it gives 180.
            int leftTime = Math.min(SPHelper.getInstance().getInt("sp_key_audio_red_packet_time" + UserBiz.get().getAccountID(), singleRedPacketTime), singleRedPacketTime);
            // A saved value of zero or less counts as done. This also keeps singleRedPacketTime
            // above zero for the division in onTick, because leftTime cannot exceed it.
            if (leftTime <= 0) {
                SideFloatHelper.getSideFloat().setRedPacketProgress(100);
                return;
            }
            // Records the current date as yyyyMMdd under the per-account date key each time a
            // countdown starts.
            SPHelper.getInstance().put("sp_key_audio_red_packet_date" + UserBiz.get().getAccountID(), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())).applyChanges();
            redPacketTimer = new CountDownTimer(leftTime, new OnTimerTickListener() {
                @Override
                public void onTick(int time) {
                    // A logout in the middle of a countdown sets progress to 0 and stops the
                    // timer; nothing else is saved on that tick.
                    if (!UserBiz.get().isLoginUser()) {
                        SideFloatHelper.getSideFloat().setRedPacketProgress(0);
                        cancelRedPacketTimer(MediaNotificationService.this);
                    } else {
                        // Progress is the elapsed share of the single time. Example: single time
                        // 180 with 45 remaining gives (180 - 45) / 180 * 100 = 75. Saving the
                        // remaining time on every tick lets a later start resume from it.
                        int progress = (int) ((double) (getSingleRedPacketTime(MediaNotificationService.this) - time) / (double) getSingleRedPacketTime(MediaNotificationService.this) * 100);
                        SPHelper.getInstance().put("sp_key_audio_red_packet_time" + UserBiz.get().getAccountID(), time).applyChanges();
                        SideFloatHelper.getSideFloat().setRedPacketProgress(progress);
                    }
                }

                @Override
                public void onFinish() {
                    // Sends the finish request for the current id and ignores the result. It then
                    // marks the matching entry finished in the in-memory config, so the next
                    // recount skips it, and removes the saved time, so the next entry starts from
                    // its full time.
                    new FinishAudioRedPacketTask(new APIExpandCallBack<Void>() {
                        @Override
                        public void onSuccess(@Nullable Void t) {
                        }
                    }).exe(getCurrentRedPacketId(MediaNotificationService.this));
                    PersonalConfigBean personalConfigBean = PersonalConfigTaskManager.getInstance().getPersonalConfigBean();
                    if (personalConfigBean != null && personalConfigBean.getAudio_redpacket_info() != null) {
                        for (PersonalConfigBean.AudioRedPacketInfo redPacketInfo : personalConfigBean.getAudio_redpacket_info().getRedpacket_info_list()) {
                            if (TextUtils.equals(redPacketInfo.redpacket_id, getCurrentRedPacketId(MediaNotificationService.this))) {
                                redPacketInfo.redpacket_finished = true;
                                break;
                            }
                        }
                    }
                    SPHelper.getInstance().remove("sp_key_audio_red_packet_time" + UserBiz.get().getAccountID());
                    SPHelper.getInstance().put("sp_key_audio_red_packet_date" + UserBiz.get().getAccountID(), new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())).applyChanges();
                    // Lowering the count only decides whether to chain. A restart recounts from
                    // the config, where this entry is now finished, and so picks the next entry;
                    // progress is then reset to 0 for the new entry.
                    setUnfinishedRedPacketCount(MediaNotificationService.this, getUnfinishedRedPacketCount(MediaNotificationService.this) - 1);
                    if (getUnfinishedRedPacketCount(MediaNotificationService.this) > 0) {
                        startRedPacketTimer(MediaNotificationService.this, true);
                        SideFloatHelper.getSideFloat().setRedPacketProgress(0);
                    } else {
                        cancelRedPacketTimer(MediaNotificationService.this);
                        SideFloatHelper.getSideFloat().setRedPacketProgress(100);
                    }
                }
            });
            redPacketTimer.start();
        } else {
            SideFloatHelper.getSideFloat().setRedPacketProgress(100);
        }
    }

    /**
     * Listens on the application context's LocalBroadcastManager, and onDestroy unregisters from
     * the same instance. A login restarts the red-packet countdown using the current playing state
     * as the flag; the sleep-time action restarts the sleep countdown.
     */
    private void registerLocalReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) return;
                if (TextUtils.equals(action, "user_login")) {
                    startRedPacketTimer(MediaNotificationService.this, AudioPlayer.getInstance().isPlaying());
                } else if (TextUtils.equals(action, "action.audio.play.regular.time")) {
                    startSleepTimer(MediaNotificationService.this);
                }
            }
        };
        IntentFilter filter = new IntentFilter("user_login");
        filter.addAction("action.audio.play.regular.time");
        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver(receiver, filter);
    }

    private void releasePlayer() {
        // Removes the callback before release so no player event reaches the service during
        // teardown; once player is null, isPlayerUnavailable returns true for every later call.
        if (player != null) {
            player.removeCallback(playerCallbacks);
            player.release();
            player = null;
        }
    }

    /**
     * 上报音频播放次数
     */
    private void postPlayedAudio() {
        // Only articles with audio_player_type 0 and a non-empty id are counted; the GET to
        // /api/article/play_audio carries the id and doc_category, and no callback handles its
        // result. Called from onCreate and on each track change.
        if (isPlayerUnavailable()) {
            return;
        }
        ArticleBean article = player.getArticle(player.getCurrentIndex());
        if (article != null && !TextUtils.isEmpty(article.getId()) && article.getAudio_player_type() == 0) {
            new APIGetTask(null) {
                @Override
                public void onSetupParams(Object... args) {
                    put("id", args[0]);
                    put("doc_category", args[1]);
                }

                @Override
                public String getApi() {
                    return "/api/article/play_audio";
                }
            }.exe(article.getId(), article.getDoc_category());
        }
    }

    /**
     * Creates the notification channel before building the notification, then promotes the service
     * to the foreground with the shared id. foregroundShown lets onStartCommand skip a second
     * start and lets removeForegroundNotification act only when needed.
     */
    private void startForegroundNotification() {
        NotificationManager notificationManager = createNotificationChannel();
        ArticleBean playingArticle = player.getArticle(player.getCurrentIndex());
        RemoteViews remoteViews = buildRemoteViews(playingArticle);
        Notification notification = buildNotification(remoteViews);
        startForeground(NOTIFICATION_ID, notification);
        foregroundShown = true;
    }

    /**
     * Any running sleep timer is stopped first, so a new sleep time replaces the old one instead
     * of running beside it.
     */
    private void startSleepCountdown() {
        stopSleepTimer();
        // A non-zero lastPosition means a sleep timer is set. regularTimeCount holds the time
        // remaining, and lastPosition is the fallback when nothing remains.
        if (AudioUtils.lastPosition != 0) {
            // Example: regularTimeCount 0 and lastPosition 30 start a fresh count of 30, while
            // regularTimeCount 12 resumes the remaining 12.
            int duration = AudioUtils.regularTimeCount;
            if (duration <= 0) {
                duration = AudioUtils.lastPosition;
            }
            sleepTimer = new CountDownTimer(duration, new OnTimerTickListener() {
                @Override
                public void onTick(int time) {
                    // Writes the remaining time back to the shared AudioUtils field on every tick
                    // so a later restart resumes from it, and forwards the tick to each registered
                    // player callback.
                    AudioUtils.regularTimeCount = time;
                    if (AudioPlayer.getInstance().getCallbacks() != null && !AudioPlayer.getInstance().getCallbacks().isEmpty()) {
                        for (PlayerCallbacks callback : AudioPlayer.getInstance().getCallbacks()) {
                            callback.onTick(time);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Clears both shared fields so the sleep timer counts as unset, pauses only if
                    // still playing, then drops the timer.
                    AudioUtils.regularTimeCount = 0;
                    AudioUtils.lastPosition = 0;
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().pauseWithFloat();
                    }
                    cancelSleepTimer(MediaNotificationService.this);
                }
            });
            sleepTimer.start();
        } else {
            // With no sleep time set, callbacks get a single onTick(0) so they can show the timer
            // as cleared.
            if (AudioPlayer.getInstance().getCallbacks() != null && !AudioPlayer.getInstance().getCallbacks().isEmpty()) {
                for (PlayerCallbacks callback : AudioPlayer.getInstance().getCallbacks()) {
                    callback.onTick(0);
                }
            }
        }
    }

    private void removeForegroundNotification() {
        // stopForeground(true) also removes the notification; the flag makes repeated calls from
        // close, task removal and destroy do nothing after the first.
        if (foregroundShown) {
            stopForeground(true);
            foregroundShown = false;
        }
    }

    /**
     * Each stop method also nulls its field, so the next start builds a fresh timer and a null
     * field means none is running.
     */
    private void stopListenTimer() {
        if (listenTimer != null) {
            listenTimer.stop();
            listenTimer = null;
        }
    }

    private void stopRedPacketTimer() {
        if (redPacketTimer != null) {
            redPacketTimer.stop();
            redPacketTimer = null;
        }
    }

    private void stopSleepTimer() {
        if (sleepTimer != null) {
            sleepTimer.stop();
            sleepTimer = null;
        }
    }

    /**
     * Re-registers the channel on each post; creating a channel whose id already exists does not
     * reset its importance or other user-changed settings, so callers need no setup order.
     */
    private void postNotification(RemoteViews remoteViews) {
        NotificationManager notificationManager = createNotificationChannel();
        Notification notification = buildNotification(remoteViews);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * A start records the time and re-arms reporting; a later non-start call sends one event, and
     * further ones are ignored until the next start. Example: start at 10000 ms and pause at 25500
     * ms give 15500 ms, sent as 15 through integer division by 1000.
     */
    private void sendPlayDurationReport(boolean isStart, ArticleBean data, String opId) {
        if (isStart) {
            playStartTime = System.currentTimeMillis();
            listenTimeReported = false;
        } else {
            long playDuration = System.currentTimeMillis() - playStartTime;
            if (playDuration > 0 && !listenTimeReported) {
                listenTimeReported = true;
                // The exposure field carries a JSON object with the circle id when the article has
                // a circle, and stays empty otherwise.
                String exposureIds = "";
                if (data.getCircle() != null) {
                    exposureIds = new Analytics.AnalyticsExtBuilder()
                            .setCircleId(data.getCircle().getId())
                            .toJsonString();
                }
                Analytics.createWithPageTypeAndEnd("APT0010", "", false)
                        .setLoc("播放时长")
                        .setNavDown(data.getMlf_id())
                        .setVideoSearch(data.getId())
                        .setId(data.getUrl())
                        .setNavUp(data.getList_title())
                        .setDataSource(data.getChannel_id())
                        .setDate(data.getChannel_name())
                        .setPaperType(playDuration / 1000)
                        .setOpId(opId)
                        .setExposureIds(exposureIds)
                        .build()
                        .sendEvent();
            }
        }
    }

    /**
     * Skips the update when the player is unavailable, when notifications were switched off, or
     * when the post-notifications permission is not granted. A missing article or an empty first
     * image URL posts the default logo at once; otherwise the logo loads first and the
     * notification is posted from the Glide listener.
     */
    private void updateNotification() {
        if (isPlayerUnavailable() || !showNotification) {
            return;
        }
        if (!XXPermissions.isGrantedPermission(this, PermissionLists.getPostNotificationsPermission())) {
            return;
        }
        ArticleBean playingArticle = player.getArticle(player.getCurrentIndex());
        if (playingArticle != null) {
            String logoUrl = playingArticle.urlByIndex(0);
            if (TextUtils.isEmpty(logoUrl)) {
                RemoteViews remoteViews = buildRemoteViews(playingArticle);
                remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_listen_foreground_notification_logo);
                postNotification(remoteViews);
            } else {
                // Cancels the previous logo load so a slow image for an earlier track does not
                // finish alongside this one.
                if (logoTarget != null) {
                    GlideApp.with(MediaNotificationService.this).clear(logoTarget);
                }
                logoTarget = GlideApp.with(MediaNotificationService.this)
                        .asBitmap()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Before posting, checks again that the player is ready and that
                                // the current article still uses this logo URL, so a result that
                                // arrives after a track change is dropped. If the player is gone,
                                // the foreground notification is removed instead.
                                if (!isPlayerUnavailable()) {
                                    ArticleBean playingArticle = getPlayer(MediaNotificationService.this).getArticle(getPlayer(MediaNotificationService.this).getCurrentIndex());
                                    if (playingArticle != null && TextUtils.equals(playingArticle.urlByIndex(0), logoUrl)) {
                                        RemoteViews remoteViews = createRemoteViews(MediaNotificationService.this, playingArticle);
                                        remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_listen_foreground_notification_logo);
                                        notifyNotification(MediaNotificationService.this, remoteViews);
                                    }
                                } else {
                                    removeForeground(MediaNotificationService.this);
                                }
                                // Returning false lets Glide go on with its normal failure
                                // handling; this listener only posts the notification.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isPlayerUnavailable()) {
                                    ArticleBean playingArticle = getPlayer(MediaNotificationService.this).getArticle(getPlayer(MediaNotificationService.this).getCurrentIndex());
                                    if (playingArticle != null && TextUtils.equals(playingArticle.urlByIndex(0), logoUrl)) {
                                        RemoteViews remoteViews = createRemoteViews(MediaNotificationService.this, playingArticle);
                                        if (resource != null) {
                                            remoteViews.setImageViewBitmap(R.id.iv_logo, resource);
                                        } else {
                                            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_listen_foreground_notification_logo);
                                        }
                                        notifyNotification(MediaNotificationService.this, remoteViews);
                                    }
                                } else {
                                    removeForeground(MediaNotificationService.this);
                                }
                                return false;
                            }
                        })
                        .load(logoUrl)
                        .submit(UIUtils.dp2px(92), UIUtils.dp2px(61));
            }
        } else {
            RemoteViews remoteViews = buildRemoteViews(null);
            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_listen_foreground_notification_logo);
            postNotification(remoteViews);
        }
    }

    private PendingIntent createActionIntent(int id) {
        Intent intentNext = new Intent(this, MediaNotificationService.class);
        intentNext.putExtra(EXTRA_CLICK_FROM, true);
        intentNext.putExtra(EXTRA_CLICK_ID, id);
        // Each button intent targets this service with the click flag and view id; FLAG_IMMUTABLE
        // sets the mutability flag that newer Android versions require for PendingIntents.
        return PendingIntent.getService(this, requestCode++, intentNext, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sends one playback event. The type label is 广播 for audio_player_type 1, 音频（非稿件） for 5, and
     * 稿件 for every other type; articles with an empty id are skipped.
     */
    private void reportAudioEvent() {
        if (isPlayerUnavailable()) {
            return;
        }
        ArticleBean article = player.getArticle(player.getCurrentIndex());
        if (article != null && !TextUtils.isEmpty(article.getId())) {
            int audioType = article.getAudio_player_type();
            String audioTypeStr = audioType == 1 ? "广播" : audioType == 5 ? "音频（非稿件）" : "稿件";
            Analytics.createWithPageTypeAndEnd("A0041", "", false)
                    .setLoc("音频播放事件")
                    .setCommentId(audioTypeStr)
                    .setNavDown(article.getMlf_id())
                    .setVideoSearch(article.getId())
                    .setNavUp(article.getList_title())
                    .setId(article.getUrl())
                    .setDataSource(article.getChannel_id())
                    .setDate(article.getChannel_name())
                    .build()
                    .sendEvent();
        }
    }

    /**
     * Builds an ongoing notification around the custom view. createContentIntent can return null,
     * and then tapping the notification body opens nothing.
     */
    private Notification buildNotification(RemoteViews remoteViews) {
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("音频播报")
                .setOngoing(true)
                .setCustomContentView(remoteViews)
                .setDefaults(Notification.FLAG_INSISTENT)
                .setContentIntent(createContentIntent())
                .setCategory(Notification.CATEGORY_TRANSPORT)
                .setPriority(3)
                .setVibrate(new long[]{0L})
                .build();
    }

    private NotificationManager createNotificationChannel() {
        // Low importance with lights disabled, so each refresh posts the notification without
        // sound.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "新闻播报", NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(false);
        NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        return manager;
    }

    /**
     * Builds a new view on every refresh, with new PendingIntents for play, next and close, each
     * taking its own request code. The logo is not set here, so every caller sets iv_logo itself.
     */
    private RemoteViews buildRemoteViews(ArticleBean playingArticle) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.module_listen_notification_remote_layout);
        //content点击不带uri，点击事件统一处理
        remoteViews.setOnClickPendingIntent(R.id.iv_play, createActionIntent(R.id.iv_play));
        remoteViews.setOnClickPendingIntent(R.id.iv_next, createActionIntent(R.id.iv_next));
        remoteViews.setOnClickPendingIntent(R.id.iv_close, createActionIntent(R.id.iv_close));
        // Shows the pause icon while playing and the play icon otherwise; the next button and its
        // divider are hidden when the player has no next item.
        remoteViews.setImageViewResource(R.id.iv_play, player.isPlaying() ? R.mipmap.module_listen_side_float_pause_icon : R.mipmap.module_listen_side_float_play_icon);
        remoteViews.setViewVisibility(R.id.iv_next, player.hasNext() ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.next_divider, player.hasNext() ? View.VISIBLE : View.GONE);
        String title = playingArticle != null ? playingArticle.getList_title() : null;
        // An empty or missing title falls back to the share-description format string filled with
        // the app name.
        if (TextUtils.isEmpty(title)) {
            title = String.format(getString(R.string.module_biz_share_default_description), getString(R.string.app_name));
        }
        remoteViews.setTextViewText(R.id.tv_title, title);
        return remoteViews;
    }

    /**
     * Chooses a route by audio_player_type: 1 broadcast play, 2 the article's own URL, 3 the zwb
     * audio page, 4 the qukan broadcast page with the broadcast id, but only for a
     * QuKanProgramBean, 5 the column audio page with the article id, and any other type the
     * default audio page. Example: type 5 with id 42 gives the column path plus ?id=42.
     */
    private PendingIntent createContentIntent() {
        if (player == null) {
            return null;
        }
        ArticleBean article = player.getCurrentArticle();
        if (article == null) {
            return null;
        }
        String url;
        switch (article.getAudio_player_type()) {
            case 1:
                url = getString(R.string.router_path_broadcast_play);
                break;
            case 2:
                url = article.getUrl();
                break;
            case 3:
                url = getString(R.string.router_path_zwb_audio_play);
                break;
            case 4:
                if (article instanceof QuKanProgramBean) {
                    url = getString(R.string.router_path_qukan_broadcast) + "?id=" + ((QuKanProgramBean) article).getBroadcast_id();
                } else {
                    url = null;
                }
                break;
            case 5:
                url = getString(R.string.router_path_column_audio_play) + "?id=" + article.getId();
                break;
            default:
                url = getString(R.string.router_path_audio_play);
                break;
        }
        // No player, no article or an empty route gives null, which leaves the notification
        // without a content intent.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(this, ShortcutEntryActivity.class);
        intent.putExtra("url", url);
        return PendingIntent.getActivity(this, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = AudioPlayer.getInstance();
        registerLocalReceiver();
        if (!isPlayerUnavailable()) {
            player.addCallback(playerCallbacks);
            startSleepCountdown();
            postPlayedAudio();
            startForegroundNotification();
        }
    }


    @Override
    public void onDestroy() {
        removeForegroundNotification();
        if (logoTarget != null) {
            GlideApp.with(MediaNotificationService.this).clear(logoTarget);
            logoTarget = null;
        }
        releasePlayer();
        stopRedPacketTimer();
        stopListenTimer();
        stopSleepTimer();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all handling and returns the base class's default start mode.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (intent.getBooleanExtra(EXTRA_CLICK_FROM, false)) {
            // A click intent with no id is treated as a tap on the content layout.
            // ClickTracker.isFastClick drops rapid repeat taps in every branch.
            int clickId = intent.getIntExtra(EXTRA_CLICK_ID, R.id.content_layout);
            if (clickId == R.id.content_layout) {
                //音频点击
                if (!ClickTracker.isFastClick() && !isPlayerUnavailable()) {
                    ArticleBean article = player.getArticle(player.getCurrentIndex());
                    if (article != null) {
                        Activity topActivity = UIUtils.getTopActivity();
                        // Opens the article over the top activity when there is one; otherwise it
                        // first goes to the launcher main route and then opens the article from
                        // the application context. With no article, the app is launched.
                        if (topActivity != null) {
                            AudioUtils.openArticle(topActivity, article);
                        } else {
                            Nav.with(UIUtils.getApplication()).to(UIUtils.getStringById(R.string.router_path_launcher_main));
                            AudioUtils.openArticle(UIUtils.getApplication(), article);
                        }
                    } else {
                        AppUtils.launchApp(UIUtils.getApplication().getPackageName());
                    }
                }
            } else if (clickId == R.id.iv_play) {
                //播放音频
                if (!ClickTracker.isFastClick() && !isPlayerUnavailable()) {
                    // The playback event is sent only when the player is not playing at the moment
                    // of the tap; resume is called in both cases.
                    if (!player.isPlaying()) {
                        reportAudioEvent();
                    }
                    player.resume();
                }
            } else if (clickId == R.id.iv_next) {
                if (!ClickTracker.isFastClick() && !isPlayerUnavailable() &&
                        player.hasNext()) {
                    player.next();
                }
            } else if (clickId == R.id.iv_close) {
                // Close hides the side float, removes the notification and stops the service, and
                // onDestroy then releases the player and the timers.
                if (!ClickTracker.isFastClick()) {
                    SideFloatHelper.getSideFloat().dismiss();
                    removeForegroundNotification();
                    stopSelf();
                }
            }
        } else {
            // The choice is kept in showNotification, so later refreshes from player callbacks
            // respect it. Showing starts the foreground notification only if it is not already
            // shown, then refreshes its contents.
            showNotification = intent.getBooleanExtra(EXTRA_SHOW_NOTIFICATION, true);
            if (showNotification) {
                if (!foregroundShown) {
                    startForegroundNotification();
                }
                updateNotification();
            } else {
                removeForegroundNotification();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        removeForegroundNotification();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Counts as unavailable when there is no AudioPlayer or its underlying player object is null;
     * most player accesses in this class check it first.
     */
    public boolean isPlayerUnavailable() {
        return player == null || player.getPlayer() == null;
    }
}
