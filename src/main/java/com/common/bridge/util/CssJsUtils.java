/*
 * Singleton that fills a page template with a @font-face rule for a downloaded font file when that
 * file exists, plus script and stylesheet tags for the given URLs and the page content.
 */
package com.common.bridge.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.bridge.widget.CommonWebView;

import java.io.File;
import java.util.List;

public final class CssJsUtils {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static CssJsUtils instance;
    public static String fontDirName = "font";
    public static String fontFileName = "kaiti.ttf";
    public static String tempFileName = "kaiti.temp";

    // Private constructor suppresses
    // default public constructor
    private CssJsUtils() {
    }

    //thread safe and performance  promote
    public static CssJsUtils getInstance() {
        if (instance == null) {
            synchronized (CssJsUtils.class) {
                if (instance == null) {
                    instance = new CssJsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Looks in the app's external files subdirectory named by fontDirName. If that directory or
     * fontFileName inside it is missing, it returns an empty string and the page renders without
     * the font face.
     */
    private String buildFontFaceCss(@NonNull CommonWebView webView) {
        File fileDir = webView.getContext().getExternalFilesDir(fontDirName);
        if (fileDir == null || !fileDir.exists()) {
            return "";
        }
        String fontFilePath = fileDir.getAbsolutePath() + File.separator + fontFileName;
        File fontFile = new File(fontFilePath);
        if (!fontFile.exists()) {
            return "";
        }

        return "@font-face {font-family:楷体; src:url(\"file:///" + fontFilePath + "\")format('truetype'); font-weight:normal;font-style:normal;}";
    }

    /**
     * pageTemplate is a String.format pattern filled in order with the font-face CSS, the joined
     * script and link tags, and content. Only the template is parsed, so a literal percent sign
     * there must be written %%, while content may hold any text. A null or empty template returns
     * null.
     */
    public String buildPageHtml(@NonNull CommonWebView webView, String pageTemplate, String content, List<String> scriptUrls, List<String> styleUrls) {


        if (TextUtils.isEmpty(pageTemplate)) {
            return null;
        }

        StringBuilder sb_sub_temp = new StringBuilder();
        if (scriptUrls != null && !scriptUrls.isEmpty()) {
            for (String js : scriptUrls) {
                sb_sub_temp.append(String.format("<script type=\"text/javascript\" charset=\"UTF-8\" src=\"%1$s\"></script>", js));
            }
        }

        if (styleUrls != null && !styleUrls.isEmpty()) {
            for (String css : styleUrls) {
                sb_sub_temp.append(String.format("<link id=\"ui_mode_link\" charset=\"UTF-8\" href=\"%1$s\" rel=\"stylesheet\" type=\"text/css\"/>", css));
            }
        }

        return String.format(pageTemplate, buildFontFaceCss(webView), sb_sub_temp, content);
    }
}
