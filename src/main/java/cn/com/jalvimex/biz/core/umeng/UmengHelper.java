/*
 * Checks whether the client app for a share platform is installed, looking up its package name
 * through AppUtils. When asked, it shows a platform-specific install prompt as an
 * application-context toast if the app is missing.
 */
package cn.com.jalvimex.biz.core.umeng;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.R;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;

public class UmengHelper {

    /**
     * QQ and QZONE share one prompt, WEIXIN and WEIXIN_CIRCLE share another, DINGTALK and SINA
     * have their own, and any other platform shows nothing.
     */
    private static void alert(SHARE_MEDIA sharePlatform) {
        switch (sharePlatform) {
            case QQ:
            case QZONE:
                ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_please_install_qq));
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_please_install_wechat));
                break;
            case DINGTALK:
                ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_please_install_dingding));
                break;
            case SINA:
                ZBToast.showShortText(UIUtils.getApplication(), UIUtils.getStringById(R.string.module_biz_please_install_weibo));
                break;
            default:
                break;
        }
    }

    /**
     * 检查平台是否已经安装
     */
    public static boolean checkInstall(SHARE_MEDIA sharePlatform) {
        // This overload never shows a prompt.
        return checkInstall(sharePlatform, false);
    }

    /**
     * 检查平台是否已经安装
     */
    public static boolean checkInstall(SHARE_MEDIA sharePlatform, boolean alertTip) {
        String packageName = AppUtils.getSharePackageName(sharePlatform);
        // A platform with no known package name counts as not installed and never triggers the
        // prompt.
        if (TextUtils.isEmpty(packageName)) return false;
        boolean isInstall = AppUtils.isPackageInstalled(packageName);
        if (!isInstall && alertTip) {
            alert(sharePlatform);
        }
        return isInstall;
    }

}
