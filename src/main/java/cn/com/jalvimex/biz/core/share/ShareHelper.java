/*
 * Builds Umeng share content from an UmengShareBean. createImage picks the thumbnail source and
 * always returns an image. setShareUMWeb builds the link with a source query naming the platform,
 * then sets the title, the thumbnail from createImage and the description, each with a fallback.
 */
package cn.com.jalvimex.biz.core.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.utils.Base64Utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.UIUtils;

import java.io.File;

public class ShareHelper {

    /**
     * Sources are tried in order: bitmap, http URL, string containing "base64", then an existing
     * local file path. If none yields an image, for example when the path points to a missing
     * file, the app logo is used. Every result is set to scale compression.
     */
    public static UMImage createImage(UmengShareBean shareBean) {
        UMImage image = null;
        if (shareBean.getBitmap() != null) {
            image = new UMImage(UIUtils.getApplication(), shareBean.getBitmap());
            // In-memory bitmaps are compressed as PNG.
            image.compressFormat = Bitmap.CompressFormat.PNG;
        } else if (!TextUtils.isEmpty(shareBean.getImage())) {
            if (FileUtils.isHttpUrl(shareBean.getImage())) {
                image = new UMImage(UIUtils.getApplication(), shareBean.getImage());
            } else {
                // Any string that is not an http URL and contains "base64" is decoded as image
                // data instead of being treated as a file path.
                if (shareBean.getImage().contains("base64")) {
                    image = new UMImage(UIUtils.getApplication(),
                            Base64Utils.base64ToBitmap(shareBean.getImage()));
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                } else {
                    File file = new File(shareBean.getImage());
                    if (file.exists()) {
                        image = new UMImage(UIUtils.getApplication(), file);
                    }
                }
            }
        }
        if (image == null)
            image = new UMImage(UIUtils.getApplication(), R.mipmap.module_core_ic_no_round_app_logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        return image;
    }

    public static UMWeb setShareUMWeb(@NonNull UmengShareBean mShareBean) {

        //判断平台
        String platform = null;
        // Maps the platform to the code sent as the source query value. Platforms not listed here
        // leave it null.
        if (mShareBean.getPlatform() == SHARE_MEDIA.WEIXIN) {
            platform = "weixin";
        } else if (mShareBean.getPlatform() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platform = "wxpyq";
        } else if (mShareBean.getPlatform() == SHARE_MEDIA.SINA) {
            platform = "weibo";
        } else if (mShareBean.getPlatform() == SHARE_MEDIA.DINGTALK) {
            platform = "dingding";
        } else if (mShareBean.getPlatform() == SHARE_MEDIA.QQ) {
            platform = "qq";
        } else if (mShareBean.getPlatform() == SHARE_MEDIA.QZONE) {
            platform = "qqzone";
        }

        String url;

        // A target URL keeps its own path and query, and source is appended. For example, a target
        // with id=1 shared to WEIXIN ends with id=1&source=weixin. An empty target builds a URL
        // from the API scheme and host that has only the source query.
        if (!TextUtils.isEmpty(mShareBean.getTargetUrl())) {
            url = Uri.parse(mShareBean.getTargetUrl())
                    .buildUpon()
                    .appendQueryParameter("source", platform)
                    .build().toString();
        } else {
            url = new Uri.Builder()
                    .scheme(APIManager.scheme())
                    .authority(APIManager.host())
                    .appendQueryParameter("source", platform)
                    .build()
                    .toString();
        }
        UMWeb web = new UMWeb(url);
        // With no title set, the app name is used.
        if (!TextUtils.isEmpty(mShareBean.getTitle())) {
            web.setTitle(mShareBean.getTitle());
        } else {
            web.setTitle(UIUtils.getStringById(R.string.app_name));
        }
        web.setThumb(createImage(mShareBean));
        // Description order: the article's UGC share recommendation text, then the bean's text
        // content, then the default description string formatted with the app name.
        if (mShareBean.getArticle() != null && !TextUtils.isEmpty(mShareBean.getArticle().getUgc_share_recommend_text()))
            web.setDescription(mShareBean.getArticle().getUgc_share_recommend_text());
        else if (!TextUtils.isEmpty(mShareBean.getTextContent())) {
            web.setDescription(mShareBean.getTextContent());
        } else {
            web.setDescription(String.format(UIUtils.getStringById(R.string.module_biz_share_default_description), UIUtils.getStringById(R.string.app_name)));
        }
        return web;
    }
}
