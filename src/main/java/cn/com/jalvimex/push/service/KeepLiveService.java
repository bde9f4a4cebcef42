package cn.com.jalvimex.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service handed to the push SDK as its user service, which keeps the push process alive.
 */
public class KeepLiveService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
