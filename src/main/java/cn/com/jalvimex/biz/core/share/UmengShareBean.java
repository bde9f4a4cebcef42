/*
 * Holds the content and options for one share action as a chainable value. Each setter stores its
 * argument and returns the same instance, so a caller can start from getInstance() and chain
 * setters, and the code that performs the share reads the values back through the getters. Text
 * fields start as empty strings. The title, target URL and text-content setters filter their
 * input, so none of those three can be set to null through them. The bitmap and JS callback are
 * transient and are dropped on serialization, while the article, reporter-help object, card list
 * and analytic object are written with the bean.
 */
package cn.com.jalvimex.biz.core.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CardListBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;

import com.common.bridge.util.JSCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.List;

public class UmengShareBean implements Serializable {

    private ArticleBean mArticle;
    private ReporterHelpDetailBean mReporterHelpDetailBean;
    private CUSTOM_SHARE_MEDIA[] mCustomShareMedia;
    private ShareAnalytic mShareAnalytic;
    /**
     * All five start as empty strings rather than null. Title, targetUrl and textContent keep that
     * because their setters skip null, but the innerTitle and shareContentID setters store
     * whatever they get, null included.
     */
    private String title = "", innerTitle = "", textContent = "", targetUrl = "", shareContentID = "";
    private String image;
    private String miniId;
    private String miniPath;
    private String resultCallback;
    private boolean isFavorite = false;
    private SHARE_MEDIA platform = null;//默认指定平台，为空时自适应选择显示
    private boolean isPicShare = false;
    private boolean isOnlySupportCustomMedia = false;

    /**
     * 显示chat按钮
     */
    private boolean isShowChatIM = true;

    /**
     * 是否需要显示分享得分派Toast
     */
    private boolean isNeedShowScoreToast = true;

    /**
     * Because this field and jsCallback are transient, both come back null after the bean is
     * serialized and restored, so a receiver on the far side must not rely on them.
     */
    private transient Bitmap bitmap;
    private transient JSCallback jsCallback;
    private String cardContent;
    private String userCard;
    /**
     * The list is written with the bean on serialization, so its runtime elements must be
     * serializable for that to succeed.
     */
    private List<CardListBean> cardList;

    /**
     * Private, so instances are made only through getInstance().
     */
    private UmengShareBean() {
    }

    /**
     * Returns a fresh bean on every call rather than a shared one, so settings from one share do
     * not carry into the next.
     */
    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }

    /**
     * This sets the array to null, which differs from calling setCustomShareMediaType() with no
     * arguments: that call stores an empty array.
     */
    public void clearCustomShareMediaType() {
        mCustomShareMedia = null;
    }

    public ShareAnalytic getAnalytic() {
        return mShareAnalytic;
    }

    public ArticleBean getArticle() {
        return mArticle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCardContent() {
        return cardContent;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements also changes this
     * bean's channel list.
     */
    public CUSTOM_SHARE_MEDIA[] getCustomShareMedia() {
        return mCustomShareMedia;
    }

    public String getImage() {
        return image;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public JSCallback getJsCallback() {
        return jsCallback;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * 获取记者帮助对象
     *
     * @return
     */
    public ReporterHelpDetailBean getReporterHelpDetailBean() {
        return mReporterHelpDetailBean;
    }

    public String getResultCallback() {
        return resultCallback;
    }

    public String getShareContentID() {
        return shareContentID;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTitle() {
        return title;
    }

    public String getUserCard() {
        return userCard;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isNeedShowScoreToast() {
        return isNeedShowScoreToast;
    }


    public boolean isOnlySupportCustomMedia() {
        return isOnlySupportCustomMedia;
    }

    public boolean isPicShare() {
        return isPicShare;
    }

    public boolean isShowChatIM() {
        return isShowChatIM;
    }

    public UmengShareBean setAnalytic(ShareAnalytic analytic) {
        this.mShareAnalytic = analytic;
        return this;
    }

    /**
     * 设置情景对象（与分享同事分析用）
     *
     * @param article
     * @return
     */
    public UmengShareBean setArticle(ArticleBean article) {
        this.mArticle = article;
        return this;
    }

    public UmengShareBean setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public UmengShareBean setCardContent(String cardContent) {
        this.cardContent = cardContent;
        return this;
    }

    public UmengShareBean setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
        return this;
    }

    /**
     * 自定义支持渠道（默认全部）
     *
     * @param customShareMedia 支持渠道
     * @return
     */
    public UmengShareBean setCustomShareMediaType(@NonNull CUSTOM_SHARE_MEDIA... customShareMedia) {
        // Keeps the varargs array by reference. If a caller passes an existing array, later edits
        // to that array show through getCustomShareMedia().
        mCustomShareMedia = customShareMedia;
        return this;
    }

    public UmengShareBean setFavorite(boolean favorite) {
        isFavorite = favorite;
        return this;
    }

    /**
     * Unlike setTitle, this stores null as given, so getImage() can return null.
     */
    public UmengShareBean setImage(@Nullable String image) {
        this.image = image;
        return this;
    }

    public UmengShareBean setInnerTitle(String innerTitle) {
        this.innerTitle = innerTitle;
        return this;
    }

    public UmengShareBean setJsCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        return this;
    }

    public UmengShareBean setMiniId(String miniId) {
        this.miniId = miniId;
        return this;
    }

    public UmengShareBean setMiniPath(String miniPath) {
        this.miniPath = miniPath;
        return this;
    }

    /**
     * 是否需要显示分享得分派Toast
     *
     * @param needShowScoreToast
     * @return
     */
    public UmengShareBean setNeedShowScoreToast(boolean needShowScoreToast) {
        isNeedShowScoreToast = needShowScoreToast;
        return this;
    }

    public UmengShareBean setOnlySupportCustomMedia(boolean onlySupportCustomMedia) {
        isOnlySupportCustomMedia = onlySupportCustomMedia;
        return this;
    }

    public UmengShareBean setPicShare(boolean picShare) {
        isPicShare = picShare;
        return this;
    }

    public UmengShareBean setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * 设置被求助对象
     *
     * @param reporterHelpDetailBean
     * @return
     */
    public UmengShareBean setReporterHelpDetailBean(ReporterHelpDetailBean reporterHelpDetailBean) {
        this.mReporterHelpDetailBean = reporterHelpDetailBean;
        return this;
    }

    public UmengShareBean setResultCallback(String resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public UmengShareBean setShareContentID(String shareContentID) {
        this.shareContentID = shareContentID;
        return this;
    }

    public UmengShareBean setShowChatIM(boolean showChatIM) {
        isShowChatIM = showChatIM;
        return this;
    }

    public UmengShareBean setTargetUrl(@Nullable String targetUrl) {
        // A null URL is ignored, so the field keeps its previous value, which is the empty string
        // if it was never set.
        if (targetUrl != null) {
            this.targetUrl = targetUrl;
        }
        return this;
    }

    public UmengShareBean setTextContent(@Nullable String textContent) {
        // Null and empty text are both ignored. Other text is cut to at most 40 UTF-16 chars. A
        // 100-char string keeps chars 0 to 39, and a 25-char string is kept whole because min(25,
        // 40) is 25.
        if (!TextUtils.isEmpty(textContent)) {
            this.textContent = textContent.substring(0, Math.min(textContent.length(), 40));
        }

        return this;
    }


    public UmengShareBean setTitle(@Nullable String title) {
        // Same null rule as setTargetUrl: a null title leaves the old title in place.
        if (title != null) {
            this.title = title;
        }
        return this;
    }

    public UmengShareBean setUserCard(String userCard) {
        this.userCard = userCard;
        return this;
    }
}
