/*
 * Handles taps on the download notification: DOWNLOAD_COMPLETE opens the installer for the APK
 * path in the intent, and DOWNLOAD_RETRY restarts the download from the version bean it carries.
 * Any other action is ignored.
 */
package cn.com.jalvimex.biz.core.update.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.update.Constants;
import cn.com.jalvimex.biz.core.update.UpdateManager;

/**
 * Receiver
 *
 */
public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(Constants.Action.DOWNLOAD_COMPLETE.equals(intent.getAction())){
            String path = intent.getStringExtra(Constants.Key.APK_PATH);
            UpdateManager.installApk(context,path);
        }else if(Constants.Action.DOWNLOAD_RETRY.equals(intent.getAction())){
            ResourceBiz.LatestVersionBean bean = (ResourceBiz.LatestVersionBean) intent.getSerializableExtra(Constants.Key.UPDATE_INFO);
            // Retries run in manual mode with no callback, so a successful retry opens the
            // installer directly and shows no install dialog.
            NotifyDownloadManager manager = new NotifyDownloadManager(context,null,bean,false);
            manager.startDownloadApk();
        }
    }
}
