/*
 * Counts a viewer's likes in a live room. A tap on the favor layout reaches sendLike, which, for a
 * LivePerson that is not the host, plays a heart and adds one to a pending count. A Timer started
 * in initFirst calls sendLikeSync at a fixed period on the Timer's own background thread, and
 * cancel stops that timer.
 */
package com.zenbefen.android.factory.tencentlive.helper;

import android.view.View;

import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.views.FavorLayout;

import java.util.Timer;
import java.util.TimerTask;

public class LiveSendLikeHelper extends BaseHelper implements View.OnClickListener {

    private LivePerson mLivePerson;
    private FavorLayout live_fl_live_favor;
    /**
     * Pending likes: addHeart raises it from click handling, and sendLikeSync reads it on the
     * timer thread.
     */
    private int likeCount = 0;  //需要通知服务器的点赞数量
    private TimerTask notifyServerTask;
    private Timer mTimer;
    private static final long LIKE_NOTIFY_SERVER_DELAY = 5 * 1000;

    public LiveSendLikeHelper(View root_view, LivePerson livePerson) {
        this.root_view = root_view;
        this.mLivePerson=livePerson;


    }

    @Override
    protected void initFirst() {
        mTimer = new Timer();

        //随机计算提交服务器时间
        int time = (int) (Math.random() * 3 + 1);
        if (time == 0) {
            time = 1;
        }
        //每隔time * LIKE_NOTIFY_SERVER_DELAY毫秒执行一次通知任务
        if (notifyServerTask == null) {
            notifyServerTask = new NotifyServerTask();
            mTimer.schedule(notifyServerTask, time * LIKE_NOTIFY_SERVER_DELAY, time * LIKE_NOTIFY_SERVER_DELAY);
        }
    }

    @Override
    protected void initView() {
        live_fl_live_favor = (FavorLayout) findViewById(R.id.live_fl_live_favor);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        live_fl_live_favor.setOnClickListener(this);
    }

    @Override
    protected void initOther() {

    }

    /**
     * 点赞
     */
    public void sendLike() {
        if (!mLivePerson.isHost())  //非主播才执行发送点赞
            addHeart();
    }

    private void sendLikeSync() {
        if (likeCount <= 0) return;

    }

    /**
     * 点赞数增加
     */
    public void addHeart() {
        live_fl_live_favor.addHeart();
        likeCount++;
    }

    /**
     * Timer.cancel drops the scheduled task, and a cancelled Timer cannot schedule again; mTimer
     * is null only until initFirst has run.
     */
    public void cancel() {
        if (null != mTimer) {
            mTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The helper listens only to the favor layout, so it matches taps by view id.
        if (i == live_fl_live_favor.getId()) {// 点赞
            onClickSendLike();

        }
    }



    /**
     * 点赞
     */
    private void onClickSendLike() {
        sendLike();
    }


    private class NotifyServerTask extends TimerTask {
        @Override
        public void run() {
            sendLikeSync();
        }
    }

}
