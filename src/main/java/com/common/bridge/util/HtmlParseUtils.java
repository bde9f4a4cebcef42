/*
 * Rewrites article HTML for display. parseHtmlContent parses the body with jsoup and lets
 * collectImages give each clickable image an imageBrowse onClick, optionally adding an
 * x-oss-process query to image URLs. It then reports the clickable sources, the plain text and the
 * audio count through optional callbacks before returning the HTML. addOssImageProcess also works
 * alone on single URLs.
 */
package com.common.bridge.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class HtmlParseUtils {

    /**
     * 获取阿里云图片后缀
     *
     * @param prefix 前缀
     * @param url    图片链接
     */
    public static String addOssImageProcess(String url, String prefix) {
        // Moves any existing x-oss-process to the end of the query and extends it. For
        // a=1&x-oss-process=image/resize,w_100 with prefix /quality,q_80, the old value starts
        // with image and lacks auto-orient. So /auto-orient,1 goes right after the five letters of
        // image and the prefix is appended, giving the value
        // image/auto-orient,1/resize,w_100/quality,q_80. An old value not starting with image is
        // replaced by image plus prefix, and any failure returns null.
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            String oldQueryParameter = null;
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            if (queryParameterNames != null && queryParameterNames.contains("x-oss-process")) {
                // 原始的x-oss-process参数值
                oldQueryParameter = uri.getQueryParameter("x-oss-process");

                // 新建一个不包含x-oss-process的参数数组，重建新的url，无参数问号'?'
                LinkedHashSet<String> newQueryParameterNames = new LinkedHashSet<>(queryParameterNames);
                newQueryParameterNames.remove("x-oss-process");

                // clean all query Params
                builder.clearQuery();
                // Re-adds the other parameters in their original order with every value of
                // repeated names, so only x-oss-process changes position.
                for (String pname : newQueryParameterNames) {
                    List<String> pvalues = uri.getQueryParameters(pname);
                    if (pvalues != null) {
                        for (String pvalue : pvalues) {
                            builder.appendQueryParameter(pname, pvalue);
                        }
                    }
                }
            }

            StringBuilder newQueryParameter;
            if (!TextUtils.isEmpty(oldQueryParameter) && oldQueryParameter.startsWith("image")) {
                newQueryParameter = new StringBuilder(oldQueryParameter);
                // 判断是否添加自动旋转角参数
                if (!oldQueryParameter.contains("auto-orient")) {
                    newQueryParameter.insert(5, "/auto-orient,1");
                }
                // 后面叠加新样式
                newQueryParameter.append(prefix);
            } else {
                newQueryParameter = new StringBuilder("image");
                newQueryParameter.append(prefix);
            }
            builder.appendQueryParameter("x-oss-process", newQueryParameter.toString());
            return builder.build()
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;


    }

    private static int countAudioTags(Document document) {
        if (document == null) {
            return 0;
        }
        Elements elements = document.getElementsByTag(html.tag.AUDIO);
        if (elements == null || elements.isEmpty()) {
            return 0;
        }
        return elements.size();
    }

    public interface TextCallBack {
        /**
         * 正文文本内容
         */
        void onText(String text);
    }

    public interface AudioCallBack {
        /**
         * audio 标签数量
         */
        void onAudioCount(int audioCount);
    }


    /**
     * Same as parseHtmlContent with no prefix, so image URLs are left unchanged.
     */
    public static String parseHtml(String clickFunc, String body, ImgSrcsCallBack imgSrcsCallBack, TextCallBack textCallBack, AudioCallBack audioCallBack) {
        return parseHtmlContent(clickFunc, body, null, imgSrcsCallBack, textCallBack, audioCallBack);
    }

    /**
     * Null or empty input is returned as is. Callbacks fire in the order images, text, audio; the
     * text is the whole document's visible text. With no clickable image the original body is
     * returned, dropping any URL rewrites. An exception also returns the original body, possibly
     * after some callbacks ran.
     */
    public static String parseHtmlContent(String clickFunc, String body, String prefixUrl, ImgSrcsCallBack imgSrcsCallBack, TextCallBack textCallBack, AudioCallBack audioCallBack) {
        if (TextUtils.isEmpty(body)) {
            return body;
        }

        try {

            Document doc = Jsoup.parseBodyFragment(body);

            List<String> images = collectImages(doc, clickFunc, prefixUrl);

            if (imgSrcsCallBack != null) {
                imgSrcsCallBack.onImageSrcs(images);
            }
            if (textCallBack != null) {
                textCallBack.onText(doc.text());
            }
            if (audioCallBack != null) {
                audioCallBack.onAudioCount(countAudioTags(doc));
            }
            if (images.isEmpty()) {
                return body;
            }
            return doc.body().html();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return body;
    }


    public interface ImgSrcsCallBack {
        void onImageSrcs(List<String> imgSrcs);
    }


    private static List<String> collectImageSrcs(Document doc, String clickFunc) {
        return collectImages(doc, clickFunc, null);
    }

    /**
     * An image is clickable when its src is non-empty, its click-disable attribute is not true,
     * and its parent is not a link with a non-empty href. The list keeps each src as read before
     * any prefix rewrite. Example: a linked image, a plain image, a disabled image and another
     * plain image give two entries, tagged imageBrowse(f,0) and imageBrowse(f,1).
     */
    private static List<String> collectImages(Document doc, String clickFunc, String prefixUrl) {
        List<String> imgSrcs = new ArrayList<>();
        if (doc == null) {
            return imgSrcs;
        }

        Elements imgElements = doc.getElementsByTag(html.tag.IMG);
        if (imgElements != null) {
            // Starts at -1 and is bumped before use, so the first clickable image gets index 0.
            int imgSrcsLen = -1;
            // 修复图片
            for (int i = 0; i < imgElements.size(); i++) {
                Element imgElement = imgElements.get(i);

                Element parentElement = imgElement.parent();

                String imgSrc = imgElement.attr(html.attr.SRC);
                boolean disableClick = TextUtils.equals(imgElement.attr(html.attr.CLICK_DISABLE), "true");
                if (!TextUtils.isEmpty(imgSrc) && !TextUtils.isEmpty(prefixUrl)) {
                    String newUrl = addOssImageProcess(imgSrc, prefixUrl);
                    if (!TextUtils.isEmpty(newUrl)) {
                        imgElement.attr(html.attr.SRC, newUrl);
                    }

                }
                if (!TextUtils.isEmpty(imgSrc)
                        && !disableClick
                        && (!html.tag.A.equalsIgnoreCase(parentElement.tagName()) || TextUtils.isEmpty(parentElement.attr(html.attr.HREF)))) {
                    // 保存 imgSrc 顺次
                    imgSrcs.add(imgSrc);
                    imgSrcsLen++;
                    if (!TextUtils.isEmpty(clickFunc)) {
                        // clickFunc is pasted verbatim as the first argument of the inline
                        // handler, so it must already be valid script text.
                        imgElement.attr("onClick", "imageBrowse(" + clickFunc + "," + imgSrcsLen + ")");
                    }
                }
            }
        }
        return imgSrcs;
    }


    private static final class html {
        static final class tag {
            static final String IMG = "img";
            static final String IFRAME = "iframe";
            static final String VIDEO = "video";
            static final String A = "a";
            static final String AUDIO = "audio";
        }

        static final class attr {
            static final String SRC = "src";
            static final String WIDTH = "width";
            static final String HEIGHT = "height";
            static final String HREF = "href";
            static final String CLICK_DISABLE = "zbjt_click_disable";
        }
    }
}
