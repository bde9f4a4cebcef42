/*
 * For each intent it receives, this IntentService starts push through Push.init on its worker
 * thread and then sleeps for fifteen seconds.
 */
package cn.com.jalvimex.push.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import cn.com.jalvimex.push.utils.Push;

/**
 * 拉活链
 */
public class PullLivePushService extends IntentService {

    public PullLivePushService() {
        super("PullLivePushService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Push.init(this.getApplication());
        try {
            // IntentService stops itself only after onHandleIntent returns, so the service stays
            // alive for these 15000 ms.
            Thread.sleep(1000 * 15);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
