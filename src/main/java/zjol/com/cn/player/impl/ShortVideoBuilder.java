/*
 * Mutable settings for one short-video player, filled through chained setters and read back
 * through getters by whatever holds it, for example an IPlayerManager through getBuilder.
 * Defaults: loop, controlsVisible and playOnVisible are true; fullScreen, autoPlay and
 * commentsEnabled are false; position is 0; the object fields are null until set. The constructor
 * requires an Activity, but the public activity field and setContext and setActivity can replace
 * it later without that check.
 */
package zjol.com.cn.player.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.obribex.view.banner.BannerView;

public class ShortVideoBuilder {

    private ArticleBean article;
    private String tag;
    private ViewGroup container;
    private String title;
    private View anchorView;
    private boolean loop = true;
    private boolean controlsVisible = true;
    private boolean playOnVisible = true;
    private boolean fullScreen;
    private boolean autoPlay;
    private boolean commentsEnabled;

    private int position;
    private BannerView banner;
    private ViewGroup overlayContainer;


    /**
     * Rejects any Context that is not an Activity, for example an application context, with an
     * IllegalArgumentException.
     */
    public ShortVideoBuilder(@NonNull Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context必须是activity类型!");
        }
        this.activity = (Activity) context;
    }

    public ShortVideoBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * A null title is stored as an empty string, so getTitle is non-null once setTitle has been
     * called; before that it is null.
     */
    public ShortVideoBuilder setTitle(String title) {
        if (title != null) {
            this.title = title;
        } else {
            this.title = "";
        }
        return this;
    }

    public ShortVideoBuilder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public ShortVideoBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ShortVideoBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }




    public BannerView getBanner() {
        return banner;
    }

    /**
     * Public and replaceable directly, through setContext or through setActivity, so it can differ
     * from the constructor's context.
     */
    public Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public int getPosition() {
        return position;
    }

    public ArticleBean getArticle() {
        return article;
    }



    public ViewGroup getOverlayContainer() {
        return overlayContainer;
    }

    public String getTag() {
        return tag;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getTitle() {
        return title;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public boolean isControlsVisible() {
        return controlsVisible;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    public boolean isPlayOnVisible() {
        return playOnVisible;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public ShortVideoBuilder setControlsVisible(boolean controlsVisible) {
        this.controlsVisible = controlsVisible;
        return this;
    }

    public ShortVideoBuilder setBanner(BannerView banner) {
        this.banner = banner;
        return this;
    }

    /**
     * Casts without a check: a non-Activity context throws ClassCastException here, unlike the
     * constructor's IllegalArgumentException, and null is accepted.
     */
    public ShortVideoBuilder setContext(Context context) {
        this.activity = (Activity) context;
        return this;
    }

    /**
     * Returns void, so unlike the other setters it cannot be chained.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ShortVideoBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public ShortVideoBuilder setArticle(ArticleBean article) {
        this.article = article;
        return this;
    }


    public ShortVideoBuilder setOverlayContainer(ViewGroup overlayContainer) {
        this.overlayContainer = overlayContainer;
        return this;
    }

    public ShortVideoBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ShortVideoBuilder setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }



    public ShortVideoBuilder setCommentsEnabled(boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
        return this;
    }

    public ShortVideoBuilder setPlayOnVisible(boolean playOnVisible) {
        this.playOnVisible = playOnVisible;
        return this;
    }


}
