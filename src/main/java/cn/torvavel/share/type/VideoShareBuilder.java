/*
 * Builds a video share on top of ShareBuilder: the fluent setters collect a URL, title,
 * description and an optional thumbnail. share wraps these in a UMVideo, attaches it to the
 * inherited shareAction, and then runs the base share. A blank video URL stops the share and is
 * reported through onShareEmpty when a callback is set.
 */
package cn.torvavel.share.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.share.ShareBuilder;
import cn.torvavel.share.UmengShareCallBack;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.File;

/**
 * Description: 分享视频
 */
public class VideoShareBuilder extends ShareBuilder {

    private String videoUrl;
    private String title;
    private String description;

    /**
     * Thumbnail for the video; each setThumb call replaces it, and empty input clears it to null.
     */
    protected UMImage image;

    public VideoShareBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void share() {
        // A URL of only spaces counts as empty because the trimmed copy is checked too; share can
        // reach this point without setVideoUrl having run.
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoUrl.trim())) {
            if (callback != null) {
                callback.onShareEmpty(platform);
            }
            return;
        }
        // The video is attached to shareAction before super.share() runs, so the base call works
        // on a shareAction that already holds it.
        final UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        if (image != null) {
            video.setThumb(image);
        }
        video.setDescription(description);
        shareAction.withMedia(video);
        super.share();
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep the VideoShareBuilder
     * methods.
     */
    @Override
    public VideoShareBuilder setCallback(@Nullable UmengShareCallBack callback) {
        super.setCallback(callback);
        return this;
    }

    public VideoShareBuilder setDescription(@NonNull String description) {
        this.description = description;
        return this;
    }

    @Override
    public VideoShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        super.setPlatform(platform);
        return this;
    }

    @Override
    public VideoShareBuilder setText(String text) {
        super.setText(text);
        return this;
    }

    public VideoShareBuilder setThumbResId(int thumbResId) {
        // Resource id 0 is treated as no thumbnail.
        this.image = (thumbResId == 0 ? null : new UMImage(context, thumbResId));
        return this;
    }

    public VideoShareBuilder setThumbBitmap(@NonNull Bitmap thumbBitmap) {
        this.image = (thumbBitmap == null ? null : new UMImage(context, thumbBitmap));
        return this;
    }

    public VideoShareBuilder setThumbFile(@NonNull File file) {
        // A zero-length file gives no thumbnail, and so does a missing file, since File.length
        // reports 0 for it.
        this.image = (file == null || file.length() == 0 ? null : new UMImage(context, file));
        return this;
    }

    public VideoShareBuilder setThumbUrl(@NonNull String thumbUrl) {
        this.image = (TextUtils.isEmpty(thumbUrl) ? null : new UMImage(context, thumbUrl));
        return this;
    }

    public VideoShareBuilder setThumbBytes(@NonNull byte[] thumbBytes) {
        this.image = (thumbBytes == null || thumbBytes.length == 0 ? null : new UMImage(context, thumbBytes));
        return this;
    }

    public VideoShareBuilder setTitle(@NonNull String title) {
        this.title = title;
        return this;
    }

    /**
     * Unlike share, this rejects a blank URL at once with IllegalArgumentException; e.g. three
     * spaces trim to empty and throw.
     */
    public VideoShareBuilder setVideoUrl(@NonNull String videoUrl) {
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(videoUrl.trim())) {
            throw new IllegalArgumentException("VIDEO Url can not be null or empty");
        }
        this.videoUrl = videoUrl;
        return this;
    }
}
