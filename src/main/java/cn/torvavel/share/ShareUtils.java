package cn.torvavel.share;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.selrovel.core.utils.AppUtils;

/**
 * 分享工具类
 *
 */
public class ShareUtils {

    /**
     * 执行分享调用
     *
     * @param act      activity
     * @param image 图片资源
     * @param thumb  缩略图
     * @param plat     分享平台
     * @param callback 回调监听
     */
    public static void shareImage(Activity act, UMImage image, UMImage thumb, SHARE_MEDIA plat, UMShareListener callback) {
        // A null activity or image returns silently, and the callback is never called.
        if (act == null || image == null) {
            return;
        }
        // The thumbnail is attached to the image itself, so it has to be set before withMedia.
        if (thumb != null) {
            image.setThumb(thumb);
        }
        // Unlike the builders, these helpers do not check isPlatformAvailable first.
        new ShareAction(act)
                .withMedia(image)
                .setPlatform(plat)
                .setCallback(callback).share();
    }

    /**
     * 执行分享调用
     *
     * @param act      activity
     * @param drawable 图片资源
     * @param thumb  缩略图
     * @param plat     分享平台
     * @param callback 回调监听
     */
    public static void shareImageRes(Activity act, int drawable, UMImage thumb, SHARE_MEDIA plat, UMShareListener callback) {
        // Wraps a drawable resource id and delegates, so the thumb rules are the same as in
        // shareImage.
        if (act == null) {
            return;
        }
        UMImage image = new UMImage(act, drawable);
        shareImage(act, image, thumb, plat, callback);
    }

    /**
     * 调用本地图片分享
     *
     * @param act      activity
     * @param laPath   本地图片路径
     * @param thumb  缩略图
     * @param plat     分享平台
     * @param callback 回调监听
     */
    public static void shareImagePath(Activity act, String laPath, UMImage thumb, SHARE_MEDIA plat, UMShareListener callback) {
        // The path is wrapped as given; an empty or missing path is not checked here.
        if (act == null) {
            return;
        }
        UMImage image = new UMImage(act, laPath);
        shareImage(act, image, thumb, plat, callback);
    }

    /**
     * 执行音乐分享调用
     *
     * @param act       activity
     * @param musicUrl  音乐地址
     * @param targetUrl 点击后的网页地址
     * @param plat      分享平台
     * @param callback  回调监听
     */
    public static void shareMusic(Activity act, String musicUrl, String targetUrl, String title, String desc, SHARE_MEDIA plat, UMShareListener callback) {
        // Only the activity is checked. Title, description and target url are passed on even when
        // null.
        if (act == null) {
            return;
        }
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setDescription(desc);
        music.setmTargetUrl(targetUrl);

        new ShareAction(act)
                .withMedia(music)
                .setPlatform(plat)
                .setCallback(callback)
                .share();
    }

    /**
     * 执行文本分享调用
     *
     * @param act      activity
     * @param content  文本内容
     * @param platform 分享平台
     * @param callback 回调监听
     */
    public static void shareText(Activity act, String content, SHARE_MEDIA platform, UMShareListener callback) {
        if (act == null) {
            return;
        }
        // Content is not checked, so empty text is handed straight to the share action.
        new ShareAction(act)
                .withText(content)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    /**
     * Sends text and image in one share action; a null thumb leaves the image without a thumbnail.
     */
    public static void shareTextWithImageRes(Activity act, String text, int imageRes, UMImage thumb, SHARE_MEDIA platform, UMShareListener callback) {
        if (act == null) {
            return;
        }
        UMImage image = new UMImage(act, imageRes);
        if (thumb != null) {
            image.setThumb(thumb);
        }

        new ShareAction(act)
                .withText(text)
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    /**
     * 执行网页分享调用
     *
     * @param act      activity
     * @param umWeb    网页对象
     * @param platform 分享平台
     * @param callback 回调监听
     */
    public static void shareWebObject(Activity act, UMWeb umWeb, SHARE_MEDIA platform, UMShareListener callback) {
        if (act == null) {
            return;
        }
        new ShareAction(act)
                .withMedia(umWeb)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    /**
     * 执行网页分享调用
     *
     * @param act         activity
     * @param url         网页url
     * @param title       标题
     * @param description 描述
     * @param thumb     缩略图资源
     * @param platform    分享平台
     * @param callback    回调监听
     */
    public static void shareWebUrl(Activity act, String url, String title, String description, UMImage thumb, SHARE_MEDIA platform, UMShareListener callback) {
        if (act == null) {
            return;
        }
        // The url is not checked for empty here. Title and description are always set, even when
        // null.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        if (thumb != null) {
            web.setThumb(thumb);
        }

        shareWebObject(act, web, platform, callback);
    }

    /**
     * 执行视频文件分享
     *
     * @param act         activity
     * @param videoUrl    视频地址(url，本地路径)
     * @param title       标题
     * @param description 描述
     * @param platform    分享平台
     * @param callback    回调监听
     */
    public static void shareVideo(Activity act, String videoUrl, String title, String description, SHARE_MEDIA platform, UMShareListener callback) {
        if (act == null) {
            return;
        }
        // videoUrl may be a remote url or a local path, and is passed on unchanged.
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);            //视频的标题
        video.setDescription(description);    //视频的描述
        new ShareAction(act)
                .withMedia(video)
                .setPlatform(platform)
                .setCallback(callback)
                .share();
    }

    /**
     * @return 返回对应平台是否可用
     */
    public static boolean isPlatformAvailable(@NonNull SHARE_MEDIA platform) {
        // SINA is always treated as available, with no installed-app check. Every other platform
        // needs the package that AppUtils maps it to to be installed.
        return SHARE_MEDIA.SINA.equals(platform) ||
                AppUtils.isPackageInstalled(AppUtils.getSharePackageName(platform));
    }

    /**
     * Unlike the other helpers this is an instance method, so it needs a ShareUtils object.
     */
    public void shareBitmap(Activity act, Bitmap source, UMImage thumb, SHARE_MEDIA plat, UMShareListener callback) {
        if (act == null || source == null) {
            return;
        }
        UMImage image = new UMImage(act, source);
        shareImage(act, image, thumb, plat, callback);
    }
}
