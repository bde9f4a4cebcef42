/*
 * Sanitizes HTML strings and turns them into display text. Most methods run input through
 * Jsoup.clean with a whitelist of growing breadth: none, simple text, basic, basic with images,
 * relaxed, or tags the caller names. getImgSrc parses a fragment to read its first image. The
 * parseLink methods build a Spanned with Html.fromHtml, trim its trailing whitespace, and lay a
 * clickable span over each link that sends the URL to Nav, skips fast repeat taps and applies a
 * color. parseLink(String, int) calls methods on html directly, so it needs non-null input.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.nav.Nav;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * Html工具
 */
public class HtmlUtils {
    /**
     * 清除html标签
     *
     * @param html        包含标签的html
     * @param allowedTags 允许存在的标签
     */
    public static String clearTags(String html, String... allowedTags) {
        // A new Whitelist allows no tags, and only the listed tags are added, with no attributes.
        // For example, clearTags("<b>x</b><a href=\"y\">z</a>", "b") keeps the bold tag and drops
        // the link tag but keeps its text.
        return Jsoup.clean(html, new Whitelist().addTags(allowedTags));
    }

    /**
     * 是否包含html标签
     */
    public static boolean containsHtmlTag(String html) {
        // Matches a '<', then at least one character other than '>', then '>'. So "a<b>c" gives
        // true, while "a < b" and "<>" give false.
        Pattern pattern = Pattern.compile("<[^>]+>");//检测标签
        return pattern.matcher(html).find();
    }

    /**
     * 获取基础的html代码 只包含b, em, i, strong, u等文本样式,及a
     *
     * @param content 需要处理的源码
     */
    public static String getBasicHtml(String content) {
        if (content == null) {
            return null;
        } else {
            return Jsoup.clean(content, Whitelist.basic());
        }
    }

    /**
     * 获取基础的html代码 包含basic, 以及图片
     *
     * @param content 需要处理的源码
     */
    public static String getBasicHtmlandimage(String content) {
        if (content == null) {
            return null;
        } else {
            return Jsoup.clean(content, Whitelist.basicWithImages());
        }
    }

    /**
     * 获取宽松的html代码 包含basic, 以及图片,视频,表格,区块标签
     *
     * @param content 需要处理的源码
     */
    public static String getFullHtml(String content) {
        if (content == null) {
            return null;
        } else {
            return Jsoup.clean(content, Whitelist.relaxed());
        }
    }

    /**
     * 获取html里的图片地址
     *
     * @param html 需要抓取图片的html
     */
    public static String getImgSrc(String html) {
        if (html == null) {
            return null;
        } else {
            String url = null;
            Document document = Jsoup.parseBodyFragment(html);
            Elements elements = document.select("img");
            // first() returns null when there is no img, so the result stays null. An img without
            // a src gives the empty string from attr.
            Element element = elements.first();
            if (element != null) {
                url = element.attr("src");
            }
            return url;
        }
    }

    /**
     * 获取有限制的html代码 只包含b, em, i, strong, u等文本样式
     *
     * @param content 需要处理的源码
     */
    public static String getSimpleHtml(String content) {
        if (content == null) {
            return null;
        } else {
            return Jsoup.clean(content, Whitelist.simpleText());
        }

    }

    /**
     * 把一段html片段去除掉所有标记，返回其中的文本内容
     *
     * @param htmlContent 要处理的html片段
     */
    public static String getText(String htmlContent) {
        if (htmlContent == null) {
            return null;
        }
        // Cleaned output stays entity-encoded, so non-breaking spaces come out as the literal
        // "&nbsp;" and are removed here. Other entities such as "&amp;" are kept.
        String res = Jsoup.clean(htmlContent, Whitelist.none());
        return res.replace("&nbsp;","");
    }

    /**
     * 解析超链接
     *
     * @param html html文本
     */
    public static CharSequence parseLink(String html) {
        // Resolves R.color.color_main through the application context from UIUtils, then
        // delegates.
        return parseLink(html, ContextCompat.getColor(UIUtils.getApplication(), R.color.color_main));
    }

    /**
     * Returns source without trailing whitespace, or "" for null. The loop leaves i at the last
     * non-whitespace index: "ab \n" (length 4) stops at i = 1 and gives "ab". All-whitespace input
     * ends at i = -1 and gives an empty sequence. Leading whitespace is kept.
     */
    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        if (source == null)
            return "";

        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        return source.subSequence(0, i + 1);
    }

    /**
     * 解析超链接
     *
     * @param html  html文本
     * @param color int 链接颜色
     */
    public static CharSequence parseLink(String html, final int color) {
        // CRLF is replaced before LF so each Windows line break becomes one <br/>, with no stray
        // carriage return left. Without this step, fromHtml would treat raw newlines as plain
        // whitespace and collapse them.
        Spanned text = Html.fromHtml(html.replaceAll("\r\n","<br/>").replaceAll("\n","<br/>"));
        SpannableStringBuilder ssb = new SpannableStringBuilder(trimTrailingWhitespace(text));
        URLSpan[] spans = ssb.getSpans(0, text.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (final URLSpan span : spans) {
                // Each clickable span captures its own URLSpan, so a tap opens that link's URL.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A tap that ClickTracker reports as too soon after the last one is
                        // ignored.
                        if (ClickTracker.isFastClick()) return;
                        Nav.with(widget.getContext()).to(span.getURL());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Integer.MIN_VALUE means "no color", so in that case the paint keeps its
                        // current color. Links are never underlined.
                        if (color != Integer.MIN_VALUE) {
                            ds.setColor(color);
                        }
                        ds.setUnderlineText(false);
                    }
                };
                // The new span covers exactly the URLSpan's range and uses its flags. The URLSpan
                // itself stays in the text.
                ssb.setSpan(clickableSpan, ssb.getSpanStart(span), ssb.getSpanEnd(span), ssb
                        .getSpanFlags(span));
            }
        }
        return ssb;
    }

    /**
     * 解析超链接
     *
     * @param tv   TextView 需要处理的控件
     * @param html CharSequence 需要处理的html
     */
    public static void parseLink(TextView tv, String html) {
        tv.setText(parseLink(html));
        // Without LinkMovementMethod, the TextView would not pass taps on to ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
