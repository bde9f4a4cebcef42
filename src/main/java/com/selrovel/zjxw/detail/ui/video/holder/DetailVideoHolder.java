/*
 * Turns a tap on a detail-page video placeholder into inline playback. The constructor inflates
 * the video stub and hooks the tap. playVideo builds a playback ArticleBean from the constructor's
 * ArticleBean plus the bound item's video fields, and strips an isVertical flag from its URL. It
 * then hands a ShortVideoBuilder to the shared LiveListPlayerManager and sends a click analytics
 * event.
 */
package com.selrovel.zjxw.detail.ui.video.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.ui.video.activity.LiveNativeActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.normal.LiveListPlayerManager;

public class DetailVideoHolder extends SuperDetailVideoHolder {
    public DetailVideoHolder(ViewGroup parent, ArticleBean data) {
        super(parent);
        // Inflating here fires the base class's video-stub listener, which the base constructor
        // has already registered, so liveInflated becomes false. The data argument is captured
        // now, while mData is read only at tap time.
        videoStub.inflate()
                .setOnClickListener(v -> playVideo(data, parent, v));
    }

    private void playVideo(ArticleBean data, ViewGroup parent, View v) {
        // A tap that follows the previous one too closely is dropped, and a null data also leaves
        // the tap with no effect.
        if (ClickTracker.isFastClick()) return;
        if (data != null) {
            // Serializes data to JSON and parses it back into a new ArticleBean; every setter
            // below acts on that object, not on data.
            ArticleBean copy = JsonUtils.objectFromJson(JsonUtils.toJson(data), ArticleBean.class);
            copy.setVideo_duration(mData.getVideo_duration());
            if (NewsUtils.isVerticalVideo(copy.getUrl())) {
                Uri uri = Uri.parse(copy.getUrl());
                Uri.Builder b = uri.buildUpon();
                Set<String> names = uri.getQueryParameterNames();
                // A LinkedHashSet keeps the original parameter order while isVertical is removed;
                // e.g. ?id=5&isVertical=1&t=2 is rebuilt as ?id=5&t=2. getQueryParameter returns
                // only the first value, so a repeated name such as a=1&a=2 comes back as a=1.
                LinkedHashSet<String> set = new LinkedHashSet<>(names);
                set.remove("isVertical");
                b.clearQuery();
                if (!set.isEmpty()) {
                    for (String name : set) {
                        b.appendQueryParameter(name, uri.getQueryParameter(name));
                    }
                }
                copy.setUrl(b.build().toString());
            }
            List<String> cover = new ArrayList<>();
            cover.add(mData.getVideo_cover());
            copy.setList_pics(cover);
            copy.setFirst_cover(mData.getVideo_cover());
            copy.setVideo_url(mData.getVideo_url());
            copy.setVideo_duration(mData.getVideo_duration());
            copy.setDoc_type(9);
            // Custom pictures are filled with the bound item's cover only when none are present;
            // an existing list is kept.
            if (copy.getCustom_list_pics() == null) {
                List<String> doc_pic = new ArrayList<>();
                doc_pic.add(mData.getVideo_cover());
                copy.setCustom_list_pics(doc_pic);
            }
            ShortVideoBuilder builder = new ShortVideoBuilder(itemView.getContext())
                    .setTitle(mData.getVideo_url())
                    .setArticle(copy)
                    .setFullScreen(false)
                    .setContainer(videoContainer);

            // A hosting LiveNativeActivity resets its own player before this one is started.
            if(parent.getContext() instanceof LiveNativeActivity){
                ((LiveNativeActivity) parent.getContext()).resetPlayer();
            }

            // onDestroy on the shared singleton precedes start with the new builder; keep this
            // order when changing the sequence.
            LiveListPlayerManager.getInstance().onDestroy();
            LiveListPlayerManager.getInstance().start(builder);
            Analytics.createWithPageTypeAndEnd("A0041","新闻详情页",false)
                    .setEventDetail("点击视频播放框上播放按钮")
                    .setMlfId(copy.getMlf_id())
                    .setNewsId(copy.getId())
                    .setNewsTitle(copy.getDoc_title())
                    .setUrl(copy.getUrl())
                    .setChannelId(copy.getChannel_id())
                    .setChannelName(copy.getChannel_name())
                    .setAccountId(copy.getAccount_id())
                    .setAccountName(copy.getAccount_nick_name())
                    .setPageType("C21")
                    .build()
                    .sendEvent();
        }
    }


}
