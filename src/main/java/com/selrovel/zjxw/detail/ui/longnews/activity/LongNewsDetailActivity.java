/*
 * Builds the share-panel action list for the long-form detail screen and the share text. The
 * action list depends on whether the signed-in account owns the article and on the article's audit
 * state. Both methods read the inherited article field without a null check, so it must be loaded
 * before the share panel calls them.
 */
package com.selrovel.zjxw.detail.ui.longnews.activity;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.selrovel.zjxw.detail.callback.IShare;
import com.selrovel.zjxw.detail.ui.normal.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LongNewsDetailActivity extends NewsDetailActivity implements IShare {

    /**
     * The returned array keeps insertion order. For example, an audited article that the user
     * owns, is not topped, has no card and has card status 1 gives EDIT, DELETE, TOP, BOOST,
     * FAVORITE, TEXT_SIZE, HELP_FEEDBACK, COPY_LINK, CIRCLES_MANAGE. A non-owner's unaudited
     * article gives an empty array.
     */
    @Override
    public CUSTOM_SHARE_MEDIA[] getShareMedias() {
        List<CUSTOM_SHARE_MEDIA> medias = new ArrayList<>();
        if (TextUtils.equals(article.getAccount_id(), UserBiz.get().getAccountID())) {
            if (article.isAudited() || article.isAuditReject()) {
                medias.add(CUSTOM_SHARE_MEDIA.EDIT);
            }
            medias.add(CUSTOM_SHARE_MEDIA.DELETE);
            if (article.isAudited()) {
                if (article.isHome_topped()) {
                    medias.add(CUSTOM_SHARE_MEDIA.CANCEL_TOP);
                } else {
                    medias.add(CUSTOM_SHARE_MEDIA.TOP);
                }
            }
            // BOOST appears whenever a card id is set, even before audit; otherwise it needs an
            // audited article with card status 1.
            if (article.getEncourage_card_id() > 0 || (article.isAudited() && article.getEncourage_card_status() == 1)) {
                medias.add(CUSTOM_SHARE_MEDIA.BOOST);
            }
        } else if (article.isAudited()) {
            medias.add(CUSTOM_SHARE_MEDIA.REPORT);
        }
        // These general actions appear for owners and non-owners alike, but only once the article
        // is audited.
        if (article.isAudited()) {
            medias.add(CUSTOM_SHARE_MEDIA.FAVORITE);
            medias.add(CUSTOM_SHARE_MEDIA.TEXT_SIZE);
            medias.add(CUSTOM_SHARE_MEDIA.HELP_FEEDBACK);
            medias.add(CUSTOM_SHARE_MEDIA.COPY_LINK);
            medias.add(CUSTOM_SHARE_MEDIA.CIRCLES_MANAGE);
        }
        return medias.toArray(new CUSTOM_SHARE_MEDIA[medias.size()]);
    }

    @Override
    public String getShareUrl() {
        // Returns caption text, not a link: a fixed Chinese template filled with the author's
        // nickname.
        return String.format("来自@%s的作品分享", article.getAccount_nick_name());
    }
}
