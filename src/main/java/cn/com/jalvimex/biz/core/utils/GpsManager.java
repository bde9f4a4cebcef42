/*
 * Watches system location-provider changes and reports whether location is enabled, with a
 * one-second debounce. register attaches a broadcast receiver to the application context. Each
 * broadcast cancels any pending check and schedules message 1 after 1000 ms, so a burst of changes
 * produces one callback. When the message runs, AppUtils.isLocationEnabled is queried and passed
 * to the listener, and unregister cancels the pending check and detaches the receiver.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.selrovel.core.utils.AppUtils;

public class GpsManager {
    GpsStatusReceiver gpsStatusReceiver;
    Context context;
    OnGpsStateChangeListener onGpsStateChangeListener;

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper. So GpsManager
     * has to be created on a thread that has one, and the callback runs on that thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 1:
                    //延迟判断状态
                    handler.removeMessages(1);
                    if (onGpsStateChangeListener != null) {
                        onGpsStateChangeListener.onGpsChange(AppUtils.isLocationEnabled());
                    }
                    break;
            }
            return true;
        }
    });

    public GpsManager(Context context, OnGpsStateChangeListener onGpsStateChangeListener) {
        this.onGpsStateChangeListener = onGpsStateChangeListener;
        this.context = context.getApplicationContext();
    }
    /**
     * With this constructor no listener is set, so checks still run but nothing is reported.
     */
    public GpsManager(Context context) {
        this.context = context.getApplicationContext();

    }

    public void register(){
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            gpsStatusReceiver = new GpsStatusReceiver();
            context.registerReceiver(gpsStatusReceiver, filter);
        }
    }
    public void unregister(){
        // Removing the pending message first stops a callback from firing after unregistering.
        handler.removeMessages(1);
        if (gpsStatusReceiver != null && context != null){
            context.unregisterReceiver(gpsStatusReceiver);
            gpsStatusReceiver = null;
        }
    }

    public interface OnGpsStateChangeListener{
        void onGpsChange(boolean isOpen);
    }

    private class GpsStatusReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION)){
                //GPS状态发生变更
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);

            }
        }
    }
}
