package cn.com.jalvimex.me.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.UIUtils;

/**
 * Agreement lines with their titles as links: a tap opens the title's page through Nav. The text
 * view needs LinkMovementMethod for the taps.
 */
public class PrivacyUtil {

    /**
     * "我已阅读并同意《用户协议》和《隐私政策》", linked to the user agreement and the privacy policy.
     */
    public static CharSequence buildAgreementText() {
        LinkedHashMap<String, String> links = new LinkedHashMap<>();
        links.put(UIUtils.getStringById(R.string.module_launcher_user_agreement), APIManager.getAgreementUrl());
        links.put(UIUtils.getStringById(R.string.module_launcher_privacy), APIManager.getLicenseUrl());
        return buildLinksSpannable("我已阅读并同意", links);
    }

    public static CharSequence getAgreementText() {
        return buildAgreementText();
    }

    /**
     * prefix, then each title of links (title to url) as a link, joined by "、" and by "和" before
     * the last.
     */
    public static CharSequence buildLinksSpannable(String prefix, LinkedHashMap<String, String> links) {
        SpannableStringBuilder text = new SpannableStringBuilder(prefix);
        int i = 0;
        for (Map.Entry<String, String> link : links.entrySet()) {
            if (i > 0) {
                text.append(i == links.size() - 1 ? "和" : "、");
            }
            appendLink(text, link.getKey(), link.getValue());
            i++;
        }
        return text;
    }

    /**
     * prefix, title as a link to url, then suffix.
     */
    public static CharSequence buildLinkSpannable(String prefix, String suffix, String title, String url) {
        SpannableStringBuilder text = new SpannableStringBuilder(prefix);
        appendLink(text, title, url);
        return text.append(suffix);
    }

    private static void appendLink(SpannableStringBuilder text, String title, final String url) {
        if (title == null) {
            return;
        }
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Nav.with(widget.getContext()).to(url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(UIUtils.getApplication(), R.color.color_main));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
