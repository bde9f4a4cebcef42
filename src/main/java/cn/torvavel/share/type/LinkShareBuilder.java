/*
 * Shares a web link as a UMWeb, taken either from setWeb or built from url at share time. Title,
 * description and thumbnail come from the builder's fields, and the image serves as a fallback
 * thumbnail. share() replaces the image share path entirely: it repeats the platform check and the
 * launch itself, and it never reads text or compressStyle. The url or web must be set before
 * share(), or onWebUrlEmpty is reported.
 */
package cn.torvavel.share.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.share.ShareUtils;
import cn.torvavel.share.UMengWrapShareListener;
import cn.torvavel.share.UmengShareCallBack;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class LinkShareBuilder extends ImageShareBuilder {

    /**
     * Takes precedence over url; share() also stores the UMWeb it builds, so a later setUrl on the
     * same builder has no effect.
     */
    protected UMWeb web;

    protected String title;
    protected String description;
    protected String url;

    public LinkShareBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    public LinkShareBuilder setImageFile(@NonNull File file) {
        image = file == null || file.length() == 0 ? null : new UMImage(context, file);
        return this;
    }

    @Override
    public LinkShareBuilder setImagePath(@NonNull String path) {
        image = TextUtils.isEmpty(path) ? null : new UMImage(context, path);
        return this;
    }

    @Override
    public LinkShareBuilder setImageBytes(@NonNull byte[] bytes) {
        image = bytes == null || bytes.length == 0 ? null : new UMImage(context, bytes);
        return this;
    }

    @Override
    public LinkShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        super.setPlatform(platform);
        return this;
    }

    @Override
    public LinkShareBuilder setText(String text) {
        super.setText(text);
        return this;
    }

    @Override
    public LinkShareBuilder setThumbRes(@DrawableRes int res) {
        thumb = res == 0 ? null : new UMImage(context, res);
        return this;
    }

    @Override
    public LinkShareBuilder setThumbBitmap(@NonNull Bitmap bitmap) {
        thumb = bitmap == null ? null : new UMImage(context, bitmap);
        return this;
    }

    @Override
    public LinkShareBuilder setThumb(UMImage thumb) {
        this.thumb = thumb;
        return this;
    }

    @Override
    public LinkShareBuilder setThumbFile(@NonNull File file) {
        thumb = file == null || file.length() == 0 ? null : new UMImage(context, file);
        return this;
    }

    @Override
    public LinkShareBuilder setThumbPath(String path) {
        thumb = TextUtils.isEmpty(path) ? null : new UMImage(context, path);
        return this;
    }

    @Override
    public LinkShareBuilder setThumbBytes(@NonNull byte[] bytes) {
        thumb = bytes == null || bytes.length == 0 ? null : new UMImage(context, bytes);
        return this;
    }

    public LinkShareBuilder setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    /**
     * Rejects null, empty and whitespace-only values, e.g. "  " trims to "" and throws
     * IllegalArgumentException.
     */
    public LinkShareBuilder setUrl(@NonNull String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            throw new IllegalArgumentException("Url can not be null or empty");
        }
        this.url = url;
        return this;
    }

    /**
     * Copies title, description and thumbnail out of the web object, so setters called afterwards
     * override them. A web object without a thumbnail clears any thumb set earlier.
     */
    public LinkShareBuilder setWeb(UMWeb web) {
        this.web = web;
        if (web != null) {
            title = web.getTitle();
            description = this.web.getDescription();
            thumb = this.web.getThumbImage();
        }
        return this;
    }

    /**
     * The order is: resolve the web object, check the platform, then fill in the fields. A missing
     * url is therefore reported before a missing app.
     */
    @Override
    public void share() {
        if (web == null) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
                if (callback != null) {
                    callback.onWebUrlEmpty(platform);
                }
                return;
            }
            web = new UMWeb(url);
        }

        if (!ShareUtils.isPlatformAvailable(platform)) {
            if (callback != null) {
                callback.onInstallOut(platform);
            }
            return;
        }

        // Title and description are always written, even when null, replacing whatever the web
        // object held unless setWeb copied them in.
        web.setTitle(title);
        web.setDescription(description);
        // The thumb wins over the image; if both are null, the web object keeps the thumbnail it
        // already had.
        if (thumb != null) {
            web.setThumb(thumb);
        } else if (image != null) {
            web.setThumb(image);
        }
        shareAction.withMedia(web);
        // The launch is repeated here because ImageShareBuilder.share() would attach the image as
        // the shared media instead of the link.
        shareAction.setPlatform(platform).setCallback(new UMengWrapShareListener(callback)).share();
    }

    @Override
    public LinkShareBuilder setCallback(@Nullable UmengShareCallBack back) {
        super.setCallback(back);
        return this;
    }

    @Override
    public LinkShareBuilder setCompressStyle(UMImage.CompressStyle compressStyle) {
        super.setCompressStyle(compressStyle);
        return this;
    }

    public LinkShareBuilder setDescription(@NonNull String description) {
        this.description = description;
        return this;
    }

    @Override
    public LinkShareBuilder setImageRes(@DrawableRes int res) {
        super.setImageRes(res);
        return this;
    }

    @Override
    public LinkShareBuilder setImageBitmap(@NonNull Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        return this;
    }

    @Override
    public LinkShareBuilder setImage(UMImage image) {
        super.setImage(image);
        return this;
    }

}
