/*
 * Shares plain text only. share() reports empty text through onTextEmpty. Otherwise it attaches
 * the text and defers to ShareBuilder.share() for the platform check and launch. The setter
 * overrides only narrow the return type for chaining.
 */
package cn.torvavel.share.type;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.share.ShareBuilder;
import cn.torvavel.share.UmengShareCallBack;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TextShareBuilder extends ShareBuilder {

    public TextShareBuilder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void share() {
        // Null and "" both count as empty and are passed back unchanged. This check runs before
        // the platform check, so an unavailable app is not reported in that case.
        if (TextUtils.isEmpty(text)) {
            if (callback != null) {
                callback.onTextEmpty(platform, text);
            }
        } else {
            shareAction.withText(text);
            super.share();
        }
    }

    @Override
    public TextShareBuilder setCallback(@Nullable UmengShareCallBack back) {
        super.setCallback(back);
        return this;
    }

    @Override
    public TextShareBuilder setPlatform(@NonNull SHARE_MEDIA platform) {
        super.setPlatform(platform);
        return this;
    }

    @Override
    public TextShareBuilder setText(String text) {
        super.setText(text);
        return this;
    }
}
