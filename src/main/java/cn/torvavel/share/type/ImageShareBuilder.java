/*
 * Shares one UMImage, with an optional thumbnail, compression style and text. Every image setter,
 * and likewise every thumb setter, replaces the previous value, so the last call wins. Empty input
 * (resource 0, null bitmap, zero-length or missing file, empty path, empty byte array) clears the
 * field instead of failing. share() applies the stored settings to the image, attaches it to
 * shareAction and then hands off to ShareBuilder.share() for the platform check and launch.
 */
package cn.torvavel.share.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.share.ShareBuilder;
import cn.torvavel.share.UmengShareCallBack;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ImageShareBuilder extends ShareBuilder {
    protected UMImage image;
    /**
     * Defaults to SCALE; setImage replaces it with the passed image's own style.
     */
    protected UMImage.CompressStyle compressStyle = UMImage.CompressStyle.SCALE;
    protected UMImage thumb;

    public ImageShareBuilder(@NonNull Context context) {
        super(context);
    }

    /**
     * Without an image, onImageEmpty is reported and no platform check or share happens.
     */
    @Override
    public void share() {
        if (image != null) {
            //配置压缩的方式
            if (compressStyle != null) {
                // The style is written at share time, so a setCompressStyle after setImage
                // overrides the image's own style, while a null style leaves it untouched.
                image.compressStyle = compressStyle;
            }
            if (thumb != null) {
                image.setThumb(thumb);
            } else {
                // With no separate thumbnail, the image serves as its own thumbnail.
                image.setThumb(image);
            }
            shareAction.withMedia(image);
            // Text is optional and is only attached when it is non-empty.
            if (!TextUtils.isEmpty(text)) {
                shareAction.withText(text);
            }
            super.share();
        } else if (callback != null) {
            callback.onImageEmpty(platform);
        }
    }

    @Override
    public ImageShareBuilder setCallback(@Nullable UmengShareCallBack back) {
        super.setCallback(back);
        return this;
    }

    public ImageShareBuilder setCompressStyle(UMImage.CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
        return this;
    }

    public ImageShareBuilder setImageRes(@DrawableRes int res) {
        image = res == 0 ? null : new UMImage(context, res);
        return this;
    }

    public ImageShareBuilder setImageBitmap(@NonNull Bitmap bitmap) {
        image = bitmap == null ? null : new UMImage(context, bitmap);
        return this;
    }

    /**
     * Passing null clears the image, so a later share reports onImageEmpty.
     */
    public ImageShareBuilder setImage(UMImage image) {
        this.image = image;
        if (image != null) {
            compressStyle = image.compressStyle;
        }
        return this;
    }

    public ImageShareBuilder setImageFile(@NonNull File file) {
        // File.length() is 0 for a missing file as well as an empty one, so both leave no image.
        image = file == null || file.length() == 0 ? null : new UMImage(context, file);
        return this;
    }

    public ImageShareBuilder setImagePath(@NonNull String path) {
        image = TextUtils.isEmpty(path) ? null : new UMImage(context, path);
        return this;
    }

    public ImageShareBuilder setImageBytes(@NonNull byte[] bytes) {
        image = bytes == null || bytes.length == 0 ? null : new UMImage(context, bytes);
        return this;
    }

    @Override
    public ImageShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        super.setPlatform(platform);
        return this;
    }

    @Override
    public ImageShareBuilder setText(String text) {
        super.setText(text);
        return this;
    }

    public ImageShareBuilder setThumbRes(@DrawableRes int res) {
        thumb = res == 0 ? null : new UMImage(context, res);
        return this;
    }

    public ImageShareBuilder setThumbBitmap(@NonNull Bitmap bitmap) {
        thumb = bitmap == null ? null : new UMImage(context, bitmap);
        return this;
    }

    public ImageShareBuilder setThumb(UMImage thumb) {
        this.thumb = thumb;
        return this;
    }

    public ImageShareBuilder setThumbFile(@NonNull File file) {
        thumb = file == null || file.length() == 0 ? null : new UMImage(context, file);
        return this;
    }

    public ImageShareBuilder setThumbPath(String path) {
        thumb = TextUtils.isEmpty(path) ? null : new UMImage(context, path);
        return this;
    }

    public ImageShareBuilder setThumbBytes(@NonNull byte[] bytes) {
        thumb = bytes == null || bytes.length == 0 ? null : new UMImage(context, bytes);
        return this;
    }
}
