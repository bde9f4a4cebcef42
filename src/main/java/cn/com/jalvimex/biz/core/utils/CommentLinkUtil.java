/*
 * Turns a comment's text into a spannable copy where each valid link range from the list becomes a
 * clickable span drawn in the main colour with no underline. Every CommentLinkBean is checked by
 * isValid against the comment text before its span is attached, and invalid entries are skipped
 * without error. A click first passes a fast-click guard, then navigates to the link URL, then
 * notifies the optional listener, then sends an analytics event. The event's fields depend on
 * whether the page bean is an ArticleBean or a ReporterHelpDetailBean; any other bean type still
 * navigates but sends no event.
 */
package cn.com.jalvimex.biz.core.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.model.CommentLinkBean;
import cn.com.jalvimex.biz.core.model.reporthelp.ReporterHelpDetailBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class CommentLinkUtil {

    /**
     * 初始化评论中的超链接文字
     *
     * @param data        评论所在页面的bean
     * @param commentText 评论内容，为空时返回null
     */
    public static SpannableStringBuilder commentLink(final Context context, final Object data, List<CommentLinkBean> list, final String commentId, final String commentText, final OnLinkClickListener listener) {
        // Empty or null text returns null rather than an empty builder, so callers must handle a
        // null result.
        if (TextUtils.isEmpty(commentText)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(commentText);
        // A null or empty link list still returns the text, just with no spans.
        if (null != list &&
                !list.isEmpty()) {
            for (final CommentLinkBean commentLink : list) {
                // Bad ranges or stale link text are dropped here instead of throwing from setSpan
                // or linking the wrong words.
                if (!isValid(commentLink, commentText)) {
                    continue;
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link;
                // for example, start 4 and end 9 make characters 4 to 8 clickable.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Taps repeated inside the tracker's window are ignored, so navigation and
                        // the event fire once.
                        if (ClickTracker.isFastClick()) {
                            return;
                        }
                        Nav
                                .with(widget.getContext())
                                .to(commentLink.getUrl());
                        if (listener != null) {
                            listener.onLinkClick();
                        }
                        // 埋点
                        if (data instanceof ArticleBean) {
                            // Article pages record the comment id and link URL in the extension
                            // JSON, plus the article's ids, list title and URL, under operation
                            // C01.
                            ArticleBean articleBean = (ArticleBean) data;
                            String exposureIds = new Analytics.AnalyticsExtBuilder()
                                    .setCommentId(commentId)
                                    .setCommentLink(commentLink.getUrl())
                                    .toJsonString();
                            Analytics.createWithPageTypeAndEnd("630004", "", false)
                                    .setLoc("点击评论链接")
                                    .setNavDown(articleBean.getMlf_id())
                                    .setStyle(articleBean.getId())
                                    .setNavUp(articleBean.getList_title())
                                    .setId(articleBean.getUrl())
                                    .setOpId("C01")
                                    .setExposureIds(exposureIds)
                                    .build()
                                    .sendEvent();
                        } else if (data instanceof ReporterHelpDetailBean) {
                            // Help-detail pages add content type 1 to the extension JSON, set no
                            // nav-down field and use operation C91.
                            ReporterHelpDetailBean helpDetailBean = (ReporterHelpDetailBean) data;
                            String exposureIds = new Analytics.AnalyticsExtBuilder()
                                    .setContentType(1)
                                    .setCommentId(commentId)
                                    .setCommentLink(commentLink.getUrl())
                                    .toJsonString();
                            Analytics.createWithPageTypeAndEnd("630004", "", false)
                                    .setLoc("点击评论链接")
                                    .setStyle(helpDetailBean.getId())
                                    .setNavUp(helpDetailBean.getTitle())
                                    .setId(helpDetailBean.getUrl())
                                    .setOpId("C91")
                                    .setExposureIds(exposureIds)
                                    .build()
                                    .sendEvent();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The colour comes from the context passed to commentLink, not from the
                        // clicked widget's context.
                        ds.setColor(ContextCompat.getColor(context, R.color.color_main));
                        ds.setUnderlineText(false);
                    }
                }, commentLink.getStart(), commentLink.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        return spannableStringBuilder;
    }

    /**
     * Invoked after navigation has been started, once for each click that passes the fast-click
     * guard.
     */
    public interface OnLinkClickListener {
        /**
         * 超链接点击事件回调
         */
        void onLinkClick();
    }

    /**
     * Accepts a link only if the text is non-empty, the bean and its URL are present, 0 <= start
     * <= end <= length, and the bean's text equals that substring. For example, "see a.cn" with
     * start 4, end 8 and text "a.cn" passes, while an edited comment whose substring no longer
     * matches fails. The range checks come before substring, and the && chain stops early, so
     * out-of-range values return false instead of throwing. A start equal to end passes only when
     * the bean's text is "", because TextUtils.equals treats null and "" as different.
     */
    private static boolean isValid(CommentLinkBean commentLink, String text) {
        return !TextUtils.isEmpty(text) &&
                null != commentLink &&
                !TextUtils.isEmpty(commentLink.getUrl()) &&
                commentLink.getStart() >= 0 &&
                commentLink.getStart() <= commentLink.getEnd() &&
                commentLink.getEnd() <= text.length() &&
                TextUtils.equals(commentLink.getText(),
                        text.substring(commentLink.getStart(),
                                commentLink.getEnd()));
    }
}
