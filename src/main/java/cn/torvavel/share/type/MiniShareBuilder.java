/*
 * Shares a mini program as a UMMin built from the url, the user name and the path. The user name
 * is required. The thumbnail comes from the image setters, the title from setTitle and the
 * description from setText. Values from the thumb setters, setDescription and setWeb are not read
 * here. After building the UMMin, share() runs the link and platform checks itself and launches
 * with the wrapped callback, without calling the parent's share().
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
import com.umeng.socialize.media.UMMin;

import java.io.File;

public class MiniShareBuilder extends LinkShareBuilder {
    /**
     * Required; when it is empty, share() reports onMiniEmpty and nothing else runs.
     */
    private String userName;
    private String path;

    public MiniShareBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    public MiniShareBuilder setCallback(@Nullable UmengShareCallBack back) {
        super.setCallback(back);
        return this;
    }

    @Override
    public MiniShareBuilder setImageRes(@DrawableRes int res) {
        super.setImageRes(res);
        return this;
    }

    @Override
    public MiniShareBuilder setImageBitmap(@NonNull Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        return this;
    }

    @Override
    public MiniShareBuilder setImage(UMImage image) {
        super.setImage(image);
        return this;
    }

    @Override
    public MiniShareBuilder setImageFile(@NonNull File file) {
        super.setImageFile(file);
        return this;
    }

    @Override
    public MiniShareBuilder setImagePath(@NonNull String path) {
        super.setImagePath(path);
        return this;
    }

    @Override
    public MiniShareBuilder setImageBytes(@NonNull byte[] bytes) {
        super.setImageBytes(bytes);
        return this;
    }

    public MiniShareBuilder setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public MiniShareBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public MiniShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        super.setPlatform(platform);
        return this;
    }

    @Override
    public MiniShareBuilder setText(String text) {
        super.setText(text);
        return this;
    }

    @Override
    public MiniShareBuilder setTitle(@NonNull String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public MiniShareBuilder setUrl(@NonNull String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public void share() {
        // The empty-name case is always reported against WEIXIN, whatever platform was set.
        if (TextUtils.isEmpty(userName)) {
            if (callback != null) {
                callback.onMiniEmpty(SHARE_MEDIA.WEIXIN);
            }
        } else {
            // The image, not the thumb field, becomes the thumbnail and may be null if no image
            // was set.
            UMImage thumb = image;
            UMMin umMin = new UMMin(url);
            umMin.setThumb(thumb);

            umMin.setTitle(title);
            // The description is taken from text, so setDescription has no effect on this share.
            umMin.setDescription(text);

            umMin.setPath(path);
            umMin.setUserName(userName);
            // The link checks of super.share() run here, since super.share() would attach a plain
            // web link in place of the mini program: an empty url reports onWebUrlEmpty, and a
            // missing app reports onInstallOut.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
                // For example, with a user name set but url left null, onWebUrlEmpty(platform) is
                // reported and the platform is never checked.
                if (callback != null) {
                    callback.onWebUrlEmpty(platform);
                }
                return;
            }
            if (!ShareUtils.isPlatformAvailable(platform)) {
                if (callback != null) {
                    callback.onInstallOut(platform);
                }
                return;
            }
            shareAction.withMedia(umMin);
            // The UMMin replaces the parent's UMWeb as the media attached to the shared
            // ShareAction.
            shareAction.setPlatform(platform).setCallback(new UMengWrapShareListener(callback)).share();
        }
    }
}
