/*
 * Holds the string keys shared by the update code: the preference file name, the download
 * subfolder, the extra keys and the broadcast actions.
 */
package cn.com.jalvimex.biz.core.update;

/**
 * Constants
 *
 */

public interface Constants {

    interface Key{
        String PREFERENCE_NAME = "update";
        String APK_FOLDER = "download";

        String UPDATE_INFO = "update_info";
        String APK_PATH = "download_apk_local_path";
    }

    interface Action {
        String DOWNLOAD_COMPLETE = "download_complete";
        String DOWNLOAD_RETRY = "download_retry";
    }

}
