/*
 * Shares a music track as a UMusic built from a required url, with an optional title, description,
 * thumbnail and click-through target url. The url and target setters reject blank input by
 * throwing, while share() itself reports a missing url through onShareEmpty. After the UMusic is
 * attached to shareAction, ShareBuilder.share() runs the platform check and launch. The inherited
 * text is never attached.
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
import com.umeng.socialize.media.UMusic;

import java.io.File;

public class MusicShareBuilder extends ShareBuilder {
    /**
     * setUrl throws on blank input, so this is empty at share time only if setUrl was never
     * called.
     */
    private String url;
    private String targetUrl;

    private String title;
    private String description;

    protected UMImage thumb;


    public MusicShareBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void share() {
        // Reported as onShareEmpty, before any platform check.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            if (callback != null) {
                callback.onShareEmpty(platform);
            }
            return;
        }

        UMusic music = new UMusic(url);
        music.setTitle(title);
        // With no thumb set, the music keeps whatever thumbnail UMusic has by default.
        if (thumb != null) {
            music.setThumb(thumb);
        }
        music.setDescription(description);
        // This stays null if setTargetUrl was never called; only the setter enforces a non-blank
        // value.
        music.setmTargetUrl(targetUrl);

        shareAction.withMedia(music);
        // The media is attached before the availability check, so an unavailable platform still
        // leaves it on shareAction.
        super.share();
    }

    @Override
    public MusicShareBuilder setCallback(@Nullable UmengShareCallBack back) {
        super.setCallback(back);
        return this;
    }

    public MusicShareBuilder setDescription(@NonNull String description) {
        this.description = description;
        return this;
    }

    @Override
    public MusicShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        super.setPlatform(platform);
        return this;
    }

    /**
     * Whitespace-only values such as " " are rejected like null and empty ones.
     */
    public MusicShareBuilder setTargetUrl(@NonNull String targetUrl) {
        if (TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(targetUrl.trim())) {
            throw new IllegalArgumentException("Music TargetUrl can not be null or empty");
        }

        this.targetUrl = targetUrl;
        return this;
    }

    @Override
    public MusicShareBuilder setText(String text) {
        super.setText(text);
        return this;
    }

    /**
     * A resource id of 0 clears the thumbnail rather than loading a resource.
     */
    public MusicShareBuilder setThumbRes(@DrawableRes int res) {
        thumb = res == 0 ? null : new UMImage(context, res);
        return this;
    }

    public MusicShareBuilder setThumbBitmap(@NonNull Bitmap bitmap) {
        thumb = bitmap == null ? null : new UMImage(context, bitmap);
        return this;
    }

    public MusicShareBuilder setThumbFile(@NonNull File file) {
        thumb = file == null || file.length() == 0 ? null : new UMImage(context, file);
        return this;
    }

    public MusicShareBuilder setThumbPath(@NonNull String path) {
        thumb = TextUtils.isEmpty(path) ? null : new UMImage(context, path);
        return this;
    }

    public MusicShareBuilder setThumbBytes(@NonNull byte[] bytes) {
        thumb = bytes == null || bytes.length == 0 ? null : new UMImage(context, bytes);
        return this;
    }

    public MusicShareBuilder setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    public MusicShareBuilder setUrl(@NonNull String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            throw new IllegalArgumentException("Music Url can not be null or empty");
        }
        this.url = url;
        return this;
    }
}
